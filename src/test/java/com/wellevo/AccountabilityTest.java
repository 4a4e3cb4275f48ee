/*
 * Robolectric tests drive the accountability-post screens one after another against the test
 * server. Each next screen is opened from the intent the previous one started, and the results of
 * finished screens are later fed back to their parents. A test that needs an account creates one,
 * logs in, and keeps its access token in a field so it can query the server directly. The helpers
 * open screens, check which screen was started next, read view bindings and gather the text of the
 * newest dialog. The tests cover the full flow with a Facebook share, a Twitter share carrying a
 * screenshot, refusal of an empty reason, and a guest post that is stored locally and uploaded
 * after login.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.databinding.*;
import com.wellevo.ui.accountabilitypost.AccountabilityPostActivity;
import com.wellevo.ui.accountabilitypost.almostthere.AlmstThereActivity;
import com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsActivity;
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateActivity;
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean;
import com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitActivity;
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonActivity;
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonActivity;
import com.wellevo.ui.accountabilitypost.socialpost.SharePostActivity;
import com.wellevo.utils.AppConstants;
import com.wellevo.utils.ServerParsingConstants;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The accountability post, made step by step, shared and listed. */
@RunWith(RobolectricTestRunner.class)
public class AccountabilityTest {
  /**
   * Set only by logIn, so a test must call logIn before serverPosts or the query goes out with a
   * null token.
   */
  private String token;

