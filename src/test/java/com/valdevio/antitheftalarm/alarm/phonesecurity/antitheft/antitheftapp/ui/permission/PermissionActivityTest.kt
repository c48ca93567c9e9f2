/*
 * Tests PermissionActivity, whose rows ask for the notification and overlay permissions and whose
 * Done button ends the permission step. The notification row requests POST_NOTIFICATIONS with
 * request code 1234. Its switch icon and the Done text follow the grant once the result comes
 * back. The overlay row first shows an explanation dialog. A cancelled return with request code
 * 1001 shows a second dialog, whose allow button opens the overlay settings for result.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound.FavouriteSoundActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private fun open() = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
    /**
     * The notification switch is checked by the resource id its icon was inflated from.
     */
    private fun switchRes(activity: PermissionActivity) =
        shadowOf(activity.binding.ivSwNotification.drawable).createdFromResId

    @Test
    fun notificationRowAsksAndTheSwitchAndButtonFollowTheGrant() {
        // The permission is denied before opening, so the switch must start off.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(POST_NOTIFICATIONS)
        val activity = open()
        assertEquals(R.drawable.ic_sw_off, switchRes(activity))
        activity.binding.rlNotification.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1234, request.requestCode)
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)

        // The grant is made in the shadow application and also passed as GRANTED in the result, so
        // the screen sees it whichever way it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(1234, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(R.drawable.ic_sw_on, switchRes(activity))
        // Once the permission is granted, the Done button reads tv_continue.
        assertEquals(activity.getString(R.string.tv_continue), activity.binding.ivDone.text.toString())
    }

    @Test
    fun overlayRowExplainsFirstAndADeniedReturnNudgesAgain() {
        val activity = open()
        activity.binding.rlOverlay.performClick()
        // The explanation dialog only appears after the looper runs the work posted by the click.
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(first.isShowing)
        first.dismiss()
        // Result code 0 is Activity.RESULT_CANCELED, so this returns from the overlay request as
        // declined, and the screen must raise a new dialog.
        shadowOf(activity).callOnActivityResult(1001, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        val nudge = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(nudge !== first && nudge.isShowing)
        // The nudge text is "Anti-Theft " followed by the txt_per string.
        assertEquals("Anti-Theft " + activity.getString(R.string.txt_per), nudge.findViewById<TextView>(R.id.tv_per).text)
        // Allow must start ACTION_MANAGE_OVERLAY_PERMISSION for result with the same code 1001,
        // and must dismiss the nudge.
        nudge.findViewById<View>(R.id.tv_allow).performClick()
        shadowOf(activity).nextStartedActivityForResult.let {
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, it.intent.action)
            assertEquals(1001, it.requestCode)
        }
        assertFalse(nudge.isShowing)
    }

    @Test
    fun continueMarksThePermissionStepAndOpensTheSoundPicker() {
        val activity = open()
        // Continue writes APP_KEY_PERMISSION, opens FavouriteSoundActivity with isFirst true, and
        // finishes this screen.
        activity.binding.ivDone.performClick()
        assertTrue(AppState.preferences!!.getBoolean("APP_KEY_PERMISSION"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FavouriteSoundActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isFirst", false))
        assertTrue(activity.isFinishing)
    }
}
