package app.tutorial

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity

/** kind 18: sets the guide's Next, Back and Skip for the page it shows (GuidePageListener's states). */
class GuideButtonsRunnable(private val activity: GuideActivity, private val kind: Int) : Runnable {
    private val buttons = GuidePageListener(activity, this, 1)

    override fun run() {
        buttons.onPageSelected(activity.binding.pager.currentItem)
    }
}
