/*
 * Maps dialog_permission to typed fields for a data-binding class. inflate builds the tree without
 * a parent and passes it to bind. bind finds nine required views by id in order. The public
 * constructor hands root to the ViewDataBinding superclass and stores the rest, mostly under field
 * names that differ from their ids. A null lookup makes bind throw a NullPointerException naming
 * the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import viewutil.ViewFinder;

/**
 * Binding for the two-step permission dialog (dialog_permission). It is the data-binding layout
 * that ShimmerBinding also maps, so the constructor takes the root as a plain View.
 */
public class DialogPermissionBinding extends ViewDataBinding
{
    public final FrameLayout frAds;
    /**
     * adContainer is the same fr_ads FrameLayout as frAds, with no lookup of its own.
     */
    public final FrameLayout adContainer;
    /**
     * These names differ from the ids. imgDoneStep1 and imgDoneStep2 hold ivTickPermission and
     * ivTickPermissionDraw, viewStep1 and viewStep2 hold loStep1 and loStep2, and txtStep1 and
     * txtStep2 hold tvStep1 and tvStep2.
     */
    public final ImageView imgDoneStep1;
    public final ImageView imgDoneStep2;
    public final LinearLayout linearDraw;
    public final LinearLayout linearNotification;
    public final LinearLayout viewStep1;
    public final LinearLayout viewStep2;
    public final TextView txtStep1;
    public final TextView txtStep2;

    /**
     * Public, unlike the other bindings' constructors, and it takes the root uncast.
     */
    public DialogPermissionBinding( View root, FrameLayout frAds, ImageView ivTickPermission, ImageView ivTickPermissionDraw, LinearLayout linearDraw, LinearLayout linearNotification, LinearLayout loStep1, LinearLayout loStep2, TextView tvStep1, TextView tvStep2 )
    {
        // This class keeps no root field and does not override getRoot, so the root it reports is
        // the one handed to the superclass here.
        super( root );
        this.frAds = frAds;
        this.adContainer = frAds;
        this.imgDoneStep1 = ivTickPermission;
        this.imgDoneStep2 = ivTickPermissionDraw;
        this.linearDraw = linearDraw;
        this.linearNotification = linearNotification;
        this.viewStep1 = loStep1;
        this.viewStep2 = loStep2;
        this.txtStep1 = tvStep1;
        this.txtStep2 = tvStep2;
    }

    /**
     * The layout has no binding expressions, so there is nothing to execute.
     */
    @Override
    public void executeBindings()
    {
    }

    public static DialogPermissionBinding inflate( LayoutInflater inflater )
    {
        // With a null parent and attachToRoot false, layout_* attributes on the XML root are
        // dropped, and a missing view fails here through bind.
        return bind( inflater.inflate( R.layout.dialog_permission, null, false ) );
    }

    /**
     * Casts assume the layout's widget classes; a mismatched class under a matching id throws
     * ClassCastException instead.
     */
    public static DialogPermissionBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.ivTickPermission;
            ImageView ivTickPermission = (ImageView) ViewFinder.findChild( id, root );
            if ( ivTickPermission == null ) break missingId;
            id = R.id.ivTickPermissionDraw;
            ImageView ivTickPermissionDraw = (ImageView) ViewFinder.findChild( id, root );
            if ( ivTickPermissionDraw == null ) break missingId;
            id = R.id.linear_Draw;
            LinearLayout linearDraw = (LinearLayout) ViewFinder.findChild( id, root );
            if ( linearDraw == null ) break missingId;
            id = R.id.linear_notification;
            LinearLayout linearNotification = (LinearLayout) ViewFinder.findChild( id, root );
            if ( linearNotification == null ) break missingId;
            id = R.id.loStep1;
            LinearLayout loStep1 = (LinearLayout) ViewFinder.findChild( id, root );
            if ( loStep1 == null ) break missingId;
            id = R.id.loStep2;
            LinearLayout loStep2 = (LinearLayout) ViewFinder.findChild( id, root );
            if ( loStep2 == null ) break missingId;
            id = R.id.tvStep1;
            TextView tvStep1 = (TextView) ViewFinder.findChild( id, root );
            if ( tvStep1 == null ) break missingId;
            id = R.id.tvStep2;
            TextView tvStep2 = (TextView) ViewFinder.findChild( id, root );
            if ( tvStep2 == null ) break missingId;
            // root goes through without a cast, so any View class is accepted as this layout's
            // root.
            return new DialogPermissionBinding( root, frAds, ivTickPermission, ivTickPermissionDraw, linearDraw, linearNotification, loStep1, loStep2, tvStep1, tvStep2 );
        }
        // Only a break reaches this line, since the block above returns once all nine views are
        // found.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }
}
