/*
 * Feeds a ViewPager2 with three fragments. Each page fragment gets only its position, kept in its
 * arguments, and uses that index to look up its picture, title and text in three parallel resource
 * arrays.
 */
package tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.intro.guide.GuideViewHolder
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

/** The three pages of the guide and of the how-to-use screen. */
class GuidePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must not exceed the size of IMAGES, TITLES and CONTENTS, which hold three entries each;
     * position 3 would index past them.
     */
    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment = GuidePageFragment.newInstance(position)

    companion object {
        const val PAGE_COUNT = 3
    }
}

/** One guide page: picture, title and text. */
class GuidePageFragment : Fragment(R.layout.item_guid) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the fragment shows the first page.
        val position = arguments?.getInt(ARG_POSITION) ?: 0
        val page = GuideViewHolder(view)
        page.imgGuide.setImageResource(IMAGES[position])
        page.tvTitle.text = requireContext().getString(TITLES[position])
        page.tvContent.text = requireContext().getString(CONTENTS[position])
    }

    companion object {
        private const val ARG_POSITION = "position"
        private val IMAGES = intArrayOf(R.drawable.guide_1, R.drawable.guide_2_1, R.drawable.guide_3)
        private val TITLES = intArrayOf(R.string.title_intro1, R.string.title_intro2, R.string.title_intro3)
        private val CONTENTS = intArrayOf(R.string.content_intro1, R.string.content_intro2, R.string.content_intro3)

        /**
         * Fragment arguments survive the framework recreating the fragment, so the page keeps its
         * position after a configuration change.
         */
        fun newInstance(position: Int) = GuidePageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
