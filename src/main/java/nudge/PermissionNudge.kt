package nudge

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.callbacks.OverlayPermissionClickListener
import app.databinding.SoundItemBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

/** Prompts for the overlay and notification permissions; [frAds] is hidden while a prompt shows. */
object PermissionNudge {
    /** Explains the overlay permission; its button opens the overlay settings (request 1001). */
    @JvmStatic
    fun showOverlayNudge(activity: Activity, frAds: FrameLayout?) {
        showNudge(activity, frAds, R.string.txt_per, 0)
    }

    /** Asks the system for the notification permission; the answer comes back as request 1234. */
    @JvmStatic
    fun requestNotification(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234)
    }

    /**
     * Asks again while the system still may (request 1234); once it may not, explains and opens the
     * app's details settings (request 100).
     */
    @JvmStatic
    fun showNotificationNudge(activity: Activity, frAds: FrameLayout?) {
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            requestNotification(activity)
            return
        }
        showNudge(activity, frAds, R.string.please_grant_notification_permission, 2)
    }

    /** The nudge dialog: the app's name before [text], and a button handled by OverlayPermissionClickListener [type]. */
    private fun showNudge(activity: Activity, frAds: FrameLayout?, text: Int, type: Int) {
        frAds?.visibility = View.GONE
        val alert = AlertDialog.Builder(activity).create()
        val item = SoundItemBinding.inflate(activity.layoutInflater)
        alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.setView(item.root)
        (item.container as TextView).text = "Anti-Theft " + activity.getString(text)
        item.titleView.setOnClickListener(OverlayPermissionClickListener(activity, alert, type))
        alert.setOnDismissListener { frAds?.visibility = View.VISIBLE }
        alert.show()
    }
}
