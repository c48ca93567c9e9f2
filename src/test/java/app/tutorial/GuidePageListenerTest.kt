/*
 * GuidePageListener turns a pager scroll into a per-page rate, each visible page's distance from
 * the scroll position, and passes each page and rate to the PageTransformer in callback. It reads
 * child positions from the LinearLayoutManager it was built with. The test lays four pages out
 * horizontally and records the rate for each position.
 */
package app.tutorial

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuidePageListenerTest {
    @Test
    fun eachPageIsTransformedByItsDistanceFromTheScrollPosition() {
        val context = RuntimeEnvironment.getApplication()
        val pages = RecyclerView(context, null)
        val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pages.layoutManager = layout
        pages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        val rates = mutableMapOf<Int, Float>()
        val listener = GuidePageListener(layout)
        listener.onPageScrolled(2, 0.25f, 0)
        // With no callback set, a scroll does nothing.
        assertEquals(emptyMap<Int, Float>(), rates)
        listener.callback = PageTransformer { page, rate -> rates[layout.getPosition(page)] = rate }
        listener.onPageScrolled(2, 0.25f, 0)
        // Rate is page position minus (position plus offset). With position 2 and offset 0.25:
        // page 0 gives −2.25, page 2 gives −0.25 and page 3 gives 0.75.
        assertEquals(mapOf(0 to -2.25f, 1 to -1.25f, 2 to -0.25f, 3 to 0.75f), rates)
    }
}
