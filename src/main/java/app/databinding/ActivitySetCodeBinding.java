/*
 * Turns an inflated activity_set_code tree into typed fields. inflate builds the tree with no
 * parent and hands it to bind, and bind looks up each required view by id in a fixed order. The
 * private constructor only stores what bind found. The first lookup that returns null ends the
 * search and makes bind throw, so no half-filled binding is ever returned. getRoot gives back the
 * RelativeLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the PIN screen (activity_set_code), used both to set a code and to stop a ringing alarm.
 */
public final class ActivitySetCodeBinding implements ViewBinding
{
    /**
     * The layout's top view, the same object bind was given, cast to RelativeLayout.
     */
    public final RelativeLayout root;
    public final ImageView ivAlarm;
    public final ImageView ivBack;
    /**
     * Four images found by ids iv_number_1 to iv_number_4; this class only holds them and sets
     * nothing on them.
     */
    public final ImageView ivNumber1;
    public final ImageView ivNumber2;
    public final ImageView ivNumber3;
    public final ImageView ivNumber4;
    /**
     * The ten digit keys plus delete and enter are TextViews; this class attaches no listeners to
     * any of them.
     */
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView keyDelete;
    public final TextView keyEnter;
    public final RelativeLayout rlToolbar;
    public final TextView tvBackSkip;
    public final TextView tvForgotPin;
    public final TextView tvNext;
    public final TextView tvTitleScreen;
    public final View viewEmpty;

    /**
     * Private, so instances come only from bind, directly or through inflate. It stores each
     * argument without checks, since bind has already turned any null into an exception.
     */
    private ActivitySetCodeBinding( RelativeLayout root, ImageView ivAlarm, ImageView ivBack, ImageView ivNumber1, ImageView ivNumber2, ImageView ivNumber3, ImageView ivNumber4, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView keyDelete, TextView keyEnter, RelativeLayout rlToolbar, TextView tvBackSkip, TextView tvForgotPin, TextView tvNext, TextView tvTitleScreen, View viewEmpty )
    {
        this.root = root;
        this.ivAlarm = ivAlarm;
        this.ivBack = ivBack;
        this.ivNumber1 = ivNumber1;
        this.ivNumber2 = ivNumber2;
        this.ivNumber3 = ivNumber3;
        this.ivNumber4 = ivNumber4;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDelete = keyDelete;
        this.keyEnter = keyEnter;
        this.rlToolbar = rlToolbar;
        this.tvBackSkip = tvBackSkip;
        this.tvForgotPin = tvForgotPin;
        this.tvNext = tvNext;
        this.tvTitleScreen = tvTitleScreen;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static ActivitySetCodeBinding inflate( LayoutInflater inflater )
    {
        // A required view missing from the inflated layout therefore fails here, at inflate time,
        // through bind's exception.
        return bind( inflater.inflate( R.layout.activity_set_code, null, false ) );
    }

    /**
     * The casts assume the layout's widget classes. A view of another class under a matching id
     * throws ClassCastException instead of the missing-view exception.
     */
    public static ActivitySetCodeBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        // The labelled block ends in a return, so the throw after it is reached only through a
        // break. Example: iv_alarm and iv_back are found but iv_number_1 is not. The break leaves
        // id at R.id.iv_number_1, and the remaining 21 of the 24 lookups never run.
        missingId:
        {
            id = R.id.iv_alarm;
            ImageView ivAlarm = (ImageView) ViewFinder.findChild( id, root );
            if ( ivAlarm == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_number_1;
            ImageView ivNumber1 = (ImageView) ViewFinder.findChild( id, root );
            if ( ivNumber1 == null ) break missingId;
            id = R.id.iv_number_2;
            ImageView ivNumber2 = (ImageView) ViewFinder.findChild( id, root );
            if ( ivNumber2 == null ) break missingId;
            id = R.id.iv_number_3;
            ImageView ivNumber3 = (ImageView) ViewFinder.findChild( id, root );
            if ( ivNumber3 == null ) break missingId;
            id = R.id.iv_number_4;
            ImageView ivNumber4 = (ImageView) ViewFinder.findChild( id, root );
            if ( ivNumber4 == null ) break missingId;
            id = R.id.key_0;
            TextView key0 = (TextView) ViewFinder.findChild( id, root );
            if ( key0 == null ) break missingId;
            id = R.id.key_1;
            TextView key1 = (TextView) ViewFinder.findChild( id, root );
            if ( key1 == null ) break missingId;
            id = R.id.key_2;
            TextView key2 = (TextView) ViewFinder.findChild( id, root );
            if ( key2 == null ) break missingId;
            id = R.id.key_3;
            TextView key3 = (TextView) ViewFinder.findChild( id, root );
            if ( key3 == null ) break missingId;
            id = R.id.key_4;
            TextView key4 = (TextView) ViewFinder.findChild( id, root );
            if ( key4 == null ) break missingId;
            id = R.id.key_5;
            TextView key5 = (TextView) ViewFinder.findChild( id, root );
            if ( key5 == null ) break missingId;
            id = R.id.key_6;
            TextView key6 = (TextView) ViewFinder.findChild( id, root );
            if ( key6 == null ) break missingId;
            id = R.id.key_7;
            TextView key7 = (TextView) ViewFinder.findChild( id, root );
            if ( key7 == null ) break missingId;
            id = R.id.key_8;
            TextView key8 = (TextView) ViewFinder.findChild( id, root );
            if ( key8 == null ) break missingId;
            id = R.id.key_9;
            TextView key9 = (TextView) ViewFinder.findChild( id, root );
            if ( key9 == null ) break missingId;
            id = R.id.key_delete;
            TextView keyDelete = (TextView) ViewFinder.findChild( id, root );
            if ( keyDelete == null ) break missingId;
            id = R.id.key_enter;
            TextView keyEnter = (TextView) ViewFinder.findChild( id, root );
            if ( keyEnter == null ) break missingId;
            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlToolbar == null ) break missingId;
            id = R.id.tv_back_skip;
            TextView tvBackSkip = (TextView) ViewFinder.findChild( id, root );
            if ( tvBackSkip == null ) break missingId;
            id = R.id.tv_forgot_pin;
            TextView tvForgotPin = (TextView) ViewFinder.findChild( id, root );
            if ( tvForgotPin == null ) break missingId;
            id = R.id.tv_next;
            TextView tvNext = (TextView) ViewFinder.findChild( id, root );
            if ( tvNext == null ) break missingId;
            id = R.id.tv_title_screen;
            TextView tvTitleScreen = (TextView) ViewFinder.findChild( id, root );
            if ( tvTitleScreen == null ) break missingId;
            id = R.id.view_empty;
            // Declared as a plain View, so no cast is done and any widget class with id view_empty
            // is accepted.
            View viewEmpty = ViewFinder.findChild( id, root );
            if ( viewEmpty == null ) break missingId;
            // The root itself is never looked up. It is cast to RelativeLayout only here, so a
            // root of another class throws ClassCastException after all 24 children were found.
            return new ActivitySetCodeBinding( (RelativeLayout) root, ivAlarm, ivBack, ivNumber1, ivNumber2, ivNumber3, ivNumber4, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDelete, keyEnter, rlToolbar, tvBackSkip, tvForgotPin, tvNext, tvTitleScreen, viewEmpty );
        }
        // getResourceName gives the package-qualified name, so the message reads as
        // package:id/entry. id always holds one of the R.id values assigned above.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    /**
     * Returns the stored root, the same RelativeLayout that bind received.
     */
    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
