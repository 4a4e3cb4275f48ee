/*
 * Checks under Robolectric that the manifest's application is MyApplication and that, once it has
 * started, the preference store reads back a written value, Crashlytics has an instance, and the
 * app database opens a writable connection.
 */
package com.wellevo;

import static org.junit.Assert.*;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void manifestApplicationStartsWithPreferencesCrashlyticsAndDatabase() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    // The user-id value is written and then read back straight away, so the preference store must
    // be usable before any activity is built.
    AppPreference.INSTANCE.addValue(PreferenceKeys.USER_ID, "7");
    assertEquals("7", AppPreference.INSTANCE.getValue(PreferenceKeys.USER_ID));
    assertNotNull(FirebaseCrashlytics.getInstance());
    assertTrue(app.getDatabase().getOpenHelper().getWritableDatabase().isOpen());
  }
}
