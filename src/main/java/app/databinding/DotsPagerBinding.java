package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import viewbinding.ViewBinding;

/**
 * View holder with no lookups or null checks, so a null argument stays null until it is used.
 */
public final class DotsPagerBinding implements ViewBinding
{
    public final ImageView imageView;
    public final ImageView imageView2;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout frameLayout2;
    public final RelativeLayout relativeLayout;
    public final View divider;
    public final TextView textView;
    public final ViewPager2 pager;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;

    /**
     * Several parameters share a type, so callers must keep this positional order: root, frame,
     * two images, dots, second frame, inner layout, divider, text, pager.
     */
    public DotsPagerBinding( RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImageView1, ImageView paramImageView2, DotsIndicator paramDotsIndicator, FrameLayout paramFrameLayout2, RelativeLayout paramRelativeLayout2, View paramView, TextView paramTextView, ViewPager2 paramViewPager2 )
    {
        this.root = paramRelativeLayout;
        this.frameLayout = paramFrameLayout;
        this.imageView = paramImageView1;
        this.imageView2 = paramImageView2;
        this.dotsIndicator = paramDotsIndicator;
        this.frameLayout2 = paramFrameLayout2;
        this.relativeLayout = paramRelativeLayout2;
        this.divider = paramView;
        this.textView = paramTextView;
        this.pager = paramViewPager2;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
