/*
 * The home screen of an anti-theft alarm. setupViews loads the stored switches, alarm duration,
 * sensitivity and volume into fields, draws them, and wires listeners that flip a field, redraw
 * and save it back. The stored motion and pickpocket flags decide whether AntiTheftService is
 * started or stopped. Volume changes reach the screen through a settings observer, a local
 * broadcast and volume key events, and all of them end in readCurrentVolume. Back presses go
 * through a rating counter and an exit-ad dialog, and PermissionDialog walks the user through the
 * notification and overlay permissions across onActivityResult, onRequestPermissionsResult and
 * onResume.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarm.extension.hide
import app.alarm.extension.show
import com.nlbn.ads.util.NativeAdCallback
import app.callbacks.ActivateState
import app.callbacks.MainClickListener
import app.callbacks.MainDismissListener
import app.callbacks.MultiActionClickListener
import app.callbacks.NativeAdListener
import app.callbacks.SeekBarListener
import base.ActivityBase
import app.callbacks.RatingDialogCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.service.AntiTheftService
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import app.databinding.CloseAppDialogBinding
import app.databinding.MainActivityBinding
import app.databinding.SoundItemBinding
import app.permission2.NativeAdLoader
import app.permission2.PermissionDialog
import holder.DialogHolder
import kotlinx.coroutines.coroutineScope
import nudge.PermissionNudge
import observer.VolumeObserver
import prefs.PreferenceHelper
import app.rating.RatingDialog
import app.alarm.util.getSoundIconRes
import app.alarm.util.getSoundName
import app.alarm.util.hasNotificationPermission
import app.alarm.util.isNetworkConnected
import app.alarm.util.isServiceRunning
import app.alarm.util.mainHandler

/**
 * Must run setupViews before any other member touches binding, preferences or
 * selectStepActivateDialog, since those are filled there.
 */
class MainActivity : ActivityBase<MainActivityBinding>() {
    /**
     * These flags mirror stored preferences; setupViews loads them from the PRE_MOTION,
     * PRE_PICKPOCKET, PRE_VIBRATE, PRE_SMARTMODE and PRE_FLASH keys.
     */
    var motionEnabled = false
    var pickpocketEnabled = false
    var vibrateEnabled = false
    var smartModeEnabled = false
    var flashEnabled = false
    /**
     * The alarm duration in seconds, set to 0, 15, 30, 60 or 120 by the duration buttons; a stored
     * value outside these leaves every duration button unselected.
     */
    var duration = 0
    /**
     * setupViews overwrites this with the stored PRE_SENSITIVITY value, or 50 when none is stored.
     */
    var sensitivity = 8
    /**
     * Reassigned on every readCurrentVolume call.
     */
    lateinit var audioManager: AudioManager
    /**
     * The last read STREAM_MUSIC index, copied straight into the volume seek bar.
     */
    var volume = 0
    var preferences: PreferenceHelper? = null
    var reviewManager: com.google.android.play.core.review.ReviewManager? = null
    var reviewInfo: com.google.android.play.core.review.ReviewInfo? = null
    /**
     * Set in onStop and cleared in onResume, so the native ad preload in onResume runs only after
     * the activity has been stopped.
     */
    var wasStopped = false
    /**
     * This is assigned in setupViews. It must be set before onResume, the permission callbacks or
     * showSelectStepDialog touch it, or lateinit throws.
     */
    lateinit var selectStepActivateDialog: PermissionDialog
    /** Registered on the application's resolver in setupViews and unregistered in onDestroy. */
    private lateinit var volumeObserver: VolumeObserver

