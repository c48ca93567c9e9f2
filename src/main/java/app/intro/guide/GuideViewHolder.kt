/*
 * Holds the image view and two text views of one item_guid row, looked up once when the holder is
 * created, so GuideAdapter can set them on each bind without repeating findViewById.
 */
package app.intro.guide

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R

internal class GuideViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val imgGuide: ImageView
    val tvTitle: TextView
    val tvContent: TextView

    init {
        imgGuide = itemView.findViewById(R.id.img_guide)
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvContent = itemView.findViewById(R.id.tv_content)
    }
}
