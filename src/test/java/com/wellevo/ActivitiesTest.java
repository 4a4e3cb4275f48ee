/*
 * A single Robolectric test first checks that the app's own manifest activities match a table of
 * screens, each paired with the extras its callers pass. It then drives every screen through its
 * whole lifecycle and collects failures instead of stopping at the first one. Next it opens the
 * drawer, selects each bottom tab and asserts that the expected fragments are attached anywhere in
 * the nested fragment managers; it then does the same for the community profile screen. Because
 * screens load data over the network, answered waits until no OkHttp call thread for the test
 * server remains over several polls. Extras are listed as flat key/value arrays, and put picks the
 * Intent overload from each value's type.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.ui.accountabilitypost.AccountabilityPostActivity;
import com.wellevo.ui.accountabilitypost.almostthere.AlmstThereActivity;
import com.wellevo.ui.accountabilitypost.checkinprogress.CheckInsActivity;
import com.wellevo.ui.accountabilitypost.enterquitdate.EnterQuitDateActivity;
import com.wellevo.ui.accountabilitypost.plantoquit.PlanToQuitActivity;
import com.wellevo.ui.accountabilitypost.quitincludereason.QuitIncludeReasonActivity;
import com.wellevo.ui.accountabilitypost.selectreason.SelectReasonActivity;
import com.wellevo.ui.accountabilitypost.socialpost.SharePostActivity;
import com.wellevo.ui.articaldetails.ArticlesDetailActivity;
import com.wellevo.ui.badge.TrophiesBadgeFragment;
import com.wellevo.ui.blockuserlist.BlockUserActivity;
import com.wellevo.ui.change_password.ChangePasswordActivity;
import com.wellevo.ui.chat.MessageFragment;
import com.wellevo.ui.communitprofile.CommunityProfileActivity;
import com.wellevo.ui.community.CommunityMainFragment;
import com.wellevo.ui.communitydetail.CommunityDetailActivity;
import com.wellevo.ui.communitydetail.model.PostCommentBean;
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity;
import com.wellevo.ui.communityforum.CommunityForumFragment;
import com.wellevo.ui.communityforum.model.TagListBean;
import com.wellevo.ui.custom_notification.CustomNotificationsActivity;
import com.wellevo.ui.dashboard.fragmentpro.ProFragment;
import com.wellevo.ui.datecurrencyselection.DateCurrencyActivity;
import com.wellevo.ui.deviceselection.DeviceSelectionActivity;
import com.wellevo.ui.donate.DonateFragment;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.drawermain.DashboardMainFragment;
import com.wellevo.ui.edit_profile.EditProfileActivity;
import com.wellevo.ui.forget_password.ForgotPasswordActivity;
import com.wellevo.ui.guidedbreathing.GuidedBreathingActivity;
import com.wellevo.ui.guidedbreathing.abdominal.AbdominalBreathingStepOne;
import com.wellevo.ui.guidedbreathing.abdominal.AbdominalBreathingStepThree;
import com.wellevo.ui.guidedbreathing.abdominal.AbdominalBreathingStepTwo;
import com.wellevo.ui.guidedbreathing.breathfocus.BreathFocusStepOne;
import com.wellevo.ui.guidedbreathing.breathfocus.BreathFocusStepTwo;
import com.wellevo.ui.guidedbreathing.deepexhale.DeepExhaleStepOneActivity;
import com.wellevo.ui.guidedbreathing.deepexhale.DeepExhaleStepTwoActivity;
import com.wellevo.ui.guidedbreathing.equalbreathing.EqualBreathingStepOne;
import com.wellevo.ui.guidedbreathing.finishexercise.FinishExerciseActivity;
import com.wellevo.ui.health.HealthFragment;
import com.wellevo.ui.launch.LaunchActivity;
import com.wellevo.ui.login.LoginActivity;
import com.wellevo.ui.modpodquestions.ModeQuestionsActivity;
import com.wellevo.ui.newpost.NewPostActivity;
import com.wellevo.ui.news.NewsArticleActivity;
import com.wellevo.ui.news.model.ArticlesListBean;
import com.wellevo.ui.notification.NotificationActivity;
import com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullActivity;
import com.wellevo.ui.post.CommunityPostFragment;
import com.wellevo.ui.post.model.PostListBean;
import com.wellevo.ui.previous_streaks.PreviousStreaksActivity;
import com.wellevo.ui.productdetail.ProductDetails;
import com.wellevo.ui.productdetailwebview.ProductDetailWebViewActivity;
import com.wellevo.ui.progress.ProgressFragment;
import com.wellevo.ui.quitjournal.AddJournalActivity;
import com.wellevo.ui.quitjournal.QuitJounalActivity;
import com.wellevo.ui.recomendations.RecommendationsActivity;
import com.wellevo.ui.recomendations.model.RecommendationsImageBean;
import com.wellevo.ui.recorededcravings.RecordedCravingsActivity;
import com.wellevo.ui.recorededcravings.addnote.NotesActivity;
import com.wellevo.ui.recorededcravings.cravingcause.IdentifyCauseActivity;
import com.wellevo.ui.recorededcravings.cravingdate.CravingDateActivity;
import com.wellevo.ui.recorededcravings.cravingdetail.CravingDetailsActivity;
import com.wellevo.ui.recorededcravings.cravingdetail.GoalDetailsActivity;
import com.wellevo.ui.recorededcravings.difficulty.DifficultyActivity;
import com.wellevo.ui.recorededcravings.emotionaltrigger.EmotionalTriggerActivity;
import com.wellevo.ui.recorededcravings.newquitdate.QuitDateCravingsActivity;
import com.wellevo.ui.recorededcravings.progress.ProgresActivity;
import com.wellevo.ui.recorededcravings.vaped.VapedActivity;
import com.wellevo.ui.replies.RepliesFragment;
import com.wellevo.ui.resetpassword.ResetPasswordActivity;
import com.wellevo.ui.savinggoals.SavingGoalsActivity;
import com.wellevo.ui.savinggoals.creategoal.CreateGoalActivity;
import com.wellevo.ui.savinggoals.model.SavingGoalsBean;
import com.wellevo.ui.signup.SignupActivity;
import com.wellevo.ui.splash.SplashActivity;
import com.wellevo.ui.splash.model.SystemBean;
import com.wellevo.ui.terms_condition.TermsConditionActivity;
import com.wellevo.ui.trophies.TrophiesFragment;
import com.wellevo.ui.welcome.WelcomActivity;
import com.wellevo.ui.withdrawaltips.NicotinWithdrwalTipsActivity;
import com.wellevo.utils.AppConstants;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every screen of the manifest starts with the extras its callers pass, and the dashboard hosts each of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
  /**
   * One fixed date string for every date extra and every bean date.
   */
  private static final String DATE = "2024-05-01 10:30";
  /**
   * Short alias, so the extra keys fit on the table lines.
   */
  private static final AppConstants K = AppConstants.INSTANCE;

  @Test
  public void everyScreenResumesAndTheDashboardAttachesItsFragments() throws Exception {
    // The login must come first, because post() and comment() read the USER_ID that login stores
    // in preferences.
    TestServer.start();
    TestServer.freshDatabase();
    String email = "sam" + System.nanoTime() + "@example.com";
    TestServer.newUser(email, "secret1", 90);
    TestServer.logIn(email, "secret1");

    // LinkedHashMap keeps insertion order, so screens start, and failures are reported, in the
    // order listed.
    Map<Class<? extends Activity>, Object[]> screens = new LinkedHashMap<>();
    String t = K.getTRANSITION_NAME();
    // Five key/value pairs for the post flow; each step gets a prefix of this array holding the
    // extras of the steps before it, for example copyOf(quit, 2) is ABOUT_QUIT alone and
    // copyOf(quit, 8) stops before CHECK_IN_PROGRESS.
    String[] quit = {K.getABOUT_QUIT(), "I plan to quit soon", K.getQUIT_DATE(), DATE,
        K.getQUIT_POST(), "Quitting today", K.getARRAY_OF_REASON(), "[\"Health\"]", K.getCHECK_IN_PROGRESS(), "Yes"};
    // Eight pairs for the craving flow, used the same way: copyOf(craving, 2) holds only the date
    // and copyOf(craving, 14) stops before the note, while CravingDetailsActivity gets all eight.
    String[] craving = {K.getCRAVINGS_DATE(), DATE, K.getCAUSE_OF_CRAVINGS(), "Stress",
        K.getFEELING_EMOTIONAL(), "Anxious", K.getURGENCY_VALUE(), "5", K.getVAPED_VALUE(), "No",
        K.getRESET_PROGRESS(), "No", K.getRESET_QUIT_DATE(), "", K.getCRAVINGS_NOTE(), "note"};
    // One pair set shared by all nine breathing-step screens in the loop below.
    String[] breathing = {K.getID(), "1", K.getTITLE(), "Deep exhale"};
    screens.put(AccountabilityPostActivity.class, new Object[] {t, "card"});
    screens.put(AlmstThereActivity.class, quit);
    screens.put(CheckInsActivity.class, Arrays.copyOf(quit, 8));
    screens.put(EnterQuitDateActivity.class, Arrays.copyOf(quit, 2));
    screens.put(PlanToQuitActivity.class, new Object[0]);
    screens.put(QuitIncludeReasonActivity.class, Arrays.copyOf(quit, 4));
    screens.put(SelectReasonActivity.class, Arrays.copyOf(quit, 6));
    screens.put(SharePostActivity.class, quit);
    screens.put(ArticlesDetailActivity.class, new Object[] {K.getARTICLES_BEAN(), article(), t, "card"});
    screens.put(BlockUserActivity.class, new Object[0]);
    screens.put(ChangePasswordActivity.class, new Object[0]);
    screens.put(CommunityProfileActivity.class, new Object[0]);
    screens.put(CommunityDetailActivity.class, new Object[] {K.getPOST_BEAN(), post()});
    screens.put(DetailCommentActivity.class, new Object[] {K.getCOMMENT_BEAN(), comment(),
        K.getTOTAL_POST_VALUE(), post(), K.getTOTAL_COMMENT_VALUE(), "1"});
    screens.put(CustomNotificationsActivity.class, new Object[0]);
    ArrayList<String> pods = new ArrayList<>(Arrays.asList("Pod"));
    // Neither SystemBean nor the SYSTEM_LIST ArrayList matches the String, Boolean or TAG_LIST
    // cases in put, so both go in as Serializable.
    SystemBean system = new SystemBean("1", "System", pods);
    screens.put(DateCurrencyActivity.class, new Object[] {K.getSYSTEM_BAEN(), system, K.getPOD_TYPE(), "Pod",
        K.getDATE_TIME(), DATE, K.getIS_MOD_TYPE(), false, K.getCURRENCY(), "USD",
        K.getSYSTEM_LIST(), new ArrayList<>(Arrays.asList(system))});
    screens.put(DeviceSelectionActivity.class, new Object[] {K.getFROM(), K.getSETTING()});
    screens.put(DrawerActivity.class, new Object[0]);
    screens.put(EditProfileActivity.class, new Object[0]);
    screens.put(ForgotPasswordActivity.class, new Object[0]);
    screens.put(GuidedBreathingActivity.class, new Object[] {t, "card"});
    for (Class<? extends Activity> c : Arrays.asList(AbdominalBreathingStepOne.class, AbdominalBreathingStepThree.class,
        AbdominalBreathingStepTwo.class, BreathFocusStepOne.class, BreathFocusStepTwo.class, DeepExhaleStepOneActivity.class,
        DeepExhaleStepTwoActivity.class, EqualBreathingStepOne.class, FinishExerciseActivity.class)) {
      screens.put(c, breathing);
    }
    screens.put(LaunchActivity.class, new Object[0]);
    screens.put(LoginActivity.class, new Object[0]);
    screens.put(ModeQuestionsActivity.class, new Object[] {K.getSYSTEM_BAEN(), system, K.getPOD_TYPE(), "Pod",
        K.getDATE_TIME(), DATE, K.getIS_MOD_TYPE(), false, K.getCURRENCY(), "USD"});
    // The only list given as a parcelable ArrayList, matched in put by its key.
    screens.put(NewPostActivity.class, new Object[] {K.getTAG_LIST(), new ArrayList<TagListBean>()});
    screens.put(NewsArticleActivity.class, new Object[0]);
    screens.put(NotificationActivity.class, new Object[0]);
    screens.put(PaymentSuccessfullActivity.class, new Object[0]);
    screens.put(PreviousStreaksActivity.class, new Object[0]);
    // Every string field of the product is filled, for the details screen opened with it.
    RecommendationsImageBean product = new RecommendationsImageBean();
    product.setImageUrl("http://localhost/p.png");
    product.setProductName("Patch");
    product.setBrandImageUrl("");
    product.setBrandName("brand");
    product.setVapingAmount("12.5");
    product.setDiscountCode("SAVE10");
    product.setDescription("A patch");
    product.setVisitURL("http://localhost/");
    screens.put(ProductDetails.class, new Object[] {K.getRECOMENDATIONS_IMG_BEAN(), product, t, "card"});
    screens.put(ProductDetailWebViewActivity.class, new Object[] {K.getPRODUCT_NAME(), "Patch",
        K.getWEB_VIEW_URL(), "http://localhost/"});
    screens.put(AddJournalActivity.class, new Object[0]);
    screens.put(QuitJounalActivity.class, new Object[] {t, "card"});
    screens.put(RecommendationsActivity.class, new Object[0]);
    screens.put(RecordedCravingsActivity.class, new Object[] {t, "card"});
    screens.put(NotesActivity.class, Arrays.copyOf(craving, 14));
    screens.put(IdentifyCauseActivity.class, Arrays.copyOf(craving, 2));
    screens.put(CravingDateActivity.class, new Object[0]);
    screens.put(CravingDetailsActivity.class, craving);
    // Every field of the goal is set; pods and the money values are strings.
    SavingGoalsBean goal = new SavingGoalsBean();
    goal.setId(1);
    goal.setSaving_for("Bike");
    goal.setNeed_save("100");
    goal.setSaved_money("10");
    goal.setSaved_money_percentage("10");
    goal.setAchieved_by(DATE);
    goal.setNotification("1");
    goal.setLink("");
    goal.setPods("0.5");
    goal.setCreated_at(DATE);
    screens.put(GoalDetailsActivity.class, new Object[] {K.getSAVING_GOAL_BEAN(), goal});
    screens.put(DifficultyActivity.class, Arrays.copyOf(craving, 6));
    screens.put(EmotionalTriggerActivity.class, Arrays.copyOf(craving, 4));
    screens.put(ProgresActivity.class, Arrays.copyOf(craving, 10));
    screens.put(QuitDateCravingsActivity.class, Arrays.copyOf(craving, 12));
    screens.put(VapedActivity.class, Arrays.copyOf(craving, 8));
    screens.put(ResetPasswordActivity.class, new Object[0]);
    screens.put(SavingGoalsActivity.class, new Object[] {t, "card"});
    screens.put(CreateGoalActivity.class, new Object[0]);
    screens.put(SignupActivity.class, new Object[0]);
    screens.put(SplashActivity.class, new Object[0]);
    screens.put(TermsConditionActivity.class, new Object[] {K.getKEY(), K.getTERME_CONDITION()});
    screens.put(WelcomActivity.class, new Object[0]);
    screens.put(NicotinWithdrwalTipsActivity.class, new Object[] {t, "card"});

    // the table is the manifest's list of the app's own screens
    Set<String> registered = new TreeSet<>(), listed = new TreeSet<>();
    // GET_ACTIVITIES lists the manifest's activities, and only names under com.wellevo. are kept,
    // so library screens do not count.
    for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo("com.wellevo", PackageManager.GET_ACTIVITIES).activities) {
      if (a.name.startsWith("com.wellevo.")) registered.add(a.name);
    }
    for (Class<?> c : screens.keySet()) listed.add(c.getName());
    // Both sets are sorted, so any manifest screen without a table row, or a row for an
    // unregistered screen, fails here before anything starts.
    assertEquals(listed, registered);

    List<String> failed = new ArrayList<>();
    for (Map.Entry<Class<? extends Activity>, Object[]> e : screens.entrySet()) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), e.getKey());
      Object[] kv = e.getValue();
      // Steps through the array two at a time, so each array must have an even length or kv[i + 1]
      // runs past its end.
      for (int i = 0; i < kv.length; i += 2) put(intent, (String) kv[i], kv[i + 1]);
      try {
        // After resume, answered waits for the screen's network calls to be handled; then pause,
        // stop and destroy exercise teardown as well.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(e.getKey(), intent).create().start().resume();
        answered();
        c.pause().stop().destroy();
      } catch (Throwable x) {
        StringWriter w = new StringWriter();
        x.printStackTrace(new PrintWriter(w));
        failed.add(e.getKey().getSimpleName() + ": " + String.join("\n", Arrays.asList(w.toString().split("\n")).subList(0, 6)));
      }
    }
    // The message gives the number of failed screens followed by each one's trimmed trace.
    assertTrue(failed.size() + " screens failed:\n" + String.join("\n", failed), failed.isEmpty());

    // the dashboard: each bottom tab, then the community tabs and the profile's pages
    FragmentActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    answered();
    assertAttached(drawer, DashboardMainFragment.class, ProgressFragment.class, ProFragment.class);
    BottomNavigationView nav = drawer.findViewById(R.id.bottom_navigation_view);
    // Each row is a bottom-menu item id followed by the fragment classes that must be attached
    // once it is selected.
    Object[][] tabs = {{R.id.health, HealthFragment.class}, {R.id.pro_features, DonateFragment.class},
        {R.id.throphies, TrophiesFragment.class, TrophiesBadgeFragment.class}, {R.id.timmer, ProgressFragment.class},
        {R.id.communityTab, CommunityMainFragment.class, CommunityForumFragment.class, MessageFragment.class}};
    for (Object[] tab : tabs) {
      // setSelectedItemId fires the item listener as a tap would.
      nav.setSelectedItemId((Integer) tab[0]);
      answered();
      // The layout pass lets pager-hosted fragments, such as the trophy badges and the community
      // pages, get added.
      settle(drawer);
      for (int i = 1; i < tab.length; i++) assertAttached(drawer, (Class<?>) tab[i]);
    }
    // The profile screen is checked separately; its posts and replies pages appear only after
    // settle.
    FragmentActivity profile = Robolectric.buildActivity(CommunityProfileActivity.class).setup().get();
    answered();
    settle(profile);
    assertAttached(profile, CommunityPostFragment.class, RepliesFragment.class);
  }

  private static void assertAttached(FragmentActivity activity, Class<?>... types) {
    // The message names the missing fragment type.
    for (Class<?> type : types) assertNotNull(type.getSimpleName() + " attached", find(activity.getSupportFragmentManager(), type));
  }

  /** Idles the main looper until no request of the app is on the wire and its answers have been handled. */
  private static void answered() {
    // OkHttp names a running call's thread "OkHttp " plus its URL, and dropping "api/" from the
    // base URL leaves a prefix that matches calls to any path on that server; the call throws if
    // the wellevo.baseUrl property is unset.
    String api = "OkHttp " + System.getProperty("wellevo.baseUrl").replace("api/", ""); // a call's thread, named by its server
    // A one-element array, because the lambda cannot change a local int.
    int[] quiet = {0};
    TestServer.waitFor(() -> {
      boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(th -> th.getName().startsWith(api));
      // Any busy poll resets the count, and more than three quiet polls in a row are needed, so a
      // short gap between one call ending and a follow-up starting is not taken as done.
      quiet[0] = busy ? 0 : quiet[0] + 1;
      return quiet[0] > 3;
    });
  }

  /** Runs the looper and a layout pass, in which pagers add their pages. */
  private static void settle(Activity activity) {
    // The first idle runs pending fragment transactions; the second runs work posted during
    // layout.
    shadowOf(Looper.getMainLooper()).idle();
    android.view.View decor = activity.getWindow().getDecorView();
    // Measures the window exactly at 320 by 470 pixels and lays it out at that size, so pagers get
    // a non-zero size.
    decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 320, 470);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Searches depth first, checking each fragment before its own children, and returns the first
   * added fragment of the type, or null if none is found.
   */
  private static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.isAdded()) return f;
      Fragment inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  private static void put(Intent intent, String key, Object value) {
    // String and Boolean are tried first; a TAG_LIST ArrayList goes in as parcelables; any other
    // value is cast to Serializable and throws ClassCastException if it is not.
    if (value instanceof String) intent.putExtra(key, (String) value);
    else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
    else if (value instanceof ArrayList && key.equals(K.getTAG_LIST())) intent.putParcelableArrayListExtra(key, (ArrayList<Parcelable>) value);
    else intent.putExtra(key, (Serializable) value);
  }

  /**
   * All fields of the article are filled, with local URLs and the fixed DATE.
   */
  private static ArticlesListBean article() {
    ArticlesListBean a = new ArticlesListBean();
    a.setId("1");
    a.setTitle("Title");
    a.setDescription("Text");
    a.setAuthor_name("Author");
    a.setImage_url("http://localhost/a.png");
    a.setUrl("http://localhost/a");
    a.setCreated_at(DATE);
    return a;
  }

  /**
   * The post's user id is the logged-in user's, read from preferences, and it carries an empty tag
   * list as the string "[]".
   */
  private static PostListBean post() {
    PostListBean p = new PostListBean();
    p.setId("1");
    p.setUserId(AppPreference.INSTANCE.getValue(PreferenceKeys.USER_ID));
    p.setTitle("Title");
    p.setDescription("Text");
    p.setCommentCount("1");
    p.setLikeCount("0");
    p.setIsLike("0");
    p.setSelectedTagArrayList("[]");
    p.setUserName("sam");
    p.setUserProfile("");
    p.setCreated_at(DATE);
    return p;
  }

  /**
   * Like the post, the comment's user id is read from preferences, and all its counts are strings.
   */
  private static PostCommentBean comment() {
    PostCommentBean c = new PostCommentBean();
    c.setId("1");
    c.setPostId("1");
    c.setUserId(AppPreference.INSTANCE.getValue(PreferenceKeys.USER_ID));
    c.setComment("Nice");
    c.setLiked("0");
    c.setCreated_at(DATE);
    c.setChildCommentCount("0");
    c.setUserImage("");
    c.setUserName("sam");
    c.setAllPostCount("1");
    c.setTotalLikeCount("0");
    return c;
  }
}
