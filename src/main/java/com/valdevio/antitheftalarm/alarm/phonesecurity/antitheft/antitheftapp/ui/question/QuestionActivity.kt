/*
 * Lets the user pick one of five questions and type an answer, in a mode chosen by the
 * "indexScreen" extra. For index 0 or 1 the question list is wired for selection; any other index
 * reads the stored choice from preferences under "PRE_VALUE_QUEST" and opens straight on the
 * answer panel with a confirm title. isDropdownLayoutVisible switches between list and answer
 * panel through updateLayoutVisibility, and selectedQuestion picks the text shown by
 * updateQuestionText. The done button is enabled only while the answer field is non-empty, and
 * QuestionClickListener instances, each tagged by an integer, handle taps.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.permission2.NativeAdLoader
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.nlbn.ads.util.ConsentManager
import preference.PreferenceUtils
import databinding.QuestionBinding
import prefs.PreferenceHelper
import question.QuestionClickListener

class QuestionActivity : ActivityBase<QuestionBinding>() {
  private val INITIAL_INDEX = 0
  /**
   * Overwritten from the "indexScreen" extra in setupViews.
   */
  var screenIndex = INITIAL_INDEX
  var isFirst = false
  /**
   * True shows the question list, false the answer panel. The confirm mode shows the answer panel
   * without clearing it, so back there finishes the activity.
   */
  var isDropdownLayoutVisible = true
  /**
   * -1 means no choice; 0 to 4 map to the five question strings, and any other value leaves
   * tvQuest unchanged.
   */
  var selectedQuestion = -1
  /**
   * Created at the start of setupViews; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var prefs: PreferenceHelper

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    return QuestionBinding.inflate(inflater)
  }

  private val rootLayout: QuestionBinding
    get() = binding

  override fun setupViews() {
    prefs = PreferenceHelper(this)
    // Missing extras give index 0 and isFirst false.
    screenIndex = intent.getIntExtra("indexScreen", 0)
    isFirst = intent.getBooleanExtra("isFirst", false)
    // Runs while the flag is still true, so the list layout shows first; the confirm branch below
    // then sets visibility directly.
    updateLayoutVisibility()
    setupClickListeners()
    if (screenIndex == 1 || screenIndex == 0) {
      if (ConsentManager.getInstance(this).canShowAds()) {
        loadNativeAd()
      }
      setupQuestionListeners()
    } else {
      if (ConsentManager.getInstance(this).canShowAds()) {
        loadNativeAd()
      }
      // Falls back to 0 when nothing is stored, which shows the first question.
      selectedQuestion = PreferenceUtils.getInt(prefs, 0, "PRE_VALUE_QUEST")
      rootLayout.ivDrop.visibility = View.INVISIBLE
      rootLayout.llQuest.visibility = View.GONE
      rootLayout.llAnswer.visibility = View.VISIBLE

      rootLayout.tvTitleQuest.text = getString(R.string.txt_quest_confirm)
      updateQuestionText()
    }
    setupTextWatcher()
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun setupTextWatcher() {
    rootLayout.edtAnswer.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

      }

      // Reads the field rather than editable; empty disables done and dims it to 0.3 alpha.
      override fun afterTextChanged(editable: Editable?) {
        if (rootLayout.edtAnswer.text.isEmpty()) {
          rootLayout.ivDone.isEnabled = false
          rootLayout.ivDone.alpha = 0.3f
        } else {
          rootLayout.ivDone.isEnabled = true
          rootLayout.ivDone.alpha = 1.0f
        }
      }
    })

    // Applied once now because the watcher only fires on later edits.
    if (rootLayout.edtAnswer.text.isEmpty()) {
      rootLayout.ivDone.isEnabled = false
      rootLayout.ivDone.alpha = 0.3f
    } else {
      rootLayout.ivDone.isEnabled = true
      rootLayout.ivDone.alpha = 1.0f
    }

    // A touch on the background hides the keyboard of the focused view; returning false lets the
    // touch continue to other handlers.
    rootLayout.layoutMain.setOnTouchListener { _, _ ->
      if (QuestionActivity@currentFocus != null) {
        (this@QuestionActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
          .hideSoftInputFromWindow(QuestionActivity@currentFocus!!.windowToken, 0)
      }
      false
    }
  }

  override fun onBackPressed() {
    // From the answer panel, back returns to the list and clears both the choice and the typed
    // answer, so the header reads the choose prompt again; from the list it closes the screen.
    if (isDropdownLayoutVisible) {
      finish()
    } else {
      isDropdownLayoutVisible = !isDropdownLayoutVisible
      updateLayoutVisibility()
      selectedQuestion = -1
      rootLayout.edtAnswer.setText("")
      updateQuestionText()
    }
  }

  private fun setupClickListeners() {
    rootLayout.ivBack.setOnClickListener(QuestionClickListener(this, 0))
    rootLayout.ivDone.setOnClickListener(QuestionClickListener(this, 1))
  }

  /**
   * In the list the ad container is always shown, even if loadNativeAd hid it earlier; in the
   * answer panel it shows only in full-ads mode.
   */
  fun updateLayoutVisibility() {
    if (isDropdownLayoutVisible) {
      rootLayout.ivDrop.visibility = View.INVISIBLE
      rootLayout.llQuest.visibility = View.VISIBLE
      rootLayout.llAnswer.visibility = View.GONE
      rootLayout.frAds.visibility = View.VISIBLE
    } else {
      rootLayout.ivDrop.visibility = View.VISIBLE
      rootLayout.llQuest.visibility = View.GONE
      rootLayout.llAnswer.visibility = View.VISIBLE
      if (com.nlbn.ads.util.AdsManager.getInstance().isFullAds()) {
        rootLayout.frAds.visibility = View.VISIBLE
      } else {
        rootLayout.frAds.visibility = View.GONE
      }
    }
  }

  private fun setupQuestionListeners() {
    // Tags 2 to 7 are distinct per view; the listener is the only place they are interpreted.
    rootLayout.rlShowQuest.setOnClickListener(QuestionClickListener(this, 2))
    rootLayout.tvQuest1.setOnClickListener(QuestionClickListener(this, 3))
    rootLayout.tvQuest2.setOnClickListener(QuestionClickListener(this, 4))
    rootLayout.tvQuest3.setOnClickListener(QuestionClickListener(this, 5))
    rootLayout.tvQuest4.setOnClickListener(QuestionClickListener(this, 6))
    rootLayout.tvQuest5.setOnClickListener(QuestionClickListener(this, 7))
  }

  fun loadNativeAd() {
    if (AppConfig.isLoadNativeQuestion) {
      com.nlbn.ads.util.AdsManager.getInstance()
        .loadNativeAd(
          this,
          NativeAdLoader(this, 6),
          this.getString(R.string.native_question)
        )
    } else {
      // With the config flag off the container is both emptied and hidden.
      rootLayout.frAds.removeAllViews()
      rootLayout.frAds.visibility = View.GONE
    }
  }

  fun updateQuestionText() {
    // Example: selectedQuestion 2 shows txt_quest_3, and -1 shows the prompt to choose a question.
    when (selectedQuestion) {
      0 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_quest_1)
      }

      1 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_quest_2)
      }

      2 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_quest_3)
      }

      3 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_quest_4)
      }

      4 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_quest_5)
      }

      -1 -> {
        rootLayout.tvQuest.text = getString(R.string.txt_choose_quest)
      }
    }
  }

  companion object {
    /**
     * Returns the activity's binding through the private rootLayout getter, exposed as a static
     * method to Java callers.
     */
    @JvmStatic
    fun getQuestionBinding(activity: QuestionActivity): QuestionBinding = activity.rootLayout
  }

}
