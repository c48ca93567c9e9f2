/*
 * Binds the favourite-sound screen: an ad frame, a done image and a RecyclerView under a
 * RelativeLayout root. inflate inflates the layout without a parent and delegates to bind.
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

public final class RecyclerBinding implements ViewBinding
{
    /**
     * imageView holds iv_done, recyclerView holds rcl_sound and frameLayout holds fr_ads.
     */
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final RelativeLayout root;
    public final FrameLayout frameLayout;

    public RecyclerBinding( RelativeLayout root, FrameLayout frAds, ImageView ivDone, RecyclerView rclSound )
    {
        this.root = root;
        this.frameLayout = frAds;
        this.imageView = ivDone;
        this.recyclerView = rclSound;
    }

    public static RecyclerBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_favourite_sound, null, false ) );
    }

    /**
     * Checks fr_ads, iv_done and rcl_sound in that order. The first missing one is named in the
     * NullPointerException. The root must be a RelativeLayout.
     */
    public static RecyclerBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_done;
            ImageView ivDone = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.rcl_sound;
            RecyclerView rclSound = (RecyclerView) ViewFinder.findChild( id, root );
            if ( rclSound == null ) break missingId;
            return new RecyclerBinding( (RelativeLayout) root, frAds, ivDone, rclSound );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
