/*
 * Shows a full-screen dialog that walks the user through two permission steps: notification
 * access, then drawing over other apps. Construction sets up the window, shows the notification
 * panel, may start a native ad load into frAds, wires the click handlers and marks any step
 * already granted. Callers assign callback to receive activate clicks, call setStep to move the
 * highlight between steps, and call setAdsVisible to toggle the ad container. The dialog starts
 * non-cancelable and becomes cancelable when no ad load is attempted or when starting one throws.
 */
package app.permission2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.alarm.extension.gone
import app.alarm.extension.hide
import app.alarm.extension.show
import app.alarm.util.hasNotificationPermission
import app.alarm.util.isNetworkConnected
import app.base.BaseDialog
import app.callbacks.ActivateState
import app.databinding.DialogPermissionBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.ConsentManager
import language.LocaleHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.AppConfig

/**
 * ownerContext is used for inflation, resource lookups and both permission checks, while the
 * status bar color is resolved through the dialog's own context.
 */
class PermissionDialog(val ownerContext: Context) : BaseDialog(ownerContext) {
    var callback: ActivateState? = null
    val binding = DialogPermissionBinding.inflate(LayoutInflater.from(ownerContext))

    init {
        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A transparent status bar color only takes effect together with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the layout shows through behind the status
            // bar.
            statusBarColor = ContextCompat.getColor(this@PermissionDialog.context, android.R.color.transparent)
            // This assigns the whole flag set, and setImmersiveMode later replaces it again with
            // its own value.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        LocaleHelper.applySavedLanguage(ownerContext)
        // Because category is fixed to Notification, the first branch runs: the overlay panel is
        // hidden and the notification panel is shown.
        val category = "Notification"
        if (category == "Notification") {
            binding.linearDraw.gone()
            binding.linearNotification.show()
        } else if (category == "DrawOverLay") {
            binding.linearDraw.show()
            binding.linearNotification.gone()
        }
        // The dialog stays non-cancelable while an ad load is in progress. Both fallback paths
        // below turn cancel back on.
        setCancelable(false)
        setImmersiveMode(this)
        // An ad load starts only if there is a network connection, consent allows ads and
        // AppConfig enables this placement. Otherwise the container is emptied and hidden.
        if (ownerContext.isNetworkConnected() && ConsentManager.getInstance(ownerContext)
                .canShowAds() && AppConfig.isLoadNativePopupPermission
        ) {
            try {
                AdsManager.getInstance().loadNativeAd(
                    ownerContext, NativeAdLoader(this, 0), ownerContext.getString(
                        R.string.native_popup_permission
                    )
                )
            } catch (e: Exception) {
                // If starting the load throws, the container is emptied but stays visible, unlike
                // in the else branch.
                binding.frAds.removeAllViews()
                setCancelable(true)
            }
        } else {
            binding.frAds.removeAllViews()
            binding.frAds.gone()
            setCancelable(true)
        }

        // Step 1's label and the notification panel both report an activate click. Step 2's label
        // and the overlay panel ask for the overlay permission. Clicks before callback is set do
        // nothing.
        binding.txtStep1.setOnClickListener {
            callback?.onActivateClick()
        }
        binding.txtStep2.setOnClickListener(PermissionClickListener(this, 1))
        binding.linearNotification.setOnClickListener {
            callback?.onActivateClick()
        }
        binding.linearDraw.setOnClickListener(PermissionClickListener(this, 1))

        // Steps that are already granted when the dialog is built get the selected background and
        // their done icon, so reopening the dialog reflects the current permission state.
        if (ownerContext.hasNotificationPermission()) {
            binding.viewStep1.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_select
            )
            binding.imgDoneStep1.visibility = View.VISIBLE
        }
        if (Settings.canDrawOverlays(ownerContext)) {
            binding.viewStep2.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_select
            )
            binding.imgDoneStep2.visibility = View.VISIBLE
        }

    }

    /**
     * Only "step_1" and "step_2" change anything. Any other string leaves the views as they are.
     * step_1 makes step 1 current, colors step 2 orange, hides both done icons and shows the
     * notification panel. step_2 marks step 1 done, makes step 2 current and swaps to the overlay
     * panel.
     */
    fun setStep(step: String) {
        if (step == "step_1") {
            binding.viewStep1.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_step_select
            )
            binding.viewStep2.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_step_no_select
            )
            binding.txtStep1.setTextColor(
                ContextCompat.getColor(
                    ownerContext, R.color.white
                )
            )
            binding.txtStep2.setTextColor(
                ContextCompat.getColor(
                    ownerContext, R.color.color_FF8000
                )
            )
            binding.imgDoneStep1.visibility = View.GONE
            binding.imgDoneStep2.visibility = View.GONE
            binding.linearNotification.show()
            binding.linearDraw.gone()
        } else if (step == "step_2") {
            binding.viewStep1.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_select
            )
            binding.viewStep2.background = ContextCompat.getDrawable(
                ownerContext, R.drawable.background_step_select
            )
            binding.txtStep1.setTextColor(
                ContextCompat.getColor(
                    ownerContext, R.color.white
                )
            )
            binding.txtStep2.setTextColor(
                ContextCompat.getColor(
                    ownerContext, R.color.white
                )
            )
            binding.imgDoneStep1.visibility = View.VISIBLE
            binding.imgDoneStep2.visibility = View.GONE
            binding.linearNotification.gone()
            binding.linearDraw.show()
        }
    }

    /**
     * true makes frAds visible. false goes through the hide extension.
     */
    fun setAdsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.frAds.visibility = View.VISIBLE
        } else {
            binding.frAds.hide()
        }
    }

    companion object {
        @JvmStatic
        fun setImmersiveMode(dialog: Dialog) {
            dialog.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
