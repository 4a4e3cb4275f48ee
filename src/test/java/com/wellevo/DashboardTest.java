/*
 * End-to-end checks of the dashboard and its drawer under Robolectric against the test server,
 * plus one guest case. signedIn creates a user whose quit time lies QUIT_MINUTES in the past, logs
 * in through the app, and builds DrawerActivity from the intent the login produced. It keeps the
 * controller so a test can pause and resume the dashboard. text idles the main looper before
 * reading a view, and the tests poll with TestServer.waitFor wherever the app answers
 * asynchronously. setUp restarts the server on a fresh database and gives each test a new e-mail
 * address.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.databinding.FragmentTimmerBinding;
import com.wellevo.ui.blockuserlist.BlockUserActivity;
import com.wellevo.ui.change_password.ChangePasswordActivity;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.edit_profile.EditProfileActivity;
import com.wellevo.ui.login.LoginActivity;
import com.wellevo.ui.previous_streaks.PreviousStreaksActivity;
import com.wellevo.ui.progress.ProgressFragment;
import com.wellevo.ui.terms_condition.TermsConditionActivity;
import com.wellevo.utils.AppConstants;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Robolectric runner supplies the Android framework and the shadows used here to read started
 * intents, dialogs and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  /** 3 days 5 hours 10 minutes. */
  static final long QUIT_MINUTES = 3 * 1440 + 5 * 60 + 10;
  /** The backend's money rate for TestServer.ANSWERS: 60*(15/30)/week + 20/month, to 5 decimals. */
  static final double MONEY_RATE = 0.00344;

  /**
   * Counts setUp calls in this JVM. Together with nanoTime it makes every address distinct.
   */
  private static int users;
  private String email;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    // Gives an address such as "dash1-" followed by the nanosecond count, at mail.example.
    email = "dash" + (++users) + "-" + System.nanoTime() + "@mail.example";
  }

  private DrawerActivity signedIn() {
    // QUIT_MINUTES is 4320 + 300 + 10 = 4630 minutes, which should read as 3 days and 5 hours plus
    // about 10 minutes.
    TestServer.newUser(email, "secret1", QUIT_MINUTES);
    Intent next = TestServer.logIn(email, "secret1");
    // The login must lead to the dashboard itself, not to any other screen.
    assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    return dashboard(next);
  }

  /**
   * Kept so a test can drive the dashboard's lifecycle after setup.
   */
  private ActivityController<DrawerActivity> controller;

  private DrawerActivity dashboard(Intent intent) {
    controller = Robolectric.buildActivity(DrawerActivity.class, intent).setup();
    DrawerActivity drawer = controller.get();
    // Waits until the day counter has text and money saved is no longer "0", which shows the
    // dashboard data has been loaded and displayed.
    TestServer.waitFor(() -> !text(drawer, R.id.dayTV).isEmpty() && !text(drawer, R.id.moneySavedTV).equals("0"));
    return drawer;
  }

  private static ProgressFragment progress(DrawerActivity drawer) {
    // The progress screen is the fragment placed in R.id.frame.
    return (ProgressFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.frame);
  }

  static String text(Activity a, int id) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)); // the counters' 800 ms count-up
    TextView v = a.findViewById(id);
    // A missing view reads as "", so waitFor conditions on it simply stay false.
    return v == null ? "" : v.getText().toString();
  }

  private static void clickDialog(int id) {
    // Clicks a button inside the latest dialog, then runs whatever the click posted.
    ShadowDialog.getLatestDialog().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Activity next(Activity from, Class<? extends Activity> expected) {
    // The looper is not idled first, so the started activity must already be recorded when this is
    // called.
    Intent i = shadowOf(from).getNextStartedActivity();
    assertNotNull(i);
    assertEquals(expected.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(expected, i).setup().get();
  }

  @Test
  public void signedInDashboardShowsElapsedTimeAndMoneySaved() {
    DrawerActivity drawer = signedIn();
    // 4630 minutes is 4320 (three full days) plus 310, and 310 minutes is 5 hours and 10 minutes.
    assertEquals("3", text(drawer, R.id.dayTV));
    assertEquals("5", text(drawer, R.id.hourTV));
    // The minutes are read from the screen rather than assumed to be 10, because time passes
    // between creating the account and reading the view.
    int minutes = 3 * 1440 + 5 * 60 + Integer.parseInt(text(drawer, R.id.minuteTV));
    // Minutes times MONEY_RATE, shown with two decimals after "$ ". For exactly 4630 minutes that
    // is 4630 × 0.00344 = 15.9272, shown as "$ 15.93".
    assertEquals("$ " + String.format(Locale.US, "%.2f", minutes * MONEY_RATE), text(drawer, R.id.moneySavedTV));
    // headerRl visible with sign_in_view gone is the signed-in layout. The guest test checks the
    // reverse.
    assertEquals(View.VISIBLE, drawer.findViewById(R.id.headerRl).getVisibility());
    assertEquals(View.GONE, drawer.findViewById(R.id.sign_in_view).getVisibility());
  }

  @Test
  public void resetTimerMovesTheOldStreakIntoPreviousStreaks() {
    DrawerActivity drawer = signedIn();
    FragmentTimmerBinding timer = progress(drawer).getViewDataBinding();
    // Reset first asks for confirmation, then for a date and a time.
    timer.resetProgress.performClick();
    clickDialog(R.id.confirm_button);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar now = Calendar.getInstance();
    date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    // The real dialog buttons are clicked, so idling afterwards lets each listener run and the
    // next dialog appear.
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Waits for the RESET_DATE_NOW preference before confirming the dialog that is then on top.
    TestServer.waitFor(() -> AppPreference.INSTANCE.getBoolean(PreferenceKeys.RESET_DATE_NOW));
    clickDialog(R.id.confirm_button);
    // With the quit time now at the present moment, the day counter must drop to 0.
    TestServer.waitFor(() -> "0".equals(text(drawer, R.id.dayTV)));

    // bigRedLayout opens the previous streaks, which must hold exactly the one streak the reset
    // ended.
    progress(drawer).getViewDataBinding().bigRedLayout.performClick();
    PreviousStreaksActivity streaks = (PreviousStreaksActivity) next(drawer, PreviousStreaksActivity.class);
    RecyclerView list = streaks.findViewById(R.id.recyclerViewPrevious);
    TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    // kept in Room for the offline list
    TestServer.waitFor(() -> com.wellevo.database.AppDatabase.Companion.getInstance(drawer).previousStreaksDao().getAll().size() == 1);
    // With no active network, the newly built PreviousStreaksActivity has only Room to fill its
    // list from, and it must still show the one row.
    shadowOf((android.net.ConnectivityManager) drawer.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    RecyclerView offline = Robolectric.buildActivity(PreviousStreaksActivity.class).setup().get().findViewById(R.id.recyclerViewPrevious);
    assertEquals(1, offline.getAdapter().getItemCount());
  }

  @Test
  public void editedProfileNameShowsInTheDrawer() {
    DrawerActivity drawer = signedIn();
    // The edit image in the drawer opens the profile editor.
    drawer.getViewDataBinding().imgEditImage.performClick();
    EditProfileActivity edit = (EditProfileActivity) next(drawer, EditProfileActivity.class);
    ((EditText) edit.findViewById(R.id.editFullNamePro)).setText("Robin Quitter");
    edit.findViewById(R.id.btnUpdate).performClick();
    // Waits for the saved name in preferences before cycling the lifecycle.
    TestServer.waitFor(() -> "Robin Quitter".equals(AppPreference.INSTANCE.getValue(PreferenceKeys.FULL_NAME)));
    // Pausing and resuming the same activity must be enough for the drawer header to pick up the
    // new name.
    controller.pause().resume();
    assertEquals("Robin Quitter", ((TextView) drawer.findViewById(R.id.userNameTV)).getText().toString());
  }

  @Test
  public void changedPasswordLogsInAndTheOldOneNoLonger() {
    DrawerActivity drawer = signedIn();
    drawer.getViewDataBinding().imgEditImage.performClick();
    EditProfileActivity edit = (EditProfileActivity) next(drawer, EditProfileActivity.class);
    edit.findViewById(R.id.txtChangePassword).performClick();
    ChangePasswordActivity change = (ChangePasswordActivity) next(edit, ChangePasswordActivity.class);
    ((EditText) change.findViewById(R.id.edtCurrentPassword)).setText("secret1");
    ((EditText) change.findViewById(R.id.edtNewPassword)).setText("secret2");
    ((EditText) change.findViewById(R.id.edtConfirmPassword)).setText("secret2");
    change.findViewById(R.id.btnSave).performClick();
    // The result dialog with a confirm button appears only once the server has answered.
    TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
    // The old password must now fail with the server's usual login message.
    assertEquals("Invalid email or password",
        TestServer.api("POST", "login", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").get("message").getAsString());
    // Clearing preferences drops the session, so logIn signs in from scratch with the new
    // password.
    AppPreference.INSTANCE.clearSharedPreference();
    assertEquals(DrawerActivity.class.getName(), TestServer.logIn(email, "secret2").getComponent().getClassName());
  }

  @Test
  public void logoutReturnsToLoginWithTheTokenGone() {
    DrawerActivity drawer = signedIn();
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    drawer.getViewDataBinding().rlLogout.performClick();
    clickDialog(R.id.button_ok);
    // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still read
    // it.
    TestServer.waitFor(() -> shadowOf(drawer).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    // The stored token is emptied on logout.
    assertEquals("", AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN));
    // The server must also reject the old token, so success is false.
    assertFalse(TestServer.api("GET", "dashboard", token, null).get("success").getAsBoolean());
  }

  @Test
  public void guestSeesTheSignInViewAndLocalCounters() {
    // The quit time is written in local time, QUIT_MINUTES before now. The pattern "HH:m" does not
    // pad minutes, so minute 5 is written as "09:5".
    String quit = java.time.LocalDateTime.now().minusMinutes(QUIT_MINUTES)
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:m"));
    // With no token, the dashboard computes its counters from these stored setup answers instead
    // of the server.
    AppPreference.INSTANCE.addValue(PreferenceKeys.SYSTEM_ID, "1");
    AppPreference.INSTANCE.addValue(PreferenceKeys.CURRENCY, "USD");
    AppPreference.INSTANCE.addValue(PreferenceKeys.POD_TYPE, "");
    AppPreference.INSTANCE.addValue(PreferenceKeys.QUIT_DATE_TIME, quit);
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "{\"questionAnswer\":" + TestServer.ANSWERS
        + ",\"quit_date_time\":\"" + quit + "\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    DrawerActivity drawer = dashboard(new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class));
    assertEquals(View.VISIBLE, drawer.findViewById(R.id.sign_in_view).getVisibility());
    assertEquals(View.GONE, drawer.findViewById(R.id.headerRl).getVisibility());
    // The same 4630 minutes give 3 days here too.
    assertEquals("3", text(drawer, R.id.dayTV));
    int minutes = 3 * 1440 + 5 * 60 + Integer.parseInt(text(drawer, R.id.minuteTV));
    assertEquals("$ " + String.format(Locale.US, "%.2f", minutes * MONEY_RATE), text(drawer, R.id.moneySavedTV));
  }

  @Test
  public void refreshBroadcastReloadsTheProgress() {
    DrawerActivity drawer = signedIn();
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    // Moves the quit time 10 days back on the server in UTC, without going through the app.
    String quit = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).minusDays(10)
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    TestServer.api("POST", "question-answer", token, "{\"questionAnswer\":" + TestServer.ANSWERS
        + ",\"quit_date_time\":\"" + quit + "\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    // The refresh broadcast must make the dashboard reload and show 10 days.
    drawer.sendBroadcast(new Intent(AppConstants.ACTION_INTENT_FILTER_REFRESH_CHAT)
        .putExtra(AppConstants.BROADCAST_ACTION, AppConstants.ACTION_REFRESH_CHAT));
    TestServer.waitFor(() -> "10".equals(text(drawer, R.id.dayTV)));
  }

  @Test
  public void blockedUserIsUnblockedFromTheDrawer() {
    TestServer.newUser("other-" + email, "secret1", 60);
    // Logs in as the second account only to read its id, which is then blocked.
    String other = TestServer.api("POST", "login", null, "{\"email\":\"other-" + email + "\",\"password\":\"secret1\"}")
        .getAsJsonObject("data").get("id").getAsString();
    DrawerActivity drawer = signedIn();
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    TestServer.api("POST", "block-user", token, "{\"to_id\":\"" + other + "\",\"type\":\"block\"}");
    drawer.getViewDataBinding().rlUserBlock.performClick();
    BlockUserActivity block = (BlockUserActivity) next(drawer, BlockUserActivity.class);
    RecyclerView list = block.findViewById(R.id.blockRecycler);
    TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    // Measuring and laying out the list creates the row views, so the holder for position 0 is not
    // null.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blockTV).performClick();
    clickDialog(R.id.yesTV);
    // Succeeds once the server's block list total is 0.
    TestServer.waitFor(() -> TestServer.api("GET", "block-user-list", token, null)
        .getAsJsonObject("data").get("total").getAsInt() == 0);
  }

  @Test
  public void drawerLinksOpenTheirScreens() {
    DrawerActivity drawer = signedIn();
    drawer.getViewDataBinding().rlFAQ.performClick();
    TermsConditionActivity faq = (TermsConditionActivity) next(drawer, TermsConditionActivity.class);
    // FAQ opens TermsConditionActivity, whose WebView must have loaded the FAQ address.
    assertEquals("https://docs-site.example/app-faq", shadowOf((android.webkit.WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
    drawer.getViewDataBinding().rlContactUs.performClick();
    // Contact us and the privacy policy start a screen whose KEY extra tells which page to show.
    // Each read consumes the intent, so every click is paired with the read that follows it.
    assertEquals(AppConstants.INSTANCE.getCONTACT_US(), shadowOf(drawer).getNextStartedActivity().getStringExtra(AppConstants.INSTANCE.getKEY()));
    drawer.getViewDataBinding().rlPrivacyPolicy.performClick();
    assertEquals(AppConstants.INSTANCE.getPRIVACY_POLICY(), shadowOf(drawer).getNextStartedActivity().getStringExtra(AppConstants.INSTANCE.getKEY()));
    drawer.getViewDataBinding().rlRateApplication.performClick();
    // Rating opens the store listing through a market: URI for the app's package.
    assertEquals("market://details?id=com.wellevo", shadowOf(drawer).getNextStartedActivity().getDataString());
    drawer.getViewDataBinding().rlNews.performClick();
    assertEquals(com.wellevo.ui.news.NewsArticleActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    drawer.getViewDataBinding().rlRecommendation.performClick();
    assertEquals(com.wellevo.ui.recomendations.RecommendationsActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    drawer.getViewDataBinding().rlNotification.performClick();
    assertEquals(com.wellevo.ui.notification.NotificationActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    drawer.getViewDataBinding().rlManageQuestion.performClick();
    // Manage question first shows a dialog, and its manage button opens device selection marked as
    // coming from settings.
    clickDialog(R.id.button_manage);
    Intent manage = shadowOf(drawer).getNextStartedActivity();
    assertEquals(com.wellevo.ui.deviceselection.DeviceSelectionActivity.class.getName(), manage.getComponent().getClassName());
    assertEquals(AppConstants.INSTANCE.getSETTING(), manage.getStringExtra(AppConstants.INSTANCE.getFROM()));
  }

  @Test
  public void deletedAccountReturnsToLoginAndCannotLogIn() {
    DrawerActivity drawer = signedIn();
    com.wellevo.ui.quitjournal.modal.QuitJournalBean entry = new com.wellevo.ui.quitjournal.modal.QuitJournalBean();
    entry.setId(1);
    entry.setTitle("Day one");
    // A journal row goes into Room first, so the end of the test can check that deleting the
    // account cleared local data.
    com.wellevo.database.AppDatabase.Companion.getInstance(drawer).quitJournalDao().insert(entry);
    drawer.getViewDataBinding().rlDeleteAccount.performClick();
    clickDialog(R.id.button_ok);
    TestServer.waitFor(() -> shadowOf(drawer).peekNextStartedActivity() != null);
    assertEquals(LoginActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    // The deleted account must no longer be able to log in.
    assertEquals("Invalid email or password",
        TestServer.api("POST", "login", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}").get("message").getAsString());
    assertTrue(com.wellevo.database.AppDatabase.Companion.getInstance(drawer).quitJournalDao().getAll().isEmpty()); // the next account starts clean
  }

  @Test
  public void welcomeScreenLeadsToLogin() {
    Activity welcome = Robolectric.buildActivity(com.wellevo.ui.welcome.WelcomActivity.class).setup().get();
    // The welcome screen needs no login, and its begin button goes straight to LoginActivity.
    welcome.findViewById(R.id.btnBegin).performClick();
    assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
  }
}
