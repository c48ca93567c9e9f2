/*
 * Reacts to ViewPager2 page changes in one of three ways, chosen by kind and target. With kind 0
 * and a LinearLayoutManager, it forwards scroll progress to a PageTransformer held in callback,
 * giving each attached child its offset from the current page. Kind 1 drives a GuideActivity and
 * any other kind drives a HowToUseActivity: dragging pauses auto-scroll, going idle resumes it,
 * and selecting pages 0 to 2 shows or hides the next, back and skip controls.
 */
package app.tutorial

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.guide.GuideActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.use.HowToUseActivity
import androidx.core.content.ContextCompat
import base.ActivityBase
import java.util.Locale

class GuidePageListener : PageChangeCallback {
    /**
     * 0 means page transforming, 1 means GuideActivity, and any other value means
     * HowToUseActivity; it never changes after construction.
     */
    @JvmField
    val kind: Int
    /**
     * The LayoutManager or the activity, cast by each callback according to kind, so a kind paired
     * with the wrong target fails at the cast.
     */
    @JvmField
    val target: Any?
    @JvmField
    var callback: Any? = null

    /**
     * For the activity kinds, callback is the Runnable that is removed from the activity's handler
     * when the user starts dragging.
     */
    constructor(activity: ActivityBase<*>, callback: Runnable, kind: Int) {
        this.kind = kind
        target = activity
        this.callback = callback
    }

    /**
     * Leaves callback null, so onPageScrolled does nothing until a PageTransformer is assigned to
     * callback.
     */
    constructor(layoutManager: LinearLayoutManager) {
        kind = 0
        target = layoutManager
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // The transformer kind ignores scroll-state changes.
            0 -> {}
            // Idle turns autoScroll back on. Dragging removes the pending callback before
            // turning autoScroll off, so no queued page advance runs afterwards.
            1 -> {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val activity = target as GuideActivity
                    if (!activity.autoScroll) {
                        activity.autoScroll = true
                    }
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    val activity = target as GuideActivity
                    activity.handler.removeCallbacks(callback as Runnable)
                    activity.autoScroll = false
                }
            }
            else -> {
                // Same logic as kind 1 but for HowToUseActivity; every kind other than 0 and 1
                // lands here, so the target must be a HowToUseActivity.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val activity = target as HowToUseActivity
                    if (!activity.autoScroll) activity.autoScroll = true
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    val activity = target as HowToUseActivity
                    activity.handler.removeCallbacks(callback as Runnable)
                    activity.autoScroll = false
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Gives each attached child its distance from the current page in page widths, minus
            // the fraction already scrolled. Example: position 2 with positionOffset 0.25 gives
            // the child at position 2 the rate -0.25 and the child at position 3 the rate 0.75.
            0 -> if (callback != null) {
                val lm = target as LinearLayoutManager
                val offset: Float = -positionOffset
                var i = 0
                // Iterates over the children the layout manager currently has attached, not over
                // all adapter items; a null child throws instead of being skipped.
                while (i < lm.childCount) {
                    val child = lm.getChildAt(i)
                        ?: throw IllegalStateException(String.format(Locale.US,
                            "LayoutManager returned a null child at pos %d/%d while transforming pages",
                            i, lm.childCount))
                    val childPosition: Int = lm.getPosition(child)
                    val rate = (childPosition - position) + offset
                    (callback as PageTransformer).transformPage(child, rate)
                    ++i
                }
            }
            // Kind 1 ignores scroll progress, and any other kind matches no branch, so only kind 0
            // transforms pages.
            1 -> return
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> return
            // Only pages 0 to 2 are configured; any other position leaves the controls as they
            // are.
            1 -> when (position) {
                0 -> {
                    val activity = target as GuideActivity
                    GuideActivity.getBinding(activity).btnNext.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnBack.visibility = View.GONE

                    // The skip label is hidden on the first two pages only while is_show_guide is
                    // false or unset. When it is true, the label's visibility is left as it was,
                    // but its text is still reset to Skip.
                    if (!activity.preferenceHelper.getPrefs().getBoolean("is_show_guide", false)) {
                        activity.getViewBinding().tvSkip.visibility = View.GONE
                    }
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.Skip)
                }
                1 -> {
                    val activity = target as GuideActivity
                    GuideActivity.getBinding(activity).btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnNext.visibility = View.VISIBLE
                    activity.getViewBinding().btnBack.visibility = View.VISIBLE
                    activity.getViewBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_back_tutorial))

                    if (!activity.preferenceHelper.getPrefs().getBoolean("is_show_guide", false)) {
                        activity.getViewBinding().tvSkip.visibility = View.GONE
                    }
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.Skip)
                }
                2 -> {
                    val activity = target as GuideActivity
                    // The last page hides the next button and relabels skip with tv_understand;
                    // skip is made visible only while is_show_guide is false or unset.
                    GuideActivity.getBinding(activity).btnNext.visibility = View.GONE
                    activity.getViewBinding().btnBack.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_back_tutorial))

                    if (!activity.preferenceHelper.getPrefs().getBoolean("is_show_guide", false)) {
                        activity.getViewBinding().tvSkip.visibility = View.VISIBLE
                    }
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.tv_understand)
                    return
                }
            }
            else -> when (position) {
                // The HowToUseActivity pages keep the indicator visible on every page and never
                // read is_show_guide; only page 0 hides the back button.
                0 -> {
                    val activity = target as HowToUseActivity
                    HowToUseActivity.getBinding(activity).indicator.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnBack.visibility = View.GONE
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.Skip)
                }
                1 -> {
                    val activity = target as HowToUseActivity
                    HowToUseActivity.getBinding(activity).indicator.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnNext.visibility = View.VISIBLE
                    activity.getViewBinding().btnBack.visibility = View.VISIBLE
                    activity.getViewBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_back_tutorial))
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.Skip)
                }
                // Unlike the GuideActivity flow, the last page keeps the next button visible while
                // switching the skip label to tv_understand.
                2 -> {
                    val activity = target as HowToUseActivity
                    HowToUseActivity.getBinding(activity).indicator.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.visibility = View.VISIBLE
                    activity.getViewBinding().btnNext.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_next_tutorial))
                    activity.getViewBinding().btnBack.visibility = View.VISIBLE
                    activity.getViewBinding().btnBack.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_back_tutorial))
                    activity.getViewBinding().tvSkip.text = activity.getText(R.string.tv_understand)
                }
            }
        }
    }
}
