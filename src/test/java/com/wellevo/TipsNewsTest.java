/*
 * Runs the withdrawal tips and news screens under Robolectric against the local backend and checks
 * what users see. A logged-in read mark reaches the server's read_tips count and survives a
 * reload. A guest's mark is kept in Room and shows up in the server count after logging in. News
 * loads 10 rows, grows to 12 on scrolling and stops there, and a tapped article opens its detail
 * screen. Helpers lay the lists out by hand and wait on the main looper for network answers.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.articaldetails.ArticlesDetailActivity;
import com.wellevo.ui.news.NewsArticleActivity;
import com.wellevo.ui.withdrawaltips.NicotinWithdrwalTipsActivity;
import com.wellevo.ui.withdrawaltips.adapter.WithdrawalAdapter;
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean;
import com.wellevo.utils.AppConstants;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Withdrawal tips with read marks; news articles, their pages and the article detail. */
@RunWith(RobolectricTestRunner.class)
public class TipsNewsTest {
  /**
   * Fetched after freshDatabase, so it is the instance for this test's data directory.
   */
  private AppDatabase db;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    db = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
  }

  /**
   * Measures and lays the list out at 1080 px wide and the given height, so the rows within that
   * height get view holders; without this, findViewHolderForAdapterPosition returns null. It is
   * called again on each poll so newly arrived items are laid out too.
   */
  private static RecyclerView rows(Activity a, int height) {
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, height);
    return rv;
  }

  /** Opens the tips as the pro tools hub does, past its 800 ms entry delay, and waits for n tips. */
  private static RecyclerView tips(int n) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), NicotinWithdrwalTipsActivity.class)
        .putExtra(AppConstants.INSTANCE.getTRANSITION_NAME(), "tips");
    NicotinWithdrwalTipsActivity a = Robolectric.buildActivity(NicotinWithdrwalTipsActivity.class, i).setup().get();
    // Virtual time past the 800 ms delay lets the screen start its load; waitFor then covers the
    // network answer.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    // The adapter may not be set yet, hence the null check. The loop ends when exactly n tips are
    // shown, or fails after 15 s.
    TestServer.waitFor(() -> rows(a, 8000).getAdapter() != null && rows(a, 8000).getAdapter().getItemCount() == n);
    return rows(a, 8000);
  }

  /**
   * Reads the bean behind a row, so checks see the adapter's data rather than the drawn view.
   */
  private static WithdrawalBean tip(RecyclerView rv, int position) {
    return ((WithdrawalAdapter) rv.getAdapter()).getItemsCells().get(position);
  }

  /**
   * The tap goes to the row's descImg view. The row must have been laid out by rows(), or its
   * holder is null.
   */
  private static void tapTip(RecyclerView rv, int position) {
    rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.descImg).performClick();
  }

  /**
   * Queries the backend directly with the user's token and takes read_tips from the third entry
   * (index 2) of data.
   */
  private int readCount(String token) {
    return TestServer.api("GET", "categories-count", token, null).getAsJsonArray("data").get(2).getAsJsonObject().get("read_tips").getAsInt();
  }

  @Test
  public void userMarksATipReadAndItStaysReadOnReload() {
    TestServer.newUser("tips@example.com", "secret1", 60);
    TestServer.logIn("tips@example.com", "secret1");
    // LoginActivity saved this token; readCount uses it to query the server as the same user.
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    RecyclerView rv = tips(5);
    assertEquals("Drink water", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
    assertFalse(tip(rv, 1).getReadTips());
    tapTip(rv, 1);
    // Waited for, because the change can arrive on the main looper after a network answer.
    TestServer.waitFor(() -> tip(rv, 1).getReadTips());
    assertEquals(1, readCount(token));

    // A second activity reloads the list. Tip 1 read and tip 0 unread shows that marks are kept
    // per tip.
    RecyclerView again = tips(5);
    assertTrue(tip(again, 1).getReadTips());
    assertFalse(tip(again, 0).getReadTips());
    assertEquals(100, ((TextView) again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.desc)).getMaxLines());
  }

  @Test
  public void guestReadMarksStayInRoomAndSyncAfterLogIn() {
    // There is no login before this point, so the tips load as a guest.
    RecyclerView rv = tips(5);
    // Waits until all 5 tips are in Room before tapping, so the mark is made on stored rows.
    TestServer.waitFor(() -> db.withdrawalTipsDao().getAll().size() == 5);
    tapTip(rv, 2);
    // Asserted at once: the guest's mark is set without waiting on the server.
    assertTrue(tip(rv, 2).getReadTips());

    RecyclerView offline = tips(5);
    assertTrue("read mark kept in Room", tip(offline, 2).getReadTips());

    TestServer.newUser("guest-tips@example.com", "secret1", 60);
    TestServer.logIn("guest-tips@example.com", "secret1");
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    RecyclerView synced = tips(5);
    // Loading the tips once logged in is expected to send the guest mark. The server count is
    // polled until it shows that one read tip.
    TestServer.waitFor(() -> readCount(token) == 1);
    assertTrue(tip(synced, 2).getReadTips());
  }

  @Test
  public void articlesPageOnScrollAndOpenTheirDetail() throws Exception {
    NewsArticleActivity news = Robolectric.buildActivity(NewsArticleActivity.class).setup().get();
    // The first page gives 10 articles. A 1200 px height leaves later rows off screen, so the list
    // has room to scroll.
    TestServer.waitFor(() -> rows(news, 1200).getAdapter().getItemCount() == 10);
    RecyclerView rv = rows(news, 1200);
    assertEquals("Health desk", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.authorNameTV)).getText().toString());
    // Scrolling far past the end reaches the last row, which asks for the next page; it brings 2
    // more, 12 in all.
    rv.scrollBy(0, 100000);
    TestServer.waitFor(() -> rows(news, 1200).getAdapter().getItemCount() == 12);
    rv.scrollBy(0, 100000);
    // Idling runs any request the second scroll posted before the count is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("no third page", 12, rv.getAdapter().getItemCount());

    // Back at the top, rows() lays the list out again so row 0 has a view holder to click.
    rv.scrollToPosition(0);
    rows(news, 1200).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
    // The click's intent is built into the detail activity unchanged, so its extras carry the
    // article to show.
    Intent i = shadowOf(news).getNextStartedActivity();
    assertEquals(ArticlesDetailActivity.class.getName(), i.getComponent().getClassName());
    ArticlesDetailActivity detail = Robolectric.buildActivity(ArticlesDetailActivity.class, i).setup().get();
    assertEquals("What happens when you stop vaping", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
    assertTrue(((TextView) detail.findViewById(R.id.detailTV)).getText().toString().startsWith("The first weeks after quitting, day by day. "));
  }
}
