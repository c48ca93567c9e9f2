package app.splash

import app.dispatch.TaskRunnable
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.splash.SplashActivity
import com.google.firebase.remoteconfig.RemoteConfig

/** Runs when no forced update is due: applies the remote flags and moves the splash on. */
class UpdateCallback(private val activity: SplashActivity, private val remoteConfig: RemoteConfig) : Runnable {
    override fun run() {
        TaskRunnable(24, activity, remoteConfig).run()
    }
}
