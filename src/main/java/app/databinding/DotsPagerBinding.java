/*
 * Binds the guide pager screen: a banner frame, back and next arrows, a dots indicator, an ad
 * frame inside an ad RelativeLayout, a divider, a skip text and a ViewPager2. inflate inflates the
 * layout without a parent and hands the root to bind. bind walks the required ids in order and
 * constructs the binding only when all nine are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class DotsPagerBinding implements ViewBinding
{
    /**
     * imageView and btnBack hold the same view, as do imageView2 and btnNext, and textView and
     * tvSkip.
     */
    public final ImageView imageView;
    public final ImageView btnBack;
    public final ImageView imageView2;
    public final ImageView btnNext;
    public final DotsIndicator dotsIndicator;
    /**
     * frameLayout2 holds fr_ads, while frameLayout holds fr_banner.
     */
    public final FrameLayout frameLayout2;
    public final RelativeLayout relativeLayout;
    public final View divider;
    public final TextView textView;
    public final TextView tvSkip;
    public final ViewPager2 pager;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;

    public DotsPagerBinding( RelativeLayout root, FrameLayout frBanner, ImageView btnBack, ImageView btnNext, DotsIndicator dotsIndicator, FrameLayout frAds, RelativeLayout rlAds, View viewLine, TextView tvSkip, ViewPager2 viewPager )
    {
        this.root = root;
        this.frameLayout = frBanner;
        this.imageView = btnBack;
        this.btnBack = btnBack;
        this.imageView2 = btnNext;
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.frameLayout2 = frAds;
        this.relativeLayout = rlAds;
        this.divider = viewLine;
        this.textView = tvSkip;
        this.tvSkip = tvSkip;
        this.pager = viewPager;
    }

    public static DotsPagerBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_guide, null, false ) );
    }

    /**
     * Each lookup sets id first, so a break out of the labeled block leaves id naming the view
     * that was absent. The lookup order decides which id is reported when several are missing. For
     * example, with both btn_next and tv_skip absent, the message names btn_next.
     */
    public static DotsPagerBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.fr_banner;
            FrameLayout frBanner = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frBanner == null ) break missingId;
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewFinder.findChild( id, root );
            if ( btnBack == null ) break missingId;
            id = R.id.btn_next;
            ImageView btnNext = (ImageView) ViewFinder.findChild( id, root );
            if ( btnNext == null ) break missingId;
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewFinder.findChild( id, root );
            if ( dotsIndicator == null ) break missingId;
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.rl_ads;
            RelativeLayout rlAds = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlAds == null ) break missingId;
            id = R.id.view_line;
            View viewLine = ViewFinder.findChild( id, root );
            if ( viewLine == null ) break missingId;
            id = R.id.tv_skip;
            TextView tvSkip = (TextView) ViewFinder.findChild( id, root );
            if ( tvSkip == null ) break missingId;
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild( id, root );
            if ( viewPager == null ) break missingId;
            // The root passed in must be a RelativeLayout; any other view fails this cast.
            return new DotsPagerBinding( (RelativeLayout) root, frBanner, btnBack, btnNext, dotsIndicator, frAds, rlAds, viewLine, tvSkip, viewPager );
        }
        // Only reached through one of the breaks above; the message turns the int id into its
        // resource name.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
