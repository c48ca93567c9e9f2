package bralanex

import android.content.DialogInterface
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.vungle.ads.internal.presenter.AdPresenter

/**
 * Action 0 requires a SoundActivity target and shows its frAds again. Any other action requires
 * an AdPresenter target, or the cast throws.
 */
class DismissActionListener(val target: Any, val action: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (action) {
            0 -> {
                (target as SoundActivity).binding.frAds.visibility = View.VISIBLE
            }

            else -> {
                AdPresenter.onDialogDismissed(target as AdPresenter, dialog)
            }
        }
    }
}
