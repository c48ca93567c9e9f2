// Stand-in for WorkManager's WorkConstraintsCallback: receives the ids whose constraints are all met.
package app.work.tracker;

import java.util.ArrayList;

public interface ConstraintsCallback {
    void onConstraintsMet(ArrayList workSpecIds);
}
