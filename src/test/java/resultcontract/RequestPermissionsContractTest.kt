/*
 * Tests the multi-permission request contract: when it can answer without launching, and how it
 * reads per-permission grants from the returned intent.
 */
package resultcontract

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestPermissionsContractTest {
    private val contract = RequestPermissionsContract()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()

    @Test
    fun answersAtOnceOnlyWhenNothingIsMissing() {
        // An empty request needs no launch and answers with an empty map.
        assertEquals(emptyMap<String, Boolean>(), contract.getSynchronousResult(activity, arrayOf())!!.value)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        assertEquals(mapOf(CAMERA to true), contract.getSynchronousResult(activity, arrayOf(CAMERA))!!.value)
        // One permission still missing means there is no synchronous answer, so the request has to
        // launch.
        assertNull(contract.getSynchronousResult(activity, arrayOf(CAMERA, RECORD_AUDIO)))
    }

    @Test
    fun parsesGrantResultsOnlyFromAnOkResult() {
        // The grant results are matched to the requested permissions by position: CAMERA is
        // granted and RECORD_AUDIO is denied.
        val intent = contract.createIntent(activity, arrayOf(CAMERA, RECORD_AUDIO)).putExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(CAMERA to true, RECORD_AUDIO to false), contract.parseResult(Activity.RESULT_OK, intent))
        // A cancelled result ignores the extras and gives an empty map.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, intent))
    }
}
