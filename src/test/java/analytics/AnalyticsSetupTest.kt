/*
 * Checks that app start has already begun activity tracking and installed the crash handler. It
 * also checks that tracking registers its lifecycle callbacks once however often it is started,
 * and that activities share one session id.
 */
package analytics

import android.app.Activity
import app.appevents.tracking.ActivityLifecycleTracker
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AnalyticsSetupTest {
    @Test
    fun appStartTracksActivitiesOnceAndRecordsCrashes() {
        val started = ReflectionHelpers.getStaticField<AtomicBoolean>(ActivityLifecycleTracker::class.java, "started")
        assertTrue(started.get())
        // Both checks run before the test changes anything, so they reflect what app start did.
        assertEquals("app.crash.FacebookCrashHandler", Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name)

        // The host keeps one tracker for every test's application, so start it again for this one.
        started.set(false)
        val app = RuntimeEnvironment.getApplication()
        val callbacks = ReflectionHelpers.getField<ArrayList<*>>(app, "mActivityLifecycleCallbacks")
        // Counts the tracker's callbacks among all registered lifecycle callbacks by class-name
        // prefix, so nested classes are included.
        fun tracking() = callbacks.count { it.javaClass.name.startsWith(ActivityLifecycleTracker::class.java.name) }
        ActivityLifecycleTracker.startTracking(app, "first")
        ActivityLifecycleTracker.startTracking(app, "second")
        // A second start, even under another name, adds no callbacks.
        assertEquals(1, tracking())

        ReflectionHelpers.setStaticField(ActivityLifecycleTracker::class.java, "currentSession", null)
        assertNull(ActivityLifecycleTracker.currentSessionId)
        // Starting an activity with no current session creates one; a second activity then reuses
        // it instead of opening another.
        Robolectric.buildActivity(Activity::class.java).setup()
        val session = ActivityLifecycleTracker.currentSessionId
        assertNotNull(session)
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(session, ActivityLifecycleTracker.currentSessionId)
    }
}
