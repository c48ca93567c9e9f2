package app.sound.ui

import android.app.Dialog
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.setting.SettingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import holder.DialogHolder
import model.SoundItem
import refs.IntHolder

class ItemClickListener(
    val holder: Any,
    val owner: Any,
    val soundModel: DialogHolder,
    val kind: Int
) : View.OnClickListener {
    /**
     * This is the checkable-list form. The adapter goes into holder and the view holder into
     * owner, with kind 1.
     */
    constructor(
        soundModel: DialogHolder,
        adapter: SoundAdapter,
        holder: bralanex.SoundViewHolder
    ) : this(adapter, holder, soundModel, 1)

    override fun onClick(view: View?) {
        when(kind) {
            1->{
                val holder = holder as SoundAdapter
                val owner = owner as bralanex.SoundViewHolder
                val item = soundModel.value as SoundItem
                // The flag is flipped before notifyItemChanged, so the rebind and the callback
                // both see the new state.
                item.isSelected = !item.isSelected
                holder.notifyItemChanged(owner.adapterPosition)
                holder.clickCallback().invoke(owner.adapterPosition, soundModel.value)
            }
            0->{
                val holder = holder as SoundViewHolder
                val owner = owner as SoundAdapter
                // A click on the position equal to the static soundIndex does nothing.
                val selected = holder.layoutPosition != DetailSoundActivity.soundIndex
                if (selected) {
                    owner.clickCallback().invoke(
                        holder.layoutPosition, soundModel.value
                    )
                }
            }
            2->{
                val holder = holder as SettingActivity
                val owner = owner as IntHolder
                holder.countDown = owner.value
                // The count is stored before the text is refreshed and the dialog dismissed. If
                // preferences is null, nothing is saved.
                holder.preferences?.putInt(holder.countDown, "PRE_COUNT_DOWN")
                holder.updateCountDownText()
                (soundModel.value as Dialog).dismiss()
            }
            else->{
                // Kind 3 and any other value land here.
                val holder = holder as bralanex.SoundViewHolder
                val owner = owner as SoundAdapter
                val selected = holder.layoutPosition != SoundActivity.selectedIndex
                if (selected) {
                    owner.clickCallback().invoke(
                        holder.layoutPosition, soundModel.value
                    )
                }
            }
        }




    }


}
