/*
 * Binds the stop-alarm screen, whose RelativeLayout root must contain one ImageView, iv_alarm.
 * inflate inflates the layout without a parent and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class IconItemBinding implements ViewBinding
{
    public final ImageView imageView;
    public final RelativeLayout root;

    public IconItemBinding( RelativeLayout root, ImageView ivAlarm )
    {
        this.root = root;
        this.imageView = ivAlarm;
    }

    public static IconItemBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_stop_alarm, null, false ) );
    }

    /**
     * If iv_alarm is absent, the labeled block is left and a NullPointerException names that id.
     * The root must be a RelativeLayout for the cast to succeed.
     */
    public static IconItemBinding bind( View root )
    {
        int id;
        missingId:
        {
            id = R.id.iv_alarm;
            ImageView ivAlarm = (ImageView) ViewFinder.findChild( id, root );
            if ( ivAlarm == null ) break missingId;
            return new IconItemBinding( (RelativeLayout) root, ivAlarm );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
