/*
 * Inflates the close-app popup layout and keeps typed references to its ad frame, title, yes and
 * no texts and divider. inflate looks up each required child in a fixed order. When all five are
 * found it builds the binding; otherwise it throws, naming the first missing id. getRoot hands
 * back the RelativeLayout that the layout inflates to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

public final class CloseAppDialogBinding implements ViewBinding
{
    /**
     * adContainer and flPopupCloseAppAds are assigned the same FrameLayout, so either name reaches
     * one view.
     */
    public final FrameLayout adContainer;
    public final FrameLayout flPopupCloseAppAds;
    public final TextView noButton;
    public final TextView titleView;
    public final TextView yesButton;
    public final RelativeLayout root;
    public final View divider;

    public CloseAppDialogBinding( RelativeLayout rootView, FrameLayout flPopupCloseAppAds, TextView tvPopupCloseAppNo, TextView tvPopupCloseAppTitle, TextView tvPopupCloseAppYes, View vPopupCloseAppDivider )
    {
        this.root = rootView;
        this.adContainer = flPopupCloseAppAds;
        this.flPopupCloseAppAds = flPopupCloseAppAds;
        this.noButton = tvPopupCloseAppNo;
        this.titleView = tvPopupCloseAppTitle;
        this.yesButton = tvPopupCloseAppYes;
        this.divider = vPopupCloseAppDivider;
    }

    /**
     * The layout is inflated with no parent and not attached, so the caller must place getRoot()
     * itself. id always holds the child currently being looked up. If, say, the title lookup
     * returns null, id is R.id.tvPopupCloseAppTitle and the exception names that resource.
     */
    public static CloseAppDialogBinding inflate( LayoutInflater inflater )
    {
        View root = inflater.inflate( R.layout.popup_close_app_dlg, null, false );
        int id = R.id.flPopupCloseAppAds;
        FrameLayout ads = (FrameLayout) ViewFinder.findChild( R.id.flPopupCloseAppAds, root );
        if (ads != null) {
            // The cast runs only after the ad frame is found; the inflated root must be a
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) root;
            id = R.id.tvPopupCloseAppNo;
            TextView no = (TextView) ViewFinder.findChild( R.id.tvPopupCloseAppNo, root );
            if (no != null) {
                id = R.id.tvPopupCloseAppTitle;
                TextView title =  (TextView) ViewFinder.findChild( R.id.tvPopupCloseAppTitle, root );
                if (title != null) {
                    id = R.id.tvPopupCloseAppYes;
                    TextView yes =  (TextView) ViewFinder.findChild( R.id.tvPopupCloseAppYes, root );
                    if (yes != null) {
                        id = R.id.vPopupCloseAppDivider;
                        View divider = ViewFinder.findChild( R.id.vPopupCloseAppDivider, root );
                        if (divider != null) {
                            return new CloseAppDialogBinding( rootLayout, ads, no, title, yes, divider );
                        }
                    }
                }
            }
        }
        // Reached whenever any of the five lookups returns null; getResourceName turns the int id
        // into a readable name for the message.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override public final View getRoot()
    {
        return this.root;
    }
}
