/*
 * Wraps a RelativeLayout root that has no bound children and returns it from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding
{
    public final RelativeLayout root;

    public RootOnlyBinding( RelativeLayout root )
    {
        this.root = root;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
