package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * View holder that stores its arguments unchecked; getRoot returns the root layout.
 */
public final class ListLayoutBinding implements ViewBinding
{
    public final ImageView imageView;
    public final ImageView imageView2;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;

    /**
     * The first RelativeLayout becomes root and the last becomes relativeLayout; keep this order
     * at call sites.
     */
    public ListLayoutBinding( RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImage, ImageView paramImageView2, RecyclerView paramRecyclerView, RelativeLayout paramRelativeLayout2)
    {
        this.root = paramRelativeLayout;
        this.frameLayout = paramFrameLayout;
        this.imageView = paramImage;
        this.imageView2 = paramImageView2;
        this.recyclerView = paramRecyclerView;
        this.relativeLayout = paramRelativeLayout2;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
