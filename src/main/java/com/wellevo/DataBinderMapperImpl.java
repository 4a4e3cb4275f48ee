/*
 * Turns an Android layout resource id and an inflated root view into the matching generated
 * binding object, and translates layout tags and binding-variable ids back into names. The static
 * table INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a small local id from 1 to 69.
 * getDataBinder switches on that local id and checks the root view's tag before it constructs a
 * binding. InnerLayoutIdLookup runs the tag-to-layout direction for getLayoutId, and InnerBrLookup
 * maps binding-variable ids to names for convertBrIdToString. collectDependencies adds the
 * base-adapters mapper, so layouts or ids missing from these tables can still be resolved by that
 * mapper.
 */
package com.wellevo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellevo.databinding.ActivityAbdominalBreathingStepOneBindingImpl;
import com.wellevo.databinding.ActivityAbdominalBreathingStepThreeBindingImpl;
import com.wellevo.databinding.ActivityAbdominalBreathingStepTwoBindingImpl;
import com.wellevo.databinding.ActivityAccountabilityPostBindingImpl;
import com.wellevo.databinding.ActivityAddJournalBindingImpl;
import com.wellevo.databinding.ActivityAlmostThereBindingImpl;
import com.wellevo.databinding.ActivityArticalDetailBindingImpl;
import com.wellevo.databinding.ActivityBreathFocusStepOneBindingImpl;
import com.wellevo.databinding.ActivityBreathFocusStepTwoBindingImpl;
import com.wellevo.databinding.ActivityBreathingExerciseBindingImpl;
import com.wellevo.databinding.ActivityChangePasswordBindingImpl;
import com.wellevo.databinding.ActivityCheckInsBindingImpl;
import com.wellevo.databinding.ActivityChildCommentDetailBindingImpl;
import com.wellevo.databinding.ActivityCravingDateBindingImpl;
import com.wellevo.databinding.ActivityCravingDetailsBindingImpl;
import com.wellevo.databinding.ActivityCreateGoalBindingImpl;
import com.wellevo.databinding.ActivityCustomNotificationsBindingImpl;
import com.wellevo.databinding.ActivityDashboardBindingImpl;
import com.wellevo.databinding.ActivityDateCurrencyBindingImpl;
import com.wellevo.databinding.ActivityDeepexhaleStepOneBindingImpl;
import com.wellevo.databinding.ActivityDeepexhaleStepTwoBindingImpl;
import com.wellevo.databinding.ActivityDeviceSelectionBindingImpl;
import com.wellevo.databinding.ActivityDifficultyBindingImpl;
import com.wellevo.databinding.ActivityDrawerBindingImpl;
import com.wellevo.databinding.ActivityEditProfileBindingImpl;
import com.wellevo.databinding.ActivityEmotionalTriggerBindingImpl;
import com.wellevo.databinding.ActivityEqualBreathingStepOneBindingImpl;
import com.wellevo.databinding.ActivityFinishExerciseTimerBindingImpl;
import com.wellevo.databinding.ActivityForgotPasswordBindingImpl;
import com.wellevo.databinding.ActivityGoalDetailBindingImpl;
import com.wellevo.databinding.ActivityGoalsBindingImpl;
import com.wellevo.databinding.ActivityIdentifyCauseBindingImpl;
import com.wellevo.databinding.ActivityLaunchBindingImpl;
import com.wellevo.databinding.ActivityLoginBindingImpl;
import com.wellevo.databinding.ActivityModQuestionBindingImpl;
import com.wellevo.databinding.ActivityNewPostBindingImpl;
import com.wellevo.databinding.ActivityNewQuitDateBindingImpl;
import com.wellevo.databinding.ActivityNewsBindingImpl;
import com.wellevo.databinding.ActivityNotesBindingImpl;
import com.wellevo.databinding.ActivityNotificationBindingImpl;
import com.wellevo.databinding.ActivityPaymentSuccessfullBindingImpl;
import com.wellevo.databinding.ActivityPlanToQuitBindingImpl;
import com.wellevo.databinding.ActivityPreviousStreaksBindingImpl;
import com.wellevo.databinding.ActivityProductDetailWebviewBindingImpl;
import com.wellevo.databinding.ActivityProductDetailsBindingImpl;
import com.wellevo.databinding.ActivityProgresBindingImpl;
import com.wellevo.databinding.ActivityQuitJournalBindingImpl;
import com.wellevo.databinding.ActivityRecommendationsBindingImpl;
import com.wellevo.databinding.ActivityRecordedCravingsBindingImpl;
import com.wellevo.databinding.ActivityResetPasswordBindingImpl;
import com.wellevo.databinding.ActivitySharePostBindingImpl;
import com.wellevo.databinding.ActivitySignupBindingImpl;
import com.wellevo.databinding.ActivitySplashBindingImpl;
import com.wellevo.databinding.ActivityTermsConditionBindingImpl;
import com.wellevo.databinding.ActivityUserBlockBindingImpl;
import com.wellevo.databinding.ActivityVapedBindingImpl;
import com.wellevo.databinding.ActivityWithdrawalTipsBindingImpl;
import com.wellevo.databinding.ActivityYourReasonBindingImpl;
import com.wellevo.databinding.ActivityYourReasonsReasonBindingImpl;
import com.wellevo.databinding.FragmentBadgeBindingImpl;
import com.wellevo.databinding.FragmentCommunityTabBindingImpl;
import com.wellevo.databinding.FragmentDonateBindingImpl;
import com.wellevo.databinding.FragmentForumBindingImpl;
import com.wellevo.databinding.FragmentHealthBindingImpl;
import com.wellevo.databinding.FragmentMessageBindingImpl;
import com.wellevo.databinding.FragmentPostBindingImpl;
import com.wellevo.databinding.FragmentProBindingImpl;
import com.wellevo.databinding.FragmentThrophyBindingImpl;
import com.wellevo.databinding.FragmentTimmerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once during class initialization, so
 * one instance or many behave the same. Adding a layout means keeping five places in step: a
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case, a tag entry in
 * InnerLayoutIdLookup and the binding import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 69. Zero is left unused because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as "this mapper has no binding for the layout". A
   * constant set to 0 would make its layout look unknown and return null.
   */
  private static final int LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPONE = 1;

  /**
   * Step three comes before step two because the numbers follow the layout names in alphabetical
   * order. The values only need to be distinct and positive, and nothing compares them by size.
   */
  private static final int LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTHREE = 2;

  private static final int LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTWO = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTABILITYPOST = 4;

  private static final int LAYOUT_ACTIVITYADDJOURNAL = 5;

  private static final int LAYOUT_ACTIVITYALMOSTTHERE = 6;

  /**
   * The spelling "artical" matches the layout name, the tag string and the binding class used
   * below. All four must match exactly, or the lookup or the tag comparison will miss.
   */
  private static final int LAYOUT_ACTIVITYARTICALDETAIL = 7;

  private static final int LAYOUT_ACTIVITYBREATHFOCUSSTEPONE = 8;

  private static final int LAYOUT_ACTIVITYBREATHFOCUSSTEPTWO = 9;

  private static final int LAYOUT_ACTIVITYBREATHINGEXERCISE = 10;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYCHECKINS = 12;

  private static final int LAYOUT_ACTIVITYCHILDCOMMENTDETAIL = 13;

  private static final int LAYOUT_ACTIVITYCRAVINGDATE = 14;

  private static final int LAYOUT_ACTIVITYCRAVINGDETAILS = 15;

  private static final int LAYOUT_ACTIVITYCREATEGOAL = 16;

  private static final int LAYOUT_ACTIVITYCUSTOMNOTIFICATIONS = 17;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 18;

  private static final int LAYOUT_ACTIVITYDATECURRENCY = 19;

  private static final int LAYOUT_ACTIVITYDEEPEXHALESTEPONE = 20;

  private static final int LAYOUT_ACTIVITYDEEPEXHALESTEPTWO = 21;

  private static final int LAYOUT_ACTIVITYDEVICESELECTION = 22;

  private static final int LAYOUT_ACTIVITYDIFFICULTY = 23;

  private static final int LAYOUT_ACTIVITYDRAWER = 24;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 25;

  private static final int LAYOUT_ACTIVITYEMOTIONALTRIGGER = 26;

  private static final int LAYOUT_ACTIVITYEQUALBREATHINGSTEPONE = 27;

  /**
   * Numbering is dense, with no gaps, so the switch cases cover every value from 1 to 69.
   */
  private static final int LAYOUT_ACTIVITYFINISHEXERCISETIMER = 28;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYGOALDETAIL = 30;

  private static final int LAYOUT_ACTIVITYGOALS = 31;

  private static final int LAYOUT_ACTIVITYIDENTIFYCAUSE = 32;

  private static final int LAYOUT_ACTIVITYLAUNCH = 33;

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  private static final int LAYOUT_ACTIVITYMODQUESTION = 35;

  private static final int LAYOUT_ACTIVITYNEWPOST = 36;

  private static final int LAYOUT_ACTIVITYNEWQUITDATE = 37;

  private static final int LAYOUT_ACTIVITYNEWS = 38;

  private static final int LAYOUT_ACTIVITYNOTES = 39;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTSUCCESSFULL = 41;

  private static final int LAYOUT_ACTIVITYPLANTOQUIT = 42;

  private static final int LAYOUT_ACTIVITYPREVIOUSSTREAKS = 43;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 45;

  /**
   * "progres" is spelled as the layout resource name is spelled. Correcting it in only one place
   * would break the link between the resource id, this constant and the tag
   * "layout/activity_progres_0".
   */
  private static final int LAYOUT_ACTIVITYPROGRES = 46;

  private static final int LAYOUT_ACTIVITYQUITJOURNAL = 47;

  private static final int LAYOUT_ACTIVITYRECOMMENDATIONS = 48;

  private static final int LAYOUT_ACTIVITYRECORDEDCRAVINGS = 49;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 50;

  private static final int LAYOUT_ACTIVITYSHAREPOST = 51;

  private static final int LAYOUT_ACTIVITYSIGNUP = 52;

  private static final int LAYOUT_ACTIVITYSPLASH = 53;

  private static final int LAYOUT_ACTIVITYTERMSCONDITION = 54;

  private static final int LAYOUT_ACTIVITYUSERBLOCK = 55;

  private static final int LAYOUT_ACTIVITYVAPED = 56;

  private static final int LAYOUT_ACTIVITYWITHDRAWALTIPS = 57;

  private static final int LAYOUT_ACTIVITYYOURREASON = 58;

  private static final int LAYOUT_ACTIVITYYOURREASONSREASON = 59;

  /**
   * Fragment layouts carry on the same numbering after the activity layouts. Neither the lookup
   * table nor the switch treats fragments and activities differently.
   */
  private static final int LAYOUT_FRAGMENTBADGE = 60;

  private static final int LAYOUT_FRAGMENTCOMMUNITYTAB = 61;

  private static final int LAYOUT_FRAGMENTDONATE = 62;

  private static final int LAYOUT_FRAGMENTFORUM = 63;

  private static final int LAYOUT_FRAGMENTHEALTH = 64;

  private static final int LAYOUT_FRAGMENTMESSAGE = 65;

  private static final int LAYOUT_FRAGMENTPOST = 66;

  private static final int LAYOUT_FRAGMENTPRO = 67;

  private static final int LAYOUT_FRAGMENTTHROPHY = 68;

  /**
   * The highest local id, 69, equals the number of layouts handled here. That count matches the
   * initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FRAGMENTTIMMER = 69;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. The capacity of 69
   * only sizes the backing arrays at the start; SparseIntArray grows if more entries are put. The
   * table is written only in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put pairs one resource id with one local constant. SparseIntArray.put replaces any
    // earlier value under the same key, so a layout listed twice would keep only its last
    // constant. The block runs once when the class is initialized, before any method here can read
    // the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abdominal_breathing_step_one, LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abdominal_breathing_step_three, LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abdominal_breathing_step_two, LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accountability_post, LAYOUT_ACTIVITYACCOUNTABILITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_journal, LAYOUT_ACTIVITYADDJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_almost_there, LAYOUT_ACTIVITYALMOSTTHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artical_detail, LAYOUT_ACTIVITYARTICALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breath_focus_step_one, LAYOUT_ACTIVITYBREATHFOCUSSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breath_focus_step_two, LAYOUT_ACTIVITYBREATHFOCUSSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_breathing_exercise, LAYOUT_ACTIVITYBREATHINGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_ins, LAYOUT_ACTIVITYCHECKINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_comment_detail, LAYOUT_ACTIVITYCHILDCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_craving_date, LAYOUT_ACTIVITYCRAVINGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_craving_details, LAYOUT_ACTIVITYCRAVINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_goal, LAYOUT_ACTIVITYCREATEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_notifications, LAYOUT_ACTIVITYCUSTOMNOTIFICATIONS);
    // The dashboard layout is handled like the others: its resource id maps to 18, and case 18 in
    // getDataBinder accepts only the tag "layout/activity_dashboard_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_currency, LAYOUT_ACTIVITYDATECURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deepexhale_step_one, LAYOUT_ACTIVITYDEEPEXHALESTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deepexhale_step_two, LAYOUT_ACTIVITYDEEPEXHALESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_selection, LAYOUT_ACTIVITYDEVICESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_difficulty, LAYOUT_ACTIVITYDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer, LAYOUT_ACTIVITYDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emotional_trigger, LAYOUT_ACTIVITYEMOTIONALTRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equal_breathing_step_one, LAYOUT_ACTIVITYEQUALBREATHINGSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish_exercise_timer, LAYOUT_ACTIVITYFINISHEXERCISETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_detail, LAYOUT_ACTIVITYGOALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goals, LAYOUT_ACTIVITYGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify_cause, LAYOUT_ACTIVITYIDENTIFYCAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    // Worked path: R.layout.activity_login maps to 34 here, and case 34 in getDataBinder builds
    // ActivityLoginBindingImpl when the tag is "layout/activity_login_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mod_question, LAYOUT_ACTIVITYMODQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_quit_date, LAYOUT_ACTIVITYNEWQUITDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_successfull, LAYOUT_ACTIVITYPAYMENTSUCCESSFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_to_quit, LAYOUT_ACTIVITYPLANTOQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_previous_streaks, LAYOUT_ACTIVITYPREVIOUSSTREAKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_webview, LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progres, LAYOUT_ACTIVITYPROGRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quit_journal, LAYOUT_ACTIVITYQUITJOURNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommendations, LAYOUT_ACTIVITYRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorded_cravings, LAYOUT_ACTIVITYRECORDEDCRAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_post, LAYOUT_ACTIVITYSHAREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_condition, LAYOUT_ACTIVITYTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_block, LAYOUT_ACTIVITYUSERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaped, LAYOUT_ACTIVITYVAPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_tips, LAYOUT_ACTIVITYWITHDRAWALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_reason, LAYOUT_ACTIVITYYOURREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_reasons_reason, LAYOUT_ACTIVITYYOURREASONSREASON);
    // First fragment entry, mapping to 60. From here to the end of the block the puts use the
    // fragment constants 60 through 69.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_badge, LAYOUT_FRAGMENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_tab, LAYOUT_FRAGMENTCOMMUNITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donate, LAYOUT_FRAGMENTDONATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health, LAYOUT_FRAGMENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro, LAYOUT_FRAGMENTPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_throphy, LAYOUT_FRAGMENTTHROPHY);
    // Last put. After it the table holds 69 entries, one for each constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timmer, LAYOUT_FRAGMENTTIMMER);
  }

  /**
   * Builds the binding for a layout whose root is a single view. It first turns the resource id
   * into a local id. If that id is 0 the layout is unknown here and the method returns null
   * without touching the view. For a known layout it requires a tag on the view, then checks that
   * the tag is exactly the string expected for that layout. On a match it constructs the binding
   * class; on a mismatch it throws. No case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: if layoutId is not one of the 69 keys, get returns its default of 0. The if below
    // is then skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 0-for-missing default can fail this test, since every stored value is between 1 and
    // 69.
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here. A view from another
      // module's layout is never asked for its tag by this mapper.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against the expected string, so the
      // method stops at once instead of building a binding.
      if (tag == null) {
        // RuntimeException is unchecked and is not caught in this method, so it reaches whoever
        // asked for the binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag to one literal, return a new binding
      // on a match, otherwise throw. The switch has no default, and all 69 local ids have a case.
      switch (localizedLayoutId) {
        // Local id 1. The case body is braced only to scope the statements; control never falls
        // through, because each path ends in return or throw.
        case  LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPONE: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String simply
          // fails the test. It then leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_abdominal_breathing_step_one_0".equals(tag)) {
            // The binding is built over the already-inflated view, and the component is passed
            // through unchanged. A new object is made on each call; nothing here caches bindings.
            return new ActivityAbdominalBreathingStepOneBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString. For example, a tag of
          // "layout/activity_login_0" here gives "The tag for
          // activity_abdominal_breathing_step_one is invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_abdominal_breathing_step_one is invalid. Received: " + tag);
        }
        // The cases follow the numeric order of the constants. That order does not affect
        // behaviour, since each case matches only its own value.
        case  LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTHREE: {
          if ("layout/activity_abdominal_breathing_step_three_0".equals(tag)) {
            return new ActivityAbdominalBreathingStepThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abdominal_breathing_step_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABDOMINALBREATHINGSTEPTWO: {
          if ("layout/activity_abdominal_breathing_step_two_0".equals(tag)) {
            return new ActivityAbdominalBreathingStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abdominal_breathing_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTABILITYPOST: {
          if ("layout/activity_accountability_post_0".equals(tag)) {
            return new ActivityAccountabilityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accountability_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDJOURNAL: {
          if ("layout/activity_add_journal_0".equals(tag)) {
            return new ActivityAddJournalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALMOSTTHERE: {
          if ("layout/activity_almost_there_0".equals(tag)) {
            return new ActivityAlmostThereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_almost_there is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICALDETAIL: {
          if ("layout/activity_artical_detail_0".equals(tag)) {
            return new ActivityArticalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_artical_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREATHFOCUSSTEPONE: {
          if ("layout/activity_breath_focus_step_one_0".equals(tag)) {
            return new ActivityBreathFocusStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breath_focus_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBREATHFOCUSSTEPTWO: {
          if ("layout/activity_breath_focus_step_two_0".equals(tag)) {
            return new ActivityBreathFocusStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breath_focus_step_two is invalid. Received: " + tag);
        }
        // "activity_breathing_exercise" and the breath-focus layouts share word stems.
        // Whole-string equality keeps any one layout's tag from being accepted by another layout's
        // case.
        case  LAYOUT_ACTIVITYBREATHINGEXERCISE: {
          if ("layout/activity_breathing_exercise_0".equals(tag)) {
            return new ActivityBreathingExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_breathing_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINS: {
          if ("layout/activity_check_ins_0".equals(tag)) {
            return new ActivityCheckInsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_ins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDCOMMENTDETAIL: {
          if ("layout/activity_child_comment_detail_0".equals(tag)) {
            return new ActivityChildCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRAVINGDATE: {
          if ("layout/activity_craving_date_0".equals(tag)) {
            return new ActivityCravingDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_craving_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRAVINGDETAILS: {
          if ("layout/activity_craving_details_0".equals(tag)) {
            return new ActivityCravingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_craving_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEGOAL: {
          if ("layout/activity_create_goal_0".equals(tag)) {
            return new ActivityCreateGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMNOTIFICATIONS: {
          if ("layout/activity_custom_notifications_0".equals(tag)) {
            return new ActivityCustomNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_notifications is invalid. Received: " + tag);
        }
        // Dashboard case: local id 18. The binding is created only for the tag
        // "layout/activity_dashboard_0".
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATECURRENCY: {
          if ("layout/activity_date_currency_0".equals(tag)) {
            return new ActivityDateCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPEXHALESTEPONE: {
          if ("layout/activity_deepexhale_step_one_0".equals(tag)) {
            return new ActivityDeepexhaleStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deepexhale_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPEXHALESTEPTWO: {
          if ("layout/activity_deepexhale_step_two_0".equals(tag)) {
            return new ActivityDeepexhaleStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deepexhale_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESELECTION: {
          if ("layout/activity_device_selection_0".equals(tag)) {
            return new ActivityDeviceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIFFICULTY: {
          if ("layout/activity_difficulty_0".equals(tag)) {
            return new ActivityDifficultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_difficulty is invalid. Received: " + tag);
        }
        // Drawer case: local id 24. A view whose tag names a different layout reaches the throw
        // below even though its layout id was recognized.
        case  LAYOUT_ACTIVITYDRAWER: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTIONALTRIGGER: {
          if ("layout/activity_emotional_trigger_0".equals(tag)) {
            return new ActivityEmotionalTriggerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emotional_trigger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUALBREATHINGSTEPONE: {
          if ("layout/activity_equal_breathing_step_one_0".equals(tag)) {
            return new ActivityEqualBreathingStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equal_breathing_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHEXERCISETIMER: {
          if ("layout/activity_finish_exercise_timer_0".equals(tag)) {
            return new ActivityFinishExerciseTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_exercise_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOALDETAIL: {
          if ("layout/activity_goal_detail_0".equals(tag)) {
            return new ActivityGoalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOALS: {
          if ("layout/activity_goals_0".equals(tag)) {
            return new ActivityGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFYCAUSE: {
          if ("layout/activity_identify_cause_0".equals(tag)) {
            return new ActivityIdentifyCauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identify_cause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        // Login case, finishing the worked path from the static block: id 34 plus the tag
        // "layout/activity_login_0" yields ActivityLoginBindingImpl.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODQUESTION: {
          if ("layout/activity_mod_question_0".equals(tag)) {
            return new ActivityModQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOST: {
          if ("layout/activity_new_post_0".equals(tag)) {
            return new ActivityNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWQUITDATE: {
          if ("layout/activity_new_quit_date_0".equals(tag)) {
            return new ActivityNewQuitDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_quit_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTES: {
          if ("layout/activity_notes_0".equals(tag)) {
            return new ActivityNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSUCCESSFULL: {
          if ("layout/activity_payment_successfull_0".equals(tag)) {
            return new ActivityPaymentSuccessfullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_successfull is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANTOQUIT: {
          if ("layout/activity_plan_to_quit_0".equals(tag)) {
            return new ActivityPlanToQuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_to_quit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIOUSSTREAKS: {
          if ("layout/activity_previous_streaks_0".equals(tag)) {
            return new ActivityPreviousStreaksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_previous_streaks is invalid. Received: " + tag);
        }
        // The names "activity_product_detail_webview" and "activity_product_details" share a
        // prefix. Because the check is exact equality, a product-details tag sent through this
        // case still throws.
        case  LAYOUT_ACTIVITYPRODUCTDETAILWEBVIEW: {
          if ("layout/activity_product_detail_webview_0".equals(tag)) {
            return new ActivityProductDetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_webview is invalid. Received: " + tag);
        }
        // Local id 45 pairs with ActivityProductDetailsBindingImpl, not with the webview binding
        // handled in the case above.
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new ActivityProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        // The tag literal uses the same "progres" spelling as the layout and the constant, so the
        // comparison lines up with the entry in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYPROGRES: {
          if ("layout/activity_progres_0".equals(tag)) {
            return new ActivityProgresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progres is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUITJOURNAL: {
          if ("layout/activity_quit_journal_0".equals(tag)) {
            return new ActivityQuitJournalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quit_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDATIONS: {
          if ("layout/activity_recommendations_0".equals(tag)) {
            return new ActivityRecommendationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommendations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDEDCRAVINGS: {
          if ("layout/activity_recorded_cravings_0".equals(tag)) {
            return new ActivityRecordedCravingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorded_cravings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPOST: {
          if ("layout/activity_share_post_0".equals(tag)) {
            return new ActivitySharePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSCONDITION: {
          if ("layout/activity_terms_condition_0".equals(tag)) {
            return new ActivityTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_condition is invalid. Received: " + tag);
        }
        // User-block case: local id 55, resolved from R.layout.activity_user_block in the static
        // block.
        case  LAYOUT_ACTIVITYUSERBLOCK: {
          if ("layout/activity_user_block_0".equals(tag)) {
            return new ActivityUserBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVAPED: {
          if ("layout/activity_vaped_0".equals(tag)) {
            return new ActivityVapedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaped is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALTIPS: {
          if ("layout/activity_withdrawal_tips_0".equals(tag)) {
            return new ActivityWithdrawalTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURREASON: {
          if ("layout/activity_your_reason_0".equals(tag)) {
            return new ActivityYourReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_reason is invalid. Received: " + tag);
        }
        // "your_reasons_reason" and "your_reason" are separate layouts with separate ids (59 and
        // 58), each with its own tag and binding class.
        case  LAYOUT_ACTIVITYYOURREASONSREASON: {
          if ("layout/activity_your_reasons_reason_0".equals(tag)) {
            return new ActivityYourReasonsReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_reasons_reason is invalid. Received: " + tag);
        }
        // First fragment case, id 60. Fragment bindings are checked and built exactly like the
        // activity bindings above.
        case  LAYOUT_FRAGMENTBADGE: {
          if ("layout/fragment_badge_0".equals(tag)) {
            return new FragmentBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYTAB: {
          if ("layout/fragment_community_tab_0".equals(tag)) {
            return new FragmentCommunityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDONATE: {
          if ("layout/fragment_donate_0".equals(tag)) {
            return new FragmentDonateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUM: {
          if ("layout/fragment_forum_0".equals(tag)) {
            return new FragmentForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTH: {
          if ("layout/fragment_health_0".equals(tag)) {
            return new FragmentHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRO: {
          if ("layout/fragment_pro_0".equals(tag)) {
            return new FragmentProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro is invalid. Received: " + tag);
        }
        // "throphy" is spelled as the layout resource name is spelled, so the tag literal and the
        // InnerLayoutIdLookup key agree.
        case  LAYOUT_FRAGMENTTHROPHY: {
          if ("layout/fragment_throphy_0".equals(tag)) {
            return new FragmentThrophyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_throphy is invalid. Received: " + tag);
        }
        // Last case, id 69. Once it returns or throws, every positive local id has been covered.
        case  LAYOUT_FRAGMENTTIMMER: {
          if ("layout/fragment_timmer_0".equals(tag)) {
            return new FragmentTimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timmer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not in this mapper's
    // table.
    return null;
  }

  /**
   * Multi-view counterpart of the method above: the same lookup, tag check and switch, with the
   * tag taken from the first view in the array. The switch has no cases, so for any layout in the
   * table it returns null once a tag is present. It still throws if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before the lookup. This also guards the views[0] access
    // below against an out-of-range index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view method, so an unknown layout again gives
    // 0 and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is true for all 69 layouts in the table, so the tag check below runs for each of
    // them.
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; any later views in the array are not examined here.
      final Object tag = views[0].getTag();
      // This check throws for a tagless first view even though no binding would be returned for a
      // tagged one.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control always leaves the switch and reaches the final return.
      switch (localizedLayoutId) {
      }
    }
    // Result for every input that gets past the tag check, known layout or not.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id, using InnerLayoutIdLookup.
   * Example: "layout/activity_login_0" gives R.layout.activity_login, and a string that is not a
   * key gives 0. The first call to this method triggers loading of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a HashMap lookup for a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key, and the next line maps that null to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing; without it, unboxing a missing entry would throw
    // a NullPointerException. An answer of 0 matches the 0-for-unknown rule used for local ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Id 0 gives "_all", ids 1 to 69
   * give the names listed there, and any other id gives null, because SparseArray.get returns null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table once. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value goes back unchanged, null included; callers must expect null for ids this mapper
    // does not know.
    return tmpVal;
  }

  /**
   * Lists the other mappers whose bindings and ids belong with this one's. A fresh list and a
   * fresh base-adapters mapper are made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is named with its full package because it has the same simple name
    // as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class it is initialized only when its sKeys field
   * is first used, so the table is built on the first convertBrIdToString call and not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 70 covers ids 0 through 69. Keys are dense, so a lookup is a binary search over 70
     * sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      // Id 0 is the only entry whose name does not end in "VM". It is paired with "_all".
      sKeys.put(0, "_all");
      // The remaining names are in ASCII order, so capitalized names (ids 1 to 26) come before
      // lower-case ones (27 to 69). Each id is one above the last.
      sKeys.put(1, "AccountabilityPostVM");
      sKeys.put(2, "AddJournalVM");
      sKeys.put(3, "AlmostThereVM");
      sKeys.put(4, "BlockUserVM");
      sKeys.put(5, "CommunityForumVM");
      sKeys.put(6, "CommunityMainVM");
      sKeys.put(7, "CommunityPostVM");
      sKeys.put(8, "CravingDetailsVM");
      sKeys.put(9, "CreateGoalVM");
      sKeys.put(10, "DashboardMainVM");
      sKeys.put(11, "DateCurrencyVM");
      sKeys.put(12, "DeviceSelectionVM");
      sKeys.put(13, "FinishExerciseVM");
      sKeys.put(14, "GoalDetailVM");
      sKeys.put(15, "GuidedBreathingVM");
      sKeys.put(16, "HealthVM");
      sKeys.put(17, "LaunchVM");
      sKeys.put(18, "MessageVM");
      // Names are stored exactly as written, so "ModeQuestionsVM" here and the "mod_question"
      // layout name do not need to agree for any lookup in this class.
      sKeys.put(19, "ModeQuestionsVM");
      sKeys.put(20, "NewPostVM");
      sKeys.put(21, "NewsArticleVM");
      sKeys.put(22, "ProgressVM");
      sKeys.put(23, "QuitJournalVM");
      sKeys.put(24, "RecordedCravingsVM");
      sKeys.put(25, "SavingGoalsVM");
      sKeys.put(26, "WithdrawalTipsVM");
      sKeys.put(27, "abdominalStepOneVM");
      sKeys.put(28, "abdominalStepThreeVM");
      sKeys.put(29, "abdominalStepTwoVM");
      sKeys.put(30, "articleDetailVM");
      sKeys.put(31, "badgeFragmentVM");
      sKeys.put(32, "breathFStepOneVM");
      sKeys.put(33, "breathFocusStepTwoVM");
      sKeys.put(34, "changePwdVM");
      sKeys.put(35, "checkInsVM");
      sKeys.put(36, "childCommentDetailVM");
      sKeys.put(37, "cravingsDateVM");
      sKeys.put(38, "customNotiVM");
      sKeys.put(39, "deepStepOneVM");
      sKeys.put(40, "deepStepTwoVM");
      sKeys.put(41, "difficultyVM");
      sKeys.put(42, "drawerVM");
      sKeys.put(43, "editProfileVM");
      sKeys.put(44, "emotionalTriggerVM");
      sKeys.put(45, "enterQuitDateVM");
      sKeys.put(46, "equalsBreathStepOneVM");
      sKeys.put(47, "forgetPwdVM");
      sKeys.put(48, "fragmentDonateVM");
      sKeys.put(49, "fragmentProVM");
      sKeys.put(50, "fragmentTrophiesVM");
      sKeys.put(51, "identifyCauseVM");
      sKeys.put(52, "loginVM");
      sKeys.put(53, "notesVM");
      sKeys.put(54, "notificationVM");
      sKeys.put(55, "paymentSuccessVM");
      sKeys.put(56, "planToQuitVM");
      // "preogressVM" (57) and "ProgressVM" (22) are different strings with different ids.
      // convertBrIdToString returns whichever is stored under the id it is given.
      sKeys.put(57, "preogressVM");
      sKeys.put(58, "previousStreaksVM");
      sKeys.put(59, "productDetailWebViewVM");
      sKeys.put(60, "productDetailsVM");
      sKeys.put(61, "recommendationsVM");
      sKeys.put(62, "resetVM");
      sKeys.put(63, "selectReasonVM");
      sKeys.put(64, "sharedVM");
      sKeys.put(65, "signupVM");
      sKeys.put(66, "splashVM");
      sKeys.put(67, "termsConditionsVM");
      sKeys.put(68, "vapedVM");
      // Highest id, 69. An id of 70 or above, or a negative id, returns null from
      // convertBrIdToString.
      sKeys.put(69, "yourReasonVM");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is loaded lazily on first use, like
   * InnerBrLookup. Its keys must be exactly the tag literals that getDataBinder compares against,
   * or the two directions will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 69 is a sizing hint; with the default load factor the map may still
     * resize as the 69 entries go in, which affects only speed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is the layout name with the prefix "layout/" and the suffix "_0", the same form
      // used by every switch case in getDataBinder. Each value is the resource id used as the key
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_abdominal_breathing_step_one_0", R.layout.activity_abdominal_breathing_step_one);
      sKeys.put("layout/activity_abdominal_breathing_step_three_0", R.layout.activity_abdominal_breathing_step_three);
      sKeys.put("layout/activity_abdominal_breathing_step_two_0", R.layout.activity_abdominal_breathing_step_two);
      sKeys.put("layout/activity_accountability_post_0", R.layout.activity_accountability_post);
      sKeys.put("layout/activity_add_journal_0", R.layout.activity_add_journal);
      sKeys.put("layout/activity_almost_there_0", R.layout.activity_almost_there);
      sKeys.put("layout/activity_artical_detail_0", R.layout.activity_artical_detail);
      sKeys.put("layout/activity_breath_focus_step_one_0", R.layout.activity_breath_focus_step_one);
      sKeys.put("layout/activity_breath_focus_step_two_0", R.layout.activity_breath_focus_step_two);
      sKeys.put("layout/activity_breathing_exercise_0", R.layout.activity_breathing_exercise);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_check_ins_0", R.layout.activity_check_ins);
      sKeys.put("layout/activity_child_comment_detail_0", R.layout.activity_child_comment_detail);
      sKeys.put("layout/activity_craving_date_0", R.layout.activity_craving_date);
      sKeys.put("layout/activity_craving_details_0", R.layout.activity_craving_details);
      sKeys.put("layout/activity_create_goal_0", R.layout.activity_create_goal);
      sKeys.put("layout/activity_custom_notifications_0", R.layout.activity_custom_notifications);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_date_currency_0", R.layout.activity_date_currency);
      sKeys.put("layout/activity_deepexhale_step_one_0", R.layout.activity_deepexhale_step_one);
      sKeys.put("layout/activity_deepexhale_step_two_0", R.layout.activity_deepexhale_step_two);
      sKeys.put("layout/activity_device_selection_0", R.layout.activity_device_selection);
      sKeys.put("layout/activity_difficulty_0", R.layout.activity_difficulty);
      sKeys.put("layout/activity_drawer_0", R.layout.activity_drawer);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_emotional_trigger_0", R.layout.activity_emotional_trigger);
      sKeys.put("layout/activity_equal_breathing_step_one_0", R.layout.activity_equal_breathing_step_one);
      sKeys.put("layout/activity_finish_exercise_timer_0", R.layout.activity_finish_exercise_timer);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_goal_detail_0", R.layout.activity_goal_detail);
      sKeys.put("layout/activity_goals_0", R.layout.activity_goals);
      sKeys.put("layout/activity_identify_cause_0", R.layout.activity_identify_cause);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      // Round trip for login: this entry turns "layout/activity_login_0" into
      // R.layout.activity_login, INTERNAL_LAYOUT_ID_LOOKUP turns that into 34, and case 34 accepts
      // the same tag.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mod_question_0", R.layout.activity_mod_question);
      sKeys.put("layout/activity_new_post_0", R.layout.activity_new_post);
      sKeys.put("layout/activity_new_quit_date_0", R.layout.activity_new_quit_date);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_notes_0", R.layout.activity_notes);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_payment_successfull_0", R.layout.activity_payment_successfull);
      sKeys.put("layout/activity_plan_to_quit_0", R.layout.activity_plan_to_quit);
      sKeys.put("layout/activity_previous_streaks_0", R.layout.activity_previous_streaks);
      sKeys.put("layout/activity_product_detail_webview_0", R.layout.activity_product_detail_webview);
      sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
      // The key and the resource both use "progres", matching case 46, so getLayoutId and
      // getDataBinder agree for this layout.
      sKeys.put("layout/activity_progres_0", R.layout.activity_progres);
      sKeys.put("layout/activity_quit_journal_0", R.layout.activity_quit_journal);
      sKeys.put("layout/activity_recommendations_0", R.layout.activity_recommendations);
      sKeys.put("layout/activity_recorded_cravings_0", R.layout.activity_recorded_cravings);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_share_post_0", R.layout.activity_share_post);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_condition_0", R.layout.activity_terms_condition);
      sKeys.put("layout/activity_user_block_0", R.layout.activity_user_block);
      sKeys.put("layout/activity_vaped_0", R.layout.activity_vaped);
      sKeys.put("layout/activity_withdrawal_tips_0", R.layout.activity_withdrawal_tips);
      sKeys.put("layout/activity_your_reason_0", R.layout.activity_your_reason);
      sKeys.put("layout/activity_your_reasons_reason_0", R.layout.activity_your_reasons_reason);
      // Fragment tags start here and follow the same prefix and "_0" pattern as the activity tags
      // above.
      sKeys.put("layout/fragment_badge_0", R.layout.fragment_badge);
      sKeys.put("layout/fragment_community_tab_0", R.layout.fragment_community_tab);
      sKeys.put("layout/fragment_donate_0", R.layout.fragment_donate);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_health_0", R.layout.fragment_health);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_pro_0", R.layout.fragment_pro);
      sKeys.put("layout/fragment_throphy_0", R.layout.fragment_throphy);
      // Last entry. The map then holds 69 tags, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP,
      // so getLayoutId returns non-zero for exactly those tags.
      sKeys.put("layout/fragment_timmer_0", R.layout.fragment_timmer);
    }
  }
}
