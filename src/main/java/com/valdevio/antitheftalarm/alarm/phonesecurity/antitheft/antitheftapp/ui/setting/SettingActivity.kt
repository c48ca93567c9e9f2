/*
 * Shows the settings screen: a native ad area, radio-style rows for flash and vibrate modes, a
 * countdown label, and rows that each open an action. setupViews reads the stored modes and
 * countdown into fields first. The refresh methods then draw the selection from those fields and
 * write the same values back to preferences. Each row's tap goes to a SettingsClickListener built
 * with its own integer code. onStop cancels pending main-handler work, sound playback and
 * vibration.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting

import adview.populateBigNativeBanner
import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import databinding.ActivitySettingBinding
import app.permission2.NativeAdLoader
import app.settings.SettingsClickListener
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import preference.PreferenceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundPlayer
import base.ActivityBase
import app.alarm.util.isNetworkConnected
import app.alarm.util.mainHandler
import prefs.PreferenceHelper

class SettingActivity : ActivityBase<ActivitySettingBinding>() {
    var preferences: PreferenceHelper? = null
    var reviewManager: com.google.android.play.core.review.ReviewManager? = null
    var reviewInfo: com.google.android.play.core.review.ReviewInfo? = null
    /**
     * Values 0 to 3 select the default, strong, heart and tick icons in refreshVibrateMode; any
     * other value leaves all four unselected.
     */
    var vibrateMode = 0
    /**
     * 0 selects the slow icon and 1 the fast icon; any other value leaves both unselected.
     */
    var flashMode = 0
    /**
     * Holds DEFAULT_VALUE (0) only until setupViews replaces it with the stored "PRE_COUNT_DOWN"
     * value, read with 5 passed alongside the key.
     */
    var countDown = DEFAULT_VALUE

    override fun setupViews() {
        // The ad area is only touched when online; offline, the frame keeps whatever the layout
        // gives it.
        if(isNetworkConnected(this)){
            if(AppConfig.isLoadNativeSetting){
                // A cached native ad is shown at once; otherwise a new one is requested through a
                // NativeAdLoader built with code 7.
                AppConfig.nativeAllAd?.let {
                    val adView: NativeAdView = LayoutInflater.from(this).inflate(
                        R.layout.layout_native_new, null
                    ) as NativeAdView
                    // Clearing the frame first stops a second setupViews call from stacking a
                    // second ad view.
                    binding.frAds.removeAllViews()
                    populateBigNativeBanner(binding.frAds,adView, it,adView);
                } ?: run {
                    AdsManager.getInstance().loadNativeAd(this, NativeAdLoader(this, 7), getString(R.string.native_all))
                }
            }else{
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        }


        preferences = PreferenceHelper(this)
        flashMode = preferences?.getInt(0, "PRE_FLASH_MODE") ?: 0
        vibrateMode = PreferenceUtils.getInt(preferences, 0, "PRE_VIBRATE_MODE")
        countDown = PreferenceUtils.getInt(preferences, 5, "PRE_COUNT_DOWN")
        // The fields must be loaded before these calls, because the refresh methods also write the
        // current field values back to preferences.
        updateCountDownText()
        refreshFlashMode()
        refreshVibrateMode()
        // The integer picks the row's action inside SettingsClickListener, so each row's number
        // must stay matched to that listener.
        binding.rlCode.setOnClickListener(SettingsClickListener(this, 12))
        // Once the stored flag is true, the label changes to the "change security question" text.
        if (preferences?.getBoolean("pre_is_done_pressed") ?: false) {
            binding.tvQuest.text = getText(R.string.Change_security_question)
        }
        binding.rlHeart.setOnClickListener(SettingsClickListener(this, 9))
        binding.rlLanguage.setOnClickListener(SettingsClickListener(this, 1))
        binding.rlPolicy.setOnClickListener(SettingsClickListener(this, 3))
        binding.rlSlow.setOnClickListener(SettingsClickListener(this, 5))
        binding.rlShare.setOnClickListener(SettingsClickListener(this, 2))
        binding.rlStrong.setOnClickListener(SettingsClickListener(this, 8))
        binding.rlTick.setOnClickListener(SettingsClickListener(this, 10))
        binding.ivBack.setOnClickListener(SettingsClickListener(this, 0))
        binding.rlQuest.setOnClickListener(
            SettingsClickListener(
                this,
                13
            )
        )
        binding.rlCountDown.setOnClickListener(
            SettingsClickListener(
                this,
                11
            )
        )
        binding.rlDefault.setOnClickListener(SettingsClickListener(this, 7))
        binding.rlFast.setOnClickListener(SettingsClickListener(this, 6))
        // The rate row is hidden once "PRE_RATE" is true, but its listener is still attached
        // below.
        if(PreferenceUtils.getBoolean(preferences, "PRE_RATE")){
            binding.rlRate.visibility = View.GONE
        }
        binding.rlRate.setOnClickListener(SettingsClickListener(this, 4))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getAppOpen().enableAppResumeWithActivity(SettingActivity::class.java)
    }
    override fun onStop() {
        super.onStop()
        // Passing null removes every callback and message on the shared mainHandler, including any
        // not posted by this screen.
        mainHandler.removeCallbacksAndMessages(null)
        SoundPlayer.stop(this)
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
    }

    /**
     * Callers can set flashMode and then call this to redraw the icons and save the value in one
     * step.
     */
    fun refreshFlashMode() {
        binding.ivSlow.setImageResource(R.drawable.ic_rd_unselect)
        binding.ivFast.setImageResource(R.drawable.ic_rd_unselect)
        when (flashMode) {
            0 -> binding.ivSlow.setImageResource(R.drawable.ic_rd_select)
            1 -> binding.ivFast.setImageResource(R.drawable.ic_rd_select)
        }
        preferences?.putInt(flashMode, "PRE_FLASH_MODE")
    }

    /**
     * This clears all four icons before selecting one, so only one row shows as selected.
     */
    fun refreshVibrateMode() {
        binding.ivDefault.setImageResource(R.drawable.ic_rd_unselect)
        binding.ivStrong.setImageResource(R.drawable.ic_rd_unselect)
        binding.ivHeart.setImageResource(R.drawable.ic_rd_unselect)
        binding.ivTick.setImageResource(R.drawable.ic_rd_unselect)
        when (vibrateMode) {
            0 -> binding.ivDefault.setImageResource(R.drawable.ic_rd_select)
            1 -> binding.ivStrong.setImageResource(R.drawable.ic_rd_select)
            2 -> binding.ivHeart.setImageResource(R.drawable.ic_rd_select)
            3 -> binding.ivTick.setImageResource(R.drawable.ic_rd_select)
        }
        preferences?.putInt(vibrateMode, "PRE_VIBRATE_MODE")
    }

    fun updateCountDownText() {
        // For example, a countDown of 5 shows as "5s".
        binding.tvCountDown.text = """$countDown${"s"}"""
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
