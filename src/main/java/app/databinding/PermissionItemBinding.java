/*
 * Binds the security-code screen and exposes its views under generic names. inflate inflates the
 * layout without a parent and passes the root to bind. bind checks seven required ids in order and
 * either builds the binding or throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class PermissionItemBinding implements ViewBinding
{
    /**
     * Field-to-id mapping: imageView is iv_back, imageView2 is iv_sw_code, relativeLayout is
     * rl_change_code, relativeLayout2 is rl_delete_code, relativeLayout3 is rl_enable_code,
     * divider is view_line and frameLayout is fr_banner.
     */
    public final ImageView imageView;
    public final ImageView imageView2;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout root;
    public final View divider;
    public final FrameLayout frameLayout;

    public PermissionItemBinding( RelativeLayout root, FrameLayout frBanner, ImageView ivBack, ImageView ivSwCode, RelativeLayout rlChangeCode, RelativeLayout rlDeleteCode, RelativeLayout rlEnableCode, View viewLine )
    {
        this.root = root;
        this.frameLayout = frBanner;
        this.imageView = ivBack;
        this.imageView2 = ivSwCode;
        this.relativeLayout = rlChangeCode;
        this.relativeLayout2 = rlDeleteCode;
        this.relativeLayout3 = rlEnableCode;
        this.divider = viewLine;
    }

    public static PermissionItemBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_security_code, null, false ) );
    }

    /**
     * Lookups run fr_banner, iv_back, iv_sw_code, rl_change_code, rl_delete_code, rl_enable_code,
     * view_line. Because each assignment to id comes before its lookup, a break leaves id on the
     * missing view. For example, a layout lacking rl_delete_code makes the message name
     * rl_delete_code.
     */
    public static PermissionItemBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.fr_banner;
            FrameLayout frBanner = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frBanner == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_sw_code;
            ImageView ivSwCode = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSwCode == null ) break missingId;
            id = R.id.rl_change_code;
            RelativeLayout rlChangeCode = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlChangeCode == null ) break missingId;
            id = R.id.rl_delete_code;
            RelativeLayout rlDeleteCode = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlDeleteCode == null ) break missingId;
            id = R.id.rl_enable_code;
            RelativeLayout rlEnableCode = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlEnableCode == null ) break missingId;
            id = R.id.view_line;
            View viewLine = ViewFinder.findChild( id, root );
            if ( viewLine == null ) break missingId;
            // The root must be a RelativeLayout for this cast.
            return new PermissionItemBinding( (RelativeLayout) root, frBanner, ivBack, ivSwCode, rlChangeCode, rlDeleteCode, rlEnableCode, viewLine );
        }
        // Reached only by a break from the labeled block.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
