/*
 * Maps activity_detail_sound to typed fields. inflate gives a parentless tree to bind, and bind
 * looks up twenty-one required views by id in a fixed order. The private constructor stores them
 * and fills three extra fields as second names for views it already has. If any lookup returns
 * null, bind throws a NullPointerException and no binding is made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the sound detail screen (activity_detail_sound): the chosen sound, its options and the sound row.
 */
public final class DetailSoundBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final FrameLayout frAds;
    /**
     * Alias of frAds: the constructor assigns the same fr_ads view, and there is no lookup of its
     * own.
     */
    public final FrameLayout frameLayout;
    public final ImageView imgAvatar;
    /**
     * Alias of imgAvatar, the img_avatar ImageView.
     */
    public final ImageView icon;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final ImageView ivPlay;
    public final ImageView ivSwFlash;
    public final ImageView ivSwSmartMode;
    public final ImageView ivSwVibrate;
    public final RecyclerView rcvSound;
    public final RelativeLayout rlFlash;
    public final RelativeLayout rlSmartMode;
    public final RelativeLayout rlSound;
    public final RelativeLayout rlVibrate;
    /**
     * Two SeekBars found by s_bar_sensitivity and s_bar_volume. Their ranges, progress and
     * listeners are not set in this class.
     */
    public final SeekBar sBarSensitivity;
    public final SeekBar sBarVolume;
    public final TextView tv15s;
    public final TextView tv1m;
    public final TextView tv2m;
    public final TextView tv30s;
    public final TextView tvNone;
    public final TextView tvSound;
    /**
     * Alias of tvSound: title and tvSound are the same tv_sound TextView, so text set through one
     * is what the other returns.
     */
    public final TextView title;

    /**
     * Takes twenty-two parameters for twenty-five fields. frameLayout, icon and title get no
     * argument and are copied from frAds, imgAvatar and tvSound.
     */
    private DetailSoundBinding( RelativeLayout root, FrameLayout frAds, ImageView imgAvatar, ImageView ivBack, ImageView ivDone, ImageView ivPlay, ImageView ivSwFlash, ImageView ivSwSmartMode, ImageView ivSwVibrate, RecyclerView rcvSound, RelativeLayout rlFlash, RelativeLayout rlSmartMode, RelativeLayout rlSound, RelativeLayout rlVibrate, SeekBar sBarSensitivity, SeekBar sBarVolume, TextView tv15s, TextView tv1m, TextView tv2m, TextView tv30s, TextView tvNone, TextView tvSound )
    {
        this.root = root;
        this.frAds = frAds;
        this.frameLayout = frAds;
        this.imgAvatar = imgAvatar;
        this.icon = imgAvatar;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivPlay = ivPlay;
        this.ivSwFlash = ivSwFlash;
        this.ivSwSmartMode = ivSwSmartMode;
        this.ivSwVibrate = ivSwVibrate;
        this.rcvSound = rcvSound;
        this.rlFlash = rlFlash;
        this.rlSmartMode = rlSmartMode;
        this.rlSound = rlSound;
        this.rlVibrate = rlVibrate;
        this.sBarSensitivity = sBarSensitivity;
        this.sBarVolume = sBarVolume;
        this.tv15s = tv15s;
        this.tv1m = tv1m;
        this.tv2m = tv2m;
        this.tv30s = tv30s;
        this.tvNone = tvNone;
        this.tvSound = tvSound;
        this.title = tvSound;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static DetailSoundBinding inflate( LayoutInflater inflater )
    {
        // Because the tree is bound immediately, a layout lacking any required id fails at inflate
        // time.
        return bind( inflater.inflate( R.layout.activity_detail_sound, null, false ) );
    }

    /**
     * Every cast assumes the layout's widget class. For example, a SeekBar id bound to another
     * widget throws ClassCastException rather than the missing-view exception.
     */
    public static DetailSoundBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        // Only a break leaves this block without its return. Example: every view through
        // rl_vibrate is found but s_bar_sensitivity is not. The break leaves id at
        // R.id.s_bar_sensitivity, the last seven lookups are skipped, and the message names that
        // id.
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.img_avatar;
            ImageView imgAvatar = (ImageView) ViewFinder.findChild( id, root );
            if ( imgAvatar == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_done;
            ImageView ivDone = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewFinder.findChild( id, root );
            if ( ivPlay == null ) break missingId;
            id = R.id.iv_sw_flash;
            ImageView ivSwFlash = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwFlash == null ) break missingId;
            id = R.id.iv_sw_smart_mode;
            ImageView ivSwSmartMode = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwSmartMode == null ) break missingId;
            id = R.id.iv_sw_vibrate;
            ImageView ivSwVibrate = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwVibrate == null ) break missingId;
            id = R.id.rcv_sound;
            RecyclerView rcvSound = (RecyclerView) ViewFinder.findChild( id, root );
            if ( rcvSound == null ) break missingId;
            id = R.id.rl_flash;
            RelativeLayout rlFlash = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlFlash == null ) break missingId;
            id = R.id.rl_smart_mode;
            RelativeLayout rlSmartMode = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlSmartMode == null ) break missingId;
            id = R.id.rl_sound;
            RelativeLayout rlSound = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlSound == null ) break missingId;
            id = R.id.rl_vibrate;
            RelativeLayout rlVibrate = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlVibrate == null ) break missingId;
            id = R.id.s_bar_sensitivity;
            SeekBar sBarSensitivity = (SeekBar) ViewFinder.findChild( id, root );
            if ( sBarSensitivity == null ) break missingId;
            id = R.id.s_bar_volume;
            SeekBar sBarVolume = (SeekBar) ViewFinder.findChild( id, root );
            if ( sBarVolume == null ) break missingId;
            id = R.id.tv_15s;
            TextView tv15s = (TextView) ViewFinder.findChild( id, root );
            if ( tv15s == null ) break missingId;
            id = R.id.tv_1m;
            TextView tv1m = (TextView) ViewFinder.findChild( id, root );
            if ( tv1m == null ) break missingId;
            id = R.id.tv_2m;
            TextView tv2m = (TextView) ViewFinder.findChild( id, root );
            if ( tv2m == null ) break missingId;
            id = R.id.tv_30s;
            TextView tv30s = (TextView) ViewFinder.findChild( id, root );
            if ( tv30s == null ) break missingId;
            id = R.id.tv_none;
            TextView tvNone = (TextView) ViewFinder.findChild( id, root );
            if ( tvNone == null ) break missingId;
            id = R.id.tv_sound;
            TextView tvSound = (TextView) ViewFinder.findChild( id, root );
            if ( tvSound == null ) break missingId;
            // The alias fields are not passed; the constructor fills them. root is cast to
            // RelativeLayout only here, after all twenty-one lookups.
            return new DetailSoundBinding( (RelativeLayout) root, frAds, imgAvatar, ivBack, ivDone, ivPlay, ivSwFlash, ivSwSmartMode, ivSwVibrate, rcvSound, rlFlash, rlSmartMode, rlSound, rlVibrate, sBarSensitivity, sBarVolume, tv15s, tv1m, tv2m, tv30s, tvNone, tvSound );
        }
        // getResourceName returns the package-qualified name, so the message reads as
        // package:id/entry for the view that stopped the search.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    /**
     * Returns the stored RelativeLayout, the very view passed to bind.
     */
    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
