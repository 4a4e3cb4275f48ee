package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.database.AppDatabase;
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

/** Jobs 13 and 14: saving goals and the quit journal. */
@RunWith(RobolectricTestRunner.class)
public class GoalsJournalTest {
  private String token;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
  }

  private void logIn() {
    String email = "goal" + System.nanoTime() + "@test.example";
    token = TestServer.newUser(email, "secret1", 60 * 24 * 10);
    TestServer.logIn(email, "secret1");
    token = com.wellevo.data.local.AppPreference.INSTANCE.getValue(com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN);
  }

  private static <T extends Activity> T screen(Class<T> type) {
    T a = Robolectric.buildActivity(type, new Intent().putExtra("TRANSITION_ANIMATION", "t")).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    return a;
  }

  private static <T extends Activity> T next(Activity from, Class<T> type) {
    shadowOf(Looper.getMainLooper()).idle();
    Intent i = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(type, i).setup().get();
  }

  private static String firstRow(Activity list) {
    RecyclerView rv = list.findViewById(R.id.recyclerView);
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
    rv.getAdapter().bindViewHolder(h, 0);
    StringBuilder all = new StringBuilder();
    CravingsTest.collect(h.itemView, all);
    return all.toString();
  }

  private static CreateGoalActivity goalForm(SavingGoalsActivity list, String name, String amount) {
    list.getViewModel().addGoals();
    CreateGoalActivity form = next(list, CreateGoalActivity.class);
    ((EditText) form.findViewById(R.id.saving_for)).setText(name);
    ((EditText) form.findViewById(R.id.need_save)).setText(amount);
    form.getViewModel().addGoal();
    return form;
  }

  @Test
  public void createdGoalShowsWithProgressFromTheSavingRate() throws Exception {
    logIn();
    goalForm(screen(SavingGoalsActivity.class), "New bike", "500");
    TestServer.waitFor(() -> TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").size() > 0);
    com.google.gson.JsonObject goal = TestServer.api("POST", "list-saving-goals", token, "{}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("New bike", goal.get("saving_for").getAsString());
    // ten days at the answers' rate (about 4.95 a day) is about 49.5 of 500
    assertEquals("9", goal.get("saved_money_percentage").getAsString());
    String row = firstRow(screen(SavingGoalsActivity.class));
    assertTrue(row, row.contains("New bike"));
    android.app.AlarmManager alarms = (android.app.AlarmManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
    assertNotNull("the goal's reminder is scheduled", shadowOf(alarms).getNextScheduledAlarm());
  }

  @Test
  public void emptyGoalNameAndJournalTitleAreRefused() {
    logIn();
    CreateGoalActivity form = goalForm(screen(SavingGoalsActivity.class), "", "500");
    assertEquals(form.getString(R.string.saving_for_validation), ((EditText) form.findViewById(R.id.saving_for)).getError().toString());
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    add.getViewModel().addJournal();
    assertEquals(add.getString(R.string.select_title), ((EditText) add.findViewById(R.id.etTitle)).getError().toString());
  }

  @Test
  public void addedJournalEntryShowsFirst() {
    logIn();
    TestServer.api("POST", "quit-journal", token, "{\"title\":\"Day one\",\"description\":\"Hard\",\"journal_date\":\"2024-01-01 10:00:00\"}");
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    ((EditText) add.findViewById(R.id.etTitle)).setText("Day two");
    ((EditText) add.findViewById(R.id.etDescription)).setText("Better");
    add.getViewModel().addJournal();
    TestServer.waitFor(() -> TestServer.api("GET", "list-quit-journal", token, null).getAsJsonObject("data").getAsJsonArray("data").size() > 1);
    String row = firstRow(screen(QuitJounalActivity.class));
    assertTrue(row, row.contains("Day two"));
  }

  @Test
  public void guestJournalEntryIsKeptInRoom() {
    QuitJounalActivity journal = screen(QuitJounalActivity.class);
    journal.getViewModel().addJournal();
    AddJournalActivity add = next(journal, AddJournalActivity.class);
    ((EditText) add.findViewById(R.id.etTitle)).setText("Guest day");
    ((EditText) add.findViewById(R.id.etDescription)).setText("Fine");
    add.getViewModel().addJournal();
    assertEquals("Guest day", AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).quitJournalDao().getAll().get(0).getTitle());
    assertTrue(firstRow(screen(QuitJounalActivity.class)).contains("Guest day"));
  }
}
