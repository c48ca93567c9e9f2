// Stand-in for a Vungle SDK presenter's dialog accessor. The SDK's work is not rebuilt; the presenter
// keeps the last dialog it was handed.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class r_2 {
    public DialogInterface last;

    public static void a(r_2 presenter, DialogInterface dialog) {
        presenter.last = dialog;
    }
}
