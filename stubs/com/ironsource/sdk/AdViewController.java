// Stand-in for an IronSource SDK ad view controller: the listener its views report clicks to, and
// the name of a view (ViewName) they report with.
package com.ironsource.sdk;

public class AdViewController {
    public static final class ViewName {
    }

    public interface Listener {
        void onViewClicked(ViewName view);
    }

    public Listener listener;
}
