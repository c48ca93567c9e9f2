/*
 * Handles row and dialog clicks, with kind choosing the behaviour. Kinds 0 and 3 (and any other
 * unlisted kind) forward a tap on a sound row to the adapter's callback, but only when the row's
 * layout position differs from the stored selected index. Kind 1 flips the item's selection,
 * redraws the row and always reports the tap. Kind 2 saves a countdown value, refreshes the
 * settings screen and dismisses a dialog. The callback is read from the adapter at click time, so
 * a later setOnItemClick also takes effect for listeners that already exist.
 */
package app.sound.ui

import android.app.Dialog
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import holder.DialogHolder
import model.SoundItem
import refs.IntHolder

/**
 * holder and owner swap roles by kind. For kind 1, holder is the adapter and owner is the view
 * holder. For the other kinds, holder is the view holder or activity and owner is the adapter or
 * count.
 */
class ItemClickListener(
    val holder: Any,
    val owner: Any,
    val valueHolder: DialogHolder,
    val kind: Int
) : View.OnClickListener {
    constructor(
        valueHolder: DialogHolder,
        adapter: SoundAdapter,
        holder: bralanex.SoundViewHolder
    ) : this(adapter, holder, valueHolder, 1)

    override fun onClick(view: View?) {
        when(kind) {
            1->{
                val adapter = holder as SoundAdapter
                val viewHolder = owner as bralanex.SoundViewHolder
                val item = valueHolder.value as SoundItem
                // Flipping the flag and then calling notifyItemChanged makes the rebind pick the
                // other background. An unselected item turns selected on the first tap and
                // unselected on the second.
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(viewHolder.adapterPosition)
                adapter.clickCallback().invoke(viewHolder.adapterPosition, valueHolder.value)
            }
            0->{
                val viewHolder = holder as SoundViewHolder
                val adapter = owner as SoundAdapter
                // The row's position is compared against a stored index. With soundIndex 2, a tap
                // on the row at position 2 reports nothing, and a tap at position 4 calls the
                // callback.
                val selected = viewHolder.layoutPosition != DetailSoundActivity.soundIndex
                if (selected) {
                    adapter.clickCallback().invoke(
                        viewHolder.layoutPosition, valueHolder.value
                    )
                }
            }
            2->{
                val activity = holder as SettingActivity
                val countHolder = owner as IntHolder
                activity.countDown = countHolder.value
                // The value is written to preferences only when preferences is non-null. The text
                // is then refreshed and the dialog is closed in either case.
                activity.preferences?.putInt(activity.countDown, "PRE_COUNT_DOWN")
                activity.updateCountDownText()
                (valueHolder.value as Dialog).dismiss()
            }
            else->{
                // This branch covers kind 3, which comes from rows with adapter viewType 2, and
                // any kind with no branch of its own.
                val viewHolder = holder as bralanex.SoundViewHolder
                val adapter = owner as SoundAdapter
                val selected = viewHolder.layoutPosition != SoundActivity.selectedIndex
                if (selected) {
                    adapter.clickCallback().invoke(
                        viewHolder.layoutPosition, valueHolder.value
                    )
                }
            }
        }




    }


}
