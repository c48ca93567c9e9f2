package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app with Robolectric as its host, as its launcher would. The real Application
 * starts, then the manifest's launcher activity, then each activity the app starts; every screen's
 * visible texts go to stdout and a PNG of it to target/screens/.
 *
 * <pre>
 *   mvn -q test -Dtest=StartApp                                  # splash, then the screens it leads to
 *   mvn -q test -Dtest=StartApp -Dstart.clicks=rl_language,iv_done  # tap views by id name, in turn
 * </pre>
 *
 * After the launch and after each tap the main looper runs for start.idleMs (default 4000) of
 * simulated time; an activity started meanwhile becomes the current screen. Surefire's default
 * patterns skip this class, so a plain "mvn test" does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  private File outDir;
  private int screen;

  @Test
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    }
    outDir = new File(System.getProperty("start.out", "target/screens"));
    outDir.mkdirs();

    Activity current = follow(launch(launch));
    for (String idName : System.getProperty("start.clicks", "").split(",")) {
      if (idName.isBlank()) {
        continue;
      }
      int id = current.getResources().getIdentifier(idName.trim(), "id", current.getPackageName());
      View target = id == 0 ? null : current.findViewById(id);
      if (target == null) {
        throw new AssertionError("no view with id '" + idName + "' on " + current.getClass().getSimpleName());
      }
      System.out.println(">> tap id/" + idName.trim());
      target.performClick();
      current = follow(current);
    }
  }

  @SuppressWarnings("unchecked")
  private Activity launch(Intent intent) throws Exception {
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    System.out.println(">> start " + type.getName());
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    show(activity);
    return activity;
  }

  /** Lets simulated time pass, then moves on through the activities that were started, if any. */
  private Activity follow(Activity current) throws Exception {
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.idleMs", 4000L)));
      Intent next = shadowOf(current).getNextStartedActivity();
      if (next == null) {
        if (current.isFinishing()) {
          System.out.println(">> " + current.getClass().getSimpleName() + " finished");
        }
        return current;
      }
      current = launch(next);
    }
  }

  private void show(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    screen++;
    System.out.println("== screen " + screen + ": " + activity.getClass().getName()
        + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
    List<String> lines = new ArrayList<>();
    collect(root, lines);
    for (String line : lines) {
      System.out.println("   " + line);
    }
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File(outDir, screen + "-" + activity.getClass().getSimpleName() + ".png");
      try (OutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("   screenshot: " + png.getPath());
    }
  }

  private static void collect(View view, List<String> lines) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        lines.add(String.format("%-12s %-22s \"%s\"", view.getClass().getSimpleName(), idName(view), text));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), lines);
      }
    }
  }

  private static String idName(View view) {
    if (view.getId() == View.NO_ID) {
      return "";
    }
    try {
      return "id/" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return "";
    }
  }
}
