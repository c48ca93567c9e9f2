package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import viewbinding.ViewBinding;

/**
 * Single-image binding; the root and the image are stored without null checks.
 */
public final class IconItemBinding implements ViewBinding
{
    public final ImageView imageView;
    public final RelativeLayout root;

    public IconItemBinding( RelativeLayout paramRelativeLayout1, ImageView paramImageView1 )
    {
        this.root = paramRelativeLayout1;
        this.imageView = paramImageView1;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
