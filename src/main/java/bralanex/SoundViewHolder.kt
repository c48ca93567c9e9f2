/*
 * Holds one sound row's binding and its SoundAdapter, using the binding's rootView, cast to
 * RelativeLayout, as the item view.
 */
package bralanex

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoundItemBinding
import app.sound.ui.SoundAdapter

class SoundViewHolder(val adapter: SoundAdapter, val binding: SoundItemBinding) :
    RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {
    companion object{
        const val ITEM_TYPE= 0
    }

}
