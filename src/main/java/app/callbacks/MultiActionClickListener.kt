/*
 * Dispatches a click to one of several unrelated actions across many screens, selected by type.
 * The activity and dialogHolder slots are typed as Any, and each branch casts them to the classes
 * it expects: an activity, an adapter or an ad view controller, and a DialogHolder, LanguageModel
 * or ViewName. A type paired with the wrong objects therefore throws ClassCastException only when
 * the view is clicked.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.sound.ui.SoundAdapter
import ads.QuestionAdCallback
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SecurityCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.ironsource.sdk.AdViewController
import com.nlbn.ads.util.AdsManager
import holder.DialogHolder
import language.LanguageClickListener
import language.LanguageModel
import preference.PreferenceUtils
import app.alarm.util.isNetworkConnected

class MultiActionClickListener(
    private val type: Int,
    private val activity: Any,
    private val dialogHolder: Any
) : View.OnClickListener {
    /**
     * This typed constructor covers the cases that pass an ActivityBase and a DialogHolder, and
     * forwards them to the Any-typed primary constructor.
     */
    constructor(
        type: Int,
        activity: ActivityBase<*>,
        dialogHolder: DialogHolder
    ) : this(type, activity as Any, dialogHolder as Any)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val act = activity as MainActivity
                val holder = dialogHolder as DialogHolder
                // Reads the stored exit count, adds one and writes it back. It then dismisses the
                // dialog and calls finishAffinity, which closes this activity and those below it
                // in the task.
                act.preferences!!.putInt(act.preferences!!.getInt(1, "PRE_COUNT_EXIT") + 1, "PRE_COUNT_EXIT")
                (holder.dialog as android.app.Dialog).dismiss()
                act.finishAffinity()
            }

            1 -> {
                val act = activity as GuideActivity
                with(act.binding) {
                    pager.run {
                        // The pager advances only while currentItem is below 2. From page 2
                        // onward, further clicks do nothing.
                        if (currentItem < 2) {
                            currentItem++
                        }
                    }
                }
            }

            2 -> {
                val adapter = activity as SoundAdapter
                val language = dialogHolder as LanguageModel

                (adapter.onItemClick as LanguageClickListener).setLanguageSelection(language)
            }

            3 -> {
                val act = activity as QuestionActivity
                val holder = dialogHolder as DialogHolder
                // When the interstitial is shown, neither finish path below runs here. The dialog
                // is dismissed in every branch.
                if (act.isNetworkConnected() && AppConfig.isLoadInterAnswer) {
                    AdsManager.getInstance().showInterstitial(act, act.getString(R.string.inter_answer), QuestionAdCallback(act, 1))
                } else if (act.screenIndex == 0) {
                    act.prefs.putBoolean("PRE_ENABLE_CODE", true)
                    if (act.isFirst) {
                        act.startActivity(Intent(act, MainActivity::class.java))
                    }
                    act.finish()
                } else {
                    act.finish()
                }
                (holder.dialog as android.app.Dialog).dismiss()
            }

            4 -> {
                val act = activity as SecurityCodeActivity
                val holder = dialogHolder as DialogHolder
                (holder.dialog as android.app.Dialog).dismiss()
                // Clears the saved PIN and writes both the empty code and a disabled flag. It then
                // reads the flag back through PreferenceUtils so pinEnabled and the switch icon
                // follow the stored value.
                act.savedCode = ""
                AppState.preferences!!.putString("PRE_VALUE_CODE", act.savedCode)
                AppState.preferences!!.putBoolean("PRE_ENABLE_CODE", false)
                act.pinEnabled = PreferenceUtils.getBoolean(AppState.preferences, "PRE_ENABLE_CODE")
                act.updateSwitchIcon()
                Toast.makeText(
                    act,
                    act.getString(R.string.delete_pin_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            5 -> {
                val act = activity as SetCodeActivity
                val holder = dialogHolder as DialogHolder
                val savedAnswer = AppState.preferences!!.getString("PRE_VALUE_ANSWER", "")

                (holder.dialog as android.app.Dialog).dismiss()
                // No security answer saved yet: open the question screen
                if (savedAnswer!!.isEmpty()) {
                    // The question screen starts with screen index 0 and isFirst false. The finish
                    // below runs whether or not it was started.
                    act.startActivity(Intent(act, QuestionActivity::class.java).apply {
                        putExtra("indexScreen", 0)
                        putExtra("isFirst", false)
                    })
                }

                act.finish()
            }

            6 -> {
                val act = activity as SoundActivity
                val holder = dialogHolder as DialogHolder
                (holder.dialog as android.app.Dialog).dismiss()
                // Back handling runs only after the dialog is dismissed.
                act.onBackPressed()
            }

            7 -> {
                val act = activity as HowToUseActivity
                with(act.binding) {
                    pager.run {
                        if (currentItem < 2) {
                            currentItem++
                        }
                    }
                }
            }

            else -> {
                val sdkView = activity as AdViewController
                val viewName = dialogHolder as AdViewController.ViewName
                // The safe call makes the click a no-op when the controller has no listener.
                sdkView.listener?.onViewClicked(viewName)
            }
        }
    }
}
