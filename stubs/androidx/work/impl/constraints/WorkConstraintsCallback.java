// Stand-in for WorkManager's WorkConstraintsCallback: receives the ids whose constraints are all met.
package androidx.work.impl.constraints;

import java.util.ArrayList;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(ArrayList workSpecIds);
}
