/*
 * Checks the health milestones and trophies the dashboard derives from how long ago the user quit.
 * It covers a signed-in user (data from the server) and a guest (values written into
 * AppPreference), and checks that offline both come from Room. Each test first reaches a
 * DrawerActivity through signedIn or guest, and both end in open, which stores the activity in
 * drawer. tab then switches bottom-navigation tabs on that activity, and healthCount, earnedHealth
 * and completion read the health count, the Room health rows and the trophy completion text.
 * shareFirstBadge goes from the trophy tab to the badge dialog's forum button, which leads a user
 * to a new post and a guest to a sign-up prompt.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.badge.TrophiesBadgeFragment;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.health.HealthFragment;
import com.wellevo.ui.health.model.HealthListBean;
import com.wellevo.ui.newpost.NewPostActivity;
import com.wellevo.ui.signup.SignupActivity;
import com.wellevo.ui.trophies.TrophiesFragment;
import com.wellevo.utils.AppConstants;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthTrophiesTest {
  /** 3 days 5 hours: milestones 20 min, 8 h, 24 h, 48 h, 72 h; trophies 1 day, 10 saved, 50 mg. */
  static final long QUIT_MINUTES = 3 * 1440 + 5 * 60 + 10;

  /**
   * Counter that, together with nanoTime, gives every created account its own address.
   */
  private static int users;
  /**
   * The dashboard opened by open(), used by tab() and as the context for Room lookups.
   */
  private DrawerActivity drawer;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
  }

  private void signedIn() {
    String email = "health" + (++users) + "-" + System.nanoTime() + "@mail.example";
    // QUIT_MINUTES is 3 * 1440 + 5 * 60 + 10 = 4630 minutes, so the account quit three days, five
    // hours and ten minutes ago.
    TestServer.newUser(email, "secret1", QUIT_MINUTES);
    // logIn's returned intent opens the dashboard as the app would after a login.
    open(TestServer.logIn(email, "secret1"));
  }

  private void guest() {
    // The same 4630 minutes back, formatted in the pattern stored under QUIT_DATE_TIME.
    String quit = LocalDateTime.now().minusMinutes(QUIT_MINUTES).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:m"));
    // These preferences stand in for the profile the server would give a signed-in user.
    AppPreference.INSTANCE.addValue(PreferenceKeys.SYSTEM_ID, "1");
    AppPreference.INSTANCE.addValue(PreferenceKeys.CURRENCY, "USD");
    AppPreference.INSTANCE.addValue(PreferenceKeys.POD_TYPE, "");
    AppPreference.INSTANCE.addValue(PreferenceKeys.QUIT_DATE_TIME, quit);
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "{\"questionAnswer\":" + TestServer.ANSWERS
        + ",\"quit_date_time\":\"" + quit + "\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    open(new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class));
  }

  /** The dashboard as the app starts it, once its progress (and the counters it stores) has loaded. */
  private void open(Intent intent) {
    // setup() runs create, start and resume on the dashboard built from the given intent.
    drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
    TestServer.waitFor(() -> !"".equals(AppPreference.INSTANCE.getValue(PreferenceKeys.MONEY_SAVED)));
  }

  private Fragment tab(int item) {
    ((BottomNavigationView) drawer.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(item);
    shadowOf(Looper.getMainLooper()).idle();
    return drawer.getSupportFragmentManager().findFragmentById(R.id.frame);
  }

  private String healthCount() {
    HealthFragment health = (HealthFragment) tab(R.id.health);
    TextView count = health.requireView().findViewById(R.id.healthCount);
    // The "/" appears once the count is filled, as in "05 / 09".
    TestServer.waitFor(() -> count.getText().toString().contains("/"));
    return count.getText().toString();
  }

  /** The earned rows once this load has rewritten the table (in the background, after the count shows). */
  private List<String> earnedHealth() {
    // Nine rows plus at least one earned title guards against reading the table before this load
    // has refilled it.
    TestServer.waitFor(() -> AppDatabase.Companion.getInstance(drawer).healthDao().getAll().size() == 9 && !earned().isEmpty());
    return earned();
  }

  private List<String> earned() {
    return AppDatabase.Companion.getInstance(drawer).healthDao().getAll().stream()
        .filter(h -> !"Null".equals(h.getAchieved_on())).map(HealthListBean::getTitle).collect(Collectors.toList());
  }

  private String completion() {
    TrophiesFragment trophies = (TrophiesFragment) tab(R.id.throphies);
    TextView completion = trophies.requireView().findViewById(R.id.tvCompletion);
    // The completion text is read only once it ends in "%", which means it has been filled in.
    TestServer.waitFor(() -> completion.getText().toString().endsWith("%"));
    return completion.getText().toString();
  }

  /**
   * Five titles, matching the 05 in "05 / 09" and in the order earned() returns them.
   */
  private static final List<String> REACHED = List.of("Heart rate", "Nicotine", "Carbon monoxide", "Taste and smell", "Breathing");

  @Test
  public void userSeesTheMilestonesAndTrophiesTheirTimeReached() {
    signedIn();
    assertEquals("05 / 09", healthCount());
    assertEquals(REACHED, earnedHealth());
    assertTrue(completion(), completion().endsWith(" 33%"));
  }

  @Test
  public void guestSeesTheSameFromLocalData() {
    guest();
    assertEquals("05 / 09", healthCount());
    assertEquals(REACHED, earnedHealth());
    assertTrue(completion(), completion().endsWith(" 33%"));
  }

  @Test
  public void offlineHealthAndTrophiesComeFromRoom() {
    signedIn();
    // Loading each tab while online first fills Room before the network is removed.
    healthCount();
    earnedHealth();
    completion();
    ConnectivityManager cm = (ConnectivityManager) drawer.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is what the app sees as offline.
    shadowOf(cm).setActiveNetworkInfo(null);
    assertEquals("05 / 09", healthCount());
    RecyclerView list = tab(R.id.health).requireView().findViewById(R.id.recyclerView);
    // All nine milestones are still listed, read from Room.
    assertEquals(9, list.getAdapter().getItemCount());
    assertTrue(completion().endsWith(" 33%"));
  }

  private void shareFirstBadge() {
    // Grants the storage permissions and adds an external directory before the dashboard's
    // runTimePermission() is called.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    drawer.runTimePermission();
    TrophiesFragment trophies = (TrophiesFragment) tab(R.id.throphies);
    // Waits until the trophy tab has attached a badge child fragment with its view created.
    TestServer.waitFor(() -> trophies.getChildFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof TrophiesBadgeFragment && f.getView() != null));
    TrophiesBadgeFragment time = (TrophiesBadgeFragment) trophies.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof TrophiesBadgeFragment).findFirst().get();
    RecyclerView badges = time.requireView().findViewById(R.id.trophyRecyclerBadge);
    // Without a layout pass, findViewHolderForAdapterPosition returns null, so the list is
    // measured and laid out first.
    badges.measure(0, 0);
    badges.layout(0, 0, 1000, 2000);
    badges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
    // forum_LL is the share-to-forum choice in the dialog the badge click opens.
    ShadowDialog.getLatestDialog().findViewById(R.id.forum_LL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void sharingAnEarnedBadgeOpensANewPostCarryingIt() {
    signedIn();
    shareFirstBadge();
    // The new post is started asynchronously, so the test waits until an intent is queued.
    TestServer.waitFor(() -> shadowOf(drawer).peekNextStartedActivity() != null);
    Intent post = shadowOf(drawer).getNextStartedActivity();
    assertEquals(NewPostActivity.class.getName(), post.getComponent().getClassName());
    // The first badge is "One day free", which the quit time reaches since it is past one day.
    assertEquals("One day free", ((com.wellevo.ui.badge.adapter.model.BadgeBean)
        post.getSerializableExtra(AppConstants.INSTANCE.getTROPHY_BEAN())).getTitle());
    // The intent also carries a list of four tags.
    assertEquals(4, post.getParcelableArrayListExtra(AppConstants.INSTANCE.getTAG_LIST()).size());
    // Starting NewPostActivity with this intent checks that its extras are enough to set the
    // screen up.
    Robolectric.buildActivity(NewPostActivity.class, post).setup();
  }

  @Test
  public void aGuestSharingABadgeIsAskedToSignUp() {
    guest();
    shareFirstBadge();
    // A guest gets a prompt instead of the post screen, and its OK button leads to sign-up.
    ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
    assertEquals(SignupActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
  }
}
