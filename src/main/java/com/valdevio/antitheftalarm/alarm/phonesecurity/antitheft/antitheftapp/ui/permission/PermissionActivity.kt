/*
 * Shows a setup screen for two permissions, drawing over other apps and notifications, with an
 * optional native ad in frAds. setupViews either requests the ad or empties its container, then
 * calls refreshPermissionState and attaches listeners to the overlay row, the notification row and
 * the done button. refreshPermissionState reads both permissions into flags and updates the switch
 * icons and the button label. When the activity receives a result, it refreshes again and, if the
 * relevant permission is still missing, places a nudge inside frAds.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.permission

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.nlbn.ads.util.ConsentManager
import app.databinding.StepItemBinding
import nudge.PermissionNudge
import app.permission.PermissionAdCallback
import app.permission.PermissionClickListener
import app.alarm.util.hasNotificationPermission

class PermissionActivity : ActivityBase<StepItemBinding>() {

  var overlayAdRequested = false
  /**
   * Set only by refreshPermissionState, and read by the result handlers and onResume, so it holds
   * the state from the last refresh.
   */
  var notificationGranted = false
  var overlayGranted = false
  var notificationAdRequested = false

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    return StepItemBinding.inflate(inflater)
  }

  private val rootLayout: StepItemBinding
    get() = binding

  override fun setupViews() {
    // The ad is requested only when the config flag, full-ads mode and consent all allow it;
    // otherwise the container is emptied.
    if (AppConfig.isLoadNativePermission && com.nlbn.ads.util.AdsManager.getInstance().isFullAds() && ConsentManager.getInstance(this).canShowAds()) {
      com.nlbn.ads.util.AdsManager.getInstance()
        .loadNativeAd(
          this,
          PermissionAdCallback(this, 0),
          this.getString(R.string.native_permission)
        )
    } else {
      rootLayout.frAds.removeAllViews()
    }
    rootLayout.tvPer.text = "Anti-Theft " + getString(R.string.txt_per)
    // Runs before the listeners are attached, so the switches and label match the real permissions
    // on first draw.
    refreshPermissionState()
    // Each view gets its own listener, told apart only by the integer 0, 1 or 2.
    rootLayout.rlOverlay.setOnClickListener(PermissionClickListener(this, 0))
    rootLayout.rlNotification.setOnClickListener(PermissionClickListener(this, 1))
    rootLayout.ivDone.setOnClickListener(PermissionClickListener(this, 2))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Refresh first so the checks below see the state after the user came back.
    refreshPermissionState()

    // The nudge is placed inside frAds, so the container must be visible even if the ad branch in
    // setupViews emptied it.
    rootLayout.frAds.visibility = View.VISIBLE

    // Code 1001 selects the overlay nudge and any other code falls to the notification branch,
    // e.g. code 1001 with overlay off shows the overlay nudge, and code 5 with notifications
    // granted shows nothing.
    if (requestCode == 1001) {

      if (!overlayGranted) {
        PermissionNudge.showOverlayNudge(this@PermissionActivity, rootLayout.frAds)
      }

    } else {

      if (!notificationGranted) {
        PermissionNudge.showNotificationNudge(this@PermissionActivity, rootLayout.frAds)
      }

    }

  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    // Same flow as onActivityResult; showing frAds before the refresh changes nothing because
    // refreshPermissionState never touches frAds.
    rootLayout.frAds.visibility = View.VISIBLE

    refreshPermissionState()

    if (requestCode == 1001) {

      if (!overlayGranted) {
        PermissionNudge.showOverlayNudge(this@PermissionActivity, rootLayout.frAds)
      }

    } else {

      if (!notificationGranted) {
        PermissionNudge.showNotificationNudge(this@PermissionActivity, rootLayout.frAds)
      }

    }

  }

  companion object {
    @JvmStatic
    fun getPermissionBinding(activity: PermissionActivity): StepItemBinding = activity.binding
  }

  override fun onResume() {
    super.onResume()
    // Uses the flags from the last refresh without re-checking, and only ever switches the label
    // to continue, never back.
    if (notificationGranted) {
      rootLayout.ivDone.text = getText(R.string.tv_continue)
    }
    if (overlayGranted) {
      rootLayout.ivDone.text = getText(R.string.tv_continue)
    }
  }

  /**
   * Example: notifications granted and overlay denied gives notification switch on, overlay switch
   * off and a continue label; with neither granted the label is left as it was.
   */
  fun refreshPermissionState() {
    notificationGranted = hasNotificationPermission(this)
    overlayGranted = Settings.canDrawOverlays(this)

    if (overlayGranted) {
      rootLayout.ivSwOverlay.setImageResource(R.drawable.ic_sw_on)
    } else {
      rootLayout.ivSwOverlay.setImageResource(R.drawable.ic_sw_off)
    }
    if (notificationGranted) {
      rootLayout.ivSwNotification.setImageResource(R.drawable.ic_sw_on)
    } else {
      rootLayout.ivSwNotification.setImageResource(R.drawable.ic_sw_off)
    }
    if (notificationGranted) {
      rootLayout.ivDone.text = getText(R.string.tv_continue)
    }
    if (overlayGranted) {
      rootLayout.ivDone.text = getText(R.string.tv_continue)
    }
  }
}
