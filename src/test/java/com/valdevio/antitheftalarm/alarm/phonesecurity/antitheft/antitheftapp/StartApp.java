package com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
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
import org.robolectric.shadows.ShadowDialog;
import testsupport.RawSounds;

/**
 * The start: runs the app with Robolectric as its host, as its launcher would. The real Application
 * starts, then the manifest's launcher activity, then each activity the app starts; every screen's
 * visible texts go to stdout and a PNG of it to target/screens/.
 *
 * <pre>
 *   mvn -q test -Dtest=StartApp                                  # splash, then the screens it leads to
 *   mvn -q test -Dtest=StartApp -Dstart.clicks=relay_language,iv_done  # tap views by id name, in turn
 * </pre>
 *
 * A tap goes to the view with that id in the top window (a showing dialog, then the activity), or
 * to its nearest clickable parent, as a finger's tap would; a disabled view is reported, not tapped.
 * {@code id=text} types the text into that view. After the launch and after each tap the main
 * looper runs for start.idleMs (default 4000) of simulated time; an activity of the app started
 * meanwhile becomes the current screen, and an intent for a system screen or a permission request
 * is printed, not followed. After each tap the top window is shown. Surefire's default patterns
 * skip this class, so a plain "mvn test" does not run it.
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
    RawSounds.register(1000); // media info for res/raw, each sound about as long as its tone there

    Activity current = follow(launch(launch));
    for (String step : System.getProperty("start.clicks", "").split(",")) {
      if (step.isBlank()) {
        continue;
      }
      String[] parts = step.split("=", 2);
      String idName = parts[0].trim();
      int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
      Dialog dialog = dialog(current);
      View target = id == 0 || dialog == null ? null : dialog.findViewById(id);
      target = target == null && id != 0 ? current.findViewById(id) : target;
      if (target == null) {
        throw new AssertionError("no view with id '" + idName + "' on " + current.getClass().getSimpleName());
      }
      if (parts.length == 2) {
        System.out.println(">> type id/" + idName + " \"" + parts[1] + "\"");
        ((TextView) target).setText(parts[1]);
        continue;
      }
      View tapped = target;
      while (!tapped.isClickable() && tapped.getParent() instanceof View) {
        tapped = (View) tapped.getParent();
      }
      if (!target.isEnabled() || !tapped.isEnabled() || !tapped.isClickable()) {
        System.out.println(">> id/" + idName + " is " + (tapped.isClickable() ? "disabled" : "not clickable")
            + ": not tapped");
        continue;
      }
      System.out.println(">> tap id/" + idName + (tapped == target ? "" : " (on its clickable parent)"));
      tapped.performClick();
      Activity before = current;
      current = follow(current);
      if (current == before || dialog(current) != null) {
        show(current);
      }
    }
  }

  /** The latest shown dialog of this activity that still shows over it, if any. */
  private static Dialog dialog(Activity activity) {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      Context context = shown.get(i).isShowing() ? shown.get(i).getContext() : null;
      while (context instanceof ContextWrapper && context != activity) {
        context = ((ContextWrapper) context).getBaseContext();
      }
      if (context == activity) {
        return shown.get(i);
      }
    }
    return null;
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

  /** The next intent for this app's activities; those for system screens are printed and dropped. */
  private static Intent next(Activity current) {
    Intent next;
    while ((next = shadowOf(current).getNextStartedActivity()) != null) {
      ComponentName component = next.getComponent();
      if (component != null && component.getPackageName().equals(current.getPackageName())) {
        return next;
      }
      String[] permissions = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
      System.out.println(permissions != null ? ">> system permission dialog: " + String.join(", ", permissions)
          : ">> system: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
    }
    return null;
  }

  /** Lets simulated time pass, then moves on through the activities that were started, if any. */
  private Activity follow(Activity current) throws Exception {
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.idleMs", 4000L)));
      Intent next = next(current);
      if (next == null) {
        if (current.isFinishing()) {
          System.out.println(">> " + current.getClass().getSimpleName() + " finished");
        }
        return current;
      }
      current = launch(next);
    }
  }

  /** Prints and saves the top window: the showing dialog, else the activity. */
  private void show(Activity activity) throws Exception {
    Dialog dialog = dialog(activity);
    View root = (dialog == null ? activity.getWindow() : dialog.getWindow()).getDecorView();
    String name = activity.getClass().getSimpleName() + (dialog == null ? "" : "-dialog");
    screen++;
    System.out.println("== screen " + screen + ": " + activity.getClass().getName() + (dialog == null ? "" : " dialog")
        + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
    List<String> lines = new ArrayList<>();
    collect(root, lines);
    for (String line : lines) {
      System.out.println("   " + line);
    }
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File(outDir, screen + "-" + name + ".png");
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
