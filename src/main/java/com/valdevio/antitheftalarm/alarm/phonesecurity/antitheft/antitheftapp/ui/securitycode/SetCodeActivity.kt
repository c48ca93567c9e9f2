/*
 * Runs a four-digit PIN pad with four screens chosen by screenIndex: 0 checks the current code, 1
 * takes a new code, 2 confirms it, and 3 sounds the alarm until the saved code is entered. Key
 * presses go through onKeyPressed into four digit slots. updatePinIndicators then redraws the dots
 * and, once all four slots are set, queues an automatic submit. onEnterPressed compares or stores
 * the code and moves screenIndex, and refreshScreen then redraws titles and buttons. Codes are
 * kept as space-separated digit strings under PRE_VALUE_CODE in AppState.preferences. The isFirst
 * and isChange extras pick how Enter and Back move between screens, and screen 3 owns the player,
 * vibration and timer, which exitToMain or onDestroy tear down.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.app.sound.SoundPlayer as AlarmEffects
import app.alarm.media.DataSourceProvider
import app.alarm.util.getSoundRawRes
import app.alarm.util.playFlash
import app.alarm.util.pulseView
import app.alarm.util.vibrate
import base.ActivityBase
import app.callbacks.MultiActionClickListener
import app.databinding.ActivitySetCodeBinding
import holder.DialogHolder
import preference.PreferenceUtils
import app.securitycode.listeners.PlayerEventListener
import app.securitycode.listeners.SetCodeClickListener
import app.securitycode.listeners.SetCodeDelayedAction
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.question.QuestionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.nlbn.ads.util.AdsManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SoundPlayer
import com.google.android.exoplayer2.SoundPlayerBuilder
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSourceFactory

class SetCodeActivity : ActivityBase<ActivitySetCodeBinding>() {

    /**
     * Set from the isFirst extra; in this flow Back closes the whole task and a confirmed code
     * leads on to QuestionActivity.
     */
    var isFirstLaunch = false
    /**
     * Set from the isChange extra; in this flow screen 0 checks the existing code before screens 1
     * and 2 take the new one.
     */
    var isChangingCode = false

    /**
     * These alarm settings are read from preferences only when screen 3 is drawn; until then they
     * keep their zero defaults.
     */
    var vibrateEnabled = false
    var flashEnabled = false
    var alarmDuration = ZERO_DEFAULT
    var alarmVolume = ZERO_DEFAULT
    var soundIndex = ZERO_DEFAULT
    var flashMode = ZERO_DEFAULT
    var vibrateMode = ZERO_DEFAULT

    /**
     * Assigned only in the screen 3 branch of refreshScreen; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager
    /**
     * Built on the first alarm draw and released and nulled by exitToMain or onDestroy, so null
     * means no sound is loaded.
     */
    var mediaPlayer: SoundPlayer? = null
    /**
     * Each slot holds 0 to 9, or -1 for empty; onKeyPressed fills and clears them from digit1
     * towards digit4, so the entered digits always form a prefix.
     */
    var digit1 = -1
    var digit2 = -1
    var digit3 = -1
    var digit4 = -1
    /**
     * Overwritten in setupViews from the indexScreen extra, which defaults to 1 there.
     */
    var screenIndex = 3
    /**
     * Holds the first entry, in the same "d d d d" form, until the confirm step compares the
     * second entry with it.
     */
    var pendingCode = ""
    /**
     * Replaced in setupViews by the stored PRE_VALUE_CODE value, which is what screens 0 and 3
     * check against.
     */
    var savedCode = "2 3 5 7"
    /**
     * Main-thread handler shared by the auto-submit and the alarm timeout, so
     * removeCallbacksAndMessages(null) during teardown drops both.
     */
    val handler = Handler(Looper.getMainLooper())
    // The auto-submit for four digits; a submit by hand drops it, so four digits submit once.
    private val autoSubmit = SetCodeDelayedAction(this, 0)

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySetCodeBinding {
        return ActivitySetCodeBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Serves as the zero default for preference reads, as the screen index passed to
         * QuestionActivity and as the AudioManager flags.
         */
        const val ZERO_DEFAULT = 0
    }

    /**
     * Reads the saved code and the intent extras before anything is drawn, because refreshScreen
     * and onEnterPressed branch on them; the dots start empty since all four slots start at -1.
     */
    override fun setupViews() {
        savedCode = AppState.preferences!!.getString("PRE_VALUE_CODE", "0 0 0 0").toString()
        screenIndex = intent.getIntExtra("indexScreen", 1)
        isFirstLaunch = intent.getBooleanExtra("isFirst", false)
        isChangingCode = intent.getBooleanExtra("isChange", false)
        // Every screen but the ringing alarm (3) lets the app-open ad show again.
        if(screenIndex!=3){
            AdsManager.getAppOpen()
                .enableAppResumeWithActivity(SetCodeActivity::class.java)
        }
        updatePinIndicators()
        // Every control gets its own SetCodeClickListener with a distinct action number; how a
        // number maps to a digit or a command is decided inside that class.
        binding.ivBack.setOnClickListener(SetCodeClickListener(this,0))
        binding.key0.setOnClickListener(SetCodeClickListener(this,7))
        binding.key1.setOnClickListener(SetCodeClickListener(this,8))
        binding.key2.setOnClickListener(SetCodeClickListener(this,9))
        binding.key3.setOnClickListener(SetCodeClickListener(this,10))
        binding.key4.setOnClickListener(SetCodeClickListener(this,11))
        binding.key5.setOnClickListener(SetCodeClickListener(this,12))
        binding.key6.setOnClickListener(SetCodeClickListener(this,13))
        binding.key7.setOnClickListener(SetCodeClickListener(this,14))
        binding.key8.setOnClickListener(SetCodeClickListener(this,15))
        binding.key9.setOnClickListener(SetCodeClickListener(this,1))
        binding.keyDelete.setOnClickListener(SetCodeClickListener(this,2))
        binding.keyEnter.setOnClickListener(SetCodeClickListener(this,3))
        binding.tvBackSkip.setOnClickListener(SetCodeClickListener(this,4))
        binding.tvNext.setOnClickListener(SetCodeClickListener(this,5))
        binding.tvForgotPin.setOnClickListener(SetCodeClickListener(this,6))
        // For screen 3, this first draw is what starts the alarm sound, vibration and flash.
        refreshScreen()
    }

    // Volume keys are swallowed so the alarm volume cannot be changed. Other keys, Back among
    // them, go on to the default handling, except while the alarm rings (screen 3).
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode ==  KeyEvent.KEYCODE_VOLUME_UP ||
            (screenIndex != 3 && super.onKeyDown(keyCode, event))
    }

    /**
     * Matching key-up events are consumed too, so neither half of a volume press reaches the
     * system. A Back release reaches onBackPressed through the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode ==  KeyEvent.KEYCODE_VOLUME_UP ||
            (screenIndex != 3 && super.onKeyUp(keyCode, event))
    }

    /**
     * Back never falls through to the default handling, so the activity ends only through the
     * finish or finishAffinity calls here. Stepping back a screen clears all four slots, so no
     * half-typed code carries over. In the change flow screen 3 has no branch, so Back does
     * nothing there unless isFirstLaunch is also set.
     */
    override fun onBackPressed() {
        if (isChangingCode) {
            when (screenIndex) {
                0 -> finish()
                1 -> {
                    screenIndex = 0
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                    refreshScreen()
                }

                2 -> {
                    screenIndex = 1
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                    refreshScreen()
                }
            }
        }
        // In the plain set flow Back goes from confirm to create, and on any other screen it
        // closes just this activity.
        if (!isChangingCode && !isFirstLaunch) {
            if (screenIndex == 2) {
                screenIndex = 1
                digit1 = -1
                digit2 = -1
                digit3 = -1
                digit4 = -1
                updatePinIndicators()
                refreshScreen()
            } else {
                finish()
            }
        }
        // finishAffinity closes this activity and the ones below it in the task, so first setup
        // exits the app instead of returning to an earlier screen.
        if (isFirstLaunch) {
            finishAffinity()
        }
    }

    /**
     * When the alarm screen is destroyed, this runs the same teardown as exitToMain: it drops the
     * timer and auto-submit, cancels vibration, calls AlarmEffects.stop, releases the player and
     * clears the motion and pickpocket flags.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdsManager.getAppOpen()
            .disableAppResumeWithActivity(SetCodeActivity::class.java)
        if (screenIndex == 3) {
            handler.removeCallbacksAndMessages(null)
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
            AlarmEffects.stop(this)
            // If exitToMain already released the player, mediaPlayer is null and this block is
            // skipped, so release never runs twice on one instance.
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                }
                mediaPlayer = null
            }
            AppState.preferences!!.putBoolean("PRE_MOTION", false)
            AppState.preferences!!.putBoolean("PRE_PICKPOCKET", false)
        }
    }

    /**
     * Sets the title and the visibility of the back, skip, next and forgot-PIN controls for the
     * current screenIndex; callers change screenIndex first and then call this. Values outside
     * 0..3 leave the views as they are.
     */
    fun refreshScreen() {
        when (screenIndex) {
            0 -> {
                binding.ivAlarm.setVisibility(View.GONE)
                binding.tvForgotPin.setVisibility(View.GONE)
                binding.viewEmpty.setVisibility(View.VISIBLE)
                binding.tvTitleScreen.setText(getString(R.string.text_current_code))
                binding.ivBack.setVisibility(View.VISIBLE)
                binding.tvBackSkip.setVisibility(View.INVISIBLE)
                binding.tvNext.setVisibility(View.VISIBLE)
            }

            1 -> {
                binding.ivAlarm.setVisibility(View.GONE)
                binding.tvForgotPin.setVisibility(View.GONE)
                binding.viewEmpty.setVisibility(View.VISIBLE)
                binding.tvNext.setVisibility(View.VISIBLE)
                // In first setup the text control acts as Skip in place of the back arrow; its
                // visibility is left as the layout sets it.
                if (isFirstLaunch) {
                    binding.tvTitleScreen.setText(getString(R.string.text_create_code))
                    binding.ivBack.setVisibility(View.INVISIBLE)
                    binding.tvBackSkip.setText(getString(R.string.Skip))
                } else {
                    binding.tvTitleScreen.setText(getString(R.string.text_create_new_code))
                    binding.ivBack.setVisibility(View.VISIBLE)
                    binding.tvBackSkip.setVisibility(View.INVISIBLE)
                    // The plain set flow reuses the first-setup title, overwriting the one just
                    // set above.
                    if (!isChangingCode) {
                        binding.tvTitleScreen.setText(getString(R.string.text_create_code))
                        binding.ivBack.setVisibility(View.VISIBLE)
                    }
                }
            }

            2 -> {
                binding.ivAlarm.setVisibility(View.GONE)
                binding.tvForgotPin.setVisibility(View.GONE)
                binding.viewEmpty.setVisibility(View.VISIBLE)
                binding.tvTitleScreen.setText(getString(R.string.text_confirm_code))
                // In first setup the same text control reads Back on the confirm screen.
                if (isFirstLaunch) {
                    binding.ivBack.setVisibility(View.INVISIBLE)
                    binding.tvBackSkip.setText(getString(R.string.Back))
                } else {
                    binding.ivBack.setVisibility(View.VISIBLE)
                    binding.tvBackSkip.setVisibility(View.INVISIBLE)
                    binding.tvNext.setVisibility(View.INVISIBLE)
                }
            }
            // Screen 3 both draws the view and starts the alarm; if a player already exists,
            // drawing again acts on it instead of creating another.
            3 ->{
                AdsManager.getAppOpen().disableAppResumeWithActivity(MainActivity::class.java)
                audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                vibrateEnabled = PreferenceUtils.getBoolean(AppState.preferences,"PRE_VIBRATE")
                flashEnabled = PreferenceUtils.getBoolean(AppState.preferences,"PRE_FLASH")
                // Duration is in seconds and 0 turns the timeout off; volume falls back to 5 on
                // the music stream's scale when nothing is stored.
                alarmDuration = PreferenceUtils.getInt(AppState.preferences, ZERO_DEFAULT,
                    "PRE_DURATION")
                alarmVolume = PreferenceUtils.getInt(AppState.preferences,5,
                    "PRE_VOLUME")
                soundIndex = PreferenceUtils.getInt(AppState.preferences,
                    ZERO_DEFAULT, "PRE_SOUND")
                flashMode = PreferenceUtils.getInt(AppState.preferences, ZERO_DEFAULT,
           "PRE_FLASH_MODE")
                vibrateMode =  PreferenceUtils.getInt(AppState.preferences,
                    ZERO_DEFAULT, "PRE_VIBRATE_MODE")
                pulseView(this,binding.ivAlarm)
                if(vibrateEnabled) {
                    vibrate(this,vibrateMode,false)
                }
                if(flashEnabled ){
                    playFlash(this, flashMode,false)
                }
                // Flag value 0 sets the music stream volume without showing the system volume
                // panel or playing a feedback sound.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, alarmVolume, ZERO_DEFAULT)
                // Example: a stored duration of 30 posts action 1 after 30 * 1000L = 30000 ms; the
                // Long literal keeps the product from overflowing Int.
                if (alarmDuration != ZERO_DEFAULT) {
                handler.postDelayed(SetCodeDelayedAction(this,1), alarmDuration * 1000L
                )
            }
                val player = mediaPlayer
                if (player != null) {
                    // Pause the sound if it is currently playing, otherwise resume it; each call
                    // is applied twice.
                    if (player.isPlaying) {
                        mediaPlayer!!.setPlayWhenReady(false)
                        mediaPlayer!!.setPlayWhenReady(false)
                    } else {
                        mediaPlayer!!.setPlayWhenReady(true)
                        mediaPlayer!!.setPlayWhenReady(true)
                    }
                } else {
                    mediaPlayer = SoundPlayerBuilder(this).build()
                    val mediaItem = MediaItem.fromUri(Uri.parse("android.resource://${packageName}/${
                        getSoundRawRes(soundIndex,this)
                    }"))
                    val mediaSource: MediaSource = ProgressiveMediaSourceFactory(DataSourceProvider.getInstance(this).dataSourceFactory)
                        .createMediaSource(mediaItem)
                    if (mediaPlayer != null) {
                        mediaPlayer!!.setMediaSource(mediaSource)
                    }
                    if (mediaPlayer != null) {
                        // prepare must follow setMediaSource; play then starts output as soon as
                        // enough of the source is buffered.
                        mediaPlayer!!.prepare()
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer!!.play()
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer!!.setPlayWhenReady(true)
                    }
                    if (mediaPlayer != null) {
                        // The listener is attached after playback has been requested and gets this
                        // same player instance.
                        mediaPlayer!!.addListener(PlayerEventListener(ZERO_DEFAULT, mediaPlayer))
                    }
                }
                binding.ivAlarm.setVisibility(View.VISIBLE)
                binding.tvForgotPin.setVisibility(View.VISIBLE)
                binding.viewEmpty.setVisibility(View.GONE)
                // Hiding rlToolbar and showing ivAlarm and tvForgotPin turn the pad into the
                // unlock screen for the ringing alarm.
                binding.rlToolbar.setVisibility(View.GONE)
                binding.tvTitleScreen.text= getString(R.string.text_stop_alarm)
            }
        }
    }

    /**
     * Shows one dot per filled slot, using INVISIBLE rather than GONE so empty dots keep their
     * place. Next and Enter are enabled only when all four digits are set, and at 0.3 alpha they
     * look disabled otherwise.
     */
    fun updatePinIndicators() {
        if (digit1 != -1) {
            binding.ivNumber1.setVisibility(View.VISIBLE)
        } else {
            binding.ivNumber1.setVisibility(View.INVISIBLE)
        }
        if (digit2 != -1) {
            binding.ivNumber2.setVisibility(View.VISIBLE)
        } else {
            binding.ivNumber2.setVisibility(View.INVISIBLE)
        }
        if (digit3 != -1) {
            binding.ivNumber3.setVisibility(View.VISIBLE)
        } else {
            binding.ivNumber3.setVisibility(View.INVISIBLE)
        }
        if (digit4 != -1) {
            binding.ivNumber4.setVisibility(View.VISIBLE)
        } else {
            binding.ivNumber4.setVisibility(View.INVISIBLE)
        }
        // Example: after 1, 2 and 3 the first three dots show and Enter stays disabled; a fourth
        // digit enables it and queues autoSubmit for 500 ms later.
        if (digit1 != -1 && digit2 != -1 && digit3 != -1 && digit4 != -1) {
            binding.ivNumber4.setVisibility(View.VISIBLE)
            binding.tvNext.setEnabled(true)
            binding.tvNext.setAlpha(1.0f)
            binding.keyEnter.setEnabled(true)
            binding.keyEnter.setAlpha(1.0f)
            // All four digits entered: run the delayed action shortly after
            handler.postDelayed(autoSubmit, 500)
        } else {
            binding.tvNext.setEnabled(false)
            binding.tvNext.setAlpha(0.3f)
            binding.keyEnter.setEnabled(false)
            binding.keyEnter.setAlpha(0.3f)
        }
    }

    // -2 submits the code, -1 deletes the last digit, 0..9 append a digit
    fun onKeyPressed(digit: Int) {
        when(digit) {
            -2 -> {
                onEnterPressed()
            }

            -1 -> {
                if (digit4 != -1) {
                    digit4 = -1
                    updatePinIndicators()
                } else if (digit3 != -1) {
                    digit3 = -1
                    updatePinIndicators()
                } else if (digit2 != -1) {
                    digit2 = -1
                    updatePinIndicators()
                } else if (digit1 != -1) {
                    digit1 = -1
                    updatePinIndicators()
                }
            }

            0,1,2,3,4,5,6,7,8,9 -> {
                if (digit1 == -1) {
                    digit1 = digit
                    updatePinIndicators()
                } else if (digit2 == -1) {
                    digit2 = digit
                    updatePinIndicators()
                } else if (digit3 == -1) {
                    digit3 = digit
                    updatePinIndicators()
                } else if (digit4 == -1) {
                    digit4 = digit
                    updatePinIndicators()
                }
            }
        }
    }

    /**
     * Builds the entry as "d d d d", the form stored under PRE_VALUE_CODE, so digits 1, 2, 3, 4
     * become "1 2 3 4". The first and second blocks return when they match, and the third covers
     * the remaining case, so exactly one flow acts on each submit.
     */
    fun onEnterPressed() {
        handler.removeCallbacks(autoSubmit)
        if (isFirstLaunch) {
            // In first setup only screen 1 is the create step; any other screen index is handled
            // as the confirm step.
            if (screenIndex == 1) {
                screenIndex = 2
                pendingCode = "$digit1 $digit2 $digit3 $digit4"
                digit1 = -1
                digit2 = -1
                digit3 = -1
                digit4 = -1
                updatePinIndicators()
                refreshScreen()
            } else {
                // On a match the code is saved and QuestionActivity opens with isFirst set, while
                // this activity stays in the back stack; a mismatch keeps the confirm screen and
                // asks again.
                if ("$digit1 $digit2 $digit3 $digit4" == pendingCode) {
                    Toast.makeText(this, getString(R.string.txt_confirm_success), Toast.LENGTH_SHORT)
                        .show()
                    AppState.preferences!!.putString(
                        "PRE_VALUE_CODE", pendingCode)
                    val intent = Intent(this, QuestionActivity::class.java)
                    intent.putExtra("indexScreen", ZERO_DEFAULT)
                    intent.putExtra("isFirst", true)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, getString(R.string.txt_confirm_err), Toast.LENGTH_SHORT).show()
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                }
            }
            return
        }
        if (isChangingCode) {
            when (screenIndex) {
                // Compares against savedCode as read at setup; only a match moves on to choosing
                // the new code, and a miss clears the slots and shows an error.
                0 -> {
                    if ("$digit1 $digit2 $digit3 $digit4" == savedCode) {
                        screenIndex = 1
                        digit1 = -1
                        digit2 = -1
                        digit3 = -1
                        digit4 = -1
                        updatePinIndicators()
                        refreshScreen()
                    } else {
                        digit1 = -1
                        digit2 = -1
                        digit3 = -1
                        digit4 = -1
                        updatePinIndicators()
                        Toast.makeText(this, getString(R.string.txt_pin_err), Toast.LENGTH_SHORT).show()
                    }
                }

                1 -> {
                    screenIndex = 2
                    pendingCode = "$digit1 $digit2 $digit3 $digit4"
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                    refreshScreen()
                }

                else -> {
                    if ("$digit1 $digit2 $digit3 $digit4" == pendingCode) {
                        showNotificationDialog()
                        AppState.preferences!!.putString("PRE_VALUE_CODE", pendingCode)
                    } else {
                        Toast.makeText(this, getString(R.string.txt_confirm_err), Toast.LENGTH_SHORT).show()
                        digit1 = -1
                        digit2 = -1
                        digit3 = -1
                        digit4 = -1
                        updatePinIndicators()
                    }
                }
            }
            return
        }
        // In the plain set flow the when handles create and confirm, and the separate screen 3
        // check below unlocks the alarm; screen 0 does nothing here.
        if (!isFirstLaunch && !isChangingCode) {
            when (screenIndex) {
                1 -> {
                    screenIndex = 2
                    pendingCode = "$digit1 $digit2 $digit3 $digit4"
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                    refreshScreen()
                }

                2 -> {
                    if ("$digit1 $digit2 $digit3 $digit4" == pendingCode) {
                        showNotificationDialog()
                        AppState.preferences!!.putString("PRE_VALUE_CODE", pendingCode)
                    } else {
                        Toast.makeText(this, getString(R.string.txt_confirm_err), Toast.LENGTH_SHORT).show()
                        digit1 = -1
                        digit2 = -1
                        digit3 = -1
                        digit4 = -1
                        updatePinIndicators()
                    }
                }
            }
            if(screenIndex==3){
                // A wrong code clears the slots and leaves the alarm running; only a match with
                // savedCode reaches exitToMain.
                if ("$digit1 $digit2 $digit3 $digit4" == savedCode) {
                    exitToMain()
                } else {
                    digit1 = -1
                    digit2 = -1
                    digit3 = -1
                    digit4 = -1
                    updatePinIndicators()
                    Toast.makeText(this, getString(R.string.txt_pin_err), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose text depends on isChangingCode. The DialogHolder lets
     * the OK listener, created with action 5, reach this dialog. Back and outside taps do not
     * dismiss it, which leaves tv_ok as the only control handled here.
     */
    fun showNotificationDialog() {
        val holder = DialogHolder()
        holder.dialog = Dialog(this)
        holder.dialog?.setContentView(R.layout.dialog_notifi)
        if (isChangingCode) {
            holder.dialog?.findViewById<TextView>(R.id.tv_content)!!.text = getString(R.string.txt_notifi_change_code)
        } else {
            holder.dialog?.findViewById<TextView>(R.id.tv_content)!!.text = getString(R.string.txt_notifi_set_code)
        }
        holder.dialog?.setCancelable(false)
        // The transparent window background lets the layout's own background show, and
        // MATCH_PARENT stretches the dialog across the screen's width.
        holder.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        holder.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        holder.dialog?.findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener(
            MultiActionClickListener(5,this,holder))
        holder.dialog?.show()
    }

    /**
     * From screen 3, sets AppState.alarmStopped and tears the alarm down; from any screen, then
     * opens MainActivity and calls finishAffinity. The teardown matches onDestroy, which runs
     * again afterwards with mediaPlayer already null.
     */
    fun exitToMain() {
        if (screenIndex == 3) {
            AppState.alarmStopped = true
            handler.removeCallbacksAndMessages(null)
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).cancel()
            AlarmEffects.stop(this)
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                }
                mediaPlayer = null
            }
            // Turns the stored PRE_MOTION and PRE_PICKPOCKET flags off once the alarm has been
            // stopped with the right code.
            AppState.preferences!!.putBoolean("PRE_MOTION", false)
            AppState.preferences!!.putBoolean("PRE_PICKPOCKET", false)
        }
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }
}
