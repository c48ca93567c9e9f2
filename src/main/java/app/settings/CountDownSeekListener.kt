package app.settings

import android.widget.SeekBar
import app.databinding.DialogCountDownBinding
import holder.DialogHolder
import refs.IntHolder

/**
 * Follows the countdown bar: the chosen seconds go into countHolder and the label, for example
 * "10s". Nothing is saved until Save.
 */
class CountDownSeekListener(
    private val bindingHolder: DialogHolder,
    private val countHolder: IntHolder
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        countHolder.value = progress
        (bindingHolder.value as DialogCountDownBinding).tvCount.text = progress.toString() + "s"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
