/*
 * Drives the saving-goal and quit-journal screens under Robolectric against TestServer, then
 * checks both what the screens show and what the server or the Room database holds afterwards.
 * Each test starts from a fresh server database. Signed-in tests call logIn first; guest tests
 * skip it and cut the network while they save. Screens are opened with screen(), and each
 * navigation step goes through next(), which takes the intent the previous screen started and
 * builds the target from that same intent, so extras travel as they do in the app. goalForm,
 * details and adjust chain these steps for the goal flows, and firstRow and text read the results
 * back.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsActivity;
import com.wellevo.ui.quitjournal.AddJournalActivity;
import com.wellevo.ui.quitjournal.QuitJounalActivity;
import com.wellevo.ui.savinggoals.SavingGoalsActivity;
import com.wellevo.ui.savinggoals.creategoal.CreateGoalActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Saving goals and the quit journal. */
@RunWith(RobolectricTestRunner.class)
public class GoalsJournalTest {
  /**
   * Access token for the server assertions, read from the app's stored preference once logIn has
   * finished.
   */
  private String token;

  @Before
  public void setUp() {
    // Resetting the database makes the list endpoints return only this test's goals and entries,
    // so checks such as size() > 0 or size() > 1 count what the test itself added.
    TestServer.start();
    TestServer.freshDatabase();
  }

  private void logIn() {
    // nanoTime keeps each address unique, so repeated logIn calls never collide on an existing
    // account.
    String email = "goal" + System.nanoTime() + "@test.example";
    // 60 * 24 * 10 is 14400 minutes, the ten days behind the savings figures asserted later.
    token = TestServer.newUser(email, "secret1", 60 * 24 * 10);
    TestServer.logIn(email, "secret1");
    // The login issues a new token, so the one newUser returned is replaced by the token the app
    // stored.
    token = com.wellevo.data.local.AppPreference.INSTANCE.getValue(com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN);
  }

  private static <T extends Activity> T screen(Class<T> type) {
    // setup() runs create, start and resume, and each screen gets the TRANSITION_ANIMATION extra.
    T a = Robolectric.buildActivity(type, new Intent().putExtra("TRANSITION_ANIMATION", "t")).setup().get();
    // Runs 900 ms of main-looper time, so work the screen posted with a delay during startup has
    // run before the test reads it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    return a;
  }

  /**
   * Network info saved by offline(true) and restored by offline(false); it stays null until the
   * first offline(true).
   */
  private static android.net.NetworkInfo online;

  private static void offline(boolean off) {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
        RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    // The info is saved only when going off. A second offline(true) in a row would save null, and
    // offline(false) would then leave no active network.
    if (off) online = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(off ? null : online);
  }

