/*
 * Lists five languages to pick from, saves the chosen code and applies it, then moves on to the
 * next screen. The from_splash extra splits the flow: from the splash, Back is hidden, Done stays
 * disabled until a pick and language ads are shown; otherwise Back shows, the saved language is
 * checked, and a general ad is used. SoundAdapter gets this activity as its click listener, so a
 * tap reaches setLanguageSelection, which records the pick and enables Done. ivDone writes the
 * code to the "data" preferences, applies it through LocaleHelper, sets APP_KEY_LANGUAGE and
 * starts IntroActivity or MainActivity.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import adview.populateBigNativeBanner
import base.ActivityBase
import app.databinding.ListLayoutBinding
import app.sound.ui.SoundAdapter
import app.alarm.util.isNetworkConnected
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.intro.IntroActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import language.LocaleHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import language.LanguageAdListener
import language.LanguageClickListener
import language.LanguageModel
import java.util.ArrayList

class LanguageActivity : ActivityBase<ListLayoutBinding>(), LanguageClickListener {
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Builds the launch intent with the from_splash flag that setupViews and ivDone both read.
         */
        @JvmStatic
        fun getIntent(context: Context, fromSplash: Boolean): Intent =
            Intent(context, LanguageActivity::class.java).putExtra("from_splash", fromSplash)

        /**
         * Gives code outside the class access to this activity's binding.
         */
        @JvmStatic
        fun getBinding(activity: LanguageActivity): ListLayoutBinding = activity.binding
    }

    private var languageAdapter: SoundAdapter? = null

    private var isFromSplash = false

    /**
     * Starts as a placeholder whose isoLanguage is empty; ivDone skips saving in that case, so
     * Done before any pick leaves the stored language unchanged.
     */
    private var selectedLanguage: LanguageModel? = LanguageModel("", "", false, DEFAULT_FLAG)
    /**
     * Lets the ad slot switch to the language-select ad only on the first pick, not on later taps.
     */
    private var showDefault = true
    private lateinit var prefs: SharedPreferences

    override fun inflateBinding(layoutInflater: LayoutInflater): ListLayoutBinding {

        return ListLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // This file holds the nativeLanguage flag; the language itself lives in the separate
        // "data" file.
        prefs = getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
        //Native Language
        isFromSplash = intent.getBooleanExtra("from_splash", false)
        if (isFromSplash) {
            binding.ivBack.visibility = View.GONE

            // Done stays grey and disabled until setLanguageSelection enables it and clears the
            // tint.
            binding.ivDone.isEnabled = false
            binding.ivDone.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray))
            // Any exception while inflating or filling the ad view leaves the slot empty rather
            // than stopping setup.
            try {
                if (ConsentManager.getInstance(this).canShowAds() && AppConfig.isLoadNativeLanguage) {
                    val nativeAd = AppConfig.nativeLanguageAd
                    // A native ad already held in AppConfig.nativeLanguageAd is shown directly. Otherwise one is
                    // requested through LanguageAdListener.
                    if (nativeAd != null) {
                        // isFullAds chooses between two ad layouts; both are filled with the same
                        // stored ad.
                        val adView = if (AdsManager.getInstance().isFullAds()) {
                            LayoutInflater.from(this)
                                .inflate(R.layout.layout_native_language_new, null) as NativeAdView
                        } else {
                            LayoutInflater.from(this)
                                .inflate(R.layout.layout_native_bot, null) as NativeAdView
                        }
                        binding.frAds.removeAllViews()
                        binding.frAds.addView(adView)
                        AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                    } else {
                        AdsManager.getInstance().loadNativeAd(
                            this,
                            LanguageAdListener(this, 1),
                            getString(R.string.native_language)
                        )
                    }
                } else {
                    binding.frAds.removeAllViews()
                }
            } catch (e: Exception) {
                binding.frAds.removeAllViews()
            }


        } else {
            binding.ivBack.visibility = View.VISIBLE
            // Outside the splash flow a network connection is also required, and a different
            // config flag and stored ad are used.
            if (isNetworkConnected(this) && ConsentManager.getInstance(this).canShowAds() && AppConfig.isLoadNativeLanguageSetting) {
                val nativeAd = AppConfig.nativeAllAd
                if (nativeAd != null) {
                    val adView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_bot, null) as NativeAdView
                    binding.frAds.removeAllViews()
                    populateBigNativeBanner(binding.frAds, adView, nativeAd, adView)
                } else {
                    AdsManager.getInstance().loadNativeAd(
                        this,
                        LanguageAdListener(this, 2),
                        getString(R.string.native_all)
                    )
                }
            } else {
                binding.frAds.removeAllViews()
                // Here the slot is also hidden; in the splash flow it is only emptied.
                binding.frAds.visibility = View.GONE
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val languages = ArrayList<LanguageModel>()
        // Falls back to "en" when nothing has been saved yet.
        val currentLanguage = getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "en")!!

        languages.add(LanguageModel("English", "en", false, R.drawable.ic_english))
        languages.add(LanguageModel("Hindi", "hi", false, R.drawable.ic_hindi))
        languages.add(LanguageModel("Spanish", "es", false, R.drawable.ic_spanish))
        languages.add(LanguageModel("French", "fr", false, R.drawable.ic_french))
        languages.add(LanguageModel("Portuguese", "pt", false, R.drawable.ic_por))
        Log.e("", "setLanguageDefault: $currentLanguage",)

        // From the splash nothing is pre-checked, which fits Done staying disabled until a tap.
        if (!isFromSplash) {
            for (i in 0 until languages.size) {
                // Example: saved "fr" with the flag false checks French and moves it from index 3
                // to 0, shifting English, Hindi and Spanish down one; break is needed because the
                // list was just changed. With the flag true the match is only checked, not moved.
                if (!prefs.getBoolean("nativeLanguage", false)) {
                    if (currentLanguage == languages[i].isoLanguage) {
                        val item = languages[i]
                        item.isChecked = true
                        languages.remove(languages[i]) // Xóa phần tử tại vị trí index
                        languages.add(0, item) // Thêm phần tử vào vị trí index = 0
                        break
                    }
                } else {
                    if (currentLanguage == languages[i].isoLanguage) {
                        languages[i].isChecked = true
                    }

                }

            }
        }


        languageAdapter = SoundAdapter(this, languages, this)

        binding.rclLanguage.adapter = languageAdapter
    }

    /**
     * A tapped row becomes the only checked one and Done is enabled. On the first pick from the
     * splash the ad slot turns to the language-select ad (preloaded by the splash when it can).
     */
    override fun setLanguageSelection(language: LanguageModel) {
        selectedLanguage = language
        // Unchecks every row except the one with the tapped code, so only one row is checked,
        // provided the codes differ.
        languageAdapter?.items?.forEach {
            val item = it as LanguageModel
            item.isChecked = item.isoLanguage == language.isoLanguage
        }
        languageAdapter?.notifyDataSetChanged()
        binding.ivDone.isEnabled = true
        binding.ivDone.backgroundTintList = null
        if (isFromSplash && showDefault) {
            showDefault = false
            if (ConsentManager.getInstance(this).canShowAds() && AppConfig.isLoadNativeLanguageSelect) {
                val nativeAd = AppConfig.nativeLanguageSelectAd
                if (nativeAd != null) {
                    // A preloaded ad goes through the same onNativeAdLoaded path a freshly loaded
                    // one would.
                    LanguageAdListener(this, 0).onNativeAdLoaded(nativeAd)
                } else {
                    AdsManager.getInstance().loadNativeAd(this, LanguageAdListener(this, 0), getString(R.string.native_language_select))
                }
            }
        }
    }


    fun ivDone(v: View) {
        selectedLanguage?.isoLanguage?.let {
            if (it.isNotEmpty()) {
                val editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                editor.putString("KEY_LANGUAGE", it)
                editor.apply()
            }
        }
        // The value was just written with apply(), which updates the in-memory preferences at
        // once, so this call reads the new code.
        LocaleHelper.applySavedLanguage(this)
        // If AppState.preferences is null, the flag is not written.
        AppState.preferences?.putBoolean("APP_KEY_LANGUAGE", true)

        try {
            // Reads the extra again; it holds the same value as isFromSplash.
            if (intent.getBooleanExtra("from_splash", false)) {
                startActivity(Intent(this, IntroActivity::class.java))
                finish()
            } else {
                if (AdsManager.getInstance().isFullAds()) {
                    startActivity(Intent(this, IntroActivity::class.java))
                    // finishAffinity closes every activity of this task below this one, so the
                    // intro starts over with nothing to go back to.
                    finishAffinity()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs on every path, including after an exception from startActivity, so this screen
        // always closes.
        finish()
    }




}
