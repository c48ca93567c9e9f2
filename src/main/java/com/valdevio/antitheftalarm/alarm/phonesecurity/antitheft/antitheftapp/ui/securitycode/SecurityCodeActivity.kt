/*
 * Runs the security-code settings screen, which shows the code switch and, when consent allows it,
 * may load a banner ad. It reads the stored code ("PRE_VALUE_CODE") and the switch state
 * ("PRE_ENABLE_CODE") from AppState.preferences and turns the switch off whenever no code is
 * stored. pinEnabled is the in-memory copy of the switch state: callers set it first, then call
 * updateSwitchIcon, which draws the icon and writes the value back. onResume reads the preferences
 * again, so changes made on other screens show up when the user returns.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.view.LayoutInflater
import android.view.View
import com.nlbn.ads.util.BannerConfig
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import app.databinding.PermissionItemBinding
import app.securitycode.listeners.SecurityCodeClickListener
import preference.PreferenceUtils
import com.google.firebase.remoteconfig.RemoteConfig
import app.alarm.util.isNetworkConnected

class SecurityCodeActivity :
    ActivityBase<PermissionItemBinding>() {

    /**
     * Last value read from "PRE_VALUE_CODE", where an empty string means no code is set; onResume
     * compares its old and new emptiness to detect a newly set code.
     */
    var savedCode = ""
    var pinEnabled = false

    override fun setupViews() {
        // The banner is shown only online and when AppConfig.isLoadBannerAll is set. If the first check fails,
        // frameLayout keeps its layout visibility.
        if (ConsentManager.getInstance(this).canShowAds()) {
            if (isNetworkConnected(this)) {
                if (AppConfig.isLoadBannerAll) {
                    binding.frameLayout.visibility = View.VISIBLE
                    val config = BannerConfig()
                    config.adUnitId = getString(R.string.banner_all)
                    config.adType = 2
                    // The remote config value is read as a Long, narrowed to Int and used for both
                    // the refresh interval and the reload interval.
                    var fetchTime = RemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                    config.refreshInterval = fetchTime
                    config.reloadInterval = fetchTime
                    AdsManager.getInstance().loadBanner(
                        this,
                        findViewById(R.id.banner),
                        findViewById(R.id.shimmer),
                        config
                    )
                } else {
                    binding.frameLayout.visibility = View.INVISIBLE
                }
            } else {
                binding.frameLayout.visibility = View.INVISIBLE
            }
        }
        pinEnabled = PreferenceUtils.getBoolean(AppState.preferences, "PRE_ENABLE_CODE")
        savedCode = AppState.preferences!!.getString("PRE_VALUE_CODE", "").toString()
        // A switch left on with no stored code is forced off, and reading the flag back keeps
        // pinEnabled equal to what was stored.
        if (savedCode.isEmpty()) {
            AppState.preferences!!.putBoolean("PRE_ENABLE_CODE", false)
            pinEnabled = PreferenceUtils.getBoolean(AppState.preferences, "PRE_ENABLE_CODE")
        }
        updateSwitchIcon()
        // All four targets share one listener type, told apart by the index 0 to 3 passed as the
        // second argument.
        binding.imageView.setOnClickListener(SecurityCodeClickListener(this,0))
        binding.relativeLayout3.setOnClickListener(SecurityCodeClickListener(this,1))
        binding.relativeLayout.setOnClickListener(SecurityCodeClickListener(this,2))
        binding.relativeLayout2.setOnClickListener(SecurityCodeClickListener(this,3))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): PermissionItemBinding =
        PermissionItemBinding.inflate(layoutInflater)

    /**
     * Persisting here means a toggle only needs to flip pinEnabled and call this method for the
     * icon and the preferences to match.
     */
    fun updateSwitchIcon() {
        if (pinEnabled)
            binding.imageView2.setImageResource(R.drawable.ic_sw_on)
        else
            binding.imageView2.setImageResource(R.drawable.ic_sw_off)
        AppState.preferences!!.putBoolean("PRE_ENABLE_CODE", pinEnabled)
    }

    override fun onResume() {
        super.onResume()
        val prefs = AppState.preferences!!
        // Captured before the re-read: if the screen opened with no code, and the code and answer
        // are then both set elsewhere, hadCode is false and both values are non-empty, so the
        // switch is turned on.
        val hadCode = savedCode.isNotEmpty()
        savedCode = prefs.getString("PRE_VALUE_CODE", "").toString()
        val savedAnswer = prefs.getString("PRE_VALUE_ANSWER", "").toString()
        // A code set while this screen was away turns the switch on once an answer exists too, on
        // returning from setting them. Otherwise the stored switch is kept, off included.
        if (!hadCode && savedCode.isNotEmpty() && savedAnswer.isNotEmpty()) {
            prefs.putBoolean("PRE_ENABLE_CODE", true)
        }
        pinEnabled = PreferenceUtils.getBoolean(prefs, "PRE_ENABLE_CODE")
        // This is the same rule as in setupViews, applied after the possible enable above, so a
        // cleared code always ends with the switch off.
        if (savedCode.isEmpty()) {
            prefs.putBoolean("PRE_ENABLE_CODE", false)
            pinEnabled = PreferenceUtils.getBoolean(prefs, "PRE_ENABLE_CODE")
        }
        updateSwitchIcon()
    }

    /**
     * Refreshes only savedCode; pinEnabled and the switch icon keep their current state until
     * updateSwitchIcon runs.
     */
    fun reloadSavedCode() {
        val prefs = AppState.preferences!!
        savedCode = prefs.getString("PRE_VALUE_CODE", "").toString()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
