/*
 * Holds views for a pager screen with back and next arrows, a dots indicator, an ad frame, a skip
 * text and a ViewPager2. It has no inflate or bind, so callers must find the views themselves and
 * pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;

public final class DotsPagerTextBinding implements ViewBinding
{
    /**
     * Each view is reachable under several names. imageView, btnBackVp and btnBack share one view;
     * imageView2, btnNextVp and btnNext share another. The same holds for dotsIndicator and
     * indicator, frameLayout and frAds, textView and tvSkip, and pager and viewPager.
     */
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

    public DotsPagerTextBinding( RelativeLayout root, ImageView btnBackVp, ImageView btnNextVp, DotsIndicator dotsIndicator, FrameLayout frAds, TextView tvSkip , ViewPager2 viewPager )
    {
        this.root = root;
        this.imageView = btnBackVp;
        this.btnBackVp = btnBackVp;
        this.btnBack = btnBackVp;
        this.imageView2 = btnNextVp;
        this.btnNextVp = btnNextVp;
        this.btnNext = btnNextVp;
        this.dotsIndicator = dotsIndicator;
        this.indicator = dotsIndicator;
        this.frameLayout = frAds;
        this.frAds = frAds;
        this.textView = tvSkip;
        this.tvSkip = tvSkip;
        this.pager = viewPager;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
