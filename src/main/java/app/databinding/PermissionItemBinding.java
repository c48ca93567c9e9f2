package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import viewbinding.ViewBinding;

/**
 * View holder that stores its arguments unchecked; getRoot returns the root layout.
 */
public final class PermissionItemBinding implements ViewBinding
{
    public final ImageView imageView;
    public final ImageView imageView2;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout root;
    public final View divider;
    public final FrameLayout frameLayout;

    /**
     * The three RelativeLayouts after the images fill relativeLayout, relativeLayout2 and
     * relativeLayout3 in that order.
     */
    public PermissionItemBinding( RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImageView1, ImageView paramImageView2, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, View paramView )
    {
        this.root = paramRelativeLayout;
        this.frameLayout = paramFrameLayout;
        this.imageView = paramImageView1;
        this.imageView2 = paramImageView2;
        this.relativeLayout = paramRelativeLayout2;
        this.relativeLayout2 = paramRelativeLayout3;
        this.relativeLayout3 = paramRelativeLayout4;
        this.divider = paramView;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
