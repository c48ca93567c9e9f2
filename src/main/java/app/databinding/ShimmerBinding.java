/*
 * Data-binding subclass of DialogPermissionBinding for the permission dialog. It maps the layout's
 * views into a 25-slot array, passes chosen slots to the superclass, and requires the included ad
 * layout in slot 2, if present, to hold nine views. It then tags the root with itself and requests
 * a rebind. executeBindings only clears dirtyFlags, so the rebind sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import viewutil.ViewFinder;

public final class ShimmerBinding extends DialogPermissionBinding
{
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed here: the
     * constructor reads slot 0 as a ConstraintLayout, slot 1 as a FrameLayout and slot 2 as the
     * included ad layout.
     */
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();
    /**
     * Starts at -1, is set to 1 at the end of construction and is reset to 0 by executeBindings.
     */
    public long dirtyFlags = -1;

    static
    {
        sViewIdToIndex.put( R.id.tvName, 3 );
        sViewIdToIndex.put( R.id.loStep, 4 );
        sViewIdToIndex.put( R.id.loStepAll, 5 );
        sViewIdToIndex.put( R.id.loStep1, 6 );
        sViewIdToIndex.put( R.id.tvStep1, 7 );
        sViewIdToIndex.put( R.id.ivTickPermission, 8 );
        sViewIdToIndex.put( R.id.loStep2, 9 );
        sViewIdToIndex.put( R.id.tvStep2, 10 );
        sViewIdToIndex.put( R.id.ivTickPermissionDraw, 11 );
        sViewIdToIndex.put( R.id.linear_notification, 12 );
        sViewIdToIndex.put( R.id.tv_content, 13 );
        sViewIdToIndex.put( R.id.img_per, 14 );
        sViewIdToIndex.put( R.id.rl_notification, 15 );
        sViewIdToIndex.put( R.id.tvNotification, 16 );
        sViewIdToIndex.put( R.id.iv_sw_notification, 17 );
        sViewIdToIndex.put( R.id.linear_Draw, 18 );
        sViewIdToIndex.put( R.id.tv_content_1, 19 );
        sViewIdToIndex.put( R.id.img_per_1, 20 );
        sViewIdToIndex.put( R.id.rl_draw_overlay, 21 );
        sViewIdToIndex.put( R.id.tvDrawOverLay, 22 );
        sViewIdToIndex.put( R.id.iv_sw_drawoverlay, 23 );
        sViewIdToIndex.put( R.id.rl_ads, 24 );
    }

    /**
     * Builds the bindings array from rootView before the private constructor runs, because a
     * this(...) call must come first.
     */
    public ShimmerBinding( View rootView )
    {
        this( rootView, mapViews( rootView ) );
    }

    private static Object [] mapViews( View rootView )
    {
        // 25 slots cover indexes 0 through 24, the highest index used in sViewIdToIndex.
        Object [] bindings = new Object [25];
        ViewDataBinding.mapBindings( rootView, bindings, sViewIdToIndex, true );
        return bindings;
    }

    private ShimmerBinding( View rootView, Object [] bindings )
    {
        // The superclass receives slots 1, 8, 11, 18, 12, 6, 9, 7 and 10, in the order its
        // constructor parameters expect; reordering them would hand views to the wrong fields.
        super( rootView, (FrameLayout) bindings [ 1 ], (ImageView) bindings [ 8 ], (ImageView) bindings [ 11 ], (LinearLayout) bindings [18], (LinearLayout) bindings [12], (LinearLayout) bindings [6], (LinearLayout) bindings [9], (TextView) bindings [7], (TextView) bindings [10] );
        FrameLayout frameLayout = (FrameLayout) bindings [ 1 ];
        ImageView imgPer = (ImageView) bindings [ 14 ];
        ImageView imgPer1 = (ImageView) bindings [ 20 ];
        ImageView ivSwDrawOverlay = (ImageView) bindings [ 23 ];
        ImageView ivSwNotification = (ImageView) bindings [ 17 ];
        ImageView ivTickPermission = (ImageView) bindings [ 8 ];
        ImageView ivTickPermissionDraw = (ImageView) bindings [ 11 ];
        LinearLayout linearDraw = (LinearLayout) bindings [18];
        LinearLayout linearNotification = (LinearLayout) bindings [12];
        LinearLayout loStep = (LinearLayout) bindings [4];
        LinearLayout loStep1 = (LinearLayout) bindings [6];
        LinearLayout loStep2 = (LinearLayout) bindings [9];
        LinearLayout loStepAll = (LinearLayout) bindings [5];
        RelativeLayout rlAds = (RelativeLayout) bindings [24];
        RelativeLayout drawOverlay = (RelativeLayout) bindings [21];
        RelativeLayout rlNotification = (RelativeLayout) bindings [15];
        TextView tvContent = (TextView) bindings [13];
        TextView tvContent1 =  (TextView) bindings [19];
        TextView tvDrawOverLay = (TextView) bindings [22];
        TextView tvName = (TextView) bindings [3];
        TextView tvNotification = (TextView) bindings [16];
        // The tags on boundView and on slot 0's ConstraintLayout are cleared after mapping; only
        // rootView is tagged again below.
        boundView.setTag( null );
        ( (ConstraintLayout) bindings [0] ).setTag( null );
        // id is only read for the exception message, after a lookup has set it to the view that
        // failed.
        int id = 0;
        Object adLayout = bindings [2];
        // The included ad layout must contain every required view.
        adLayoutCheck:
        {
            // A null slot 2 skips the whole check, so a layout without the ad include constructs
            // without error.
            if ( adLayout != null )
            {
                View view = (View) adLayout;
                id = R.id.ad_body;
                TextView body = (TextView) ViewFinder.findChild( R.id.ad_body, view );
                if (body != null) {
                    id = R.id.ad_call_to_action;
                    TextView callToAction = (TextView) ViewFinder.findChild( R.id.ad_call_to_action, view );
                    if (callToAction != null) {
                        id = R.id.ad_headline;
                        TextView headline = (TextView) ViewFinder.findChild( R.id.ad_headline, view );
                        if (headline != null) {
                            id = R.id.ad_media;
                            MediaView adMedia = (MediaView) ViewFinder.findChild( R.id.ad_media, view );
                            if ( adMedia != null ) {
                                id = R.id.ad_unit_content;
                                RelativeLayout content = (RelativeLayout) ViewFinder.findChild( R.id.ad_unit_content, view );
                                if (content != null) {
                                    id = R.id.view_ad_media;
                                    View viewAdMedia = ViewFinder.findChild( R.id.view_ad_media, view );
                                    if (viewAdMedia != null) {
                                        id = R.id.view_body;
                                        View bodyview = ViewFinder.findChild( R.id.view_body, view );
                                        if (bodyview != null) {
                                            id = R.id.view_call_to_action;
                                            View actionview = ViewFinder.findChild( R.id.view_call_to_action, view );
                                            if (actionview != null) {
                                                id = R.id.view_head_line;
                                                View headlineview = ViewFinder.findChild( R.id.view_head_line, view );
                                                if (headlineview != null) {
                                                    // The ad layout's own root must be a
                                                    // ShimmerFrameLayout; the cast throws otherwise.
                                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view;
                                                    break adLayoutCheck;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the nine lookups returns null. For example, if ad_media is
                // missing, id was just set to R.id.ad_media and the message names it.
                throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( id ) ) );
            }
        }
        // Stores this binding on the root under R.id.dataBinding, so it can later be fetched from
        // the view.
        rootView.setTag( R.id.dataBinding, this );
        synchronized ( this )
        {
            // Set under this object's monitor, the same one executeBindings() uses to reset it.
            this.dirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule a rebind, which calls executeBindings and clears
        // dirtyFlags back to 0.
        this.requestRebind();
    }

    /**
     * There are no variables to push into views, so a rebind only resets dirtyFlags under the same
     * monitor used in the constructor.
     */
    @Override
    public final void executeBindings()
    {
        synchronized ( this )
        {
            this.dirtyFlags = 0;
        }
    }
}
