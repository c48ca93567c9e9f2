package app.tutorial

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity

/** kind 15: the how-to pager's auto-advance: one page on while auto-scroll is on, up to the last page. */
class AutoAdvanceRunnable(private val activity: HowToUseActivity, private val kind: Int) : Runnable {
    override fun run() {
        val pager = activity.binding.pager
        if (activity.autoScroll && pager.currentItem < 2) {
            pager.currentItem++
        }
    }
}
