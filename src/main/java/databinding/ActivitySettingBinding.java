/*
 * Exposes the settings screen's views as typed fields that are resolved once. The flow is inflate,
 * then bind, then the private constructor. inflate builds the tree from R.layout.activity_setting,
 * and bind looks up each required id under its root. A binding is made only when every lookup
 * returns a view, so no field of a returned instance is null. A missing id ends bind with an
 * exception that names the view. getRoot hands the tree to ActivityBase, which shows it through
 * setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the settings screen (activity_setting); loadingView is the progress overlay shown while a review is requested.
 */
public final class ActivitySettingBinding implements ViewBinding
{
    /**
     * Whatever view was passed to bind, cast to RelativeLayout; it is the value getRoot returns.
     */
    public final RelativeLayout root;
    public final FrameLayout frAds;
    /**
     * Holds the frAds view itself, not a separate lookup. The two names are one FrameLayout, so
     * changing its children or visibility through one name changes what the other shows.
     */
    public final FrameLayout frameLayout;
    public final ImageView ivBack;
    public final ImageView ivDefault;
    public final ImageView ivFast;
    public final ImageView ivHeart;
    public final ImageView ivSlow;
    public final ImageView ivStrong;
    public final ImageView ivTick;
    /**
     * loadingView and frAds are both FrameLayout, so only the position of their arguments in the
     * constructor call keeps them apart.
     */
    public final FrameLayout loadingView;
    public final RelativeLayout rlCode;
    public final RelativeLayout rlCountDown;
    public final RelativeLayout rlDefault;
    public final RelativeLayout rlFast;
    public final RelativeLayout rlHeart;
    public final RelativeLayout rlLanguage;
    public final RelativeLayout rlPolicy;
    public final RelativeLayout rlQuest;
    public final RelativeLayout rlRate;
    public final RelativeLayout rlShare;
    public final RelativeLayout rlSlow;
    public final RelativeLayout rlStrong;
    public final RelativeLayout rlTick;
    public final TextView tvCountDown;
    public final TextView tvQuest;

