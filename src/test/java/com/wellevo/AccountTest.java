/*
 * Drives the account screens under Robolectric against a local test server. It covers signing up,
 * logging in by email or Facebook, the forgot and reset password path, and the signup picture
 * strip and upload. Each test starts the server on a fresh database, uses a new email address and
 * runs the splash screen first. Helpers fill fields and read or confirm the latest dialog.
 * Asynchronous results are awaited through TestServer.waitFor, with conditions on a dialog text or
 * a started activity. Assertions check both what the app shows and, through direct API calls, what
 * the server stored.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.ui.deviceselection.DeviceSelectionActivity;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.forget_password.ForgotPasswordActivity;
import com.wellevo.ui.login.LoginActivity;
import com.wellevo.ui.resetpassword.ResetPasswordActivity;
import com.wellevo.ui.signup.SignupActivity;
import com.wellevo.ui.signup.adapter.SignupImageAdapter;
import com.wellevo.ui.signup.model.SignupImageListBean;
import com.wellevo.utils.AppConstants;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign up, log in (email and Facebook), forgot and reset password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  /**
   * Used both in the signup form and in direct register and login calls, so the form and the
   * server's account share it.
   */
  private static final String PASSWORD = "Secret#123";
  private String email;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    // nanoTime gives an address that differs on each setUp.
    email = "acc" + System.nanoTime() + "@example.com";
    // Runs the splash screen and removes the activity it started from the shadow queue. Later
    // getNextStartedActivity calls then see only what the test triggers.
    shadowOf(OnboardingTest.splash()).getNextStartedActivity();
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /**
   * Null when there is no dialog, when it is hidden or when it has no message view, so waitFor
   * conditions can test it before any dialog appears.
   */
  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.message);
    return message == null ? null : message.getText().toString();
  }

  private static void confirmDialog() {
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
  }

  private static SignupActivity fillSignup(String mail) {
    return fillSignup(Robolectric.buildActivity(SignupActivity.class).setup().get(), mail);
  }

  /**
   * Takes an activity that is already built, so a test can first prepare it, for example with a
   * picked picture, before submitting.
   */
  private static SignupActivity fillSignup(SignupActivity s, String mail) {
    type(s, R.id.edtUserName, "acc");
    type(s, R.id.edtEmail, mail);
    type(s, R.id.edtPassword, PASSWORD);
    type(s, R.id.edtConfirmPassword, PASSWORD);
    ((CheckBox) s.findViewById(R.id.checkbox)).setChecked(true);
    s.findViewById(R.id.btnSignup).performClick();
    return s;
  }

  @Test
  public void signUpLogOutAndLogInAgainLandsOnDashboard() {
    // a guest's saved answers are posted for the new account, then the dashboard opens
    AppPreference.INSTANCE.addValue(PreferenceKeys.SAVE_QUESTIONS_ANSWERS, "{\"questionAnswer\":" + TestServer.ANSWERS
        + ",\"quit_date_time\":\"2024-01-02 9:5\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    SignupActivity s = fillSignup(email);
    TestServer.waitFor(() -> "Registered successfully".equals(dialogMessage()));
    // The token is already saved while the success dialog is up, before the dialog is confirmed.
    String token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
    assertFalse(token.isEmpty());
    confirmDialog();
    // Navigation waits for the confirm click, so the test peeks until an activity shows up before
    // taking it.
    TestServer.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
    assertEquals(DrawerActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    // Asks the server, with the new token, what it stored for questions/1: the answer at index 5
    // must be the text from the answers saved above.
    assertEquals("my health", TestServer.api("GET", "questions/1", token, null).getAsJsonArray("data").get(5)
        .getAsJsonObject().getAsJsonObject("question_answer").get("answer").getAsString());

    // Clearing preferences drops the token, acting as a log-out, so logIn must obtain and store a
    // new one.
    AppPreference.INSTANCE.clearSharedPreference();
    Intent next = TestServer.logIn(email, PASSWORD);
    assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN).isEmpty());
    assertEquals("1", AppPreference.INSTANCE.getValue(PreferenceKeys.SYSTEM_ID));
  }

  @Test
  public void wrongPasswordShowsServerMessageAndStoresNothing() {
    // The account is made through the API, so only the login screen is exercised.
    TestServer.api("POST", "register", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.edtEmail, email);
    type(login, R.id.edtPassword, "Wrong#123");
    login.findViewById(R.id.btnLogin).performClick();
    TestServer.waitFor(() -> dialogMessage() != null);
    assertEquals("Invalid email or password", dialogMessage());
    // A missing token reads back as an empty string.
    assertEquals("", AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN));
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void emptyOrMalformedEmailIsRefusedBeforeAnyCall() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.edtPassword, PASSWORD);
    // Submitting with no email shows the empty-email message.
    login.findViewById(R.id.btnLogin).performClick();
    assertEquals(login.getString(R.string.please_enter_your_email), dialogMessage());
    SignupActivity s = fillSignup("not-an-email");
    assertEquals(s.getString(R.string.enter_valid_email), dialogMessage());
    ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    // Even a@b, which has an at sign, is refused.
    type(forgot, R.id.edtEmailForgot, "a@b");
    ((com.wellevo.databinding.ActivityForgotPasswordBinding) forgot.getViewDataBinding()).btnSendOtp.performClick();
    assertEquals(forgot.getString(R.string.enter_valid_email), dialogMessage());
    // After half a second of idling there is still no token and the same message, so no answer
    // arrived to store a token or replace the message.
    OnboardingTest.idle(500);
    assertEquals("", AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN));
    assertEquals(forgot.getString(R.string.enter_valid_email), dialogMessage());
  }

  @Test
  public void forgotCodeAndResetThenOnlyTheNewPasswordWorks() {
    TestServer.api("POST", "register", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}");
    ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    type(forgot, R.id.edtEmailForgot, email);
    // The test server prints the reset code to standard output. Output is captured while the code
    // is sent and is restored in finally, even if the wait fails.
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setOut(new PrintStream(log, true));
    try {
      ((com.wellevo.databinding.ActivityForgotPasswordBinding) forgot.getViewDataBinding()).btnSendOtp.performClick();
      TestServer.waitFor(() -> "A verification code has been sent to your email".equals(dialogMessage()));
    } finally {
      System.setOut(out);
    }
    // Pulls out the digits printed after this test's email; when none are found, the assertion
    // message shows the whole log.
    Matcher code = Pattern.compile("reset code for " + Pattern.quote(email) + ": (\\d+)").matcher(log.toString());
    assertTrue(log.toString(), code.find());
    confirmDialog();
    Intent next = shadowOf(forgot).getNextStartedActivity();
    assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
    // Built from the intent the forgot screen started, so the reset screen gets whatever that
    // intent carries.
    ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
    type(reset, R.id.edtOtp, code.group(1));
    type(reset, R.id.edtNewPwd, "Newer#456");
    type(reset, R.id.edtCnfPwd, "Newer#456");
    reset.findViewById(R.id.btnReset).performClick();
    TestServer.waitFor(() -> "Password reset successfully".equals(dialogMessage()));
    confirmDialog();
    assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    // The server now refuses the old password.
    assertEquals("Invalid email or password", TestServer.api("POST", "login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}").get("message").getAsString());
    // The new password logs in and lands on device selection.
    assertEquals(DeviceSelectionActivity.class.getName(), TestServer.logIn(email, "Newer#456").getComponent().getClassName());
    for (int id : new int[] {R.id.resenCodeTV, R.id.backTV}) { // back to the forgot screen, which sends a new code
      ResetPasswordActivity again = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
      again.findViewById(id).performClick();
      // Each link must finish the reset screen; a fresh screen is built for each link.
      assertTrue(again.isFinishing());
    }
  }

  @Test
  public void facebookLogInCallsTheSdkThenLogsInWithTheProfileItHandsBack() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.btnFacebook).performClick();
    Intent sdk = shadowOf(login).getNextStartedActivity();
    // Only the start of the SDK's activity is checked; the SDK is not driven any further.
    assertNotNull("the Facebook SDK's login screen", sdk);
    assertTrue(sdk.getComponent().getClassName(), sdk.getComponent().getClassName().startsWith("com.facebook"));
    // the profile the SDK's graph request hands to the app's callback
    String[][] profile = {{"mFbIdStr", "fb42"}, {"mFbFirstnameStr", "Ann"}, {"mFbLastNameStr", "Lee"}, {"mFbEmailStr", email}};
    // Sets the private profile fields by reflection, as the SDK's callback would.
    for (String[] p : profile) {
      Field f = LoginActivity.class.getDeclaredField(p[0]);
      f.setAccessible(true);
      f.set(login, p[1]);
    }
    Method prepare = null;
    // Found by name prefix and invoked reflectively; if several methods match, the last one wins.
    for (Method m : LoginActivity.class.getDeclaredMethods()) if (m.getName().startsWith("prepareFbRequestHashMap")) prepare = m;
    @SuppressWarnings("unchecked")
    java.util.HashMap<String, RequestBody> map = (java.util.HashMap<String, RequestBody>) prepare.invoke(login);
    // Passing that map straight to the view model makes the app's Facebook login call to the test
    // server.
    login.getViewModel().callFbLoginApi(map);
    TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(DeviceSelectionActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertEquals("fb42", AppPreference.INSTANCE.getValue(PreferenceKeys.FACEBOOK_ID));
    // The full name joins the first and last names with a space.
    assertEquals("Ann Lee", AppPreference.INSTANCE.getValue(PreferenceKeys.FULL_NAME));
  }

  @Test
  public void signUpStripShowsServerPicturesAndAGalleryPictureIsCompressedUploadedAndServed() throws Exception {
    SignupActivity s = Robolectric.buildActivity(SignupActivity.class).setup().get();
    SignupImageAdapter strip = (SignupImageAdapter) ((RecyclerView) s.findViewById(R.id.imageRecyclerView)).getAdapter();
    // The strip fills from the server asynchronously, so the test waits for its first items.
    TestServer.waitFor(() -> strip.getItemCount() > 0);
    java.util.List<String> shown = new java.util.ArrayList<>(), listed = new java.util.ArrayList<>();
    for (SignupImageListBean b : strip.getImageList()) shown.add(b.getImageUrl());
    // The strip must show page 1 of the users list's image URLs, in the same order.
    for (com.google.gson.JsonElement u : TestServer.api("GET", "get-users-list?page=1", null, null)
        .getAsJsonObject("data").getAsJsonArray("data")) listed.add(u.getAsJsonObject().get("image_url").getAsString());
    assertEquals(listed, shown);

    // Granted up front so that the pick intent starts without a permission request.
    shadowOf(s.getApplication()).grantPermissions(AppConstants.INSTANCE.getMEDIA_PERMISSION());
    s.findViewById(R.id.profile_image).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.photoRelativeLayout).performClick();
    Intent pick = shadowOf(s).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    File picture = new File(s.getCacheDir(), "avatar.jpg");
    // A real 800 by 600 JPEG written with the JVM's ImageIO, so the app has an image it can decode
    // and compress.
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
    // Delivers the file back as the pick result before the form is filled and submitted.
    shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    fillSignup(s, email);
    TestServer.waitFor(() -> "Registered successfully".equals(dialogMessage()));
    File sent = s.getViewModel().getMFile();
    assertNotEquals("the compressed copy is sent", picture.getAbsolutePath(), sent.getAbsolutePath());
    String url = TestServer.api("POST", "login", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}")
        .getAsJsonObject("data").get("image_url").getAsString();
    // The stored URL points under /files/ and keeps the picked file's name.
    assertTrue(url, url.contains("/files/") && url.endsWith("avatar.jpg"));
    // Downloading that URL must return exactly the bytes of the file that was sent.
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      assertArrayEquals(java.nio.file.Files.readAllBytes(sent.toPath()), in.readAllBytes());
    }
  }
}
