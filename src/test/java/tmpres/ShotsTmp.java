package tmpres;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotsTmp {
  static final String P = "com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.";
  void save(View root, String name) throws Exception {
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    new File("/tmp/res/shots").mkdirs();
    try (FileOutputStream o = new FileOutputStream("/tmp/res/shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
  }
  @SuppressWarnings("unchecked")
  void act(String cls, String name, Object... extras) throws Exception {
    try {
      Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName(P + cls));
      for (int k = 0; k < extras.length; k += 2) {
        if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
        else i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
      }
      Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(P + cls), i).setup().get();
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      save(a.getWindow().getDecorView(), name);
    } catch (Throwable t) { System.out.println("SHOT FAIL " + name + ": " + t); }
  }
  void lay(int layout, String name) throws Exception {
    FrameLayout f = new FrameLayout(RuntimeEnvironment.getApplication());
    f.setBackgroundColor(0xFF888888);
    LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, f, true);
    f.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    f.layout(0, 0, 720, 1280);
    save(f, name);
  }
  @Test public void shots() throws Exception {
    act("detailSound.DetailSoundActivity", "detail");
    act("setting.SettingActivity", "setting");
    act("securitycode.SecurityCodeActivity", "seccode");
    act("securitycode.StopAlarmActivity", "stopalarm");
    act("securitycode.SetCodeActivity", "setcode_alarm", "indexScreen", 3);
    act("question.QuestionActivity", "question2", "indexScreen", 2);
    act("guide.GuideActivity", "guide");
    act("use.HowToUseActivity", "howto");
    lay(R.layout.dialog_permission, "d_permission");
    lay(R.layout.popup_close_app_dlg, "d_close");
    lay(R.layout.dialog_rating_app, "d_rating");
    lay(R.layout.dialog_count_down, "d_count");
    lay(R.layout.dialog_confirm_allow, "d_allow");
    lay(R.layout.dialog_confirm_delete, "d_delete");
    lay(R.layout.dialog_notifi, "d_notifi");
    lay(R.layout.layout_native_new, "native");
  }
}
