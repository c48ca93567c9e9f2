/*
 * TaskRunnable holds an integer selector and two arguments; run() performs the action that the
 * selector picks, using those arguments. Each test builds one TaskRunnable and checks the outward
 * effect: a callback fired, a queue flushed or scheduled, a log written, a looper message posted,
 * observers notified, or a token replaced. Some tests first reset process-wide singletons, such as
 * the app event queue, so that earlier state does not leak in.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.util.Pair
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObserverWrapper
import app.fragment.UserVisibleHintViolation
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.RefreshResult
import com.facebook.TokenRefreshBatchCallback
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun fontCallbackGetsTheTypeface() {
        var got: Typeface? = null
        TaskRunnable(1, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface?) { got = typeface }
        }, Typeface.DEFAULT_BOLD).run()
        assertSame(Typeface.DEFAULT_BOLD, got)
    }

    @Test
    fun appEventsFlushAtOnceAbove100ElseIn15Seconds() {
        val key = AccessTokenAppIdPair("token", "app")
        // Flushing and cancelling any pending future starts the queue empty with nothing
        // scheduled. Otherwise the first event would find a flush already pending.
        AppEventQueue.flushAndWait(FlushReason.EXPLICIT)
        AppEventQueue.scheduledFuture?.cancel(false)
        AppEventQueue.scheduledFuture = null
        TaskRunnable(2, key, AppEvent("first")).run()
        // The first event schedules a flush about 15 seconds out; the 14000 to 15000 ms window
        // allows for time that has already passed.
        assertTrue(AppEventQueue.scheduledFuture!!.getDelay(TimeUnit.MILLISECONDS) in 14_000..15_000)
        repeat(99) { TaskRunnable(2, key, AppEvent("e$it")).run() }
        assertEquals(100, AppEventQueue.appEventCollection.eventCount)
        TaskRunnable(2, key, AppEvent("101st")).run()
        // 100 queued events wait, but the 101st goes over the threshold and flushes at once with
        // EVENT_THRESHOLD, leaving the count at 0.
        assertEquals(0, AppEventQueue.appEventCollection.eventCount)
        assertEquals(FlushReason.EVENT_THRESHOLD, AppEventQueue.lastFlushReason)
    }

    @Test
    fun strictModeDeathLogsThenThrows() {
        val violation = UserVisibleHintViolation(Fragment(0), true)
        assertThrows(UserVisibleHintViolation::class.java) { TaskRunnable(3, "HomeFragment", violation).run() }
        // Selector 3 logs the violation as the throwable under the FragmentStrictMode tag before
        // throwing it again.
        assertTrue(ShadowLog.getLogsForTag("FragmentStrictMode").any { it.throwable === violation })
    }

    @Test
    fun profileWriteIsPostedFiveToSixSecondsLater() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val now = SystemClock.uptimeMillis()
        TaskRunnable(4, ProfileInstallerInitializer(), context).run()
        // Selector 4 posts work to the main looper with a delay of 5000 to 5999 ms after the
        // moment it runs.
        assertTrue(looper.nextScheduledTaskTime.toMillis() - now in 5000L..5999L)
    }

    @Test
    fun tableChangesReachLocalObserversOfThoseTables() {
        val seen = mutableMapOf<String, Set<String>>()
        fun observer(name: String, table: String, remote: Boolean = false) = object : InvalidationTracker.Observer(arrayOf(table)) {
            override val isRemote = remote
            override fun onInvalidated(tables: Set<String>) { seen[name] = tables }
        }
        val tracker = InvalidationTracker()
        for (o in listOf(observer("local", "sounds"), observer("remote", "sounds", true), observer("other", "alarm"))) {
            tracker.observerMap.put(o, ObserverWrapper(o))
        }
        // "SOUNDS" matches the observer of "sounds" regardless of case, and the name is passed on
        // as given. The remote observer and the observer of "alarm" get nothing, and "settings"
        // has no observer.
        TaskRunnable(5, MultiInstanceInvalidationClient(tracker), arrayOf("SOUNDS", "settings")).run()
        assertEquals(mapOf("local" to setOf("SOUNDS")), seen)
    }

    @Test
    fun appLovinTrampolinesHandTheirArgumentOn() {
        val ids = com.applovin.impl.sdk.j_2()
        // Selectors 12, 18 and 21 hand their second argument to the target, which records it in
        // last.
        TaskRunnable(12, ids, "ad-id").run()
        assertEquals("ad-id", ids.last)
        val waiter = com.applovin.impl.sdk.q_2()
        TaskRunnable(18, waiter, 250L).run()
        assertEquals(250L, waiter.last)
        val topics = com.applovin.impl.sdk.w_2()
        TaskRunnable(21, topics, listOf("sports")).run()
        assertEquals(listOf("sports"), topics.last)
        // Selector 13 with both arguments null runs without throwing.
        TaskRunnable(13, null, null).run()
    }

    @Test
    fun tokenRefreshStartsAndTheBatchResponseAppliesIt() {
        val companion = AccessTokenManager.Companion
        val manager = companion.getInstance()
        val old = AccessToken("old", "app", "user", setOf("email"), emptySet(), emptySet(),
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(1000), Date(0), null, "facebook")
        manager.setCurrentAccessToken(old, true)
        // Selector 25 throws NullPointerException when its second argument is null; any non-null
        // value starts a refresh and sets tokenRefreshInProgress.
        assertThrows(NullPointerException::class.java) { TaskRunnable(25, manager, null).run() }
        TaskRunnable(25, manager, Any()).run()
        assertTrue(manager.tokenRefreshInProgress.get())

        var delivered: GraphResponse? = null
        val response = GraphResponse(null)
        val result = RefreshResult().apply { accessToken = "new"; expiresIn = 3600 }
        val batch = GraphRequestBatch()
        batch.callbacks.add(TokenRefreshBatchCallback(result, old, AtomicBoolean(true), setOf("email", "photos"), emptySet(), emptySet(), manager))
        val callbacks = arrayListOf(Pair(GraphRequest.Callback { delivered = it }, response))
        // Selector 27 delivers each response to its callback, then completes the batch. The
        // refresh callback replaces the token with "new", takes its permission set, and sets
        // expiry to 3600 seconds from now.
        TaskRunnable(27, callbacks, batch).run()

        assertSame(response, delivered)
        val token = manager.currentAccessToken
        assertEquals("new", token.token)
        assertEquals(setOf("email", "photos"), token.permissions)
        assertTrue(token.expires.time > System.currentTimeMillis() + 3_500_000)
        // Completing the batch also clears the in-progress flag.
        assertFalse(manager.tokenRefreshInProgress.get())
    }

    @Test
    fun installPingIsSentOncePerAppId() {
        val before = GraphRequest.sent.size
        TaskRunnable(26, context, "123").run()
        // The second run for app id "123" sends nothing, so one ping is sent per app id.
        TaskRunnable(26, context, "123").run()
        assertEquals(before + 1, GraphRequest.sent.size)
        assertEquals("123/activities", GraphRequest.sent.last().graphPath)
        assertEquals("MOBILE_APP_INSTALL", GraphRequest.sent.last().graphObject!!.getString("event"))
        // Selector 26 records a "ping" plus app id timestamp in the attribution preferences, which
        // lets later runs skip sending.
        assertTrue(context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0).getLong("ping123", 0) > 0)
    }
}