    /**
     * Only bind calls this, after it has null-checked every argument. Many parameters share a
     * type: two FrameLayouts, seven ImageViews, thirteen RelativeLayouts and two TextViews.
     * Reordering the parameters, or the matching call in bind, compiles without error but assigns
     * views to the wrong fields.
     */
    private ActivitySettingBinding( RelativeLayout root, FrameLayout frAds, ImageView ivBack, ImageView ivDefault, ImageView ivFast, ImageView ivHeart, ImageView ivSlow, ImageView ivStrong, ImageView ivTick, FrameLayout loadingView, RelativeLayout rlCode, RelativeLayout rlCountDown, RelativeLayout rlDefault, RelativeLayout rlFast, RelativeLayout rlHeart, RelativeLayout rlLanguage, RelativeLayout rlPolicy, RelativeLayout rlQuest, RelativeLayout rlRate, RelativeLayout rlShare, RelativeLayout rlSlow, RelativeLayout rlStrong, RelativeLayout rlTick, TextView tvCountDown, TextView tvQuest )
    {
        this.root = root;
        this.frAds = frAds;
        // Points at the frAds argument, so frameLayout and frAds are the same view.
        this.frameLayout = frAds;
        this.ivBack = ivBack;
        this.ivDefault = ivDefault;
        this.ivFast = ivFast;
        this.ivHeart = ivHeart;
        this.ivSlow = ivSlow;
        this.ivStrong = ivStrong;
        this.ivTick = ivTick;
        this.loadingView = loadingView;
        this.rlCode = rlCode;
        this.rlCountDown = rlCountDown;
        this.rlDefault = rlDefault;
        this.rlFast = rlFast;
        this.rlHeart = rlHeart;
        this.rlLanguage = rlLanguage;
        this.rlPolicy = rlPolicy;
        this.rlQuest = rlQuest;
        this.rlRate = rlRate;
        this.rlShare = rlShare;
        this.rlSlow = rlSlow;
        this.rlStrong = rlStrong;
        this.rlTick = rlTick;
        this.tvCountDown = tvCountDown;
        this.tvQuest = tvQuest;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static ActivitySettingBinding inflate( LayoutInflater inflater )
    {
        // The tree goes straight through bind, so a layout missing any required id throws at this
        // point rather than when a field is first used.
        return bind( inflater.inflate( R.layout.activity_setting, null, false ) );
    }

    /**
     * Works on any tree whose root is a RelativeLayout and that contains all 24 ids below. Each
     * view found is cast to the type of its field, so a matching id on a different widget class
     * throws ClassCastException instead.
     */
    public static ActivitySettingBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        // A break anywhere in this block skips the return and lands on the throw below, with id
        // left at the id whose lookup came back null.
        missingId:
        {
            // The order of the checks decides which id is reported. For example, if both
            // loading_view and tv_quest were absent, the check on loading_view breaks first, the
            // message names it, and tv_quest is never looked up.
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_default;
            ImageView ivDefault = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDefault == null ) break missingId;
            id = R.id.iv_fast;
            ImageView ivFast = (ImageView) ViewFinder.findChild( id, root );
            if ( ivFast == null ) break missingId;
            id = R.id.iv_heart;
            ImageView ivHeart = (ImageView) ViewFinder.findChild( id, root );
            if ( ivHeart == null ) break missingId;
            id = R.id.iv_slow;
            ImageView ivSlow = (ImageView) ViewFinder.findChild( id, root );
            if ( ivSlow == null ) break missingId;
            id = R.id.iv_strong;
            ImageView ivStrong = (ImageView) ViewFinder.findChild( id, root );
            if ( ivStrong == null ) break missingId;
            id = R.id.iv_tick;
            ImageView ivTick = (ImageView) ViewFinder.findChild( id, root );
            if ( ivTick == null ) break missingId;
            id = R.id.loading_view;
            FrameLayout loadingView = (FrameLayout) ViewFinder.findChild( id, root );
            if ( loadingView == null ) break missingId;
            id = R.id.rl_code;
            RelativeLayout rlCode = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlCode == null ) break missingId;
            id = R.id.rl_count_down;
            RelativeLayout rlCountDown = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlCountDown == null ) break missingId;
            id = R.id.rl_default;
            RelativeLayout rlDefault = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlDefault == null ) break missingId;
            id = R.id.rl_fast;
            RelativeLayout rlFast = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlFast == null ) break missingId;
            id = R.id.rl_heart;
            RelativeLayout rlHeart = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlHeart == null ) break missingId;
            id = R.id.rl_language;
            RelativeLayout rlLanguage = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlLanguage == null ) break missingId;
            id = R.id.rl_policy;
            RelativeLayout rlPolicy = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlPolicy == null ) break missingId;
            id = R.id.rl_quest;
            RelativeLayout rlQuest = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlQuest == null ) break missingId;
            id = R.id.rl_rate;
            RelativeLayout rlRate = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlRate == null ) break missingId;
            id = R.id.rl_share;
            RelativeLayout rlShare = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlShare == null ) break missingId;
            id = R.id.rl_slow;
            RelativeLayout rlSlow = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlSlow == null ) break missingId;
            id = R.id.rl_strong;
            RelativeLayout rlStrong = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlStrong == null ) break missingId;
            id = R.id.rl_tick;
            RelativeLayout rlTick = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlTick == null ) break missingId;
            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) ViewFinder.findChild( id, root );
            if ( tvCountDown == null ) break missingId;
            id = R.id.tv_quest;
            TextView tvQuest = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest == null ) break missingId;
            // Runs only after all 24 lookups found a view. The root is cast here, after the
            // lookups, so a root that is not a RelativeLayout clears every check above and fails
            // at this cast.
            return new ActivitySettingBinding( (RelativeLayout) root, frAds, ivBack, ivDefault, ivFast, ivHeart, ivSlow, ivStrong, ivTick, loadingView, rlCode, rlCountDown, rlDefault, rlFast, rlHeart, rlLanguage, rlPolicy, rlQuest, rlRate, rlShare, rlSlow, rlStrong, rlTick, tvCountDown, tvQuest );
        }
        // getResourceName turns the numeric id into its full package:type/entry name, for example
        // one ending in id/loading_view, so the message shows which view the layout lacks.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        // The tree passed to bind; the binding never swaps it for another view.
        return this.root;
    }
}
