package analytics

import android.app.Application
import app.appevents.tracking.ActivityLifecycleTracker
import app.crash.FacebookCrashHandler

/** Starts the app's analytics pieces once the process starts: activity tracking and crash recording. */
object AnalyticsSetup {
    @JvmStatic
    fun initialize(application: Application) {
        ActivityLifecycleTracker.startTracking(application, null)
        FacebookCrashHandler.enable()
    }
}
