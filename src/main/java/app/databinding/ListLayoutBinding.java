/*
 * Binds the language screen: an ad frame, back and done images, a RecyclerView and a toolbar
 * RelativeLayout. inflate inflates the layout without a parent and delegates to bind. bind checks
 * the five ids in order and builds the binding only if each is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class ListLayoutBinding implements ViewBinding
{
    /**
     * Paired names alias one view: imageView and ivBack, imageView2 and ivDone, recyclerView and
     * rclLanguage, frameLayout and frAds.
     */
    public final ImageView imageView;
    public final ImageView ivBack;
    public final ImageView imageView2;
    public final ImageView ivDone;
    public final RecyclerView recyclerView;
    public final RecyclerView rclLanguage;
    /**
     * relativeLayout holds rl_toolbar; root is the whole screen.
     */
    public final RelativeLayout relativeLayout;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;
    public final FrameLayout frAds;

    public ListLayoutBinding( RelativeLayout root, FrameLayout frAds, ImageView ivBack, ImageView ivDone, RecyclerView rclLanguage, RelativeLayout rlToolbar)
    {
        this.root = root;
        this.frameLayout = frAds;
        this.frAds = frAds;
        this.imageView = ivBack;
        this.ivBack = ivBack;
        this.imageView2 = ivDone;
        this.ivDone = ivDone;
        this.recyclerView = rclLanguage;
        this.rclLanguage = rclLanguage;
        this.relativeLayout = rlToolbar;
    }

    public static ListLayoutBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_language, null, false ) );
    }

    /**
     * The lookup order is fr_ads, iv_back, iv_done, rcl_language, rl_toolbar. The first null
     * breaks out with id still naming that view, so the exception reports it.
     */
    public static ListLayoutBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_done;
            ImageView ivDone = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.rcl_language;
            RecyclerView rclLanguage = (RecyclerView) ViewFinder.findChild( id, root );
            if ( rclLanguage == null ) break missingId;
            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlToolbar == null ) break missingId;
            // The root must be a RelativeLayout; the cast fails for any other view type.
            return new ListLayoutBinding( (RelativeLayout) root, frAds, ivBack, ivDone, rclLanguage, rlToolbar );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
