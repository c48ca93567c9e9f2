package zzscratch

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.facebook.appevents.g_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.securitycode.SetCodeActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RawSounds

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun probe() {
        RawSounds.register()
        g_2.c!!.putString("PRE_VALUE_CODE", "1 2 3 4"); g_2.c!!.putBoolean("PRE_VIBRATE", true)
        val ctx = RuntimeEnvironment.getApplication()
        val c = Robolectric.buildActivity(SetCodeActivity::class.java, Intent(ctx, SetCodeActivity::class.java).putExtra("indexScreen", 3))
        c.create()
        System.err.println("PROBE after create " + SystemClock.uptimeMillis() + " anim=" + c.get().binding.ivAlarm.animation)
        c.start(); c.postCreate(null); c.resume()
        System.err.println("PROBE after resume " + SystemClock.uptimeMillis())
        for (i in 1..6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            System.err.println("PROBE " + i + " t=" + SystemClock.uptimeMillis() + " playing=" + c.get().mediaPlayer?.isPlaying + " anim=" + c.get().binding.ivAlarm.animation?.hasEnded())
        }
        System.err.println("PROBE visible start")
        c.visible()
        System.err.println("PROBE visible done " + SystemClock.uptimeMillis())
    }
}
