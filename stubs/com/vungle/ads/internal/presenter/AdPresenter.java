// Stand-in for a Vungle SDK ad presenter, as far as the dismiss listener of its dialog. The SDK's work
// is not rebuilt; the presenter keeps the last dialog that was dismissed.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class AdPresenter {
    public DialogInterface last;

    public static void onDialogDismissed(AdPresenter presenter, DialogInterface dialog) {
        presenter.last = dialog;
    }
}
