/*
 * Holds typed references to the views of the question screen, found once so callers need no id
 * lookups later. inflate builds the layout without a parent and hands its root to bind. bind looks
 * up each required child in a fixed order and stops at the first one that is absent; otherwise it
 * passes every view to the private constructor. The binding keeps no state beyond these final
 * references, and getRoot returns the outer RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import androidx.viewbinding.ViewBinding;
import viewutil.ViewFinder;

/**
 * Binding for the security question screen (activity_question): the question list and the answer form.
 */
public final class QuestionBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final EditText edtAnswer;
    public final FrameLayout frAds;
    /**
     * Points at the same view as frAds, because the constructor assigns both from one argument and
     * bind never looks up a second FrameLayout.
     */
    public final FrameLayout frameLayout;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final ImageView ivDrop;
    public final LinearLayout layoutMain;
    public final LinearLayout llAnswer;
    public final LinearLayout llQuest;
    public final RelativeLayout rlShowQuest;
    public final TextView tvQuest;
    public final TextView tvQuest1;
    public final TextView tvQuest2;
    public final TextView tvQuest3;
    public final TextView tvQuest4;
    public final TextView tvQuest5;
    public final TextView tvTitleQuest;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null here.
     */
    private QuestionBinding( RelativeLayout root, EditText edtAnswer, FrameLayout frAds, ImageView ivBack, ImageView ivDone, ImageView ivDrop, LinearLayout layoutMain, LinearLayout llAnswer, LinearLayout llQuest, RelativeLayout rlShowQuest, TextView tvQuest, TextView tvQuest1, TextView tvQuest2, TextView tvQuest3, TextView tvQuest4, TextView tvQuest5, TextView tvTitleQuest )
    {
        this.root = root;
        this.edtAnswer = edtAnswer;
        this.frAds = frAds;
        this.frameLayout = frAds;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivDrop = ivDrop;
        this.layoutMain = layoutMain;
        this.llAnswer = llAnswer;
        this.llQuest = llQuest;
        this.rlShowQuest = rlShowQuest;
        this.tvQuest = tvQuest;
        this.tvQuest1 = tvQuest1;
        this.tvQuest2 = tvQuest2;
        this.tvQuest3 = tvQuest3;
        this.tvQuest4 = tvQuest4;
        this.tvQuest5 = tvQuest5;
        this.tvTitleQuest = tvTitleQuest;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the XML root are not applied.
     */
    public static QuestionBinding inflate( LayoutInflater inflater )
    {
        return bind( inflater.inflate( R.layout.activity_question, null, false ) );
    }

    /**
     * Searches only below root, through ViewFinder.findChild, so an id on root itself is never
     * matched. Each found view is cast to the declared field type, so a view of another class
     * under the same id throws ClassCastException instead of the missing-view error. If root is
     * not a ViewGroup, the first lookup returns null and the exception names edt_answer.
     */
    public static QuestionBinding bind( View root )
    {
        // id is updated before each lookup, so the exception names the first missing view.
        int id;
        // A break from this labeled block skips the return and lands on the throw below, which is
        // the single failure path for all sixteen lookups.
        missingId:
        {
            id = R.id.edt_answer;
            EditText edtAnswer = (EditText) ViewFinder.findChild( id, root );
            if ( edtAnswer == null ) break missingId;
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewFinder.findChild( id, root );
            if ( frAds == null ) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChild( id, root );
            if ( ivBack == null ) break missingId;
            id = R.id.iv_done;
            ImageView ivDone = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDone == null ) break missingId;
            id = R.id.iv_drop;
            ImageView ivDrop = (ImageView) ViewFinder.findChild( id, root );
            if ( ivDrop == null ) break missingId;
            id = R.id.layout_main;
            LinearLayout layoutMain = (LinearLayout) ViewFinder.findChild( id, root );
            if ( layoutMain == null ) break missingId;
            id = R.id.ll_answer;
            LinearLayout llAnswer = (LinearLayout) ViewFinder.findChild( id, root );
            if ( llAnswer == null ) break missingId;
            id = R.id.ll_quest;
            LinearLayout llQuest = (LinearLayout) ViewFinder.findChild( id, root );
            if ( llQuest == null ) break missingId;
            id = R.id.rl_show_quest;
            RelativeLayout rlShowQuest = (RelativeLayout) ViewFinder.findChild( id, root );
            if ( rlShowQuest == null ) break missingId;
            id = R.id.tv_quest;
            TextView tvQuest = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest == null ) break missingId;
            id = R.id.tv_quest1;
            TextView tvQuest1 = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest1 == null ) break missingId;
            id = R.id.tv_quest2;
            TextView tvQuest2 = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest2 == null ) break missingId;
            id = R.id.tv_quest3;
            TextView tvQuest3 = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest3 == null ) break missingId;
            id = R.id.tv_quest4;
            TextView tvQuest4 = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest4 == null ) break missingId;
            id = R.id.tv_quest5;
            TextView tvQuest5 = (TextView) ViewFinder.findChild( id, root );
            if ( tvQuest5 == null ) break missingId;
            id = R.id.tv_title_quest;
            TextView tvTitleQuest = (TextView) ViewFinder.findChild( id, root );
            if ( tvTitleQuest == null ) break missingId;
            // root is cast, not looked up, so if the layout's top view is not a RelativeLayout
            // this throws ClassCastException even though every child was found.
            return new QuestionBinding( (RelativeLayout) root, edtAnswer, frAds, ivBack, ivDone, ivDrop, layoutMain, llAnswer, llQuest, rlShowQuest, tvQuest, tvQuest1, tvQuest2, tvQuest3, tvQuest4, tvQuest5, tvTitleQuest );
        }
        // getResourceName turns the last id tried into its package-qualified name, so a layout
        // without iv_done reports that name rather than a bare number.
        throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( id ) ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
