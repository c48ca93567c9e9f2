/*
 * Starts a one-time Application lifecycle hook that counts resumed activities and opens a session
 * with a random UUID on the first resume. The session's id is exposed through currentSessionId,
 * and startTracking must run before any session exists. Only the first call to startTracking has
 * any effect.
 */
package app.appevents.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.appevents.FeatureCheckCallback
import com.facebook.internal.FeatureManager
import com.facebook.internal.FeatureManager.Feature
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    /**
     * The literal name is used only when canonicalName returns null.
     */
    private val TAG = ActivityLifecycleTracker::class.java.canonicalName
        ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    @Volatile
    private var sessionTimeoutFuture: ScheduledFuture<*>? = null
    private val LOCK = Any()
    private val activityReferenceCount = AtomicInteger(0)
    private val started = AtomicBoolean(false)
    @Volatile
    private var currentSession: SessionInfo? = null
    private var currentActivityRef: WeakReference<Any>? = null

    private var sourceApplication: String? = null

    /**
     * Rises on each resume and falls on each pause, so it holds the number of activities resumed
     * but not yet paused.
     */
    private var activityCount = 0

    private var lastPauseTime: Long = 0
    /**
     * Stays null until an activity resumes after startTracking has registered the callbacks.
     */
    @JvmStatic
    val currentSessionId: UUID?
        get() = currentSession?.sessionId

    /**
     * This function starts the lifecycle tracker.
     * @param application the Application
     * @param sourceApplication the sourceApplication setting.
     */
    @JvmStatic
    fun startTracking(application: Application, sourceApplication: String?) {
        // The atomic compare-and-set lets exactly one caller pass, even when several call at once.
        // Every later call returns here without registering callbacks again.
        if (!started.compareAndSet(false, true)) {
            return
        }

        FeatureManager.checkFeature(FeatureCheckCallback(6), Feature.CodelessEvents)

        ActivityLifecycleTracker.sourceApplication = sourceApplication
        // Registration sees only future events. An activity that is already resumed when
        // startTracking runs is not counted until its next resume.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                activityCount += 1
                // The null check creates the session once and then reuses it. For example,
                // resuming A creates it, and after pausing A, resuming B keeps the same sessionId.
                if (currentSession == null) currentSession = SessionInfo(UUID.randomUUID())
            }

            override fun onActivityPaused(activity: Activity) {
                activityCount -= 1
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
