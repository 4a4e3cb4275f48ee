/*
 * Drives the craving-recording screens under Robolectric against the test server, one activity at
 * a time. Each step fires its view model's action, next() takes the intent that screen started,
 * and open() builds the following activity from it. The helpers stepsToVaped and notes chain these
 * hops, so each test only adds the branch it checks. Results are then verified on the server's
 * API, in the Room database for a guest, or in the first row of the list. setUp restarts the
 * server on a fresh database before every test, and signed-in tests must call logIn first so that
 * token is set.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.base.BaseActivityQuitJ;
import com.wellevo.ui.recorededcravings.RecordedCravingsActivity;
import com.wellevo.ui.recorededcravings.addnote.NotesActivity;
import com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseActivity;
import com.wellevo.ui.recorededcravings.cravingdate.CravingDateActivity;
import com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsActivity;
import com.wellevo.ui.recorededcravings.difficulty.DifficultyActivity;
import com.wellevo.ui.recorededcravings.emotionaltrigger.EmotionalTriggerActivity;
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean;
import com.wellevo.ui.recorededcravings.newquitdate.QuitDateCravingsActivity;
import com.wellevo.ui.recorededcravings.progress.ProgresActivity;
import com.wellevo.ui.recorededcravings.vaped.VapedActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Record a craving step by step, and the list of recorded cravings. */
@RunWith(RobolectricTestRunner.class)
public class CravingsTest {
  /**
   * Access token for the API checks. logIn sets it from the app's preferences, so it stays null in
   * the guest tests, which never call logIn.
   */
  private String token;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
  }

  private void logIn() {
    // System.nanoTime makes each address unique, so newUser never meets an existing account.
    String email = "crave" + System.nanoTime() + "@test.example";
    // The third argument counts minutes: 60 * 24 * 3 = 4320, which is three days. The returned
    // value is replaced two lines below.
    token = TestServer.newUser(email, "secret1", 60 * 24 * 3);
    TestServer.logIn(email, "secret1");
    // Reads the token the app stored during its own login, which is the one its requests carry.
    token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
  }

  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    // setup() runs create, start, postCreate, resume and visible, so the returned activity already
    // has its views and view model.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static Intent next(Activity from, Class<?> expected) {
    // Runs pending main-looper tasks first, because a screen may start the next activity from a
    // posted callback.
    shadowOf(Looper.getMainLooper()).idle();
    Intent i = shadowOf(from).getNextStartedActivity();
    // getNextStartedActivity removes the intent it returns, so each started screen can be taken
    // only once.
    assertNotNull("moved on from " + from.getClass().getSimpleName(), i);
    assertEquals(expected.getName(), i.getComponent().getClassName());
    return i;
  }

  /** Picks a date and then a time in the dialogs the screen opens, as the user does. */
  private static void pick(int y, int m, int d, int h, int min) {
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // The month is zero-based as in Calendar. Confirming the date dialog is what opens the time
    // dialog, which the next getLatestDialog call then returns.
    date.updateDate(y, m, d);
    date.onClick(date, DialogInterface.BUTTON_POSITIVE);
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(h, min);
    time.onClick(time, DialogInterface.BUTTON_POSITIVE);
  }

  /** From the list through date, cause, feeling and difficulty to the vaped question. */
  private VapedActivity stepsToVaped(RecordedCravingsActivity list) {
    // Starts the flow the way the list's add action does. Every open() depends on the intent the
    // previous step started, so the steps must run in this order.
    list.getViewModel().addCravings();
    CravingDateActivity date = open(CravingDateActivity.class, next(list, CravingDateActivity.class));
    date.showDatePicker();
    // Month 4 is May, so this is 1 May 2024 at 09:30. This is where the list test's "01" and "May"
    // come from.
    pick(2024, 4, 1, 9, 30);
    date.getViewModel().btnNext();
    IdentifyCauseActivity cause = open(IdentifyCauseActivity.class, next(date, IdentifyCauseActivity.class));
    ((EditText) cause.findViewById(R.id.cause_et)).setText("Coffee break");
    cause.getViewModel().btnNext();
    EmotionalTriggerActivity feeling = open(EmotionalTriggerActivity.class, next(cause, EmotionalTriggerActivity.class));
    ((EditText) feeling.findViewById(R.id.feeling_et)).setText("Restless");
    feeling.getViewModel().btnNext();
    DifficultyActivity difficulty = open(DifficultyActivity.class, next(feeling, DifficultyActivity.class));
    // The difficulty screen is advanced without touching it, so the value the screen already holds
    // is submitted.
    difficulty.getViewModel().btnNext();
    return open(VapedActivity.class, next(difficulty, VapedActivity.class));
  }

  /**
   * Fills and submits the note screen reached from the given activity, then returns the details
   * screen that follows. It is used after both the vaped answer and the new quit date.
   */
  private static CravingDetailsActivity notes(Activity from, String text) {
    NotesActivity notes = open(NotesActivity.class, next(from, NotesActivity.class));
    ((EditText) notes.findViewById(R.id.craving_note_et)).setText(text);
    notes.getViewModel().btnSubmitClick();
    return open(CravingDetailsActivity.class, next(notes, CravingDetailsActivity.class));
  }

  private static RecordedCravingsActivity list() {
    // After opening, advances the main looper by 900 ms so that delayed posts queued during setup
    // run before the caller continues.
    RecordedCravingsActivity list = open(RecordedCravingsActivity.class, new Intent().putExtra("TRANSITION_ANIMATION", "t"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    return list;
  }

  private static String firstRowText(RecordedCravingsActivity list) {
    RecyclerView rv = list.findViewById(R.id.recyclerView);
    // The adapter is filled asynchronously, so this polls until there is at least one row.
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    // Row 0 is bound by hand into a fresh view holder, so the check does not depend on the
    // RecyclerView being measured or laid out.
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
    rv.getAdapter().bindViewHolder(h, 0);
    StringBuilder all = new StringBuilder();
    collect(h.itemView, all);
    return all.toString();
  }

  static String dialogText() {
    StringBuilder all = new StringBuilder();
    // Gathers every text in the latest dialog's window, which is where the validation tests look
    // for the app's message.
    collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
    return all.toString();
  }

  static void collect(android.view.View v, StringBuilder out) {
    // EditText counts too, since it extends TextView. The '|' keeps neighbouring texts from
    // running together.
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
    // Depth-first walk, so texts come out in layout order.
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
  }

  @Test
  public void recordedCravingShowsFirstInTheListWithItsValues() throws Exception {
    logIn();
    RecordedCravingsActivity list = list();
    VapedActivity vaped = stepsToVaped(list);
    // noCard answers "not vaped", which leads straight to the notes screen.
    vaped.getViewModel().noCard();
    CravingDetailsActivity details = notes(vaped, "Went for a walk");
    details.getViewModel().addCravings();
    // Saving is asynchronous, so this polls the server until its list holds a craving.
    TestServer.waitFor(() -> TestServer.api("GET", "list-recorded-cravings", token, null).getAsJsonObject("data").getAsJsonArray("data").size() > 0);
    com.google.gson.JsonObject saved = TestServer.api("GET", "list-recorded-cravings", token, null)
        .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("Coffee break", saved.get("craving_cause").getAsString());
    // The server stores the answer as "no", while the row on screen shows "No".
    assertEquals("no", saved.get("vaped").getAsString());
    // A newly opened list shows the craving as loaded back, not an object kept in memory.
    RecordedCravingsActivity again = list();
    String row = firstRowText(again);
    // "Restless" comes from the feeling step, "No" from noCard, and "01" and "May" from the picked
    // date.
    for (String s : new String[]{"Restless", "No", "3", "01", "May"})
      assertTrue(s + " in " + row, row.contains(s));
  }

  @Test
  public void vapedWithNewQuitDateMovesTheTimer() throws Exception {
    logIn();
    VapedActivity vaped = stepsToVaped(list());
    // yesCard takes the vaped branch, which passes through the progress question before reaching
    // the notes.
    vaped.getViewModel().yesCard();
    ProgresActivity progress = open(ProgresActivity.class, next(vaped, ProgresActivity.class));
    progress.getViewModel().yesCard();
    QuitDateCravingsActivity quit = open(QuitDateCravingsActivity.class, next(progress, QuitDateCravingsActivity.class));
    // The current local time is picked as the new quit date, so the dashboard's quit time should
    // come back close to now.
    java.util.Calendar now = java.util.Calendar.getInstance();
    quit.selectDateTime();
    pick(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH),
        now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
    quit.onNextClick();
    CravingDetailsActivity details = notes(quit, "Slipped");
    details.getViewModel().addCravings();
    TestServer.waitFor(() -> TestServer.api("GET", "list-recorded-cravings", token, null).getAsJsonObject("data").getAsJsonArray("data").size() > 0);
    String moved = TestServer.api("GET", "dashboard", token, null).getAsJsonObject("data").get("quit_date_time").getAsString();
    java.time.LocalDateTime at = java.time.LocalDateTime.parse(moved, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    // Compares with the current UTC time with a tolerance of 2 minutes either way, since the
    // minute can roll over between picking and checking.
    assertTrue(moved, Math.abs(Duration.between(at, java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)).toMinutes()) <= 2);
  }

  @Test
  public void guestCravingIsKeptInRoom() {
    // No logIn here, so the craving is recorded as a guest.
    VapedActivity vaped = stepsToVaped(list());
    vaped.getViewModel().noCard();
    CravingDetailsActivity details = notes(vaped, "Chewed gum");
    details.getViewModel().addCravings();
    // Reads Room directly through the app's database singleton. Exactly one row is expected after
    // this single save.
    List<RecordedCravingsBean> kept = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).recordedCravingsDao().getAll();
    assertEquals(1, kept.size());
    assertEquals("Chewed gum", kept.get(0).getCraving_notes());
    // The list built for a guest must show the craving kept in Room.
    assertTrue(firstRowText(list()).contains("Restless"));
  }

  @Test
  public void emptyStepsAreRefusedWithTheAppsMessages() {
    // Opened with an empty intent and no date picked, so next must refuse to start any screen.
    CravingDateActivity date = open(CravingDateActivity.class, new Intent());
    date.getViewModel().btnNext();
    assertNull(shadowOf(date).getNextStartedActivity());
    // Compares with the app's own string resources, so the test follows any change of wording.
    assertTrue(dialogText().contains(date.getString(R.string.craving_date_validation)));
    // The cause screen gets a date extra, so only the empty cause field can make it refuse.
    IdentifyCauseActivity cause = open(IdentifyCauseActivity.class, new Intent().putExtra("CRAVINGS_DATE", "2024-05-01 9:30"));
    cause.getViewModel().btnNext();
    assertNull(shadowOf(cause).getNextStartedActivity());
    assertTrue(dialogText().contains(cause.getString(R.string.cause_validation)));
  }
}
