package nudge

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.callbacks.OverlayPermissionClickListener
import app.databinding.SoundItemBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity

/** Prompts for the overlay and notification permissions; [frAds] is hidden while a prompt shows. */
object PermissionNudge {
    @JvmStatic
    fun showOverlayNudge(activity: Activity, frAds: FrameLayout?) {
        MainActivity.showOverlayPermissionDialog(activity, frAds)
    }

    /**
     * Asks again while the system still may (request 1234); once it may not, explains and opens the
     * app's details settings (request 100).
     */
    @JvmStatic
    fun showNotificationNudge(activity: Activity, frAds: FrameLayout?) {
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234)
            return
        }
        frAds?.visibility = View.GONE
        val alert = AlertDialog.Builder(activity).create()
        val item = SoundItemBinding.inflate(activity.layoutInflater)
        alert.window!!.setBackgroundDrawable(ColorDrawable(0))
        alert.setView(item.root)
        (item.container as TextView).text =
            "Anti-Theft " + activity.getString(R.string.please_grant_notification_permission)
        item.titleView.setOnClickListener(OverlayPermissionClickListener(activity, alert, 2))
        alert.setOnDismissListener { frAds?.visibility = View.VISIBLE }
        alert.show()
    }
}
