// Stand-in for AndroidX fragment: FragmentManager, only as far as pager pages need: it attaches a
// fragment to its activity and shows the fragment's view in a container.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity host;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Attaches the fragment and shows its view (onCreateView, then onViewCreated) in container. */
    public void showInContainer(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        container.removeAllViews();
        if (view == null) return;
        container.addView(view);
        fragment.onViewCreated(view, null);
    }
}
