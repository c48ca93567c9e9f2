/*
 * Maps activity_intro to typed fields. inflate passes a parentless tree to bind, and bind finds
 * fr_ads, tv_next and view_pager2 in that order. The private constructor stores them, with
 * frameLayout set to the same view as frAds. A null lookup makes bind throw a NullPointerException
 * naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the intro pager (activity_intro).
 */
public final class IntroBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final FrameLayout frAds;
    public final FrameLayout frameLayout;
    public final TextView tvNext;
    /**
     * The pager is only held here; this class sets no adapter or pages on it.
     */
    public final ViewPager2 viewPager2;

    private IntroBinding( RelativeLayout root, FrameLayout frAds, TextView tvNext, ViewPager2 viewPager2 )
    {
        this.root = root;
        this.frAds = frAds;
        this.frameLayout = frAds;
        this.tvNext = tvNext;
        this.viewPager2 = viewPager2;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static IntroBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_intro, null, false ) );
    }

    public static IntroBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.tv_next;
            TextView tvNext = (TextView) ViewFinder.findChild( id, root );
            if ( tvNext == null ) break missingId;
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChild( id, root );
            if ( viewPager2 == null ) break missingId;
            // Reaching this line means all three views exist. Example: if fr_ads and tv_next are
            // found but view_pager2 is not, the break leaves id at R.id.view_pager2 and the throw
            // below names it.
            return new IntroBinding( (RelativeLayout) root, frAds, tvNext, viewPager2 );
        }
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        // Returns the stored RelativeLayout root, the same view bind received.
        return this.root;
    }
}
