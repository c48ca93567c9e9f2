/*
 * Looks up one language row's title, avatar, layout and radio button once, when the holder is
 * created, so that binding code can reuse them without searching the view tree again.
 */
package language

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import app.sound.ui.SoundAdapter

class LanguageViewHolder(val adapter: SoundAdapter?, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatarImage: ImageView
    val languageLayout: RelativeLayout
    val radioButton: RadioButton
    val titleText: TextView

    /**
     * All four fields are non-null, so a row layout missing any of these ids fails here with a
     * null error.
     */
    init {
        this.titleText = itemView.findViewById(R.id.tv_title)
        this.avatarImage = itemView.findViewById(R.id.img_avatar)
        this.languageLayout = itemView.findViewById(R.id.relay_language)
        this.radioButton = itemView.findViewById(R.id.rb_language)
    }
}
