/*
 * Runs the app's start path once to look at, not to assert. The splash gets 3000 ms of virtual
 * time, and the activity it starts is built from that same intent. Its class name, every visible
 * non-empty text and a PNG of its window are written out. Native graphics mode makes drawing into
 * the bitmap render real pixels.
 */
package com.wellevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.wellevo.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the launcher activity under Robolectric (the host) against stubs/backend, lets the splash
 * timer pass, then shows where the app lands: its activity, its visible texts and a screenshot PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    System.out.println("stubs/backend at " + TestServer.start());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    Intent next = shadowOf(splash).getNextStartedActivity();
    // asSubclass turns the started class name into an Activity class that buildActivity accepts; a
    // name that is not an Activity throws ClassCastException.
    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    // Passing the intent hands its extras to the screen. visible() attaches the window, so the
    // decor view gets a size before it is drawn.
    Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
    // Runs what the screen posted while starting before its texts are read.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("landed on " + screen.getName());
    printTexts(shown.getWindow().getDecorView());
    View decor = shown.getWindow().getDecorView();
    // createBitmap rejects a zero width or height, so a decor that was never measured gives a 1x1
    // image instead of an exception.
    Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    // The path is relative to the working directory. mkdirs creates missing folders, and each run
    // overwrites the file.
    File out = new File("target/screenshots/start.png");
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("screenshot " + out.getAbsolutePath());
  }

  /**
   * Walks the view tree depth-first. A view that is not VISIBLE ends the walk for its whole
   * subtree, so texts inside a GONE layout are never printed, even when they are visible
   * themselves.
   */
  private static void printTexts(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  text: " + ((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
  }
}
