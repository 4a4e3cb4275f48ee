/*
 * Drives SplashActivity under Robolectric against the local backend and checks which activity it
 * starts once its delay has passed. A fresh install lands on LaunchActivity after the questions
 * are stored in Room. Saved answers alone lead to DrawerActivity. Adding a token, a system id of
 * "0" and an empty pod type leads to DeviceSelectionActivity. An unreachable server still ends on
 * LaunchActivity.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.deviceselection.DeviceSelectionActivity;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.launch.LaunchActivity;
import com.wellevo.ui.splash.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  @Before
  public void setUp() {
    // Later calls find the backend already running, so they only set the base and socket URL
    // properties again.
    TestServer.start();
    TestServer.freshDatabase();
  }

  /**
   * Builds a new SplashActivity on each call and advances the paused main looper 2600 ms of
   * virtual time so its delayed start runs. It then returns the class name of the activity that
   * was started, and fails if none was started.
   */
  private String landing() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertNotNull("splash moved on", next);
    return next.getComponent().getClassName();
  }

  @Test
  public void freshInstallStoresQuestionsAndLandsOnLaunch() {
    AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The questions download answers on OkHttp threads, so waitFor loops the main looper until
    // Room holds them before the timer is advanced.
    TestServer.waitFor(() -> !db.questionsDao().getAll().isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
    assertEquals(LaunchActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void routesBySavedAnswersTokenAndPodType() {
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "[{\"id\":1}]");
    assertEquals(DrawerActivity.class.getName(), landing());
    // The second landing() builds another splash that reads these values together with the answers
    // already saved above.
    AppPreference.INSTANCE.addValue(PreferenceKeys.ACCESS_TOKEN, "token");
    AppPreference.INSTANCE.addValue(PreferenceKeys.SYSTEM_ID, "0");
    AppPreference.INSTANCE.addValue(PreferenceKeys.POD_TYPE, "");
    assertEquals(DeviceSelectionActivity.class.getName(), landing());
  }

  @Test
  public void serverDownStillMovesOn() {
    String url = System.getProperty("wellevo.baseUrl");
    // Nothing listens on port 9 of loopback here, so the app's calls fail. The finally block
    // restores the URL for later tests in the same JVM.
    System.setProperty("wellevo.baseUrl", "http://127.0.0.1:9/api/");
    try {
      assertEquals(LaunchActivity.class.getName(), landing());
    } finally {
      System.setProperty("wellevo.baseUrl", url);
    }
  }
}
