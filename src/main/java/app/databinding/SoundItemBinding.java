/*
 * One binding type serves three layouts: the confirm-allow dialog with a LinearLayout root, the
 * sound list item with a RelativeLayout root, and a ConstraintLayout variant. viewType records
 * which constructor ran, and getRoot uses it to cast rootView to the matching class. titleView and
 * container are typed View so they can hold TextViews, a RelativeLayout or ConstraintLayouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class SoundItemBinding implements ViewBinding
{
    /**
     * 0 for the LinearLayout constructor, 1 for the RelativeLayout one, 2 for the ConstraintLayout
     * one.
     */
    public final int viewType;
    public final ViewGroup rootView;

    public final ImageView imageView;
    public final View titleView;
    public final View container;

    /**
     * tvAllow becomes titleView and tvPer becomes container.
     */
    public SoundItemBinding( LinearLayout rootView, ImageView imageView, TextView tvAllow, TextView tvPer )
    {
        this.viewType = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = tvAllow;
        this.container = tvPer;
    }

    @Override public final View getRoot()
    {
        // Any viewType other than 0 or 1 falls to the ConstraintLayout cast.
        switch ( this.viewType )
        {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (RelativeLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Inflates the confirm-allow dialog without a parent. It checks ic_permission, tv_allow and
     * tv_per in order and throws naming the first absent one. The root must be a LinearLayout,
     * which selects viewType 0.
     */
    public static SoundItemBinding inflate( LayoutInflater inflater )
    {
        View root = inflater.inflate( R.layout.dialog_confirm_allow, null, false );
        int id = R.id.ic_permission;
        ImageView imageView =  (ImageView) ViewFinder.findChild( R.id.ic_permission, root );
        if (imageView != null) {
            id = R.id.tv_allow;
            TextView allow =  (TextView) ViewFinder.findChild( R.id.tv_allow, root );
            if (allow != null) {
                id = R.id.tv_per;
                TextView per =  (TextView) ViewFinder.findChild( R.id.tv_per, root );
                if (per != null) {
                    return new SoundItemBinding((LinearLayout) root, imageView, allow, per);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    /**
     * Inflates item_sound using parent for layout parameters but does not attach it, so the
     * caller, such as a list adapter, adds the view. It checks iv_sound, rl_view and tv_name in
     * order; if rl_view is missing, the message names rl_view.
     */
    public static SoundItemBinding inflate( LayoutInflater inflater, ViewGroup parent )
    {
        View root = inflater.inflate( R.layout.item_sound, parent, false );
        int id = R.id.iv_sound;
        ImageView imageView = (ImageView) ViewFinder.findChild( R.id.iv_sound,  root );
        if (imageView != null) {
            id = R.id.rl_view;
            RelativeLayout content = (RelativeLayout) ViewFinder.findChild( R.id.rl_view, root );
            if (content != null) {
                id = R.id.tv_name;
                TextView name = (TextView) ViewFinder.findChild ( R.id.tv_name, root );
                if (name != null) {
                    return new SoundItemBinding((RelativeLayout) root, imageView, content, name);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    /**
     * The RelativeLayout rl_view becomes container and the TextView tv_name becomes titleView.
     */
    public SoundItemBinding( RelativeLayout rootView, ImageView imageView, RelativeLayout rlView, TextView tvName )
    {
        this.viewType = 1;
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = rlView;
        this.titleView = tvName;
    }

    /**
     * Sets viewType 2. Note the argument order: titleView comes before imageView here, unlike the
     * other constructors.
     */
    public SoundItemBinding( ConstraintLayout rootView, ConstraintLayout titleView, ImageView imageView, ConstraintLayout container )
    {
        this.viewType = 2;
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
    }
}
