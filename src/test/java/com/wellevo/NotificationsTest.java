/*
 * Exercises notifications end to end under Robolectric. It covers the in-app notification list fed
 * by other users' comments and replies, the custom reminder screen with its Room or server storage
 * and AlarmManager alarms, a push message handled by FirebaseMessagingService, and two background
 * services. users(n) creates accounts as email and token pairs. signedIn logs one of them in and
 * opens the dashboard, after which token() has to be read because the login replaces the token.
 * Guest reminder tests never sign in, so their reminders are checked in Room and in alarms, while
 * signed-in tests check the server through TestServer.api. Lists are measured and laid out before
 * rows are clicked, and alarms, alarmCodes, alarm and posted read the shadow AlarmManager and
 * NotificationManager.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.jv.backgroundservicedemo.NotificationService;
import com.wellevo.fcm.FirebaseMessagingService;
import com.wellevo.ui.communitydetail.CommunityDetailActivity;
import com.wellevo.ui.post.model.PostListBean;
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity;
import com.wellevo.ui.communitydetail.model.PostCommentBean;
import com.wellevo.ui.custom_notification.CustomNotificationsActivity;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.notification.NotificationActivity;
import com.wellevo.utils.AppConstants;
import com.welvotro.servicebackground.MyService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  /**
   * Counter that, together with nanoTime, gives each created account its own address.
   */
  private static int users;
  /**
   * The application context, used for system services, strings and the Room database.
   */
  private Context app;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    // Each test starts with a fresh server database.
    app = RuntimeEnvironment.getApplication();
  }

  private static void idle(long ms) {
    // Advances the main looper clock by ms and runs the tasks due within it; idle(0) runs only
    // what is already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Returns null when no dialog exists, the latest one is hidden, or it has no message view, so
    // a test can compare against an expected text directly.
    TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.message);
    return message == null ? null : message.getText().toString();
  }

  /** A signed-in user's dashboard, as the app reaches it from the login screen. */
  private DrawerActivity signedIn(String email) {
    Intent next = TestServer.logIn(email, "secret1");
    DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
    // One second of main-looper time lets the dashboard finish its startup posts.
    idle(1000);
    return drawer;
  }

  /** The token the app keeps after logging in (a login issues a new one). */
  private static String token() {
    return com.wellevo.data.local.AppPreference.INSTANCE.getValue(com.wellevo.data.local.PreferenceKeys.ACCESS_TOKEN);
  }

  private NotificationActivity openNotifications(DrawerActivity drawer) {
    // The header icon opens the notification list.
    drawer.findViewById(R.id.headerUserIV).performClick();
    Intent i = shadowOf(drawer).getNextStartedActivity();
    assertEquals(NotificationActivity.class.getName(), i.getComponent().getClassName());
    NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, i).setup().get();
    RecyclerView rows = screen.findViewById(R.id.notificationRecycle);
    // The rows load from the server, so the test waits for at least one before laying the list out
    // to create view holders.
    TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    return screen;
  }

  private static Intent clickRow(NotificationActivity screen, int position) {
    RecyclerView rows = screen.findViewById(R.id.notificationRecycle);
    // mainLayout is the row's clickable area. The returned intent is removed from the queue.
    rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainLayout).performClick();
    return shadowOf(screen).getNextStartedActivity();
  }

  private static String[] users(int n) {
    // Returns 2n entries, the email at 2i and the token at 2i + 1. For example, users(2) gives
    // {emailA, tokenA, emailB, tokenB}.
    String[] tokens = new String[n * 2];
    for (int i = 0; i < n; i++) {
      String email = "note" + (++users) + "x" + System.nanoTime() + "@mail.example";
      tokens[2 * i] = email;
      // Each account is created with 60 as the quit-minutes argument.
      tokens[2 * i + 1] = TestServer.newUser(email, "secret1", 60);
    }
    return tokens;
  }

  @Test
  public void commentFromAnotherUserAppearsOpensThePostAndClearAllEmptiesTheList() {
    // User A (u[1]) posts and user B (u[3]) comments on it, so A has exactly one notification.
    String[] u = users(2);
    String post = TestServer.api("POST", "add-post", u[1], "{\"title\":\"Day one\",\"description\":\"no vape\"}")
        .getAsJsonObject("data").get("id").getAsString();
    TestServer.api("POST", "comment/" + post, u[3], "{\"comment\":\"keep going\"}");

    // A signs in with u[0] and opens the list.
    NotificationActivity screen = openNotifications(signedIn(u[0]));
    RecyclerView rows = screen.findViewById(R.id.notificationRecycle);
    assertEquals(1, rows.getAdapter().getItemCount());
    String text = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.messageTV)).getText().toString();
    assertTrue(text, text.endsWith("commented on your post"));
    Intent open = clickRow(screen, 0);
    assertEquals(CommunityDetailActivity.class.getName(), open.getComponent().getClassName());
    // The row opens the post detail for the commented post, identified by its id in POST_BEAN.
    assertEquals(post, ((PostListBean) open.getSerializableExtra(AppConstants.INSTANCE.getPOST_BEAN())).getId());

    // The clear-all button asks for confirmation, and button_ok accepts it.
    screen.findViewById(R.id.deleteIV).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
    TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    // The server is checked with token(), because signing in replaced A's token from u[1].
    assertEquals(0, TestServer.api("GET", "notification-list?page=1", token(), null).getAsJsonObject("data")
        .getAsJsonArray("data").size());
  }

  @Test
  public void replyNotificationOpensTheCommentThread() {
    String[] u = users(2);
    // B posts, A comments, and B replies with parent_id set, so A's notification is the reply.
    String post = TestServer.api("POST", "add-post", u[3], "{\"title\":\"Week two\",\"description\":\"still clean\"}")
        .getAsJsonObject("data").get("id").getAsString();
    String comment = TestServer.api("POST", "comment/" + post, u[1], "{\"comment\":\"well done\"}")
        .getAsJsonObject("data").get("id").getAsString();
    TestServer.api("POST", "comment/" + post, u[3], "{\"comment\":\"thanks\",\"parent_id\":\"" + comment + "\"}");

    Intent open = clickRow(openNotifications(signedIn(u[0])), 0);
    // A reply notification opens the comment thread, not the post.
    assertEquals(DetailCommentActivity.class.getName(), open.getComponent().getClassName());
    PostCommentBean bean = (PostCommentBean) open.getSerializableExtra(AppConstants.INSTANCE.getCOMMENT_BEAN());
    // The bean identifies A's comment and the post it belongs to.
    assertEquals(comment, bean.getId());
    assertEquals(post, bean.getPostId());
  }

  private CustomNotificationsActivity reminders() {
    // Opened without an intent. One second of idling lets its initial load finish.
    CustomNotificationsActivity screen = Robolectric.buildActivity(CustomNotificationsActivity.class).setup().get();
    idle(1000);
    return screen;
  }

  /** Fills the reminder form: text, 7:30 PM through the time picker, and the given weekday chips (0 is Monday). */
  private static void fill(CustomNotificationsActivity screen, String text, int... days) {
    ((EditText) screen.findViewById(R.id.etDescriptionNot)).setText(text);
    ((android.view.View) screen.findViewById(R.id.ivDate).getParent()).performClick(); // the time row
    // Tapping the time row opens a TimePickerDialog, which is the latest dialog.
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // 19:30 is 7:30 PM.
    picker.updateTime(19, 30);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    RecyclerView chips = screen.findViewById(R.id.daysRecycler);
    // Positions follow the Javadoc's order, so 2 is Wednesday and 4 is Friday.
    for (int d : days) {
      // Laid out again before each click so the holder at position d exists.
      chips.measure(0, 0);
      chips.layout(0, 0, 2000, 200);
      chips.findViewHolderForAdapterPosition(d).itemView.findViewById(R.id.dayText).performClick();
    }
    // Runs work the clicks queued without advancing the clock.
    idle(0);
  }

  private ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
  }

  /**
   * Collects the request code of the PendingIntent behind each scheduled alarm, in the order the
   * shadow lists them.
   */
  private List<Integer> alarmCodes() {
    List<Integer> codes = new ArrayList<>();
    for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
      codes.add(shadowOf(a.operation).getRequestCode());
    return codes;
  }

  /**
   * Returns the first alarm with that request code. The failure message lists every code present,
   * to show what was scheduled instead.
   */
  private ShadowAlarmManager.ScheduledAlarm alarm(int code) {
    for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms())
      if (shadowOf(a.operation).getRequestCode() == code) return a;
    throw new AssertionError("no alarm " + code + " in " + alarmCodes());
  }

  private List<Notification> posted() {
    // Every notification posted so far through the app's NotificationManager.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  @Test
  public void guestReminderForAWeekdaySchedulesItsAlarmAndFiringItPostsTheNotification() throws Exception {
    CustomNotificationsActivity screen = reminders();
    // A guest reminder for Wednesday only.
    fill(screen, "Drink water", 2);
    screen.findViewById(R.id.tvSave).performClick();
    assertEquals("Notification set", dialogMessage());
    // One row means the reminder was saved and listed.
    assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerViewNot)).getAdapter().getItemCount());

    // The alarm with request code 4 is the one checked here for Wednesday at 19:00.
    ShadowAlarmManager.ScheduledAlarm wednesday = alarm(4);
    java.util.Calendar at = java.util.Calendar.getInstance();
    at.setTimeInMillis(wednesday.triggerAtTime);
    assertEquals(java.util.Calendar.WEDNESDAY, at.get(java.util.Calendar.DAY_OF_WEEK));
    assertEquals(19, at.get(java.util.Calendar.HOUR_OF_DAY));
    // It repeats weekly, 7 * INTERVAL_DAY = 604800000 ms.
    assertEquals(AlarmManager.INTERVAL_DAY * 7, wednesday.interval);

    // Sending the PendingIntent stands in for the alarm going off; idling lets its receiver post
    // the notification.
    wednesday.operation.send();
    idle(0);
    assertEquals(1, posted().size());
    assertEquals("Drink water", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
    Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
    // Tapping the posted notification opens the dashboard.
    assertEquals(DrawerActivity.class.getName(), tap.getComponent().getClassName());
  }

  @Test
  public void reminderWithoutADayIsRefusedWithItsMessage() {
    CustomNotificationsActivity screen = reminders();
    // No day chip is picked.
    fill(screen, "Walk");
    screen.findViewById(R.id.tvSave).performClick();
    assertEquals(app.getString(R.string.select_days), dialogMessage());
    // A reminder refused for having no days schedules nothing.
    assertTrue(alarmCodes().isEmpty());
  }

  @Test
  public void guestDailySwitchTurnsTheWeeklyOneOffAndCancelsItsAlarm() {
    CustomNotificationsActivity screen = reminders();
    // Turning the weekly switch on schedules only the alarm with request code 13.
    screen.findViewById(R.id.vape_weekly_switch).performClick();
    assertEquals(List.of(13), alarmCodes());
    // Turning the daily switch on clears the weekly switch, and the only alarm left has code 8.
    screen.findViewById(R.id.vape_daily_switch).performClick();
    assertFalse(((android.widget.CompoundButton) screen.findViewById(R.id.vape_weekly_switch)).isChecked());
    assertEquals(List.of(8), alarmCodes());
    java.util.Calendar at = java.util.Calendar.getInstance();
    at.setTimeInMillis(alarm(8).triggerAtTime);
    // The daily alarm is set for 10 in the morning.
    assertEquals(10, at.get(java.util.Calendar.HOUR_OF_DAY));
    // Turning the daily switch off again cancels its alarm, leaving none.
    screen.findViewById(R.id.vape_daily_switch).performClick();
    assertTrue(alarmCodes().isEmpty());
  }

  @Test
  public void guestReminderAddedAfterADeleteIsEditedAlone() {
    CustomNotificationsActivity screen = reminders();
    // Two Monday reminders, "Walk" and then "Run".
    for (String text : new String[] {"Walk", "Run"}) {
      fill(screen, text, 0);
      screen.findViewById(R.id.tvSave).performClick();
    }
    // After the delete, the reminder added next must not share a row or an alarm with the edited
    // one.
    clickReminder(screen, R.id.ivDelete); // Walk
    fill(screen, "Swim", 0);
    screen.findViewById(R.id.tvSave).performClick();
    clickReminder(screen, R.id.ivEdit); // Run
    // No chip is tapped here; the edit keeps the row's days and is accepted as an update.
    fill(screen, "Rest");
    screen.findViewById(R.id.tvSave).performClick();
    assertEquals("Notification updated successfully", dialogMessage());
    List<String> texts = new ArrayList<>();
    for (com.wellevo.ui.custom_notification.model.CustomNotificationListBean row :
        com.wellevo.database.AppDatabase.Companion.getInstance(app).customNotificationDao().getAll()) texts.add(row.getNoti_text());
    // Sorted because only which texts remain is checked, not their Room order.
    java.util.Collections.sort(texts);
    assertEquals(List.of("Rest", "Swim"), texts);
    assertEquals(2, alarmCodes().size()); // each Monday reminder keeps its own alarm
  }

  @Test
  public void signedInReminderAndSwitchAreKeptOnTheServer() {
    String[] u = users(1);
    // Signing in writes a new token, which replaces the one users(1) returned in u[1].
    signedIn(u[0]);
    u[1] = token();
    CustomNotificationsActivity screen = reminders();
    // Chips 0 and 1, Monday and Tuesday.
    fill(screen, "Breathe", 0, 1);
    screen.findViewById(R.id.tvSave).performClick();
    // The list refills from the server after the save, so the test waits for one row.
    TestServer.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recyclerViewNot)).getAdapter().getItemCount() == 1);
    JsonObject saved = TestServer.api("GET", "list-notifications", u[1], null).getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("Breathe", saved.get("noti_text").getAsString());
    // The day names are stored as the app's own strings joined by a comma with no space.
    assertEquals(app.getString(R.string.mon_day) + "," + app.getString(R.string.tue_day), saved.get("schedule_days").getAsString());

    // Turning on the daily savings switch is saved on the server as a setting.
    screen.findViewById(R.id.save_daily_switch).performClick();
    // Waits until the server holds exactly one setting.
    TestServer.waitFor(() -> TestServer.api("GET", "get-notification-setting", u[1], null).getAsJsonArray("data").size() == 1);
    JsonObject setting = TestServer.api("GET", "get-notification-setting", u[1], null).getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("saved", setting.get("noti_key").getAsString());
    assertEquals("on", setting.get("noti_value").getAsString());
  }

  private static void clickReminder(CustomNotificationsActivity screen, int id) {
    RecyclerView rows = screen.findViewById(R.id.recyclerViewNot);
    // Laid out so row 0's holder exists. The icon with the given id is then clicked and queued
    // work is run.
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    idle(0);
  }

  @Test
  public void guestReminderEditedKeepsItsTitleRuleReschedulesAndDeletesFromTheDatabase() throws Exception {
    CustomNotificationsActivity screen = reminders();
    fill(screen, "Drink water", 2);
    screen.findViewById(R.id.tvSave).performClick();
    // Opening a row for editing turns the save button into the update label.
    clickReminder(screen, R.id.ivEdit);
    assertEquals(app.getString(R.string.update), ((TextView) screen.findViewById(R.id.tvSave)).getText().toString());
    screen.findViewById(R.id.tvSave).performClick(); // the row may keep its own title
    assertEquals("Notification updated successfully", dialogMessage());
    clickReminder(screen, R.id.ivEdit);
    fill(screen, "Drink tea", 4); // Wednesday stays picked, Friday is added
    screen.findViewById(R.id.tvSave).performClick();
    assertEquals("Notification updated successfully", dialogMessage());
    com.wellevo.ui.custom_notification.model.CustomNotificationListBean row =
        com.wellevo.database.AppDatabase.Companion.getInstance(app).customNotificationDao().getAll().get(0);
    assertEquals("Drink tea", row.getNoti_text());
    // The days are stored as Wednesday and Friday in that order.
    assertEquals(app.getString(R.string.wed_day) + "," + app.getString(R.string.fri_day), row.getSchedule_days());
    // Firing the alarm with request code 6 posts the edited text.
    alarm(6).operation.send();
    idle(0);
    assertEquals("Drink tea", posted().get(0).extras.getString(Notification.EXTRA_TITLE));

    // Deleting the only reminder empties Room, cancels every alarm and hides the list.
    clickReminder(screen, R.id.ivDelete);
    assertEquals("Deleted Successfully", dialogMessage());
    assertTrue(com.wellevo.database.AppDatabase.Companion.getInstance(app).customNotificationDao().getAll().isEmpty());
    assertTrue(alarmCodes().isEmpty());
    assertEquals(android.view.View.GONE, screen.findViewById(R.id.recyclerViewNot).getVisibility());
  }

  @Test
  public void signedInReminderIsUpdatedAndDeletedOnTheServer() {
    String[] u = users(1);
    signedIn(u[0]);
    u[1] = token();
    // The reminder is seeded through the API, so the screen loads it from the server.
    TestServer.api("POST", "add-custom-notification", u[1],
        "{\"items\":[{\"noti_text\":\"Breathe\",\"schedule_days\":\"Monday\",\"schedule_time\":\"19:30\"}]}");
    CustomNotificationsActivity screen = reminders();
    TestServer.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recyclerViewNot)).getAdapter().getItemCount() == 1);
    clickReminder(screen, R.id.ivEdit);
    ((EditText) screen.findViewById(R.id.etDescriptionNot)).setText("Breathe slowly");
    screen.findViewById(R.id.tvSave).performClick();
    // The update message appears after the server replies, so the test waits for it.
    TestServer.waitFor(() -> "Notification updated successfully".equals(dialogMessage()));
    JsonObject saved = TestServer.api("GET", "list-notifications", u[1], null).getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("Breathe slowly", saved.get("noti_text").getAsString());
    // The days stay "Monday" because the edit did not touch them.
    assertEquals("Monday", saved.get("schedule_days").getAsString());

    // The list reloads after the update, so the test waits for its single row before clicking
    // delete.
    TestServer.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recyclerViewNot)).getAdapter().getItemCount() == 1);
    clickReminder(screen, R.id.ivDelete);
    TestServer.waitFor(() -> "Notification deleted successfully".equals(dialogMessage()));
    // The server list and the screen's adapter are both empty after the delete.
    assertEquals(0, TestServer.api("GET", "list-notifications", u[1], null).getAsJsonArray("data").size());
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerViewNot)).getAdapter().getItemCount());
  }

  @Test
  public void pushMessageWithAPostIdPostsANotificationThatOpensThatPost() {
    // create() is enough, because onMessageReceived is called directly.
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    Bundle data = new Bundle();
    data.putString("type", "comment");
    data.putString("post_id", "42");
    data.putString("title", "New comment");
    // In Java source "\\n" is a backslash followed by n, not a newline.
    data.putString("message", "Sam commented\\non your post");
    service.onMessageReceived(new RemoteMessage(data));

    Notification n = posted().get(0);
    assertEquals("New comment", n.extras.getString(Notification.EXTRA_TITLE));
    // The posted text has a real line break, so the service turns the two-character sequence into
    // a newline.
    assertEquals("Sam commented\non your post", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(CommunityDetailActivity.class.getName(), tap.getComponent().getClassName());
    // The tap intent opens the post detail, carrying the post_id from the data.
    assertEquals("42", tap.getStringExtra("post_id"));
  }

  @Test
  public void pushMessageWithoutAMessageIsIgnored() {
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    Bundle data = new Bundle();
    data.putString("type", "comment");
    data.putString("title", "New comment");
    // The data has a type and a title but no "message" key.
    service.onMessageReceived(new RemoteMessage(data));
    // Without a message nothing is posted.
    assertTrue(posted().isEmpty());
  }

  @Test
  public void notificationServiceStartedWithATitlePostsIt() {
    // the host's default notification sound, which the service plays
    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
        android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    // The "messsage" extra is the key whose value the service shows as the notification text.
    Intent start = new Intent(app, NotificationService.class).putExtra("title", "Stay strong").putExtra("messsage", "Day 3");
    // startCommand(0, 1) delivers the start intent as flags 0 and start id 1.
    Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
    Notification n = posted().get(0);
    // The channel named by the notification exists, so the service created it before posting.
    assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(n.getChannelId()));
    assertEquals("Stay strong", n.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Day 3", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
  }

  @Test
  public void myServiceBroadcastsTheTimeSinceTheLogin() {
    // a login at 03:xx and the service at 15:xx, twelve hours on, by moving the zone
    java.util.TimeZone zone = java.util.TimeZone.getDefault();
    // With the current UTC hour h, offsets of (3 - h) and (15 - h) hours set the local clock to
    // 3:xx and then 15:xx. For example, at UTC 10 they are -7 and +5 hours.
    int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
    List<Intent> ticks = new ArrayList<>();
    try {
      java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((3 - utcHour) * 3_600_000, "login"));
      // The login runs under the first zone, so the time it records is 03:xx local.
      TestServer.logIn(users(1)[0], "secret1");
      java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((15 - utcHour) * 3_600_000, "later"));
      // Collects every broadcast with the service's action.
      app.registerReceiver(new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          ticks.add(intent);
        }
      }, new IntentFilter("com.codiant.CUSTOM_INTENT"));
      Robolectric.buildService(MyService.class).create().startCommand(0, 1);
      // One second of looper time delivers the first tick.
      idle(1000);
    } finally {
      // The default zone is restored before the assertions, even if the setup throws.
      java.util.TimeZone.setDefault(zone);
    }
    assertEquals(1, ticks.size());
    // Twelve hours from 03:xx to 15:xx gives 0 days and 12 hours in the first tick.
    assertEquals("0", ticks.get(0).getStringExtra(app.getString(R.string.day)));
    assertEquals("12", ticks.get(0).getStringExtra(app.getString(R.string.hour)));
    // Four more seconds bring a second tick; only the count is checked, since the zone has been
    // restored by then.
    idle(4000);
    assertEquals(2, ticks.size());
  }
}
