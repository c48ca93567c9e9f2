/*
 * Binds the permission screen: an ad frame, a done text, notification and overlay switch images,
 * their RelativeLayout rows and a permission text. inflate inflates the layout without a parent
 * and delegates to bind. bind checks seven ids in order and builds the binding only when every one
 * is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class StepItemBinding implements ViewBinding
{
    /**
     * Paired names alias one view: imageView and ivSwNotification, imageView2 and ivSwOverlay,
     * relativeLayout and rlNotification, relativeLayout2 and rlOverlay, textView and ivDone,
     * textView2 and tvPer, frameLayout and frAds.
     */
    public final ImageView imageView;
    public final ImageView ivSwNotification;
    public final ImageView imageView2;
    public final ImageView ivSwOverlay;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout rlNotification;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout rlOverlay;
    public final RelativeLayout root;
    public final TextView textView;
    /**
     * The view with id iv_done is looked up and stored as a TextView.
     */
    public final TextView ivDone;
    public final TextView textView2;
    public final TextView tvPer;
    public final FrameLayout frameLayout;
    public final FrameLayout frAds;

    public StepItemBinding( RelativeLayout root, FrameLayout frAds, TextView ivDone, ImageView ivSwNotification, ImageView ivSwOverlay, RelativeLayout rlNotification, RelativeLayout rlOverlay, TextView tvPer )
    {
        this.root = root;
        this.frameLayout = frAds;
        this.frAds = frAds;
        this.textView = ivDone;
        this.ivDone = ivDone;
        this.imageView = ivSwNotification;
        this.ivSwNotification = ivSwNotification;
        this.imageView2 = ivSwOverlay;
        this.ivSwOverlay = ivSwOverlay;
        this.relativeLayout = rlNotification;
        this.rlNotification = rlNotification;
        this.relativeLayout2 = rlOverlay;
        this.rlOverlay = rlOverlay;
        this.textView2 = tvPer;
        this.tvPer = tvPer;
     }

    public static StepItemBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_permission, null, false ) );
    }

    /**
     * Lookups run fr_ads, iv_done, iv_sw_notification, iv_sw_overlay, rl_notification, rl_overlay,
     * tv_per. The first null breaks out with id naming that view. For example, a missing
     * rl_overlay yields a message naming rl_overlay.
     */
    public static StepItemBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_done;
            TextView ivDone = (TextView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.iv_sw_notification;
            ImageView ivSwNotification = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwNotification == null ) break missingId;
            id = R.id.iv_sw_overlay;
            ImageView ivSwOverlay = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwOverlay == null ) break missingId;
            id = R.id.rl_notification;
            RelativeLayout rlNotification = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlNotification == null ) break missingId;
            id = R.id.rl_overlay;
            RelativeLayout rlOverlay = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlOverlay == null ) break missingId;
            id = R.id.tv_per;
            TextView tvPer = (TextView) ViewFinder.findChild( id, root );
            if ( tvPer == null ) break missingId;
            // The root must be a RelativeLayout for this cast.
            return new StepItemBinding( (RelativeLayout) root, frAds, ivDone, ivSwNotification, ivSwOverlay, rlNotification, rlOverlay, tvPer );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

     @Override
     public final View getRoot() {
         return this.root;
     }
}
