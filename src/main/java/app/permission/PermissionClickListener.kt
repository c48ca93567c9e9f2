/*
 * Handles the permission screen's buttons: depending on mode, it starts the overlay or
 * notification permission flow, or records that permissions are done and moves on to the sound
 * screen. The permission branches first re-read the current grant state into the activity's fields
 * and act only while it is missing. The first such click per permission also requests a native ad
 * into the activity's frame container, shown through PermissionAdCallback. A flag on the activity
 * guards this so later clicks do not load it again.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import app.alarm.util.hasNotificationPermission
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.favouriteSound.FavouriteSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission.PermissionActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppState
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import nudge.PermissionNudge

// mode 0: overlay permission, 1: notification permission, otherwise: continue to the next screen
class PermissionClickListener(
    private val activity: PermissionActivity, private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // Re-checked on every click because the user may have granted the overlay
                // permission in system settings since the last check.
                activity.overlayGranted = Settings.canDrawOverlays(activity)

                if (!activity.overlayGranted) {
                    if (!activity.overlayAdRequested) {
                        // The flag is set before the config and consent checks, so a load is tried
                        // at most once while the flag stays true, even if the checks fail or the
                        // ad fails to load.
                        activity.overlayAdRequested = true

                        if (AppConfig.isLoadNativePermissionOverlay && AdsManager.getInstance()
                                .isFullAds() && ConsentManager.getInstance(activity)
                                .canShowAds()
                        ) {
                            AdsManager.getInstance().loadNativeAd(activity,
                                PermissionAdCallback(activity, 2),
                                activity.getString(R.string.native_permission_overlay)
                            )

                        } else {
                            // When ads are disabled or not allowed, the container is emptied so no
                            // placeholder remains.
                            activity.binding.frameLayout.removeAllViews()

                        }
                    }
                    // Runs on each click while the permission is missing, not just the first one.
                    PermissionNudge.showOverlayNudge(activity, null)
                }
            }
            1 -> {
                activity.notificationGranted = hasNotificationPermission(activity)

                if (!activity.notificationGranted) {
                    if (!activity.notificationAdRequested) {
                        activity.notificationAdRequested = true

                        if (AppConfig.isLoadNativePermissionNotification && AdsManager.getInstance()
                                .isFullAds() && ConsentManager.getInstance(activity)
                                .canShowAds()
                        ) {
                            AdsManager.getInstance().loadNativeAd(activity,
                                PermissionAdCallback(activity, 1),
                                activity.getString(R.string.native_permission_notification)
                            )
                        } else {
                            activity.binding.frameLayout.removeAllViews()

                        }

                    }
                    // The activity's permission-result callback receives request code 1234 for
                    // this request. After repeated denials the system may return a result without
                    // showing the dialog.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS
                        ),
                        1234
                    )
                }
            }
            else -> {
                // Marks the permission step as done. If AppState.preferences is null, nothing is stored.
                AppState.preferences?.putBoolean("APP_KEY_PERMISSION", true)

                val intent = Intent(activity, FavouriteSoundActivity::class.java)
                intent.putExtra("indexScreen", 1)
                intent.putExtra("isFirst", true)
                intent.putExtra("isChange", false)
                activity.startActivity(intent)
                // Finishing removes the permission screen from the back stack, so pressing back on
                // the next screen does not return here.
                activity.finish()
            }
        }
    }
}
