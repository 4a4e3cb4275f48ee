/*
 * Tests the community forum under Robolectric against a test backend: tagged posts, validation,
 * likes, sorting, reporting and blocking, comments and replies, editing and deleting on the own
 * profile, and guest versus member entry. Each test gets a fresh database and a newly registered
 * member, whose token and ids are stored in preferences as a login would store them, while other
 * authors register and post directly through api. Screens are driven by clicks. follow rebuilds
 * each started activity from its intent, and backWithResult hands the result back. After each
 * action the helpers wait until no CustomProgressDialog is showing, which the tests take as every
 * request having been answered.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.ui.communitprofile.CommunityProfileActivity;
import com.wellevo.ui.communitydetail.CommunityDetailActivity;
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity;
import com.wellevo.ui.communityforum.CommunityForumFragment;
import com.wellevo.ui.communityforum.adapter.CommunityAdapter;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.newpost.NewPostActivity;
import com.wellevo.ui.post.CommunityPostFragment;
import com.wellevo.ui.post.model.PostListBean;
import com.wellevo.ui.signup.SignupActivity;
import com.wellevo.utils.CustomProgressDialog;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
  /**
   * Static counter shared by every test in the run and appended to names, so each registration
   * gets a distinct username and, together with nanoTime, a distinct email.
   */
  private static int users;
  private String token;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    TestServer.freshDatabase();
    // Every test starts logged in as a new member, and its token is kept for direct API calls.
    token = login("me");
  }

  /** Registers a user on the backend and returns its data as the login answer holds it. */
  private static String register(String name) throws Exception {
    // The counter is pre-incremented, and the username reuses that same value. For example, the
    // run's first call with "me" gives the username me1.
    JSONObject body = new JSONObject().put("email", name + (++users) + System.nanoTime() + "@mail.io")
        .put("password", "secret1").put("username", name + users);
    // Returns the register answer's data object as JSON text, which login parses for the token and
    // ids.
    return api(null, "POST", "register", body).getJSONObject("data").toString();
  }

  /** Stores the token and ids as LoginResponse does. */
  private static String login(String name) throws Exception {
    JSONObject d = new JSONObject(register(name));
    AppPreference.INSTANCE.addValue(PreferenceKeys.ACCESS_TOKEN, d.getString("access_token"));
    AppPreference.INSTANCE.addValue(PreferenceKeys.USER_ID, d.getString("id"));
    AppPreference.INSTANCE.addValue(PreferenceKeys.USER_NAME, d.getString("username"));
    AppPreference.INSTANCE.addValue(PreferenceKeys.FULL_NAME, d.getString("full_name"));
    return d.getString("access_token");
  }

  /**
   * Sends one HTTP request to the test server's base plus path. The token goes in the access-token
   * header and the JSON body is written only when each is non-null, and the reply body is parsed
   * as a JSON object. getInputStream throws on an error status, which fails the test.
   */
  static JSONObject api(String token, String method, String path, JSONObject body) throws Exception {
    // The string TestServer.start() returns is used as the prefix the path is appended to.
    HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) c.setRequestProperty("access-token", token);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream o = c.getOutputStream()) {
        o.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
  }

  private DrawerActivity drawer;

  private CommunityForumFragment openForum() {
    drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((BottomNavigationView) drawer.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.communityTab);
    shadowOf(Looper.getMainLooper()).idle();
    Fragment main = drawer.getSupportFragmentManager().findFragmentById(R.id.frame);
    // The forum is taken as the first child fragment of the community container.
    CommunityForumFragment forum = (CommunityForumFragment) main.getChildFragmentManager().getFragments().get(0);
    waitForPosts(forum);
    return forum;
  }

  private static RecyclerView recycler(CommunityForumFragment f) {
    return f.requireView().findViewById(R.id.postRecycler);
  }

  private static void waitForPosts(CommunityForumFragment f) {
    // Ready means the list has an adapter and no progress dialog is showing.
    TestServer.waitFor(() -> recycler(f).getAdapter() != null && quiet());
  }

  /** No progress dialog shows: every request the screen sent has been answered. */
  private static boolean quiet() {
    // A dialog in the shown list may have been dismissed since, so only those still showing count.
    for (android.app.Dialog d : ShadowDialog.getShownDialogs())
      if (d instanceof CustomProgressDialog && d.isShowing()) return false;
    return true;
  }

  private static List<String> titles(CommunityForumFragment f) {
    List<String> out = new ArrayList<>();
    for (PostListBean p : ((CommunityAdapter) recycler(f).getAdapter()).getItems()) out.add(p.getTitle());
    return out;
  }

  /**
   * Registers another account without logging it in and returns only its token, for posting or
   * liking as that user.
   */
  private static String other(String name) throws Exception {
    return new JSONObject(register(name)).getString("access_token");
  }

  /**
   * Creates a post through the API and returns its id; tags is a tag-id string such as "1".
   */
  private static String post(String token, String title, String tags) throws Exception {
    return api(token, "POST", "add-post", new JSONObject().put("title", title).put("description", "about " + title)
        .put("tag_ids", tags)).getJSONObject("data").getString("id");
  }

  private static void idle() {
    TestServer.waitFor(CommunityTest::quiet);
  }

  /**
   * Searches the dialogs that are showing, in getShownDialogs order, for the view id and fails if
   * none holds it.
   */
  private static View shown(int id) {
    for (android.app.Dialog d : ShadowDialog.getShownDialogs())
      if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
    throw new AssertionError("no dialog shows view " + id);
  }

  private static void click(View v) {
    // Asserts that the view had a click listener, then waits for whatever requests the click
    // started.
    assertTrue(v.performClick());
    idle();
  }

  private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
    // A 480 by 4000 layout pass attaches the rows, so the holder lookup does not return null for
    // rows within that height.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    return list.findViewHolderForAdapterPosition(position);
  }

  private View forumRow(CommunityForumFragment f, String title) {
    // The assertion message lists the current titles, so a miss shows what the forum holds.
    int i = titles(f).indexOf(title);
    assertTrue(title + " in " + titles(f), i >= 0);
    return row(recycler(f), i).itemView;
  }

  /** Starts the screen the activity asked for, as the system would. */
  private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("a screen was started", next);
    assertEquals(type.getName(), next.getComponent().getClassName());
    // A round trip through a Parcel makes the new activity read its extras unmarshalled with the
    // target's class loader, as a system delivery would, instead of sharing the caller's objects.
    android.os.Parcel parcel = android.os.Parcel.obtain();
    next.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent copy = Intent.CREATOR.createFromParcel(parcel);
    copy.setExtrasClassLoader(type.getClassLoader());
    T a = Robolectric.buildActivity(type, copy).setup().get();
    parcel.recycle();
    idle();
    return a;
  }

  private static void backWithResult(android.app.Activity caller, android.app.Activity done) {
    // Delivers the finished screen's result code and result intent to the caller, using the
    // finished screen's own intent as the request to match.
    shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    idle();
  }

  private static void type(android.app.Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Writes a post through the forum's new-post button, picking the tag at the given position. */
  private NewPostActivity writePost(CommunityForumFragment forum, String title, int tag) {
    click(forum.requireView().findViewById(R.id.fab));
    NewPostActivity np = follow(drawer, NewPostActivity.class);
    type(np, R.id.titleET, title);
    type(np, R.id.discriptionET, "text of " + title);
    // A negative tag index skips choosing a tag.
    if (tag >= 0) click(row(np.findViewById(R.id.tag_recycler), tag).itemView.findViewById(R.id.tvTitle));
    click(np.findViewById(R.id.btnPost));
    return np;
  }

  private void filter(CommunityForumFragment forum, int... ids) {
    // Three seconds pass before the filter button is tapped; each id is a row position in the
    // dialog's tag list.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    click(forum.requireView().findViewById(R.id.ll_filter));
    RecyclerView tags = (RecyclerView) shown(R.id.rv_tags);
    for (int id : ids) click(row(tags, id).itemView.findViewById(R.id.tvTitle));
  }

  /** Taps an item of the popup menu that shows. */
  private static void pick(int item) {
    View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    // The popup's content is either the ListView itself or a container whose first child is the
    // ListView. performItemClick, with position and id both set to item, selects that entry.
    android.widget.ListView list = content instanceof android.widget.ListView ? (android.widget.ListView) content
        : (android.widget.ListView) ((android.view.ViewGroup) content).getChildAt(0);
    list.performItemClick(null, item, item);
    idle();
  }

  @Test
  public void newPostWithATagShowsInTheForumAndUnderThatTagOnly() throws Exception {
    CommunityForumFragment forum = openForum();
    NewPostActivity np = writePost(forum, "my tagged post", 1);
    // Confirming the success dialog must finish the new-post screen, and once its result is handed
    // back the forum lists the post.
    click(shown(R.id.confirm_button));
    assertTrue(np.isFinishing());
    backWithResult(drawer, np);
    // The forum shows the title with its first letter capitalised, so "my tagged post" is listed
    // as "My tagged post".
    assertTrue(titles(forum).contains("My tagged post"));
    filter(forum, 1);
    click(shown(R.id.applyFilter));
    assertTrue(titles(forum).contains("My tagged post"));
    // A fresh filter with positions 1 and 2 tapped must leave the post out of the list.
    filter(forum, 1, 2);
    click(shown(R.id.applyFilter));
    assertFalse(titles(forum).contains("My tagged post"));
  }

  @Test
  public void postWithoutTitleOrTagIsRefusedWithTheAppsMessage() throws Exception {
    CommunityForumFragment forum = openForum();
    // An empty title with tag 0 chosen must put the title error on the field.
    NewPostActivity np = writePost(forum, "", 0);
    assertEquals(np.getString(R.string.valid_new_post_title), ((EditText) np.findViewById(R.id.titleET)).getError().toString());
    type(np, R.id.titleET, "no tag");
    // This second tap on tag 0, after the one in writePost, is expected to leave no tag chosen, so
    // posting is refused with the tag message.
    click(row(np.findViewById(R.id.tag_recycler), 0).itemView.findViewById(R.id.tvTitle));
    click(np.findViewById(R.id.btnPost));
    assertEquals(np.getString(R.string.valid_tag), ((TextView) shown(R.id.message)).getText().toString());
    assertFalse(np.isFinishing());
  }

  @Test
  public void likingTwiceTogglesTheCountBack() throws Exception {
    // The post is created by another account through the API before the forum opens, so the first
    // load lists it.
    post(other("liked"), "like me", "1");
    CommunityForumFragment forum = openForum();
    click(forumRow(forum, "Like me").findViewById(R.id.likeIV));
    // The count text is the number, a space and the like label. A second tap must bring it back to
    // 0 both on screen and in the server's total_like_count.
    assertEquals("1 " + forum.getString(R.string.like_text), ((TextView) forumRow(forum, "Like me").findViewById(R.id.likeTV)).getText().toString());
    click(forumRow(forum, "Like me").findViewById(R.id.likeIV));
    assertEquals("0 " + forum.getString(R.string.like_text), ((TextView) forumRow(forum, "Like me").findViewById(R.id.likeTV)).getText().toString());
    assertEquals(0, api(token, "GET", "posts?search=like%20me&type=all", null).getJSONObject("data").getJSONArray("data")
        .getJSONObject(0).getInt("total_like_count"));
  }

  @Test
  public void sortingByLikesOrdersTheList() throws Exception {
    String author = other("sorter");
    // Likes are set up as many 2, few 1 and none 0, each like coming from a freshly registered
    // account.
    String few = post(author, "zebra few", "1"), many = post(author, "zebra many", "1");
    post(author, "zebra none", "1");
    for (String fan : new String[] {other("fan"), other("fan")}) api(fan, "POST", "like-unlike/" + many, new JSONObject().put("type", "like"));
    api(other("fan"), "POST", "like-unlike/" + few, new JSONObject().put("type", "like"));
    CommunityForumFragment forum = openForum();
    EditText search = forum.requireView().findViewById(R.id.searchET);
    search.setText("zebra");
    // An Enter key-down in the search field submits the search for "zebra".
    search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    idle();
    // Without sorting, the list is none, many, few, the reverse of creation order. With the likes
    // high-to-low box checked it becomes many (2), few (1), none (0).
    assertEquals(Arrays.asList("Zebra none", "Zebra many", "Zebra few"), titles(forum));
    filter(forum);
    ((CheckBox) shown(R.id.ckLikeHighToLow)).setChecked(true);
    click(shown(R.id.applyFilter));
    assertEquals(Arrays.asList("Zebra many", "Zebra few", "Zebra none"), titles(forum));
  }

  @Test
  public void reportNeedsAReasonAndBlockingHidesTheUsersPosts() throws Exception {
    post(other("rude"), "rude post", "1");
    CommunityForumFragment forum = openForum();
    // A long press on the row opens the post's action dialog, and its report entry opens the
    // reason form.
    forumRow(forum, "Rude post").findViewById(R.id.mainlayout).performLongClick();
    click(shown(R.id.reportTV));
    click(shown(R.id.button_ok));
    // Submitting with an empty reason shows the enter-description toast.
    assertEquals(forum.getString(R.string.enter_description), ShadowToast.getTextOfLatestToast());
    forumRow(forum, "Rude post").findViewById(R.id.mainlayout).performLongClick();
    click(shown(R.id.reportTV));
    ((EditText) shown(R.id.textview__messages)).setText("spam");
    // With a reason, the report succeeds and the success message stays until it is confirmed.
    click(shown(R.id.button_ok));
    assertEquals("Reported successfully", ((TextView) shown(R.id.message)).getText().toString());
    click(shown(R.id.confirm_button));
    forumRow(forum, "Rude post").findViewById(R.id.mainlayout).performLongClick();
    // cgCloseRL and then yesTV block the author, after which that author's post is no longer
    // listed.
    click(shown(R.id.cgCloseRL));
    click(shown(R.id.yesTV));
    assertFalse(titles(forum).contains("Rude post"));
  }

  @Test
  public void commentAndReplyShowUnderThePostWithTheirCounts() throws Exception {
    post(other("asker"), "need help", "4");
    CommunityForumFragment forum = openForum();
    click(forumRow(forum, "Need help").findViewById(R.id.mainlayout));
    CommunityDetailActivity detail = follow(drawer, CommunityDetailActivity.class);
    assertEquals("Need help", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
    type(detail, R.id.editTextMessage, "hang on");
    // Sending a comment raises the post's comment count to 1.
    click(detail.findViewById(R.id.imageViewEnter));
    assertEquals("1", ((TextView) detail.findViewById(R.id.commentTV)).getText().toString());
    RecyclerView comments = detail.findViewById(R.id.commentRecycle);
    // Tapping the comment card opens its reply screen.
    click(row(comments, 0).itemView.findViewById(R.id.cardView));
    DetailCommentActivity replies = follow(detail, DetailCommentActivity.class);
    type(replies, R.id.editTextMsg, "thanks");
    click(replies.findViewById(R.id.imageSend));
    RecyclerView children = replies.findViewById(R.id.childCommentRecycle);
    assertEquals("thanks", ((TextView) row(children, 0).itemView.findViewById(R.id.descriptionTXT)).getText().toString());
    // Leaving the reply screen with back sets the result that, handed to the detail screen, raises
    // the post total to 2 (the comment and its reply) and the comment row's own count to 1.
    replies.onBackPressed();
    backWithResult(detail, replies);
    assertEquals("2", ((TextView) detail.findViewById(R.id.commentTV)).getText().toString());
    assertEquals("1 " + detail.getString(R.string.comment_text),
        ((TextView) row(comments, 0).itemView.findViewById(R.id.commentTV)).getText().toString());
  }

  @Test
  public void profileEditsDeletesOwnPostsAndListsReplies() throws Exception {
    // The member's own post and a comment on it are created through the API, so each profile tab
    // has one entry.
    String mine = post(token, "first draft", "1");
    api(token, "POST", "comment/" + mine, new JSONObject().put("comment", "self note"));
    CommunityForumFragment forum = openForum();
    click(forum.requireView().findViewById(R.id.headerUserIV));
    CommunityProfileActivity profile = follow(drawer, CommunityProfileActivity.class);
    CommunityPostFragment posts = (CommunityPostFragment) profile.getSupportFragmentManager().getFragments().get(0);
    RecyclerView list = posts.requireView().findViewById(R.id.postRecycler);
    // The cast checks at run time that the fragment's binding is a FragmentPostBinding, and the
    // assertSame lines check that its fields are the views in the fragment's tree.
    com.wellevo.databinding.FragmentPostBinding bound = (com.wellevo.databinding.FragmentPostBinding) (Object) posts.getViewDataBinding();
    assertSame(posts.requireView().findViewById(R.id.mainLayout), bound.mainLayout);
    assertSame(list, bound.postRecycler);
    click(row(list, 0).itemView.findViewById(R.id.iv_menu));
    // Menu entry 0 opens NewPostActivity filled in with the post's capitalised title.
    pick(0);
    NewPostActivity np = follow(profile, NewPostActivity.class);
    assertEquals("First draft", ((EditText) np.findViewById(R.id.titleET)).getText().toString());
    type(np, R.id.titleET, "final text");
    click(np.findViewById(R.id.btnPost));
    click(shown(R.id.confirm_button));
    backWithResult(profile, np);
    // Once the edit result is handed back, row 0 shows the new title.
    assertEquals("Final text", ((TextView) row(list, 0).itemView.findViewById(R.id.titleTV)).getText().toString());
    ((TabLayout) profile.findViewById(R.id.tabs)).getTabAt(1).select();
    idle();
    RecyclerView replies = profile.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.allCommentRecycle);
    assertEquals("Self note", ((TextView) row(replies, 0).itemView.findViewById(R.id.descriptionTXT)).getText().toString());
    // Deleting the only reply empties the replies list; menu entry 1 then deletes the post after
    // the ok tap.
    click(row(replies, 0).itemView.findViewById(R.id.deleteIV));
    click(shown(R.id.button_ok));
    assertEquals(0, replies.getAdapter().getItemCount());
    click(row(list, 0).itemView.findViewById(R.id.iv_menu));
    pick(1);
    click(shown(R.id.button_ok));
    assertEquals(0, list.getAdapter().getItemCount());
    profile.onBackPressed();
    // After the profile's result reaches the drawer, the deleted post must be gone from the forum.
    backWithResult(drawer, profile);
    assertFalse(titles(forum).contains("Final text"));
  }

  @Test
  public void authorsCountersOpenFromTheirName() throws Exception {
    // The author is created by TestServer.newUser, and its return value is used as the token that
    // posts.
    post(TestServer.newUser("stats" + System.nanoTime() + "@mail.io", "secret1", 90), "see my stats", "3");
    CommunityForumFragment forum = openForum();
    // The member's stored quit reason is read before the author's card opens and must be unchanged
    // afterwards, so showing another user's counters must not overwrite the member's own
    // preferences.
    String ownReason = AppPreference.INSTANCE.getValue(PreferenceKeys.QUIT_REASON);
    click(forumRow(forum, "See my stats").findViewById(R.id.userRL));
    assertTrue(((TextView) shown(R.id.tv_user_name)).getText().toString().startsWith("Stats"));
    assertEquals(ownReason, AppPreference.INSTANCE.getValue(PreferenceKeys.QUIT_REASON));
  }

  @Test
  public void guestIsAskedToJoinAndMemberSeesGuidelinesOnce() throws Exception {
    AppPreference.INSTANCE.addValue(PreferenceKeys.ACCESS_TOKEN, "");
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "{}");
    drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    ((BottomNavigationView) drawer.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.communityTab);
    idle();
    // The guest sees the join message, and its ok button starts SignupActivity.
    assertEquals(drawer.getString(R.string.community_guest_user_text), ((TextView) shown(R.id.textview__messages)).getText().toString());
    click(shown(R.id.button_ok));
    assertEquals(SignupActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    // A member's token and ids are then stored, and the forum is opened twice.
    login("member");
    for (int visit = 0; visit < 2; visit++) {
      openForum();
      int before = ShadowDialog.getShownDialogs().size();
      // After 2.6 seconds a new dialog holding the guideline text must have appeared on the first
      // visit and must not appear on the second.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
      boolean guidelines = ShadowDialog.getShownDialogs().size() > before && ShadowDialog.getLatestDialog().findViewById(R.id.textview__messages) != null
          && drawer.getString(R.string.guideline).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview__messages)).getText().toString());
      assertEquals(visit == 0, guidelines);
    }
  }
}
