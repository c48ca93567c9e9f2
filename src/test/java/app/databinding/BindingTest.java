/*
 * Checks that the generated view binding classes inflate their layouts and hold the expected view
 * IDs in their fields. Robolectric inflates the real layout resources, so any inflate call whose
 * layout lacks a required view fails the test by throwing. Calling bind on a hand-built tree shows
 * how a missing view is reported.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import databinding.ActivitySettingBinding;
import databinding.QuestionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith( RobolectricTestRunner.class )
public class BindingTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindNamesTheFirstMissingView()
    {
        // The tree holds only fr_ads, so the lookup that fails is the first required ID, other
        // than fr_ads, that IntroBinding.bind looks for.
        RelativeLayout root = new RelativeLayout( context );
        FrameLayout ads = new FrameLayout( context );
        ads.setId( R.id.fr_ads );
        root.addView( ads );
        try
        {
            IntroBinding.bind( root );
            fail();
        }
        catch ( NullPointerException e )
        {
            // The message gives the missing view's full resource name, package:id/name, which here
            // is tv_next.
            assertEquals( "Missing required view with ID: " + context.getPackageName() + ":id/tv_next", e.getMessage() );
        }
    }

    @Test
    public void everyLayoutBindsTheViewsItsScreenUses()
    {
        LayoutInflater inflater = LayoutInflater.from( context );
        // These calls have no assertions. Each inflate checks that the views its binding requires
        // are present, and throws if one is missing.
        MainActivityBinding.inflate( inflater );
        DetailSoundBinding.inflate( inflater );
        ActivitySetCodeBinding.inflate( inflater );
        IntroBinding.inflate( inflater );
        ActivitySoundBinding.inflate( inflater );
        ActivitySettingBinding.inflate( inflater );
        QuestionBinding.inflate( inflater );
        DialogPermissionBinding.inflate( inflater );
        IconItemBinding.inflate( inflater );
        RecyclerBinding.inflate( inflater );
        SoundItemBinding.inflate( inflater );
        // The two-argument form inflates against a parent layout.
        SoundItemBinding.inflate( inflater, new RelativeLayout( context ) );

        // Several field names do not match their view IDs (relativeLayout holds rl_change_code,
        // for example), so these asserts pin which ID each field is bound to.
        ListLayoutBinding language = ListLayoutBinding.inflate( inflater );
        assertEquals( R.id.iv_done, language.ivDone.getId() );
        assertEquals( R.id.rcl_language, language.rclLanguage.getId() );
        StepItemBinding steps = StepItemBinding.inflate( inflater );
        assertEquals( R.id.iv_sw_overlay, steps.ivSwOverlay.getId() );
        assertEquals( R.id.rl_notification, steps.rlNotification.getId() );
        assertEquals( R.id.tv_per, steps.tvPer.getId() );
        PermissionItemBinding code = PermissionItemBinding.inflate( inflater );
        assertEquals( R.id.rl_change_code, code.relativeLayout.getId() );
        assertEquals( R.id.rl_enable_code, code.relativeLayout3.getId() );
        assertEquals( R.id.iv_sw_code, code.imageView2.getId() );
        DotsPagerBinding guide = DotsPagerBinding.inflate( inflater );
        assertEquals( R.id.btn_next, guide.btnNext.getId() );
        assertEquals( R.id.fr_ads, guide.frameLayout2.getId() );
        assertEquals( R.id.fr_banner, guide.frameLayout.getId() );
        CloseAppDialogBinding.inflate( inflater );
    }
}
