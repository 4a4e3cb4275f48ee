/*
 * Drives guided breathing end to end under Robolectric against a test backend: the list reached
 * from the pro tools hub, each exercise's step screens, the finish screen's timed phases, and the
 * stored completion record. The helpers chain together. list opens the list and idles through its
 * entry delay, openExercise clicks through the step screens with next, breatheAndFinish moves the
 * main looper clock past each timer, and tapFinishedDialog confirms the result. Every test begins
 * with TestServer.start and freshDatabase, so the hub counts and the local records asserted here
 * come only from that test.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.base.BaseActivityQuitJ;
import com.wellevo.ui.guidedbreathing.GuidedBreathingActivity;
import com.wellevo.ui.dashboard.fragmentpro.ProFragment;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity;
import com.wellevo.utils.AppConstants;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Guided breathing: the exercise list, each exercise's steps, the finish screen's timers and the record. */
@RunWith(RobolectricTestRunner.class)
public class BreathingTest {
  /**
   * A fresh database per test keeps one test's finished exercises out of the next test's hub
   * counts and out of the local-table assertions.
   */
  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
  }

  /**
   * Advances the paused main looper's clock by ms and runs the tasks due within that window, so
   * the screens' delayed timers fire without real waiting.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Takes the intent the activity last started and fails, naming the source class, if there is
   * none. It then builds and sets up the activity named by the intent's component, passing the
   * same intent so its extras arrive as sent.
   */
  private static Activity next(Activity from) throws Exception {
    Intent i = shadowOf(from).getNextStartedActivity();
    assertNotNull(from.getClass().getSimpleName() + " moved on", i);
    return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
  }

  /**
   * Depth-first search: each fragment is either the ProFragment or is searched through its child
   * fragments; returns null when no branch holds one.
   */
  private static ProFragment find(List<Fragment> fragments) {
    for (Fragment f : fragments) {
      ProFragment inner = f instanceof ProFragment ? (ProFragment) f : find(f.getChildFragmentManager().getFragments());
      if (inner != null) return inner;
    }
    return null;
  }

  /** The pro tools hub's guided breathing row (the second), bound once the dashboard has its categories. */
  private static View hubRow(FragmentActivity drawer) {
    ProFragment hub = find(drawer.getSupportFragmentManager().getFragments());
    RecyclerView rv = hub.requireView().findViewById(R.id.recyclerView);
    // The adapter is used only once it holds all 7 hub rows. Position 1 is then bound into a new
    // holder of view type 0 without any layout pass, so its views can be read and clicked
    // directly.
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7);
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
    rv.getAdapter().bindViewHolder(h, 1);
    return h.itemView;
  }

  /**
   * Builds a new dashboard so the hub row is bound from current data, and returns its description
   * text. Callers compare it with the count, a space and the exercises-completed string.
   */
  private static String hubCount() {
    FragmentActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    return ((TextView) hubRow(drawer).findViewById(R.id.descriptionTV)).getText().toString();
  }

  /** Opens the list as the pro tools hub does and waits out its 800 ms entry delay. */
  private static GuidedBreathingActivity list() {
    return list(new Intent(RuntimeEnvironment.getApplication(), GuidedBreathingActivity.class)
        .putExtra(AppConstants.INSTANCE.getTRANSITION_NAME(), "guided"));
  }

  private static GuidedBreathingActivity list(Intent i) {
    GuidedBreathingActivity a = Robolectric.buildActivity(GuidedBreathingActivity.class, i).setup().get();
    idle(800);
    return a;
  }

  private static RecyclerView rows(Activity a) {
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // A 1080 by 8000 pixel measure and layout attaches the rows, so
    // findViewHolderForAdapterPosition returns a holder instead of null.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 8000);
    return rv;
  }

  /**
   * The number of step screens expected before the finish screen, indexed by exercise position 0
   * to 3. For example, position 1 must take 3 button taps.
   */
  private static final int[] STEPS = {2, 3, 2, 1};

  /** Taps the exercise at position, then each step's next button until the finish screen opens. */
  private static FinishExerciseActivity openExercise(GuidedBreathingActivity list, int position) throws Exception {
    int steps = 0;
    rows(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardView).performClick();
    Activity step = next(list);
    // Each intermediate screen is a BaseActivityQuitJ whose binding exposes a public btnNext or,
    // on screens without one, btnBegin, and reflection reaches whichever exists. If neither
    // exists, the NoSuchFieldException from the second lookup fails the test.
    while (!(step instanceof FinishExerciseActivity)) {
      Object b = ((BaseActivityQuitJ<?, ?>) step).getViewDataBinding();
      View button;
      try {
        button = (View) b.getClass().getField("btnNext").get(b);
      } catch (NoSuchFieldException e) {
        button = (View) b.getClass().getField("btnBegin").get(b);
      }
      button.performClick();
      step = next(step);
      steps++;
    }
    // steps counts only the screens left with a tap, so the first step screen counts and the
    // finish screen does not.
    assertEquals("steps of exercise " + position, STEPS[position], steps);
    return (FinishExerciseActivity) step;
  }

  /** Lets the intro (3 s), the 3-2-1 count-down and the two-minute breathing timer run out, then taps finish. */
  private static void breatheAndFinish(FinishExerciseActivity f) {
    // Timeline: 3000 ms reveals the timer layout, a further 3100 ms passes the count-down and
    // shows the scroll view, and 121000 ms covers the two-minute timer plus one second. That
    // leaves 00:00 on the timer and the next button visible.
    idle(3000);
    assertEquals(View.VISIBLE, f.findViewById(R.id.timer_layout).getVisibility());
    idle(3100);
    assertEquals(View.VISIBLE, f.findViewById(R.id.scrollView).getVisibility());
    idle(121000);
    assertEquals("00:00", ((TextView) f.findViewById(R.id.tvTimer)).getText().toString());
    assertEquals(View.VISIBLE, f.findViewById(R.id.btnNext).getVisibility());
    f.findViewById(R.id.btnNext).performClick();
  }

  private static void tapFinishedDialog(FinishExerciseActivity f) {
    // The finished dialog shows asynchronously, so the wait checks both that a dialog exists and
    // that it holds btnFinished. Tapping it must finish the screen with RESULT_OK.
    TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnFinished) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnFinished).performClick();
    assertTrue(f.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
  }

  @Test
  public void eachExerciseRunsItsStepsToTheFinishAndIsRecorded() throws Exception {
    TestServer.newUser("breathe@example.com", "secret1", 60);
    TestServer.logIn("breathe@example.com", "secret1");
    ActivityController<DrawerActivity> dashboard = Robolectric.buildActivity(DrawerActivity.class).setup();
    // Enters as a user would, with a click on the hub row and then the dialog's next button. The
    // started intent is kept so that every pass of the loop reopens the list with the same extras.
    hubRow(dashboard.get()).findViewById(R.id.cardView).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.button_next).performClick();
    Intent fromHub = shadowOf(dashboard.get()).getNextStartedActivity();
    // The dashboard is torn down so only the list and exercise screens stay live; hubCount later
    // builds a dashboard of its own.
    dashboard.pause().stop().destroy();
    for (int p = 0; p < 4; p++) {
      GuidedBreathingActivity list = list(fromHub);
      // Each pass reopens the list, so it waits for all 4 rows and a hidden progress bar before
      // tapping position p.
      TestServer.waitFor(() -> rows(list).getAdapter().getItemCount() == 4 && !list.findViewById(R.id.progressBar).isShown());
      FinishExerciseActivity f = openExercise(list, p);
      // The finish screen's header must repeat the title of the row that was tapped.
      assertEquals(((TextView) rows(list).findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tvTitle)).getText().toString(),
          ((TextView) f.findViewById(R.id.txtHeader)).getText().toString());
      breatheAndFinish(f);
      tapFinishedDialog(f);
    }
    // One completion for each of the 4 positions must add up to 4 on the hub.
    assertEquals("4 " + dashboard.get().getString(R.string.exercises_completed), hubCount());
  }

  @Test
  public void guestFinishKeepsTheExerciseInRoomAndSyncsItAfterLogIn() throws Exception {
    // No account is logged in here, so the exercise is finished as a guest.
    GuidedBreathingActivity list = list();
    assertEquals(4, rows(list).getAdapter().getItemCount());
    FinishExerciseActivity f = openExercise(list, 3);
    breatheAndFinish(f);
    tapFinishedDialog(f);
    // The guest's completion is kept locally as exactly one row, whose id 4 corresponds to
    // position 3, the last exercise.
    AppDatabase db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    assertEquals(1, db.guidedBreathingDao().getAll().size());
    assertEquals(Integer.valueOf(4), db.guidedBreathingDao().getAll().get(0).getId());

    TestServer.newUser("guest-breathe@example.com", "secret1", 60);
    TestServer.logIn("guest-breathe@example.com", "secret1");
    // Reopening the list after logging in is what this test relies on to upload the local row; the
    // table empties once that is done, while the cravings sync flag stays set.
    list();
    TestServer.waitFor(() -> db.guidedBreathingDao().getAll().isEmpty());
    assertTrue("the other features' sync stays pending", AppPreference.INSTANCE.getBoolean(PreferenceKeys.SYNC_NEED_RECORDED_CRAVINGS));
    // The hub then counts the single synced exercise.
    assertEquals("1 " + f.getString(R.string.exercises_completed), hubCount());
  }

  @Test
  public void pauseHoldsTheTimerAndResetStartsTheExerciseAgain() throws Exception {
    // Exercise 0 is opened, and 6100 ms clears the intro and the count-down, after which 10
    // seconds of breathing time run.
    FinishExerciseActivity f = openExercise(list(), 0);
    idle(6100 + 10000);
    TextView timer = f.findViewById(R.id.tvTimer), pause = f.findViewById(R.id.ivPause);
    pause.performClick();
    // After the pause tap, one second lets any pending tick settle before the text is captured.
    // Twenty more seconds must leave it unchanged, with the control reading resume.
    idle(1000);
    String paused = timer.getText().toString();
    idle(20000);
    assertEquals(paused, timer.getText().toString());
    assertEquals(f.getString(R.string.resume_exercise), pause.getText().toString());
    // Resuming and idling 5 seconds must move the timer on and restore the pause label.
    pause.performClick();
    idle(5000);
    assertNotEquals(paused, timer.getText().toString());
    assertEquals(f.getString(R.string.pause_exercise), pause.getText().toString());

    ((View) ((com.wellevo.databinding.ActivityFinishExerciseTimerBinding) f.getViewDataBinding()).ivReload).performClick();
    // The reload control must finish this screen and start FinishExerciseActivity again, carrying
    // ID extra "1" for exercise position 0.
    assertTrue(f.isFinishing());
    Intent again = shadowOf(f).getNextStartedActivity();
    assertEquals(FinishExerciseActivity.class.getName(), again.getComponent().getClassName());
    assertEquals("1", again.getStringExtra(AppConstants.INSTANCE.getID()));
  }
}
