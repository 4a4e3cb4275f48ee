/*
 * Drives the onboarding flow through Robolectric against a local test backend. Each test starts
 * screens, takes the intent each one fires with follow, and reads the results from app preferences
 * or from the backend. choosePod is the shared path through the pod system dialog, the date and
 * time pickers and the currency wheel, and it ends on a loaded questionnaire. answerAll then walks
 * that questionnaire to the dashboard. setUp starts the server and resets its database before each
 * test. Clicks that post work are followed by idle on the main looper before the screen is read.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.databinding.ActivityDateCurrencyBinding;
import com.wellevo.databinding.ActivityDeviceSelectionBinding;
import com.wellevo.ui.datecurrencyselection.DateCurrencyActivity;
import com.wellevo.ui.deviceselection.DeviceSelectionActivity;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.launch.LaunchActivity;
import com.wellevo.ui.modpodquestions.ModeQuestionsActivity;
import com.wellevo.ui.splash.SplashActivity;
import com.wellevo.utils.AppConstants;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The questionnaire with pod system, quit date and currency, for a guest and for a user. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
  /**
   * Two days before the test run, so the date is always in the past; the guest test expects it
   * stored as its ISO date followed by the time.
   */
  private static final LocalDate QUIT = LocalDate.now().minusDays(2);

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
  }

  static void idle(long ms) {
    // Runs the main-looper tasks that fall due within the given span of fake time, so delayed work
    // runs without real waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  static <T extends Activity> T follow(Activity from, Class<T> screen) {
    // Takes the intent the from screen started, which Robolectric removes from its queue, and
    // checks its target before building that screen from it. Building from the intent passes the
    // app's extras to the new activity. The check fails if from started nothing or started a
    // different screen.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("moved on from " + from.getClass().getSimpleName(), next);
    assertEquals(screen.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(screen, next).setup().get();
  }

  /** The splash, once it has stored the systems, moves on. */
  static SplashActivity splash() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The splash stores the pod system list; the wait ends once that list is not null, and idle
    // then lets the splash's delayed move to the next screen run.
    TestServer.waitFor(() -> AppPreference.INSTANCE.getArrayList(splash) != null);
    idle(2600);
    return splash;
  }

  /** The app's start for a guest: splash, launch, "let's go". */
  private static DeviceSelectionActivity fromStart() {
    LaunchActivity launch = follow(splash(), LaunchActivity.class);
    launch.findViewById(R.id.btnLetsGo).performClick();
    return follow(launch, DeviceSelectionActivity.class);
  }

  /**
   * Pod system with the given type from its dialog, then quit date (2 days ago, 9:05) and the wheel's currency
   * (Robolectric's Spinner.setSelection calls its listener at once with no view, so a saved currency is not shown).
   */
  private static ModeQuestionsActivity choosePod(DeviceSelectionActivity device, int typeButton) {
    ActivityDeviceSelectionBinding b = (ActivityDeviceSelectionBinding) device.getViewDataBinding();
    b.rlPodSystem.performClick();
    // Pressing next with the pod system row selected opens the type dialog, so the type button and
    // submit must be clicked on that latest dialog.
    b.btnNext.performClick();
    Dialog pod = ShadowDialog.getLatestDialog();
    pod.findViewById(typeButton).performClick();
    pod.findViewById(R.id.buttonSubmit).performClick();
    DateCurrencyActivity date = follow(device, DateCurrencyActivity.class);
    ActivityDateCurrencyBinding d = (ActivityDateCurrencyBinding) (Object) date.getViewDataBinding();
    d.dateTimeRL.performClick();
    DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, hence the minus one; a quit date in March is set as month
    // 2.
    dp.updateDate(QUIT.getYear(), QUIT.getMonthValue() - 1, QUIT.getDayOfMonth());
    dp.onClick(dp, DialogInterface.BUTTON_POSITIVE);
    // Confirming the date opens the time picker, which is then fetched as the latest dialog, so
    // the date must be confirmed first.
    TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // Stored later as 9:5 with no zero padding, as the guest test asserts.
    tp.updateTime(9, 5);
    tp.onClick(tp, DialogInterface.BUTTON_POSITIVE);
    d.rlCurrency.performClick();
    ViewGroup wheel = ShadowDialog.getLatestDialog().findViewById(R.id.currencyWheel);
    // Child index 2 of the wheel is expected to be EUR, which the next line checks and the saved
    // preferences confirm later.
    wheel.getChildAt(2).performClick();
    assertEquals("EUR", d.currencyTV.getText().toString());
    d.btnNext.performClick();
    return questionnaire(follow(date, ModeQuestionsActivity.class));
  }

  private static ModeQuestionsActivity questionnaire(ModeQuestionsActivity q) {
    // The total count label fills only after the questions arrive, so a non-empty label marks the
    // questionnaire as loaded; idle then lets posted UI work settle.
    TestServer.waitFor(() -> text(q, R.id.txtQuestionTotalCount).length() > 0);
    idle(800);
    return q;
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void answer(ModeQuestionsActivity q, String value) {
    ((EditText) q.findViewById(R.id.edtAnswer)).setText(value);
    // After the tap, idle lets the screen either move to the next question or set an error on the
    // field before the caller reads either one.
    q.findViewById(R.id.btnNext).performClick();
    idle(800);
  }

  /** Answers every question (numbers, then the reason) and taps the success dialog. */
  private static void answerAll(ModeQuestionsActivity q, String reason) {
    // The label reads like /5, so dropping the slash gives 5. The loop answers questions 1 to 4
    // with 10, 20, 30 and 40, and the reason goes into the fifth and last question.
    int total = Integer.parseInt(text(q, R.id.txtQuestionTotalCount).substring(1));
    for (int i = 1; i < total; i++) answer(q, String.valueOf(10 * i));
    answer(q, reason);
    // Waits until the latest dialog holds the continue button, that is, until the success dialog
    // is shown after the last answer.
    TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnTapToContinue) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.btnTapToContinue).performClick();
    // Checks only the intent that was started; the dashboard itself is not built.
    assertEquals(DrawerActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void guestAnswersEveryQuestionAndLandsOnDashboard() {
    ModeQuestionsActivity q = choosePod(fromStart(), R.id.disposablesTXT);
    // With the disposables type the questionnaire has five questions, and SYSTEM_ID 2 is what that
    // choice stores.
    assertEquals("/5", text(q, R.id.txtQuestionTotalCount));
    answerAll(q, "my health");
    assertEquals("2", AppPreference.INSTANCE.getValue(PreferenceKeys.SYSTEM_ID));
    assertEquals("disposables", AppPreference.INSTANCE.getValue(PreferenceKeys.POD_TYPE));
    assertEquals("EUR", AppPreference.INSTANCE.getValue(PreferenceKeys.CURRENCY));
    assertEquals(QUIT + " 9:5", AppPreference.INSTANCE.getValue(PreferenceKeys.QUIT_DATE_TIME));
    assertEquals("my health", AppPreference.INSTANCE.getValue(PreferenceKeys.QUIT_REASON));
    StringBuilder saved = new StringBuilder();
    // Turns the saved JSON's questionAnswer array into id=answer pairs. With answerAll's inputs,
    // ids 21 to 25 hold 10, 20, 30, 40 and the reason.
    for (JsonElement e : com.google.gson.JsonParser.parseString(AppPreference.INSTANCE.getValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS))
        .getAsJsonObject().getAsJsonArray("questionAnswer"))
      saved.append(e.getAsJsonObject().get("question_id").getAsString()).append('=').append(e.getAsJsonObject().get("answer").getAsString()).append(' ');
    assertEquals("21=10 22=20 23=30 24=40 25=my health ", saved.toString());
  }

  @Test
  public void userAnswersReachBackendAndComeBackOnNextLoad() {
    // Discards the intent the splash started; the next screen comes from the login below instead.
    shadowOf(splash()).getNextStartedActivity();
    // nanoTime makes a new email for each run, so the registration cannot meet an existing user.
    String email = "onboard" + System.nanoTime() + "@example.com";
    TestServer.api("POST", "register", null, "{\"email\":\"" + email + "\",\"password\":\"Secret#123\",\"username\":\"on\"}");
    Intent next = TestServer.logIn(email, "Secret#123");
    // After logging in, a new user with no saved pod system is sent to device selection.
    assertEquals(DeviceSelectionActivity.class.getName(), next.getComponent().getClassName());
    DeviceSelectionActivity device = Robolectric.buildActivity(DeviceSelectionActivity.class, next).setup().get();
    ModeQuestionsActivity q = choosePod(device, R.id.prefilledTXT);
    assertEquals("/6", text(q, R.id.txtQuestionTotalCount));
    answerAll(q, "family");
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    StringBuilder server = new StringBuilder();
    // Reads the answers back from the backend for system 2 with the prefilled type. A question
    // without an answer would print a dash, so the expected string shows that all six answers were
    // stored in order.
    for (JsonElement e : TestServer.api("GET", "questions/2?pod_type=prefilled", token, null).getAsJsonArray("data")) {
      JsonObject qa = e.getAsJsonObject().getAsJsonObject("question_answer");
      server.append(qa == null ? "-" : qa.get("answer").getAsString()).append(' ');
    }
    assertEquals("10 20 30 40 50 family ", server.toString());
    // the next load of the questionnaire shows the server's answer to the first question
    ModeQuestionsActivity again = questionnaire(Robolectric.buildActivity(ModeQuestionsActivity.class, q.getIntent()).setup().get());
    assertEquals("10", ((EditText) again.findViewById(R.id.edtAnswer)).getText().toString());
  }

  @Test
  public void numericAnswersOutOfRuleAreRefusedWithTheirMessage() {
    ModeQuestionsActivity q = choosePod(fromStart(), R.id.disposablesTXT);
    // Each pair is an input and the error it must raise. The empty input and a lone dot get the
    // empty-entry message, 0 and 1000 get the range message, and 2.345 gets the decimal message.
    String[][] cases = {{"", q.getString(R.string.enter_date_to_continue)}, {"0", q.getString(R.string.unit_should_be_between)},
        {"1000", q.getString(R.string.unit_should_be_between)}, {"2.345", q.getString(R.string.please_enter_decimal)},
        {".", q.getString(R.string.enter_date_to_continue)}};
    for (String[] c : cases) {
      answer(q, c[0]);
      // The input serves as the assert message so that a failure names its case; a counter still
      // at 1 shows that the refused answer did not move on.
      assertEquals(c[0], c[1], String.valueOf(((EditText) q.findViewById(R.id.edtAnswer)).getError()));
      assertEquals("1", text(q, R.id.txtQuestionCount));
    }
    answer(q, "2.5");
    assertEquals("2", text(q, R.id.txtQuestionCount));
  }

  @Test
  public void changedPodSystemReloadsThatSystemsQuestions() {
    // A full guest onboarding runs first, so the change of pod system below happens with answers
    // already stored.
    answerAll(choosePod(fromStart(), R.id.disposablesTXT), "money");
    // FROM set to SETTING opens device selection as it is reached from the settings.
    Intent manage = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeviceSelectionActivity.class)
        .putExtra(AppConstants.INSTANCE.getFROM(), AppConstants.INSTANCE.getSETTING());
    DeviceSelectionActivity device = Robolectric.buildActivity(DeviceSelectionActivity.class, manage).setup().get();
    ModeQuestionsActivity q = choosePod(device, R.id.refillableTXT);
    assertEquals("/8", text(q, R.id.txtQuestionTotalCount));
    // Answering the first refillable question shows the second one, which asks about refill
    // volume.
    assertEquals("How many ml does one refill take?", nextQuestion(q));
  }

  @Test
  public void withNoStoredSystemsTheChoiceScreensFetchThem() {
    // Built directly, without the splash, so no systems are stored and the screen must fetch them
    // itself; the wait ends when its dialog is no longer showing.
    DeviceSelectionActivity device = Robolectric.buildActivity(DeviceSelectionActivity.class).setup().get();
    TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    ActivityDeviceSelectionBinding b = (ActivityDeviceSelectionBinding) device.getViewDataBinding();
    b.rlPodSystem.performClick();
    b.btnNext.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.disposablesTXT).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
    // peek leaves the intent queued so that follow can still take it; its SystemBean extra must
    // already hold id 2 for disposables.
    Intent next = shadowOf(device).peekNextStartedActivity();
    assertEquals("2", ((com.wellevo.ui.splash.model.SystemBean) next.getSerializableExtra(AppConstants.INSTANCE.getSYSTEM_BAEN())).getId());
    DateCurrencyActivity date = follow(device, DateCurrencyActivity.class);
    TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    // A set adapter shows that the date screen filled its currency spinner after its dialog
    // closed.
    assertNotNull(((ActivityDateCurrencyBinding) (Object) date.getViewDataBinding()).currencySpinner.getAdapter());
  }

  /**
   * Answers the current question with 5 and returns the text of the question that follows it.
   */
  private static String nextQuestion(ModeQuestionsActivity q) {
    answer(q, "5");
    return text(q, R.id.txtQuestion);
  }
}
