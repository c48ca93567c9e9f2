/*
 * Maps the activity_sound tree to typed fields. inflate hands a parentless tree to bind, and bind
 * finds nine required views by id in order. The private constructor stores those views and fills
 * one extra field as a second name for the ad frame. A null lookup makes bind throw a
 * NullPointerException instead of returning a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the sound list screen (activity_sound): the current sound, the player controls and the list.
 */
public final class ActivitySoundBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final FrameLayout frAds;
    public final FrameLayout frameLayout;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final ImageView ivItem;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPre;
    /**
     * This class only holds the list; it sets no adapter or layout manager on it.
     */
    public final RecyclerView rclSound;
    public final TextView tvName;

    private ActivitySoundBinding( RelativeLayout root, FrameLayout frAds, ImageView ivBack, ImageView ivDone, ImageView ivItem, ImageView ivNext, ImageView ivPlay, ImageView ivPre, RecyclerView rclSound, TextView tvName )
    {
        this.root = root;
        this.frAds = frAds;
        // There is no constructor argument for this field. It is the same fr_ads object as frAds,
        // so a change made through either name shows in both.
        this.frameLayout = frAds;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivItem = ivItem;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPre = ivPre;
        this.rclSound = rclSound;
        this.tvName = tvName;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static ActivitySoundBinding inflate( LayoutInflater inflater )
    {
        // With a null parent and attachToRoot false, a layout missing any required view fails
        // right here through bind.
        return bind( inflater.inflate( R.layout.activity_sound, null, false ) );
    }

    public static ActivitySoundBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        missingId:
        {
            // fr_ads is checked first, so when several views are missing, the message names fr_ads
            // ahead of the rest.
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_done;
            ImageView ivDone = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.iv_item;
            ImageView ivItem = (ImageView) ViewFinder.findChild( id, root );
            if ( ivItem == null ) break missingId;
            id = R.id.iv_next;
            ImageView ivNext = (ImageView) ViewFinder.findChild( id, root );
            if ( ivNext == null ) break missingId;
            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewFinder.findChild( id, root );
            if ( ivPlay == null ) break missingId;
            id = R.id.iv_pre;
            ImageView ivPre = (ImageView) ViewFinder.findChild( id, root );
            if ( ivPre == null ) break missingId;
            id = R.id.rcl_sound;
            RecyclerView rclSound = (RecyclerView) ViewFinder.findChild( id, root );
            if ( rclSound == null ) break missingId;
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChild( id, root );
            if ( tvName == null ) break missingId;
            // The root is cast to RelativeLayout only after all nine lookups succeed; a root of
            // another class throws ClassCastException.
            return new ActivitySoundBinding( (RelativeLayout) root, frAds, ivBack, ivDone, ivItem, ivNext, ivPlay, ivPre, rclSound, tvName );
        }
        // Only a break reaches this line, because the block above always returns on success.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
