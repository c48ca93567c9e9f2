/*
 * Runs a splash screen that, on setup, sets a minimum fetch interval on remote config, fetches and
 * activates it, and hands the result to a SettingsCompleteListener tied to this activity. If the
 * screen is relaunched from the launcher while its task already has another root, it finishes at
 * once and skips all of that. An optional ForceUpdateHandler links the lifecycle hooks: resume
 * asks its client for info, a non-OK result for its request code finishes the host activity, and
 * destroy unregisters it from the client's listeners. Resume also schedules an AdRunnable when the
 * ads manager enables the splash interstitial, and stop and destroy dismiss the manager's loading
 * dialog.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash

import com.nlbn.ads.util.InterCallback
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import ads.AdControllerCallback
import base.ActivityBase
import constants.Constants
import app.databinding.RootOnlyBinding
import runnables.AdRunnable
import app.settings.SettingsCompleteListener
import app.update.ForceUpdateHandler
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.language.LanguageActivity
import viewutil.ViewFinder
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.CallbackTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfig
import prefs.PreferenceHelper
import androidx.viewbinding.ViewBinding

class SplashActivity : ActivityBase<RootOnlyBinding>() {
    /**
     * Read in onResume and passed to the AdRunnable posted there.
     */
    @JvmField
    var interstitialCallback: InterCallback? = null

    /**
     * While null, the update steps in onResume, onActivityResult and onDestroy are skipped.
     */
    @JvmField
    var updateHandler: ForceUpdateHandler? = null

    override fun setupViews() {
        // Launched again from the launcher while the app task already exists
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            // Returning here keeps the remote config fetch from starting on an activity that is
            // already finishing.
            return
        }

        // Reset to 0 each time the splash is set up.
        AppConfig.backPressCount = 0
        val remoteConfig = RemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        builder.setMinimumFetchIntervalInSeconds(Constants.MIN_FETCH_INTERVAL_SECONDS)
        val settings = FirebaseRemoteConfigSettings(builder)
        // Apply the fetch settings before fetching and activating the config
        Tasks.call(remoteConfig.executor, CallbackTask(5, remoteConfig, settings))
        remoteConfig.prepare()
        // The Task listener is registered with this activity, so Play services removes it when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, SettingsCompleteListener(this, remoteConfig, 1))
    }

    override fun onDestroy() {
        super.onDestroy()

        updateHandler?.let {
            // Locks on the client while unregistering, so the change is serialized with any other
            // code that synchronizes on the same client.
            synchronized(it.client) {
                it.client.listeners.unregister(it)
            }
        }

        val dialog = com.nlbn.ads.util.AdsManager.getInstance().loadingDialog
        // Checks isShowing first, so dismiss is called only on a visible dialog; onStop does the
        // same.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        val dialog = com.nlbn.ads.util.AdsManager.getInstance().loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHandler?.let {
            // Results with other request codes are ignored; for the handler's code, any result but
            // RESULT_OK, such as a cancel, finishes the host activity.
            if (requestCode == it.requestCode && resultCode != RESULT_OK) {
                it.host.activity.finish()
            }
        }
    }

    /**
     * Checks four ids in turn, and missingId always holds the id being checked, so the exception
     * names the first view that is absent. For example, if ic_logo exists but load_file does not,
     * the message names load_file. Only the root is stored in the binding; the other views just
     * have to exist.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var missingId = R.id.ic_logo
        if ((ViewFinder.findChildViewById(R.id.ic_logo, view) as ImageView?) != null) {
            missingId = R.id.load_file
            if ((ViewFinder.findChildViewById(R.id.load_file, view) as ProgressBar?) != null) {
                missingId = R.id.tv_load_ads
                if ((ViewFinder.findChildViewById(R.id.tv_load_ads, view) as TextView?) != null) {
                    missingId = R.id.tv_logo
                    if ((ViewFinder.findChildViewById(R.id.tv_logo, view) as TextView?) != null) {
                        // Throws ClassCastException if the layout root is not a RelativeLayout.
                        return RootOnlyBinding(view as RelativeLayout)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        updateHandler?.let {
            // Asks for info again on every resume and passes the handler to AdControllerCallback.
            it.client.requestInfo().addOnSuccessListener(AdControllerCallback(it, 1))
        }

        val helper = com.nlbn.ads.util.AdsManager.getInstance()
        // interstitialCallback is read now, so a later change does not reach the runnable.
        val callback = interstitialCallback
        if (helper.isSplashInterstitialEnabled()) {
            // Each resume where helper.isSplashInterstitialEnabled() is true posts its own
            // runnable to the main thread 1000 ms later.
            Handler(mainLooper).postDelayed(
                AdRunnable(
                    12,
                    helper,
                    this,
                    callback
                ),
                1000
            )
        }
    }

    companion object {
        const val INITIAL = 0

        @JvmStatic
        fun openNextScreen(activity: SplashActivity) {
            if (PreferenceHelper(activity).hasKey("APP_KEY_LANGUAGE")) {
                activity.startActivity(LanguageActivity.getIntent(activity, true))
            } else {
                activity.startActivity(LanguageActivity.getIntent(activity, true))
            }
            activity.finish()
        }
    }
}
