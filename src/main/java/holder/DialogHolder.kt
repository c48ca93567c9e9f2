package holder

import android.app.Dialog

/** A one-slot box that listeners share: a dialog, a binding or a bound item. */
class DialogHolder {
    @JvmField
    var value: Any? = null

    var dialog: Dialog?
        get() = value as Dialog?
        set(dialog) {
            value = dialog
        }
}
