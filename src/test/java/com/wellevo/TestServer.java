package com.wellevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.wellevo.backend.BackendServer;
import java.util.function.BooleanSupplier;

/** Starts stubs/backend once for the test JVM and points the app's BaseUrl setting at it. */
public final class TestServer {
  private TestServer() {}

  public static synchronized String start() {
    try {
      BackendServer.start(0);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    System.setProperty("wellevo.baseUrl", BackendServer.getBaseUrl());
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
}
