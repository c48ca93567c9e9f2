/*
 * Handles the buttons of PermissionDialog, choosing behaviour by action: 0 asks for notification
 * permission, 1 moves on to the draw-over-other-apps permission, and any other value only shows a
 * toast naming the permission still needed. Before handing off to a system prompt, actions 0 and 1
 * call disableAppResumeWithActivity for MainActivity and hide the ads in selectStepActivateDialog.
 * Action 0 also hides the activity's frameLayout.
 */
package app.permission2

import android.Manifest
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.alarm.util.hasNotificationPermission
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

class PermissionClickListener(private val dialog: PermissionDialog, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // With no callback, or with the permission already granted, nothing is requested,
                // but the dialog is still dismissed.
                dialog.callback?.let { callback ->
                    if (!callback.activity.hasNotificationPermission()) {
                        com.nlbn.ads.util.AdsManager.getAppOpen().disableAppResumeWithActivity(MainActivity::class.java)
                        callback.activity.selectStepActivateDialog.setAdsVisible(false)
                        callback.activity.getBinding().frameLayout.visibility = View.GONE
                        // The grant or denial comes back to callback.activity with request code
                        // 1234.
                        ActivityCompat.requestPermissions(
                            callback.activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234
                        )
                    }
                }
                dialog.dismiss()
            }

            1 -> {
                // The overlay step runs only once notification permission is held; otherwise the
                // dialog just closes.
                dialog.callback?.let { callback ->
                    if (!callback.activity.hasNotificationPermission()) {
                        return@let
                    }
                    if (!Settings.canDrawOverlays(callback.activity)) {
                        com.nlbn.ads.util.AdsManager.getAppOpen().disableAppResumeWithActivity(MainActivity::class.java)
                        callback.activity.selectStepActivateDialog.setAdsVisible(false)
                        MainActivity.showOverlayPermissionDialog(callback.activity, callback.activity.getBinding().frameLayout)
                    }
                }
                dialog.dismiss()
            }

            2 -> {
                // Unlike actions 0 and 1, this does not dismiss the dialog. Every value other than
                // 0, 1 and 2, for example 3, shows the draw-permission message instead.
                Toast.makeText(dialog.context, dialog.context.getString(R.string.please_grant_notification_permission), Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(dialog.context, dialog.context.getString(R.string.please_grant_draw_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
