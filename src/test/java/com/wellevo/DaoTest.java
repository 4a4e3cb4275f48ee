package com.wellevo;

import static org.junit.Assert.*;

import android.database.Cursor;
import androidx.room.Room;
import com.wellevo.database.AppDatabase;
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean;
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean;
import com.wellevo.ui.health.model.HealthListBean;
import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean;
import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean;
import com.wellevo.ui.profeatures.model.ProCategoryBean;
import com.wellevo.ui.quitjournal.modal.QuitJournalBean;
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean;
import com.wellevo.ui.splash.model.CurrencyBean;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written DAO impls against the real Room database and the schemas of AppDatabase_Impl. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
  private AppDatabase db;

  @Before
  public void open() {
    // allowMainThreadQueries lets DAO calls run directly on the test thread. The in-memory
    // database is gone once it is closed, so no test sees another test's rows.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
  }

  @After
  public void close() {
    db.close();
  }

  private List<String> columns(String table) {
    List<String> names = new ArrayList<>();
    // table_info returns one row per column. The table name is taken to be the bean's simple class
    // name, quoted with backticks.
    try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)", null)) {
      while (c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow("name")));
    }
    return names;
  }

  private static Method accessor(Class<?> type, String prefix, String column) {
    // For example, column "noti_text" gives "setNoti_text": only the first letter is uppercased
    // and underscores are kept.
    String name = prefix + Character.toUpperCase(column.charAt(0)) + column.substring(1);
    // Searches public methods, inherited ones included, and takes the first with the name,
    // whatever its parameters.
    for (Method m : type.getMethods()) if (m.getName().equals(name)) return m;
    // An AssertionError turns a column without an accessor into a test failure that names the
    // missing method.
    throw new AssertionError(type.getSimpleName() + " lacks " + name);
  }

  /** Sets every column's property to a value of its own, stores the bean and checks each read-back value. */
  private <T> void roundTrip(Class<T> type, Consumer<T> insert, Supplier<List<T>> all) throws Exception {
    // The bean needs a public no-argument constructor.
    T bean = type.getDeclaredConstructor().newInstance();
    List<String> cols = columns(type.getSimpleName());
    // An empty list would mean no table carries the class name, and the loops would then check
    // nothing.
    assertFalse(cols.isEmpty());
    int i = 1;
    for (String col : cols) {
      Method set = accessor(type, "set", col);
      Class<?> p = set.getParameterTypes()[0];
      // Strings get the column name plus its position, for example "title-2". Booleans get true,
      // and every other type gets the position as a boxed Integer. This gives each column a
      // distinct value, so swapped columns would be caught.
      set.invoke(bean, p == String.class ? col + "-" + i : p == Boolean.class || p == boolean.class ? (Object) true : (Object) i);
      i++;
    }
    insert.accept(bean);
    List<T> rows = all.get();
    // With exactly one row, the row read back must be the bean just inserted.
    assertEquals(1, rows.size());
    for (String col : cols) {
      Method get = accessor(type, "get", col);
      // The same getter is called on the original and on the stored bean, so the message names the
      // class and column of any mismatch.
      assertEquals(type.getSimpleName() + "." + col, get.invoke(bean), get.invoke(rows.get(0)));
    }
  }

  @Test
  public void everyColumnIsStoredAndReadBack() throws Exception {
    roundTrip(CurrencyBean.class, b -> db.currencyDao().insert(b), () -> db.currencyDao().getAll());
    roundTrip(CustomNotificationListBean.class, b -> db.customNotificationDao().insert(b), () -> db.customNotificationDao().getAll());
    roundTrip(BreathingExerciseBean.class, b -> db.guidedBreathingDao().insert(b), () -> db.guidedBreathingDao().getAll());
    // These three DAOs are filled through insertAll with a one-element list.
    roundTrip(HealthListBean.class, b -> db.healthDao().insertAll(Collections.singletonList(b)), () -> db.healthDao().getAll());
    roundTrip(PreviousStreakstBean.class, b -> db.previousStreaksDao().insertAll(Collections.singletonList(b)), () -> db.previousStreaksDao().getAll());
    roundTrip(ProCategoryBean.class, b -> db.proCategoryDao().insertAll(Collections.singletonList(b)), () -> db.proCategoryDao().getAll());
    roundTrip(QuestionAnswerBean.class, b -> db.questionsDao().insert(b), () -> db.questionsDao().getAll());
    roundTrip(QuitJournalBean.class, b -> db.quitJournalDao().insert(b), () -> db.quitJournalDao().getAll());
    roundTrip(RecordedCravingsBean.class, b -> db.recordedCravingsDao().insert(b), () -> db.recordedCravingsDao().getAll());
  }

  @Test
  public void insertReplacesTheSameKeyAndDeleteAndNukeRemoveRows() {
    QuitJournalBean first = new QuitJournalBean();
    first.setId(1);
    first.setTitle("first");
    QuitJournalBean again = new QuitJournalBean();
    again.setId(1);
    again.setTitle("again");
    // Both beans have id 1, so the second insert must replace the first, leaving one row titled
    // "again".
    db.quitJournalDao().insert(first);
    db.quitJournalDao().insert(again);
    assertEquals(1, db.quitJournalDao().getAll().size());
    assertEquals("again", db.quitJournalDao().getAll().get(0).getTitle());
    // Clears the whole journal table.
    db.quitJournalDao().nukeTableQuitJournal();
    assertTrue(db.quitJournalDao().getAll().isEmpty());

    CustomNotificationListBean a = new CustomNotificationListBean();
    a.setId(1);
    CustomNotificationListBean b = new CustomNotificationListBean();
    b.setId(2);
    db.customNotificationDao().insertAll(java.util.Arrays.asList(a, b));
    // delete matches the row by its key, so only id 2 remains.
    db.customNotificationDao().delete(a);
    assertEquals(1, db.customNotificationDao().getAll().size());
    assertEquals(Integer.valueOf(2), db.customNotificationDao().getAll().get(0).getId());
  }

  @Test
  public void queriesFilterAndUpdateTheirRows() {
    QuestionAnswerBean pod = new QuestionAnswerBean();
    pod.setId(1);
    pod.setSystem_id("1");
    pod.setType("prefilled");
    QuestionAnswerBean mod = new QuestionAnswerBean();
    mod.setId(2);
    mod.setSystem_id("2");
    mod.setType("");
    db.questionsDao().insertAll(java.util.Arrays.asList(pod, mod));
    // Filters on both system id and type, so only the row with "1" and "prefilled" matches.
    List<QuestionAnswerBean> list = db.questionsDao().getQuestionList("1", "prefilled");
    assertEquals(1, list.size());
    assertEquals(Integer.valueOf(1), list.get(0).getId());

    CurrencyBean euro = new CurrencyBean();
    euro.setId(1);
    euro.setCurrency("Euro");
    euro.setSymbola("€");
    db.currencyDao().insert(euro);
    // findByCurrency returns the symbol column, and null when no row has that currency.
    assertEquals("€", db.currencyDao().findByCurrency("Euro"));
    assertNull(db.currencyDao().findByCurrency("Yen"));

    QuitJournalBean entry = new QuitJournalBean();
    entry.setId(1);
    entry.setTitle("Day one");
    db.quitJournalDao().insert(entry);
    assertTrue(db.quitJournalDao().checkIfAlreadyAvailable("Day one"));
    assertFalse(db.quitJournalDao().checkIfAlreadyAvailable("Day two"));
    // Reusing the same object with a new id adds a second row rather than replacing the first.
    entry.setId(2);
    entry.setTitle("Day two");
    db.quitJournalDao().insert(entry);
    assertTrue(db.quitJournalDao().checkIfAlreadyAvailable("Day two")); // a match past the first row counts

    for (String text : new String[] {"Breathe", "Walk"}) {
      CustomNotificationListBean reminder = new CustomNotificationListBean();
      reminder.setNoti_text(text);
      db.customNotificationDao().insert(reminder);
    }
    // The lookup is by notification text, and "Walk" is the later of the two reminders inserted.
    assertTrue(db.customNotificationDao().checkIfAlreadyAvailable("Walk"));
    assertFalse(db.customNotificationDao().checkIfAlreadyAvailable("Run"));
  }
}