  /**
   * Starts the server and resets its database before every test, and grants external-storage read
   * and write permissions up front, since the Twitter test reads the saved screenshot back from
   * external storage.
   */
  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  private void logIn() {
    // System.nanoTime makes each address unique, so newUser never meets an existing account.
    String email = "post" + System.nanoTime() + "@test.example";
    TestServer.newUser(email, "secret1", 60 * 24 * 2);
    TestServer.logIn(email, "secret1");
    // The token that logIn stored in preferences, kept for the direct server queries in
    // serverPosts.
    token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
  }

  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    // setup() runs create, start, post-create, resume and visible, so the returned screen is
    // already resumed with its views in place.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static Intent next(Activity from, Class<?> expected) {
    // Idling first lets posted click handlers and navigation run before the started-activity queue
    // is read; without it the queue could still be empty.
    shadowOf(Looper.getMainLooper()).idle();
    Intent i = shadowOf(from).getNextStartedActivity();
    assertNotNull("moved on from " + from.getClass().getSimpleName(), i);
    // Fails when a different screen was started; the intent is returned so the test opens the next
    // screen from it and later passes it to back.
    assertEquals(expected.getName(), i.getComponent().getClassName());
    return i;
  }

  /** The finished child's result, handed to the screen that started it. */
  private static void back(Activity parent, Intent started, Activity child) {
    // Asserting that the child is finishing first makes sure its result code and intent are final
    // before they are delivered to the parent as onActivityResult.
    assertTrue(child.getClass().getSimpleName() + " finished", child.isFinishing());
    shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
  }

  @SuppressWarnings("unchecked")
  private static <B> B ui(Activity a) {
    // Throws ClassCastException for a screen that is not a BaseActivityQuitJ; the cast to B is
    // unchecked, so a wrong binding type fails only where the caller assigns it.
    return (B) ((com.wellevo.ui.base.BaseActivityQuitJ<?, ?>) a).getViewDataBinding();
  }

  private static String dialogText() {
    StringBuilder all = new StringBuilder();
    // Throws if no dialog has been shown; the result is every TextView's text followed by '|', for
    // example "Title|Message|OK|".
    collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
    return all.toString();
  }

  /**
   * Walks the view tree depth first, appending a view's text before the text of its children.
   */
  private static void collect(View v, StringBuilder out) {
    if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
  }

  private static AccountabilityPostActivity list() {
    AccountabilityPostActivity list = open(AccountabilityPostActivity.class,
        new Intent().putExtra(AppConstants.INSTANCE.getTRANSITION_NAME(), "card"));
    // Advances the main looper by 900 ms of virtual time, so delayed work the list posts on start
    // has already run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    return list;
  }

  private static Intent almostThereIntent(String aboutQuit, String quitDate, String reasons, String checkIns) {
    // QUIT_POST is always "Yes"; the same helper also serves the reason screens, which ignore the
    // keys they do not need.
    return new Intent().putExtra(AppConstants.INSTANCE.getABOUT_QUIT(), aboutQuit)
        .putExtra(AppConstants.INSTANCE.getQUIT_DATE(), quitDate).putExtra(AppConstants.INSTANCE.getQUIT_POST(), "Yes")
        .putExtra(AppConstants.INSTANCE.getARRAY_OF_REASON(), reasons).putExtra(AppConstants.INSTANCE.getCHECK_IN_PROGRESS(), checkIns);
  }

  private static JsonArray serverPosts(String token) {
    // The server wraps the post list twice, as data.data, and uses the token given here.
    return TestServer.api("GET", "list-accountability-posts", token, null).getAsJsonObject("data").getAsJsonArray("data");
  }

  private static void install(String pkg) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    // Registers a bare package with the shadow package manager, so the app's installed-app checks
    // find it.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  @Test
  public void postMadeThroughEveryStepShowsInTheList() {
    logIn();
    AccountabilityPostActivity list = list();
    ActivityAccountabilityPostBinding listUi = ui(list);
    listUi.addPost.performClick();
    Intent toPlan = next(list, PlanToQuitActivity.class);
    PlanToQuitActivity plan = open(PlanToQuitActivity.class, toPlan);
    ((ActivityPlanToQuitBinding) ui(plan)).planToQuit.performClick();
    Intent toDate = next(plan, EnterQuitDateActivity.class);
    EnterQuitDateActivity date = open(EnterQuitDateActivity.class, toDate);
    ActivityNewQuitDateBinding dateUi = ui(date);
    // Tapping the date field shows a DatePickerDialog; confirming it brings up the
    // TimePickerDialog read next.
    dateUi.dateTimeTV.performClick();
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // A date one day ahead of now.
    day.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
    // Calling onClick with BUTTON_POSITIVE acts like tapping OK, so the date listener fires and
    // opens the time picker.
    day.onClick(day, DialogInterface.BUTTON_POSITIVE);
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(9, 5);
    time.onClick(time, DialogInterface.BUTTON_POSITIVE);
    dateUi.btnNext.performClick();
    Intent toInclude = next(date, QuitIncludeReasonActivity.class);
    // %tY-%<tm-%<td gives a zero-padded date such as 2031-03-07, while hour and minute travel
    // unpadded as "9:5"; the locally stored copy later shows them padded as "09:05".
    String day1 = String.format("%tY-%<tm-%<td", tomorrow);
    assertEquals(day1 + " 9:5", toInclude.getStringExtra(AppConstants.INSTANCE.getQUIT_DATE()));
    QuitIncludeReasonActivity include = open(QuitIncludeReasonActivity.class, toInclude);
    ((ActivityYourReasonBinding) ui(include)).yesCard.performClick();
    Intent toSelect = next(include, SelectReasonActivity.class);
    SelectReasonActivity select = open(SelectReasonActivity.class, toSelect);
    ActivityYourReasonsReasonBinding selectUi = ui(select);
    selectUi.etReason.setText("health");
    // The first reason is added with imageAdd; the second is left in the field and is still
    // included by btnNext, as the JSON array checked below shows.
    selectUi.imageAdd.performClick();
    selectUi.etReason.setText("money");
    selectUi.btnNext.performClick();
    Intent toCheckIns = next(select, CheckInsActivity.class);
    assertEquals("[\"health\",\"money\"]", toCheckIns.getStringExtra(AppConstants.INSTANCE.getARRAY_OF_REASON()));
    CheckInsActivity checkIns = open(CheckInsActivity.class, toCheckIns);
    ((ActivityCheckInsBinding) ui(checkIns)).yesCard.performClick();
    Intent toAlmost = next(checkIns, AlmstThereActivity.class);
    AlmstThereActivity almost = open(AlmstThereActivity.class, toAlmost);
    // One row for each of the two reasons.
    assertEquals(2, ((RecyclerView) almost.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    almost.findViewById(R.id.btnPost).performClick();
    Intent toShare = next(almost, SharePostActivity.class);
    SharePostActivity share = open(SharePostActivity.class, toShare);
    // Installed before the tap so that the share screen finds the Facebook app.
    install("com.facebook.katana");
    ActivitySharePostBinding shareUi = ui(share);
    shareUi.facebookCV.performClick();
    // Robolectric keeps one started-activity queue for the whole application, so reading it
    // through almost still sees the start made by the share screen.
    Intent facebook = shadowOf(almost).getNextStartedActivity();
    assertEquals("com.facebook.FacebookActivity", facebook == null ? null : facebook.getComponent().getClassName());
    shareUi.btnDone.performClick();
    // waitFor polls until the upload finishes and the success dialog shows; its confirm button is
    // then tapped to close it.
    TestServer.waitFor(() -> dialogText().contains("Post shared successfully"));
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

    JsonObject saved = serverPosts(token).get(0).getAsJsonObject();
    assertEquals(ServerParsingConstants.INSTANCE.getPLAN_TO_QUIT(), saved.get("quit_plan").getAsString());
    assertEquals("Facebook", saved.get("share").getAsString());
    // Results are handed back from the innermost screen outward, and each step asserts that the
    // screen is finishing.
    back(almost, toShare, share);
    back(checkIns, toAlmost, almost);
    back(select, toCheckIns, checkIns);
    back(include, toSelect, select);
    back(date, toInclude, include);
    back(plan, toDate, date);
    back(list, toPlan, plan);
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // The list reloads after its child returns, so the test waits for the single row.
    TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
    // The holder is created and bound by hand, because no layout pass has run to lay out rows.
    RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
    rows.getAdapter().bindViewHolder(row, 0);
    assertEquals(list.getString(R.string.decided_quit_soon), ((android.widget.TextView) row.itemView.findViewById(R.id.quit_plan)).getText().toString());
    assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.fbImg).getVisibility());
    AppDatabase db = AppDatabase.Companion.getInstance(list);
    // A copy of the post is also kept in the local Room database, with the quit time padded and
    // the reasons joined by commas.
    TestServer.waitFor(() -> db.accountabilityPostDao().getAll().size() == 1);
    AccountabilityPostBean kept = db.accountabilityPostDao().getAll().get(0);
    assertTrue(kept.getQuit_date(), kept.getQuit_date().startsWith(day1 + " 09:05"));
    assertEquals("health,money", kept.getReason());
  }

  @Test
  public void twitterShareSendsTheScreenshotOfThePost() throws Exception {
    logIn();
    // ALREADY_QUIT with an empty quit date; the screen must still show some date.
    AlmstThereActivity almost = open(AlmstThereActivity.class,
        almostThereIntent(ServerParsingConstants.INSTANCE.getALREADY_QUIT(), "", "[\"health\"]", "Yes"));
    assertFalse(((android.widget.TextView) almost.findViewById(R.id.quit_date)).getText().toString().isEmpty());
    almost.findViewById(R.id.btnPost).performClick();
    SharePostActivity share = open(SharePostActivity.class, next(almost, SharePostActivity.class));
    ActivitySharePostBinding shareUi = ui(share);
    shareUi.btnDone.performClick();
    // Tapping Done before a platform is chosen only shows the select_platform dialog.
    assertTrue(dialogText().contains(share.getString(R.string.select_platform)));
    shareUi.twitterCV.performClick();
    assertTrue(dialogText().contains(share.getString(R.string.please_install_twitter_app)));
    // While Twitter is not installed, its card shows the install message and starts nothing.
    assertNull(shadowOf(almost).getNextStartedActivity());

    install("com.twitter.android");
    shareUi.twitterCV.performClick();
    Intent tweet = shadowOf(almost).getNextStartedActivity();
    // Once the package exists, the card sends an ACTION_SEND aimed at that package.
    assertEquals(Intent.ACTION_SEND, tweet.getAction());
    assertEquals("com.twitter.android", tweet.getPackage());
    Uri image = tweet.getParcelableExtra(Intent.EXTRA_STREAM);
    // The stream URI is served under the app's own authority; its last path segment names a file
    // in external storage that decodes to a bitmap as wide as the result_popup view.
    assertEquals("com.wellevo", image.getAuthority());
    Bitmap shot = BitmapFactory.decodeFile(android.os.Environment.getExternalStorageDirectory() + "/" + image.getLastPathSegment());
    assertEquals(almost.findViewById(R.id.result_popup).getWidth(), shot.getWidth());
    // Back is refused while the post is not done: the screen does not finish and shows
    // press_done_to_complete instead.
    share.onBackPressed();
    assertFalse(share.isFinishing());
    assertTrue(dialogText().contains(share.getString(R.string.press_done_to_complete)));
    shareUi.btnDone.performClick();
    TestServer.waitFor(() -> serverPosts(token).size() == 1);
    assertEquals("Twitter", serverPosts(token).get(0).getAsJsonObject().get("share").getAsString());
  }

  @Test
  public void goingOnWithNoReasonIsRefused() {
    // No login and no reasons: all extras are empty strings.
    SelectReasonActivity select = open(SelectReasonActivity.class, almostThereIntent("", "", "", ""));
    ActivityYourReasonsReasonBinding ui = ui(select);
    // An empty field makes imageAdd show reason_please, and btnNext with no reason shows
    // add_reason; neither leaves the screen.
    ui.imageAdd.performClick();
    assertTrue(dialogText().contains(select.getString(R.string.reason_please)));
    ui.btnNext.performClick();
    assertTrue(dialogText().contains(select.getString(R.string.add_reason)));
    assertNull(shadowOf(select).getNextStartedActivity());
  }

  @Test
  public void guestPostIsKeptAndUploadedOnceLoggedIn() {
    // A guest flow, since no login has happened yet; noCard skips reason selection and goes
    // straight to check-ins.
    QuitIncludeReasonActivity include = open(QuitIncludeReasonActivity.class,
        almostThereIntent(ServerParsingConstants.INSTANCE.getPLAN_TO_QUIT(), "2030-01-02 9:5", "", ""));
    ((ActivityYourReasonBinding) ui(include)).noCard.performClick();
    CheckInsActivity checkIns = open(CheckInsActivity.class, next(include, CheckInsActivity.class));
    ((ActivityCheckInsBinding) ui(checkIns)).noCard.performClick();
    AlmstThereActivity almost = open(AlmstThereActivity.class, next(checkIns, AlmstThereActivity.class));
    // For a guest the post button reads "done", and tapping it only stores the post locally with
    // the quit date exactly as passed.
    assertEquals(almost.getString(R.string.done), ((android.widget.TextView) almost.findViewById(R.id.btnPost)).getText().toString());
    almost.findViewById(R.id.btnPost).performClick();
    List<AccountabilityPostBean> kept = AppDatabase.Companion.getInstance(almost).accountabilityPostDao().getAll();
    assertEquals(1, kept.size());
    assertEquals("2030-01-02 9:5", kept.get(0).getQuit_date());

    // Logging in and opening the list uploads the kept post; progress is "No" because check-ins
    // were declined, and the date check covers only year, month and the first digit of the day.
    logIn();
    AccountabilityPostActivity list = list();
    TestServer.waitFor(() -> serverPosts(token).size() == 1);
    JsonObject up = serverPosts(token).get(0).getAsJsonObject();
    assertEquals("No", up.get("progress").getAsString());
    assertTrue(up.get("quit_date").getAsString().startsWith("2030-01-0"));
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
  }
}
