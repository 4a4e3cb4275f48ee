package com.wellevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.wellevo.backend.BackendServer;
import java.util.function.BooleanSupplier;

/** Starts stubs/backend once for the test JVM and points the app's BaseUrl setting at it. */
public final class TestServer {
  private TestServer() {}

  public static synchronized String start() {
    // the chat server's netty starts under the JVM's own name: as "Dalvik" it takes Android's code paths and fails
    String vm = System.getProperty("wellevo.jvmName", System.getProperty("java.vm.name"));
    System.setProperty("wellevo.jvmName", vm);
    System.setProperty("java.vm.name", vm);
    try {
      BackendServer.start(0);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    // Retrofit picks its Android platform (answers posted to the main looper, as on a device) by this name.
    System.setProperty("java.vm.name", "Dalvik");
    System.setProperty("wellevo.baseUrl", BackendServer.getBaseUrl());
    System.setProperty("wellevo.socketUrl", BackendServer.getSocketUrl());
    return BackendServer.getBaseUrl();
  }

  /** Each test has its own data directory, so the database singleton of an earlier test is dropped. */
  public static void freshDatabase() {
    try {
      java.lang.reflect.Field f = com.wellevo.database.AppDatabase.class.getDeclaredField("instance");
      f.setAccessible(true);
      f.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs the main looper until the condition holds: network answers arrive on OkHttp's threads. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** Test setup only: one call of the backend stand-in's API with a JSON body, answering its JSON. */
  public static com.google.gson.JsonObject api(String method, String path, String token, String json) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BackendServer.getBaseUrl() + path).openConnection();
      c.setRequestMethod(method);
      c.setRequestProperty("Content-Type", "application/json");
      if (token != null) c.setRequestProperty("access-token", token);
      if (json != null) {
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      }
      try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
        return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Mod-system answers: 30 ml bottle at 15, 6 mg/ml, 60 ml a week, 20 a month on parts; reason. */
  public static final String ANSWERS = "[{\"question_id\":\"1\",\"answer\":\"30\"},{\"question_id\":\"2\",\"answer\":\"15\"},"
      + "{\"question_id\":\"3\",\"answer\":\"6\"},{\"question_id\":\"4\",\"answer\":\"60\"},"
      + "{\"question_id\":\"5\",\"answer\":\"20\"},{\"question_id\":\"18\",\"answer\":\"my health\"}]";

  /** Registers a backend user who gave ANSWERS and quit minutesAgo minutes ago; returns the token. */
  public static String newUser(String email, String password, long minutesAgo) {
    String token = api("POST", "register", null, "{\"email\":\"" + email + "\",\"password\":\"" + password
        + "\",\"username\":\"" + email.split("@")[0] + "\"}").getAsJsonObject("data").get("access_token").getAsString();
    String quit = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).minusMinutes(minutesAgo)
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    api("POST", "question-answer", token, "{\"questionAnswer\":" + ANSWERS + ",\"quit_date_time\":\"" + quit
        + "\",\"currency\":\"USD\",\"system_id\":\"1\",\"pod_type\":\"\"}");
    return token;
  }

  /** Logs in through LoginActivity and answers the screen it moves on to. */
  public static android.content.Intent logIn(String email, String password) {
    com.wellevo.ui.login.LoginActivity login =
        org.robolectric.Robolectric.buildActivity(com.wellevo.ui.login.LoginActivity.class).setup().get();
    ((android.widget.EditText) login.findViewById(R.id.edtEmail)).setText(email);
    ((android.widget.EditText) login.findViewById(R.id.edtPassword)).setText(password);
    login.findViewById(R.id.btnLogin).performClick();
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    return shadowOf(login).getNextStartedActivity();
  }
}
