// Stand-in for WorkManager's OnConstraintUpdatedCallback: told the ids a checker tracks when its state changes.
package constraints;

import java.util.ArrayList;

public interface ConstraintListener {
    void onConstraintsStateChanged(ArrayList workSpecIds);
}
