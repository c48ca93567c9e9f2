package tutorial

import android.content.Intent
import android.view.View
import base.ActivityBase
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity

/**
 * Skip / Understand (kind 0) and Back (kind 1) on the guide and the how-to-use pager. Leaving the
 * guide marks it seen and opens the home screen; the how-to-use screen, opened from home, closes.
 */
class GuideClickListener(private val activity: ActivityBase<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (activity is GuideActivity) {
                    activity.preferenceHelper.putBoolean("is_show_guide", true)
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
                activity.finish()
            }

            else -> {
                val pager = when (activity) {
                    is GuideActivity -> activity.binding.pager
                    else -> (activity as HowToUseActivity).binding.pager
                }
                if (pager.currentItem > 0) {
                    pager.currentItem--
                }
            }
        }
    }
}
