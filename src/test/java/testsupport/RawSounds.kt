package testsupport

import android.net.Uri
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Test host setup: Robolectric's MediaPlayer plays only data sources it has media info for. This
 * registers the app's 12 raw sounds under the android.resource URI that
 * com.google.android.exoplayer2.SoundPlayer hands to MediaPlayer, each [durationMs] long and
 * prepared at once. Robolectric clears it after every test, so call [register] in each test (or
 * @Before); a sound then ends after idling the main looper for [durationMs].
 */
object RawSounds {
    @JvmField
    val ids = intArrayOf(
        R.raw.police, R.raw.bell, R.raw.hello, R.raw.harp, R.raw.laughing, R.raw.clock,
        R.raw.rooster, R.raw.piano, R.raw.sneeze, R.raw.train, R.raw.wind_chimes, R.raw.whistle
    )

    @JvmStatic
    @JvmOverloads
    fun register(durationMs: Int = 1000) {
        val context = RuntimeEnvironment.getApplication()
        for (id in ids) {
            val uri = Uri.parse("android.resource://" + context.packageName + "/" + id)
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(context, uri),
                ShadowMediaPlayer.MediaInfo(durationMs, 0)
            )
        }
    }
}