  private static <T extends Activity> T next(Activity from, Class<T> type) {
    // Idle first, so a start the screen posted to the main looper is recorded before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    // getNextStartedActivity removes the intent from the queue. If nothing was started, i is null
    // and the next line throws.
    Intent i = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), i.getComponent().getClassName());
    // Building from the started intent passes its extras to the target, as a real launch would.
    return Robolectric.buildActivity(type, i).setup().get();
  }

  private static String firstRow(Activity list) {
    RecyclerView rv = list.findViewById(R.id.recyclerView);
    // The adapter fills asynchronously, so the test waits until it exists and has at least one
    // row.
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    // Binding row 0 into a fresh holder reads its text without a layout pass over the
    // RecyclerView.
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
    rv.getAdapter().bindViewHolder(h, 0);
    StringBuilder all = new StringBuilder();
    CravingsTest.collect(h.itemView, all);
    return all.toString();
  }

  private static CreateGoalActivity goalForm(SavingGoalsActivity list, String name, String amount) {
    // addGoals on the view model makes the list start CreateGoalActivity, which next() then picks
    // up.
    list.getViewModel().addGoals();
    CreateGoalActivity form = next(list, CreateGoalActivity.class);
    ((EditText) form.findViewById(R.id.saving_for)).setText(name);
    ((EditText) form.findViewById(R.id.need_save)).setText(amount);
    // Submits the form and returns it, so the caller can check a field error, the toggle or the
    // result code.
    form.getViewModel().addGoal();
    return form;
  }

  @Test
  public void createdGoalShowsWithProgressFromTheSavingRate() throws Exception {
    logIn();
    CreateGoalActivity form = goalForm(screen(SavingGoalsActivity.class), "New bike", "500");
    // The reminder toggle starts checked, and the saved goal's notification field is then "on".
    assertTrue("the reminder shows on, as it is saved", ((android.widget.CompoundButton) form.findViewById(R.id.toggleSwitch)).isChecked());
    // Saving reaches the server asynchronously, so the test polls the list until the goal is
    // there.
    TestServer.waitFor(() -> TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").size() > 0);
    com.google.gson.JsonObject goal = TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("New bike", goal.get("saving_for").getAsString());
    assertEquals("on", goal.get("notification").getAsString());
    // ten days at the answers' rate (about 4.95 a day) is about 49.5 of 500
    assertEquals("9", goal.get("saved_money_percentage").getAsString());
    // A fresh list screen loads the goal back from the server.
    String row = firstRow(screen(SavingGoalsActivity.class));
    assertTrue(row, row.contains("New bike"));
    android.app.AlarmManager alarms = (android.app.AlarmManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
    assertNotNull("the goal's reminder is scheduled", shadowOf(alarms).getNextScheduledAlarm());
    // The second goal is built inline rather than through goalForm, because the toggle has to be
    // tapped before addGoal.
    SavingGoalsActivity goals = screen(SavingGoalsActivity.class);
    goals.getViewModel().addGoals();
    CreateGoalActivity off = next(goals, CreateGoalActivity.class);
    ((EditText) off.findViewById(R.id.saving_for)).setText("Tent");
    ((EditText) off.findViewById(R.id.need_save)).setText("90");
    off.findViewById(R.id.toggleSwitch).performClick(); // one tap turns the reminder off
    assertFalse(((android.widget.CompoundButton) off.findViewById(R.id.toggleSwitch)).isChecked());
    off.getViewModel().addGoal();
    // Waits for two goals, the earlier one plus "Tent".
    TestServer.waitFor(() -> TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").size() > 1);
    // The serialized list is searched as a whole, since the test does not fix which position
    // "Tent" takes.
    assertTrue(TestServer.api("POST", "list-saving-goals", token, "{}").toString().contains("\"notification\":\"off\""));
  }

  @Test
  public void emptyGoalNameAndJournalTitleAreRefused() {
    logIn();
    // An empty name with a valid amount sets the saving_for field's error instead of saving.
    CreateGoalActivity form = goalForm(screen(SavingGoalsActivity.class), "", "500");
    assertEquals(form.getString(R.string.saving_for_validation), ((EditText) form.findViewById(R.id.saving_for)).getError().toString());
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    // Submitting with nothing typed shows the select_title error on the title field.
    add.getViewModel().addJournal();
    assertEquals(add.getString(R.string.select_title), ((EditText) add.findViewById(R.id.etTitle)).getError().toString());
  }

  @Test
  public void addedJournalEntryShowsFirst() {
    logIn();
    // The entry seeded through the API is dated earlier than the one added through the screen.
    TestServer.api("POST", "quit-journal", token, "{\"title\":\"Day one\",\"description\":\"Hard\",\"journal_date\":\"2024-01-01 10:00:00\"}");
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    ((EditText) add.findViewById(R.id.etTitle)).setText("Day two");
    ((EditText) add.findViewById(R.id.etDescription)).setText("Better");
    add.getViewModel().addJournal();
    // Waits until both entries exist on the server before reading the list.
    TestServer.waitFor(() -> TestServer.api("GET", "list-quit-journal", token, null).getAsJsonObject("data").getAsJsonArray("data").size() > 1);
    String row = firstRow(screen(QuitJounalActivity.class));
    // "Day two" in the first row means the entry added later sorts ahead of the seeded one.
    assertTrue(row, row.contains("Day two"));
  }

  @Test
  public void guestJournalEntryIsKeptInRoom() {
    // No logIn here, so the screens run as a guest.
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    // peek leaves the intent queued for next(), but keeps a reference for receiveResult below.
    Intent sent = shadowOf(journal).peekNextStartedActivity();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    ((EditText) add.findViewById(R.id.etTitle)).setText("Guest day");
    ((EditText) add.findViewById(R.id.etDescription)).setText("Fine");
    // Cutting the network around addJournal means the entry checked below must come from Room.
    offline(true); // a guest's entry only goes to Room
    add.getViewModel().addJournal();
    offline(false);
    assertEquals("Guest day", AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).quitJournalDao().getAll().get(0).getTitle());
    // After the guest save, a dialog with a confirm button is shown, and it is dismissed here.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    // Hands AddJournalActivity's result code back to the list, as the app would do on return.
    shadowOf(journal).receiveResult(sent, shadowOf(add).getResultCode(), new Intent());
    journal.findViewById(R.id.imgBack).performClick(); // the back arrow hands the added entry back
    assertTrue(journal.isFinishing());
    // The journal then finishes with RESULT_CODE_UPDATED_LIST as its own result.
    assertEquals(com.wellevo.utils.AppConstants.INSTANCE.getRESULT_CODE_UPDATED_LIST(), shadowOf(journal).getResultCode());
    // A fresh list screen shows the guest entry from Room.
    assertTrue(firstRow(screen(QuitJounalActivity.class)).contains("Guest day"));
  }

  /** Clicks the list's first goal and opens its details screen. */
  private static GoalDetailsActivity details(SavingGoalsActivity list) {
    RecyclerView rv = list.findViewById(R.id.recyclerView);
    // Same wait and direct binding as firstRow. The click goes to cardView, the row's clickable
    // view.
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
    rv.getAdapter().bindViewHolder(h, 0);
    h.itemView.findViewById(R.id.cardView).performClick();
    return next(list, GoalDetailsActivity.class);
  }

  /** Adjusts the details screen's goal to the amount, confirms the app's message and answers the details screen's result. */
  private static void adjust(GoalDetailsActivity details, String amount) {
    details.getViewDataBinding().btnAdjustDetail.performClick();
    // peek keeps the intent both for next() and for receiveResult below.
    Intent sent = shadowOf(details).peekNextStartedActivity();
    CreateGoalActivity form = next(details, CreateGoalActivity.class);
    // The header text proves the form opened in adjust mode rather than as a new goal.
    assertEquals(form.getString(R.string.adjust_details), ((android.widget.TextView) form.findViewById(R.id.txtHeader)).getText().toString());
    ((EditText) form.findViewById(R.id.need_save)).setText(amount);
    form.getViewModel().addGoal();
    // The confirmation dialog appears only once the save has completed, so the test waits for its
    // confirm button.
    TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    // Confirming makes the form end with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    shadowOf(details).receiveResult(sent, Activity.RESULT_OK, new Intent());
    // The details screen finishes on that result, so callers reopen the list to read fresh values.
    assertTrue(details.isFinishing());
  }

  private static String text(Activity a, int id) {
    // Reads the text of a TextView by id, for screens shown without a list.
    return ((android.widget.TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void adjustingAGoalChangesItsProgressAndDateAndDeletingRemovesIt() {
    logIn();
    // Seeded with a lower-case name; the details screen shows it as "Bike".
    TestServer.api("POST", "add-saving-goals", token, "{\"saving_for\":\"bike\",\"need_save\":\"500\",\"link\":\"\",\"notification\":\"on\"}");
    GoalDetailsActivity details = details(screen(SavingGoalsActivity.class));
    assertEquals("Bike", text(details, R.id.saving_for));
    // The 9 percent from 49.5 of 500 is shown padded to two digits.
    assertEquals("09%", text(details, R.id.percent));
    // The date is kept to prove that a new target moves it.
    String date = text(details, R.id.achieved_date);
    // Lowering the target to 100 makes 49.5 of 100, which is shown as "49%".
    adjust(details, "100");
    details = details(screen(SavingGoalsActivity.class));
    assertEquals("49%", text(details, R.id.percent));
    assertNotEquals(date, text(details, R.id.achieved_date));
    details.getViewDataBinding().btnDeleteGoal.performClick();
    TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
    // Deleting needs the dialog's confirm. After that the details screen closes and the server
    // list is empty.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    assertTrue(details.isFinishing());
    assertEquals(0, TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").size());
  }

  @Test
  public void guestGoalIsKeptAdjustedAndDeletedInRoom() {
    java.util.Locale locale = java.util.Locale.getDefault();
    // Under a German default locale, decimals are formatted with commas, and the guest flow is
    // checked under that format.
    java.util.Locale.setDefault(java.util.Locale.GERMANY); // decimal commas
    offline(true); // a guest's goal needs no network
    // The finally block restores the network and the locale even when an assertion fails, so later
    // tests don't run under them.
    try {
      keepAdjustAndDeleteAGuestGoal();
    } finally {
      offline(false);
      java.util.Locale.setDefault(locale);
    }
  }

  private void keepAdjustAndDeleteAGuestGoal() {
    // The quit time is ten days back, in the pattern the app stores under QUIT_DATE_TIME.
    String quit = java.time.LocalDateTime.now().minusDays(10).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:m"));
    AppPreference.INSTANCE.addValue(PreferenceKeys.QUIT_DATE_TIME, quit);
    // A guest has no server profile, so the answers, quit time, currency and system id are written
    // into preferences in the same JSON shape.
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "{\"questionAnswer\":" + TestServer.ANSWERS
        + ",\"quit_date_time\":\"" + quit + "\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    AppPreference.INSTANCE.addValue(PreferenceKeys.TOTAL_MONEY_SAVED, "49.5"); // as the dashboard stores it
    CreateGoalActivity form = goalForm(screen(SavingGoalsActivity.class), "bike", "500");
    // The test expects the confirm dialog to be up right after addGoal, without waiting.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    com.wellevo.database.dao.SavingGoalsDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).savingGoalsDao();
    // Room holds "9", the same truncated 49.5 / 500 as on the server.
    assertEquals("9", dao.getAll().get(0).getSaved_money_percentage());
    GoalDetailsActivity details = details(screen(SavingGoalsActivity.class));
    assertEquals("09%", text(details, R.id.percent));
    // The stored achieved_by value is kept to compare after the adjustment.
    String date = dao.getAll().get(0).getAchieved_by();
    adjust(details, "100");
    // 49.5 of the new 100 target is stored as "49".
    assertEquals("49", dao.getAll().get(0).getSaved_money_percentage());
    assertNotEquals(date, dao.getAll().get(0).getAchieved_by());
    details = details(screen(SavingGoalsActivity.class));
    details.getViewDataBinding().btnDeleteGoal.performClick();
    // Confirming the delete removes the only Room row.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    assertTrue(dao.getAll().isEmpty());
  }
}
