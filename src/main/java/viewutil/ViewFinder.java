package viewutil;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view with the given id among the descendants of root (not root itself). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChild(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChildViewById(int id, View root) {
        return findChild(id, root);
    }
}
