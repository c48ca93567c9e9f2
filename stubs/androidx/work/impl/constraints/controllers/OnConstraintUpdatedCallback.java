// Stand-in for WorkManager's ConstraintController.OnConstraintUpdatedCallback: told the ids a controller
// tracks when its state changes.
package androidx.work.impl.constraints.controllers;

import java.util.ArrayList;

public interface OnConstraintUpdatedCallback {
    void onConstraintsStateChanged(ArrayList workSpecIds);
}
