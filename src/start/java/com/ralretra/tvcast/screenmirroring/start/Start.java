/*
 * Drives the app screen by screen inside Robolectric and prints what each screen shows. main runs
 * the single JUnit method through JUnitCore, so the Robolectric runner sets up the Android
 * environment, and turns the outcome into the exit code. start begins at the launcher intent. It
 * builds and sets up each activity, runs the looper briefly, prints the shown texts and any new
 * toast, then waits for the next started activity. The walk stops when none starts or after twenty
 * screens. toastsSeen carries the toast count from one printToasts call to the next.
 */
package com.ralretra.tvcast.screenmirroring.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start command (mvn -B -q -Pstart verify): starts the app on its host, Robolectric,
 * as Android would (the manifest's Application first, then its launcher activity), runs the main
 * looper, delayed posts included, follows each activity the app starts and prints every screen
 * (its visible texts, and the text of any toast it shows).
 * Not a test: only the "start" profile compiles it, and runs it with main().
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Start.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    // The exit status is 0 only when the run had no failures. Failure traces go to stderr first.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /**
   * Number of toasts already reported, so each printToasts call prints only newer ones.
   */
  private int toastsSeen = 0;

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication(); // created and onCreate() run already
    System.out.println("application: " + app.getClass().getName());
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The cap of 20 screens ends the walk even if the app keeps starting activities.
    for (int screen = 1; intent != null && screen <= 20; screen++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // 100 ms of looper time lets posts made during setup run before the view tree is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames
      List<String> texts = new ArrayList<>();
      collectTexts(activity.getWindow().getDecorView(), texts);
      System.out.println("screen " + screen + ": " + type.getName());
      for (String t : texts) System.out.println("  " + t);
      // Checking toasts before and after the wait ties a setup toast to this screen and reports
      // one shown while waiting before the next screen is printed.
      printToasts();
      intent = nextStarted(app, activity);
      printToasts();
    }
    System.out.println("no further screen started");
  }

  /** Runs the main looper (the clock moves on, so delayed posts run) until an activity starts. */
  private static Intent nextStarted(Application app, Activity activity) throws InterruptedException {
    for (int round = 0; round < 60; round++) { // 30 s of looper time, ~1.5 s for other threads
      Intent next = shadowOf(activity).getNextStartedActivity();
      // Activities started with the application context are recorded on the app rather than on the
      // activity, so both are checked.
      if (next == null) next = shadowOf(app).getNextStartedActivity();
      if (next != null) return next;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      // The real sleep gives background threads time to post work to the main looper.
      Thread.sleep(25);
    }
    return null;
  }

  /** Prints the text of the latest toast when one was shown since the last call. */
  private void printToasts() {
    int shown = ShadowToast.shownToastCount();
    // Only the latest text is printed, so when several toasts appeared since the last call, the
    // earlier ones are not listed.
    if (shown > toastsSeen) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    toastsSeen = shown;
  }

  private static void collectTexts(View view, List<String> out) {
    // isShown is false when this view or any ancestor is hidden, so a whole hidden subtree is
    // skipped.
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) out.add(text.toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
