package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * View holder that stores its arguments unchecked; getRoot returns the first RelativeLayout.
 */
public final class DotsPagerTextBinding implements ViewBinding
{
    public final ImageView imageView;
    public final ImageView btnBackVp;
    public final ImageView btnBack;
    public final ImageView imageView2;
    public final ImageView btnNextVp;
    public final ImageView btnNext;
    public final DotsIndicator dotsIndicator;
    public final DotsIndicator indicator;
    public final FrameLayout frameLayout;
    public final FrameLayout frAds;
    public final TextView textView;
    public final TextView tvSkip;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;
    public final RelativeLayout root;

    /**
     * The two ImageViews are assigned in argument order, so swapping them at a call site swaps the
     * fields.
     */
    public DotsPagerTextBinding( RelativeLayout paramRelativeLayout, ImageView paramImageView1, ImageView paramImageView2, DotsIndicator paramDotsIndicator, FrameLayout paramFrameLayout, TextView paramTextView , ViewPager2 paramViewPager )
    {
        this.root = paramRelativeLayout;
        this.imageView = paramImageView1;
        this.btnBackVp = paramImageView1;
        this.btnBack = paramImageView1;
        this.imageView2 = paramImageView2;
        this.btnNextVp = paramImageView2;
        this.btnNext = paramImageView2;
        this.dotsIndicator = paramDotsIndicator;
        this.indicator = paramDotsIndicator;
        this.frameLayout = paramFrameLayout;
        this.frAds = paramFrameLayout;
        this.textView = paramTextView;
        this.tvSkip = paramTextView;
        this.pager = paramViewPager;
        this.viewPager = paramViewPager;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
