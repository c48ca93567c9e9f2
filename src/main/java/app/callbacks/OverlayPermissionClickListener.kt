/*
 * Sends the user to a system settings screen from a dialog button and then dismisses the dialog.
 * Types 0 and 1 open the overlay permission screen with request code 1001. Any other type opens
 * the app details page with request code 100. Both paths first turn off the app-open ad on resume
 * for PermissionActivity, so returning from settings does not trigger that ad there.
 */
package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission.PermissionActivity
import com.nlbn.ads.util.AdsManager

class OverlayPermissionClickListener(
    private val activity: Activity,
    private val dialog: AlertDialog,
    private val type: Int // 0, 1 = overlay permission, other = app details settings
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0, 1 -> { // Request Overlay Permission
                AdsManager.getAppOpen().disableAppResumeWithActivity(PermissionActivity::class.java)
                // The package URI limits the overlay settings screen to this app. The request code
                // lets onActivityResult tell this result apart.
                activity.startActivityForResult(Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity.packageName}")
                ), 1001)
                dialog.dismiss()
            }

            else -> { // Open app details settings
                AdsManager.getAppOpen().disableAppResumeWithActivity(PermissionActivity::class.java)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, 100)
                dialog.dismiss()
            }
        }
    }
}
