package analytics

import app.appevents.tracking.ActivityLifecycleTracker
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AnalyticsSetupTest {
    @Test
    fun appStartTracksActivitiesOnceAndRecordsCrashes() {
        val started = ReflectionHelpers.getStaticField<AtomicBoolean>(ActivityLifecycleTracker::class.java, "started")
        assertTrue(started.get())
        assertEquals("app.crash.FacebookCrashHandler", Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name)

        // The host keeps one tracker for every test's application, so start it again for this one.
        started.set(false)
        val app = RuntimeEnvironment.getApplication()
        val callbacks = ReflectionHelpers.getField<ArrayList<*>>(app, "mActivityLifecycleCallbacks")
        fun tracking() = callbacks.count { it.javaClass.name.startsWith(ActivityLifecycleTracker::class.java.name) }
        ActivityLifecycleTracker.startTracking(app, "first")
        ActivityLifecycleTracker.startTracking(app, "second")
        assertEquals(1, tracking())
        assertNull(ActivityLifecycleTracker.currentSessionId)
    }
}
