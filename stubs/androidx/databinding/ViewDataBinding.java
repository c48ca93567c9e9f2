// Stand-in for AndroidX data binding's ViewDataBinding: the base of a data-binding class. It holds the
// bound root, maps a layout's views to slots by id (or by a "binding_N" tag), and runs the pending
// bindings at once when a rebind is requested.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    protected final View boundView;

    protected ViewDataBinding(View root) {
        this.boundView = root;
    }

    @Override
    public View getRoot() {
        return boundView;
    }

    /** Executes the pending bindings. */
    public abstract void executeBindings();

    /** Requests a rebind. */
    public void requestRebind() {
        executeBindings();
    }

    /** Puts root in slot 0 (when isRoot) and every view below it in the slot its id or tag names. */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray ids, boolean isRoot) {
        if (isRoot) {
            bindings[0] = root;
        } else {
            mapView(root, bindings, ids);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, ids, false);
            }
        }
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray ids) {
        int index = ids.get(view.getId(), -1);
        Object tag = view.getTag();
        if (index < 0 && tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }
}
