/*
 * Backs a RecyclerView of guide pages: each row inflates item_guid into a GuideViewHolder and
 * fills its image, title and content from the GuidePage at that position. A null pages list shows
 * zero rows.
 */
package app.intro.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

internal class GuideAdapter(
    val context: Context,
    val pages: ArrayList<GuidePage>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuideViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_guid, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val guideViewHolder: GuideViewHolder = holder as GuideViewHolder
        // getItemCount returns 0 when pages is null, so binding only happens with a non-null list.
        val guide: GuidePage = pages!![position]
        guideViewHolder.imgGuide.setImageResource(guide.imageRes)
        guideViewHolder.tvTitle.text = guide.title
        guideViewHolder.tvContent.text = guide.content
    }

    override fun getItemCount(): Int {
        return pages?.size ?: 0
    }
}