    /**
     * A local "loadVolume" broadcast makes the screen re-read the current volume. It is registered
     * in setupViews and unregistered in onDestroy.
     */
    val volumeReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so the seek bar can be updated here
        // directly.
        override fun onReceive(context: Context?, intent: Intent?) {
            readCurrentVolume()
        }
    }

    companion object {
        /** Set while the app itself moves the volume, so the settings observer stays quiet. */
        @JvmField
        var changingVolume = false

        @JvmStatic
        fun showOverlayPermissionDialog(activity: Activity, frAds: FrameLayout?) {
            frAds?.visibility = View.GONE
            val alert = AlertDialog.Builder(activity).create()
            val item = SoundItemBinding.inflate(activity.layoutInflater)
            alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alert.setView(item.root)
            (item.container as TextView).text = "Anti-Theft " + activity.getString(R.string.txt_per)
            item.titleView.setOnClickListener {
                // Below Android M there is no overlay settings screen to open, so a tap only
                // dismisses the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )
                    // Request code 1001 sends the return from the settings screen to
                    // onActivityResult, which shows this dialog again if the permission is still
                    // missing.
                    mainHandler.postDelayed({ activity.startActivityForResult(intent, 1001) }, 10)
                }
                alert.dismiss()
            }
            alert.setOnDismissListener { frAds?.visibility = View.VISIBLE }
            alert.show()
        }
    }

    fun updateVibrateIcon() {
        if (vibrateEnabled) {
            binding.ivSwVibrate.setImageResource(R.drawable.ic_sw_on)
        } else {
            binding.ivSwVibrate.setImageResource(R.drawable.ic_sw_off)
        }
    }

    /**
     * Reads the STREAM_MUSIC index, saves it under PRE_VOLUME and moves the seek bar to it; for
     * example, level 7 of max 15 gives progress 7, because the raw index is used and is not scaled
     * by the maximum.
     */
    fun readCurrentVolume() {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        Log.e("TAG", "getIndexVolumeNow: $volumeLevel/$volumeMax")
        volume = volumeLevel
        // The safe call skips saving while preferences is still null, but binding must already
        // exist.
        preferences?.putInt(volume, "PRE_VOLUME")
        binding.sBarVolume.progress = volume
    }

    /**
     * Resets all five duration buttons to black on the unselected background, then highlights only
     * the one matching duration; with duration 30, tv30s turns white on the selected background.
     */
    fun updateDurationButtons() {
        binding.tvNone.setTextColor(Color.parseColor("#000000"))
        binding.tvNone.setBackgroundResource(R.drawable.bg_duration_unselect)
        binding.tv15s.setTextColor(Color.parseColor("#000000"))
        binding.tv15s.setBackgroundResource(R.drawable.bg_duration_unselect)
        binding.tv30s.setTextColor(Color.parseColor("#000000"))
        binding.tv30s.setBackgroundResource(R.drawable.bg_duration_unselect)
        binding.tv1m.setTextColor(Color.parseColor("#000000"))
        binding.tv1m.setBackgroundResource(R.drawable.bg_duration_unselect)
        binding.tv2m.setTextColor(Color.parseColor("#000000"))
        binding.tv2m.setBackgroundResource(R.drawable.bg_duration_unselect)
        when (duration) {
            0 -> {
                binding.tvNone.setTextColor(Color.parseColor("#ffffff"))
                binding.tvNone.setBackgroundResource(R.drawable.bg_duration_select)
            }
            15 -> {
                binding.tv15s.setTextColor(Color.parseColor("#ffffff"))
                binding.tv15s.setBackgroundResource(R.drawable.bg_duration_select)
            }
            30 -> {
                binding.tv30s.setTextColor(Color.parseColor("#ffffff"))
                binding.tv30s.setBackgroundResource(R.drawable.bg_duration_select)
            }
            60 -> {
                binding.tv1m.setTextColor(Color.parseColor("#ffffff"))
                binding.tv1m.setBackgroundResource(R.drawable.bg_duration_select)
            }
            120 -> {
                binding.tv2m.setTextColor(Color.parseColor("#ffffff"))
                binding.tv2m.setBackgroundResource(R.drawable.bg_duration_select)
            }
        }
        // The duration is saved on every call, including the initial draw in setupViews.
        preferences!!.putInt(duration, "PRE_DURATION")
    }

    /**
     * The two icons follow the fields, but the service decision reads the stored flags from
     * AppState.preferences, so the click handlers must save a flag before calling this for the
     * service state to follow it.
     */
    fun updateSelectionButtons() {
        //updateIcon
        if (motionEnabled) {
            binding.rlMotion.setBackgroundResource(R.drawable.bg_select_home)
            binding.ivMotion.setImageResource(R.drawable.ic_motion_select)
        } else {
            binding.rlMotion.setBackgroundResource(R.drawable.bg_unselect_home)
            binding.ivMotion.setImageResource(R.drawable.ic_motion_unselect)
        }
        if (pickpocketEnabled) {
            binding.rlPickpocket.setBackgroundResource(R.drawable.bg_select_home)
            binding.ivPocket.setImageResource(R.drawable.ic_pocket_select)
        } else {
            binding.rlPickpocket.setBackgroundResource(R.drawable.bg_unselect_home)
            binding.ivPocket.setImageResource(R.drawable.ic_pocket_unselect)
        }
        //Handle service...
        if (AppState.preferences!!.getBoolean("PRE_MOTION")
            || AppState.preferences!!.getBoolean("PRE_PICKPOCKET")
        ) {
            if (!isServiceRunning(this)) {
                // The countdown shown in the toast defaults to 5 when nothing is stored.
                val timeCountDown = AppState.preferences!!.getInt(5, "PRE_COUNT_DOWN")
                Toast.makeText(
                    this,
                    getString(R.string.notifi_count_down, timeCountDown.toString()),
                    Toast.LENGTH_SHORT
                ).show()
                val intent = Intent(this, AntiTheftService::class.java)
                // From Android O on, a background-capable service has to be started as a
                // foreground service, which then has to call startForeground in time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, intent)
                    Log.e("TAG", "startServiceWithIntent: startForegroundService")
                } else {
                    startService(intent)
                    Log.e("TAG", "startServiceWithIntent: startForegroundService")
                }
            }
        } else {
            if (isServiceRunning(this)) {
                if (isServiceRunning(this)) {
                    stopService(Intent(this, AntiTheftService::class.java))
                }
            }
        }
    }

    fun updateFlashIcon() {
        if (flashEnabled) {
            binding.ivSwFlash.setImageResource(R.drawable.ic_sw_on)
        } else {
            binding.ivSwFlash.setImageResource(R.drawable.ic_sw_off)
        }
    }

    fun updateSmartModeIcon() {
        if (smartModeEnabled) {
            binding.ivSwSmartMode.setImageResource(R.drawable.ic_sw_on)
        } else {
            binding.ivSwSmartMode.setImageResource(R.drawable.ic_sw_off)
        }
    }

    /**
     * Builds a full-screen, non-cancelable exit dialog: the no button only dismisses it, and the
     * yes button goes to MultiActionClickListener.
     */
    fun showExitAdDialog() {
        var bindingBack = CloseAppDialogBinding.inflate(LayoutInflater.from(this))
        var dialog = Dialog(this)
        dialog.setContentView(bindingBack.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The holders carry the dialog and the binding to the listeners, which the listeners then
        // reach through the holders.
        val dialogHolder = DialogHolder().also { it.dialog = dialog }
        val bindingHolder = DialogHolder().also { it.value = bindingBack }
        bindingBack.noButton.setOnClickListener { dialog.dismiss() }
        bindingBack.yesButton.setOnClickListener(MultiActionClickListener(0, this, dialogHolder))
        // The exit ad is shown only when consent allows ads, a network is available, the exit ad
        // is enabled (AppConfig.isLoadNativeExit) and the loader already holds an ad. In every other case the
        // container is emptied.
        if (ConsentManager.getInstance(this).canShowAds() && isNetworkConnected(this) && AppConfig.isLoadNativeExit) {
            // Check if the ad is loaded
            if (AdsManager.getInstance().isFullAds()) {
                bindingBack.flPopupCloseAppAds.show()
                // The ad result goes to NativeAdListener through bindingHolder, which lets the
                // listener reach flPopupCloseAppAds.
                AdsManager.getInstance().loadNativeAd(this, NativeAdListener(0, this, bindingHolder), getString(R.string.native_exit))
            } else {
                // Clear the ad container if the ad is not loaded
                bindingBack.flPopupCloseAppAds.removeAllViews()
            }
        } else {
            // Clear the ad container if ads are not allowed
            bindingBack.flPopupCloseAppAds.removeAllViews()
        }
        // The home ad frame stays hidden while the dialog is open; the dismiss listener below
        // decides what happens afterwards.
        binding.frAds.visibility = View.GONE
        dialog.setOnDismissListener(MainDismissListener(this, 0))
        dialog.show()
    }

    /**
     * isBackPress is passed to RatingDialogCallback so it knows whether the prompt came from a
     * back press or from the alarm-stop count.
     */
    fun showRatingDialog(isBackPress: Boolean) {
        // INVISIBLE keeps the ad frame's space in the layout, so nothing shifts while the dialog
        // is shown.
        binding.frAds.visibility = View.INVISIBLE
        val dialog = RatingDialog(this)
        dialog.callback = RatingDialogCallback(this, dialog, isBackPress)
        try {
            dialog.setOnDismissListener { binding.frAds.visibility = View.VISIBLE }
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    fun showSelectStepDialog() {
        selectStepActivateDialog.callback = object : ActivateState(this) {
            // Handles one missing permission per tap, notification first and then overlay; when
            // both are granted the tap does nothing here.
            override fun onActivateClick() {
                if (!hasNotificationPermission(this@MainActivity)) {
                    PermissionNudge.requestNotification(this@MainActivity)
                } else if (!Settings.canDrawOverlays(this@MainActivity)) {
                    showOverlayPermissionDialog(this@MainActivity, binding.frAds)
                }
            }

            override fun onNegativeClick() {
                selectStepActivateDialog.dismiss()
            }
        }
        selectStepActivateDialog.setOnDismissListener { }
        // The home ad frame is hidden because the dialog shows its own ad area.
        binding.frAds.hide()
        selectStepActivateDialog.setAdsVisible(true)
        selectStepActivateDialog.show()
    }

    /**
     * Order matters: consent, the volume receiver, preferences, stored fields, the volume
     * observer, the initial draw, listeners, the permission dialog, the home ad and finally the
     * rating check.
     */
    override fun setupViews() {
        val consentManager = ConsentManager.getInstance(this)
        // Consent information is reset only when neither consent nor privacy options are required,
        // and then consent is requested again with an empty completion callback.
        if (!consentManager.isConsentRequired && !consentManager.isPrivacyOptionsRequired) {
            val consentInformation = consentManager.consentInformation
            consentInformation?.reset()
        }
        consentManager.requestConsent(this) { }
        LocalBroadcastManager.getInstance(this).registerReceiver(volumeReceiver, IntentFilter("loadVolume"))
        // Most methods below use preferences with !!, so this assignment has to come before
        // readCurrentVolume, updateDurationButtons and every click handler, or they throw.
        preferences = PreferenceHelper(this@MainActivity)
        motionEnabled = preferences!!.getBoolean("PRE_MOTION")
        pickpocketEnabled = preferences!!.getBoolean("PRE_PICKPOCKET")
        vibrateEnabled =
            preferences!!.getBoolean("PRE_VIBRATE")
        smartModeEnabled = preferences!!.getBoolean("PRE_SMARTMODE")
        flashEnabled =
            preferences!!.getBoolean("PRE_FLASH")
        // Stored duration defaults to 0, the none button; sensitivity defaults to 50.
        duration = preferences!!.getInt(0, "PRE_DURATION")
        sensitivity = preferences!!.getInt(50, "PRE_SENSITIVITY")
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper()))
        applicationContext.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver
        )
        readCurrentVolume()
        // On launch this may already start or stop the service, based on the stored flags.
        updateSelectionButtons()
        updateVibrateIcon()
        updateSmartModeIcon()
        updateFlashIcon()
        updateDurationButtons()
        binding.ivHelp.setOnClickListener(MainClickListener(this, 0))
        binding.ivSetting.setOnClickListener { startActivity(Intent(this@MainActivity, SettingActivity::class.java)) }
        binding.rlSound.setOnClickListener {
            // The same string is passed as both key and tag.
            val key = "isSound|"
            startSoundActivity(key, key)
        }
        // Motion and pickpocket taps go to MainClickListener with codes 6 and 7 rather than to
        // inline lambdas.
        binding.rlMotion.setOnClickListener(MainClickListener(this, 6))
        binding.rlPickpocket.setOnClickListener(MainClickListener(this, 7))
        // Each toggle flips its field, redraws the icon and saves through AppState.preferences,
        // which is a different holder from this activity's preferences field.
        binding.rlVibrate.setOnClickListener { view: View? ->
            vibrateEnabled = !vibrateEnabled
            updateVibrateIcon()
            AppState.preferences!!.putBoolean("PRE_VIBRATE", vibrateEnabled)
        }
        binding.rlSmartMode.setOnClickListener { view: View? ->
            smartModeEnabled = !smartModeEnabled
            updateSmartModeIcon()
            AppState.preferences?.putBoolean("PRE_SMARTMODE", smartModeEnabled)
        }
        binding.rlFlash.setOnClickListener { view: View? ->
            flashEnabled = !flashEnabled
            updateFlashIcon()
            AppState.preferences!!.putBoolean("PRE_FLASH", flashEnabled)
        }
        // Duration buttons save nothing here, because updateDurationButtons writes PRE_DURATION
        // itself.
        binding.tvNone.setOnClickListener { view: View? ->
            duration = 0
            updateDurationButtons()
        }
        binding.tv15s.setOnClickListener { view: View? ->
            duration = 15
            updateDurationButtons()
        }
        binding.tv30s.setOnClickListener { view: View? ->
            duration = 30
            updateDurationButtons()
        }
        binding.tv1m.setOnClickListener { view: View? ->
            duration = 60
            updateDurationButtons()
        }
        binding.tv2m.setOnClickListener { view: View? ->
            duration = 120
            updateDurationButtons()
        }
        // Progress is set before the listener is attached, so this initial value does not trigger
        // a save.
        binding.sBarSensitivity.progress = sensitivity
        binding.sBarSensitivity.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Every change is saved, whether it comes from a drag or from code.
                sensitivity = progress
                AppState.preferences?.putInt(sensitivity, "PRE_SENSITIVITY")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.sBarVolume.progress = volume
        // Volume drags go to SeekBarListener with code 1.
        binding.sBarVolume.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        // Created here because onResume, the permission callbacks and showSelectStepDialog all use
        // it afterwards.
        selectStepActivateDialog = PermissionDialog(this)
        // The home native ad loads only when consent allows ads and AppConfig.isLoadNativeHome is
        // set; otherwise the frame is emptied.
        if (ConsentManager.getInstance(this).canShowAds() && AppConfig.isLoadNativeHome) {
            AdsManager.getInstance().loadNativeAd(this, NativeAdLoader(this, 1), getString(R.string.native_home))
        } else {
            binding.frAds.removeAllViews()
        }
        preferences?.putBoolean("APP_KEY_HOME", true)

        // The rating prompt is checked at most once while AppState.alarmStopped is true, because the flag is
        // cleared before anything else runs.
        if (AppState.alarmStopped) {
            AppState.alarmStopped = false
            // The counter starts at 1 and goes up by one on every check, and the prompt shows at
            // 2, 4, 6 and 8: the first check stores 2 with no prompt, the second shows it and
            // stores 3. Past 8 it never prompts again, and PRE_RATE set to true skips the whole
            // check.
            if (!preferences!!.getBoolean("PRE_RATE")) {
                val countAlarmTurnOff =
                    preferences!!.getInt(1, "PRE_COUNT_STOP_ALARM")
                if (countAlarmTurnOff == 2 || countAlarmTurnOff == 4 || countAlarmTurnOff == 6 || countAlarmTurnOff == 8) {
                    preferences!!.putInt(
                        countAlarmTurnOff + 1,
                        "PRE_COUNT_STOP_ALARM"
                    )
                    showRatingDialog(false)
                } else {
                    preferences!!.putInt(
                        countAlarmTurnOff + 1,
                        "PRE_COUNT_STOP_ALARM"
                    )
                }
            }
        }
    }

    /** Opens the sound list, after an interstitial when one is allowed. */
    fun startSoundActivity(key: String, tag: String) = MainClickListener(this, 5).onClick(binding.rlSound)

    /**
     * Runs the app.callbacks NativeAdLoader inside a coroutineScope, so this call suspends until
     * every coroutine that loader starts in the scope is done.
     */
    suspend fun reloadNativeAd() = coroutineScope { app.callbacks.NativeAdLoader(this@MainActivity).invoke(this) }

    override fun inflateBinding(layoutInflater: LayoutInflater): MainActivityBinding =
        MainActivityBinding.inflate(layoutInflater)

    /**
     * Code 1001 is the return from the overlay settings screen; any other code retries the
     * notification nudge if that permission is still missing.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        when (reqCode) {
            1001 -> {
                if (!Settings.canDrawOverlays(this@MainActivity)) {
                    showOverlayPermissionDialog(this@MainActivity, binding.frAds)
                }
            }
            else -> {
                if (!hasNotificationPermission(this)) {
                    PermissionNudge.requestNotification(this@MainActivity)
                }
            }
        }
    }

    /**
     * PRE_COUNT_EXIT defaults to 1. At 1, 3, 5 or 7 the rating dialog shows, and this method
     * leaves the counter as it is. Otherwise, with isFullAds the exit dialog shows, and without it
     * the counter goes up by one and the app closes. With the counter at 2 and no full ads, 3 is
     * stored and the app exits; the next back press then shows the rating dialog.
     */
    override fun onBackPressed() {
        if (!preferences!!.getBoolean("PRE_RATE")) {
            val countExit =
                preferences!!.getInt(1, "PRE_COUNT_EXIT")
            if (countExit == 1 || countExit == 3 || countExit == 5 || countExit == 7) {
                showRatingDialog(true)
            } else {
                if (AdsManager.getInstance().isFullAds()) {
                    showExitAdDialog()
                } else {
                    preferences!!.putInt(
                        preferences!!.getInt(1, "PRE_COUNT_EXIT") + 1,
                        "PRE_COUNT_EXIT"
                    )
                    // finishAffinity closes this activity and every activity below it in the same
                    // task.
                    finishAffinity()
                }
            }
        } else {
            // Once the user has rated, no counter is used: either the exit dialog shows or the app
            // closes.
            if (AdsManager.getInstance().isFullAds()) {
                showExitAdDialog()
            } else {
                finishAffinity()
            }
        }
    }

    /**
     * Undoes the two registrations made in setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(volumeReceiver)
        applicationContext.contentResolver.unregisterContentObserver(volumeObserver)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("TAG", "onKeyDown: true")
        // Returning false leaves the key event unhandled by this method; on every key press the
        // only effect here is the volume re-read.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
           readCurrentVolume()
        }
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("TAG", "onKeyUp: true")
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            readCurrentVolume()
        }
        // Back is acted on when the key is released, through the same path as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1234 is the notification permission request, and code 1001 is handled as the
        // overlay step.
        when (requestCode) {
            1234 -> {
                try {
                    // With both permissions granted the dialog closes. With only notification
                    // granted it moves to step_2 for the overlay and stops. Otherwise, if no
                    // rationale should be shown, the notification nudge appears.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Check whether both permissions are granted
                        if (Settings.canDrawOverlays(this@MainActivity) && hasNotificationPermission(
                                this@MainActivity
                            )
                        ) {
                            // dismiss select permission dialog
                            selectStepActivateDialog.dismiss()
                        } else {
                            if (hasNotificationPermission(this@MainActivity)) {
                                // have notification permission
                                // and have not overlay permission
                                if (!Settings.canDrawOverlays(this@MainActivity)) {
                                    selectStepActivateDialog.setStep("step_2")
                                    return
                                }
                            }
                            // never ask again checkbox
                            if (!shouldShowRequestPermissionRationale(
                                    permissions[0])
                            ) {
                                PermissionNudge.showNotificationNudge(this@MainActivity, binding.frAds)
                            }
                        }
                    } else {
                        // never ask again checkbox
                        if (!shouldShowRequestPermissionRationale(
                                permissions[0])
                        ) {
                            PermissionNudge.showNotificationNudge(this@MainActivity, binding.frAds)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1001 -> try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Check whether both permissions are granted
                    if (Settings.canDrawOverlays(this@MainActivity) && hasNotificationPermission(
                            this@MainActivity
                        )
                    ) {
                        // dismiss select permission dialog
                        selectStepActivateDialog.dismiss()
                    }
                } else {

                    // never ask again checkbox
                    if (!shouldShowRequestPermissionRationale(
                            permissions[0])
                    ) {
                        showOverlayPermissionDialog(this@MainActivity, binding.frAds)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every return to the screen, so changes made on other screens, such as the chosen
     * sound or the granted permissions, show up here.
     */
    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume: true")
        // A native ad is preloaded only when returning from a stopped state, ads are allowed, and
        // no ad is already cached in AppConfig.nativeAllAd.
        if (wasStopped && ConsentManager.getInstance(this).canShowAds()) {
            wasStopped = false // Reset the stopped state
            // Check if the ad is already preloaded
            if (AppConfig.nativeAllAd == null)  AdsManager.getInstance().loadNativeAd(
                    this,
                    object : NativeAdCallback() {
                        override fun onNativeAdLoaded(ad: NativeAd) {
                            // The fetched ad is cached in AppConfig.nativeAllAd so that the check above skips
                            // reloading while it is set.
                            AppConfig.nativeAllAd = ad
                        }

                        override fun onAdFailedToLoad() {
                        }
                    },
                    getString(R.string.native_all),
                )
        }
        AdsManager.getAppOpen().enableAppResumeWithActivity(MainActivity::class.java)

        preferences?.let {
            // PRE_SOUND defaults to 0, and the name and icon are looked up from that index.
            binding.tvSound.text = getSoundName(it.getInt(0, "PRE_SOUND"), this@MainActivity)
            binding.imgAvt.setImageResource(getSoundIconRes(it.getInt(0, "PRE_SOUND"), this@MainActivity))
        }
        // Once both permissions are present the step dialog is closed, so coming back from a
        // settings screen finishes the flow.
        if (hasNotificationPermission(this)) {
            if (Settings.canDrawOverlays(this)) {
                selectStepActivateDialog.dismiss()
            }
        }
        // Any exception from setAdsVisible is swallowed, so a failure here does not stop onResume.
        try {
            selectStepActivateDialog.setAdsVisible(true)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        // onResume reads this flag to decide whether to preload a native ad.
        wasStopped = true // Mark that the activity was stopped
    }
}
