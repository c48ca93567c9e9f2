/*
 * Tests codename comparison and the SDK-level checks.
 */
package version

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionUtilsTest {
    @Test
    fun codenamesAndSdkLevels() {
        // A build whose codename is "REL" does not count as at least S.
        assertFalse(VersionUtils.isAtLeastCodename("S", "REL"))
        assertTrue(VersionUtils.isAtLeastCodename("S", "T"))
        // Case is ignored: "s" against "Tiramisu" compares as S before T.
        assertTrue(VersionUtils.isAtLeastCodename("s", "Tiramisu"))
        assertFalse(VersionUtils.isAtLeastCodename("Tiramisu", "S"))
        assertTrue(VersionUtils.isAndroidSOrLater())
        assertTrue(VersionUtils.isAndroidTiramisuOrLater())
    }
}
