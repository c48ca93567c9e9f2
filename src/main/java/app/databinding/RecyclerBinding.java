package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Holds one layout's views. getRoot returns the RelativeLayout that is passed first.
 */
public final class RecyclerBinding implements ViewBinding
{
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public RecyclerBinding( RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImageView, RecyclerView paramRecyclerView )
    {
        this.root = paramRelativeLayout;
        this.frameLayout = paramFrameLayout;
        this.imageView = paramImageView;
        this.recyclerView = paramRecyclerView;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
