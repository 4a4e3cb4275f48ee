/*
 * Defines the app's Room database over thirteen entity tables and hands out one data-access object
 * per table group. Opening the database goes through createOpenHelper: its RoomOpenHelper delegate
 * creates the tables on a fresh install, can drop them, re-checks every table's shape after a
 * migration, and on open registers the connection with the invalidation tracker before user
 * callbacks run. The table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, and each must be kept in step with the others. The
 * DAO getters build their implementation lazily, once per database instance, under a lock on this
 * object.
 */
package com.wellevo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wellevo.database.dao.AccountabilityPostDao;
import com.wellevo.database.dao.AccountabilityPostDao_Impl;
import com.wellevo.database.dao.BadgeDao;
import com.wellevo.database.dao.BadgeDao_Impl;
import com.wellevo.database.dao.CurrencyDao;
import com.wellevo.database.dao.CurrencyDao_Impl;
import com.wellevo.database.dao.CustomNotificationDao;
import com.wellevo.database.dao.CustomNotificationDao_Impl;
import com.wellevo.database.dao.GuidedBreathingDao;
import com.wellevo.database.dao.GuidedBreathingDao_Impl;
import com.wellevo.database.dao.HealthDao;
import com.wellevo.database.dao.HealthDao_Impl;
import com.wellevo.database.dao.PreviousStreaksDao;
import com.wellevo.database.dao.PreviousStreaksDao_Impl;
import com.wellevo.database.dao.ProCategoryDao;
import com.wellevo.database.dao.ProCategoryDao_Impl;
import com.wellevo.database.dao.QuestionsDao;
import com.wellevo.database.dao.QuestionsDao_Impl;
import com.wellevo.database.dao.QuitJournalDao;
import com.wellevo.database.dao.QuitJournalDao_Impl;
import com.wellevo.database.dao.RecordedCravingsDao;
import com.wellevo.database.dao.RecordedCravingsDao_Impl;
import com.wellevo.database.dao.SavingGoalsDao;
import com.wellevo.database.dao.SavingGoalsDao_Impl;
import com.wellevo.database.dao.WithdrawalTipsDao;
import com.wellevo.database.dao.WithdrawalTipsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class whose schema SQL, schema checks and DAO factories must all describe the
 * same set of tables; adding a column in one place without the others makes validateMigration or
 * the invalidation tracker disagree with the real file.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the lazily built CustomNotificationDao; volatile so that a thread skipping the lock in
   * the getter still sees a fully constructed instance. The twelve fields below follow the same
   * rule for their own DAO types and are written only inside the getters' synchronized blocks.
   */
  private volatile CustomNotificationDao _customNotificationDao;

  private volatile PreviousStreaksDao _previousStreaksDao;

  private volatile HealthDao _healthDao;

  private volatile ProCategoryDao _proCategoryDao;

  private volatile SavingGoalsDao _savingGoalsDao;

  private volatile CurrencyDao _currencyDao;

  private volatile QuitJournalDao _quitJournalDao;

  private volatile AccountabilityPostDao _accountabilityPostDao;

  private volatile QuestionsDao _questionsDao;

  private volatile GuidedBreathingDao _guidedBreathingDao;

  private volatile WithdrawalTipsDao _withdrawalTipsDao;

  private volatile RecordedCravingsDao _recordedCravingsDao;

  private volatile BadgeDao _badgeDao;

  /**
   * Builds the open helper from the configuration by wrapping the schema delegate in a
   * RoomOpenHelper callback, then asking the configured factory to create the helper with the
   * context and database name from that configuration.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version; a file at a lower version goes through
    // the migration path, and afterwards validateMigration checks every table against the shapes
    // below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file has no schema yet; every statement uses IF NOT EXISTS, so
      // rerunning it after dropAllTables rebuilds the same tables without failing on ones that
      // remain.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `type` and `number` are the only NOT NULL columns here, and validateMigration marks
        // exactly those two as required; changing one place without the other makes the
        // post-migration check throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthListBean` (`id` INTEGER, `title` TEXT, `description` TEXT, `type` TEXT NOT NULL, `number` TEXT NOT NULL, `status` TEXT, `created_at` TEXT, `updated_at` TEXT, `achieved_on` TEXT, `user_health_id` TEXT, `health_id` TEXT, `system_id` TEXT, PRIMARY KEY(`id`))");
        // Unlike most tables, the key is declared AUTOINCREMENT inline, so SQLite assigns
        // increasing ids for rows inserted with a null id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProCategoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `proValue` TEXT, `savingGoalCount` TEXT)");
        // Fifteen columns, matching the fifteen entries put into the SavingGoalsBean map in
        // validateMigration; `achieved_target` and `position` are the only INTEGER columns besides
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavingGoalsBean` (`id` INTEGER, `user_id` TEXT, `saving_for` TEXT, `need_save` TEXT, `link` TEXT, `notification` TEXT, `achieved_by` TEXT, `status` TEXT, `created_at` TEXT, `total_minutes` TEXT, `saved_money` TEXT, `achieved_target` INTEGER, `saved_money_percentage` TEXT, `pods` TEXT, `position` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountabilityPostBean` (`id` INTEGER, `user_id` TEXT, `created_at` TEXT, `status` TEXT, `quit_plan` TEXT, `quit_date` TEXT, `quit_post` TEXT, `reason` TEXT, `progress` TEXT, `shareOn` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuitJournalBean` (`id` INTEGER, `user_id` TEXT, `journal_date` TEXT, `title` TEXT, `description` TEXT, `status` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WithdrawalBean` (`id` INTEGER, `title` TEXT, `description` TEXT, `readTips` INTEGER, `offlineMode` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordedCravingsBean` (`id` INTEGER, `user_id` TEXT, `craving_date` TEXT, `craving_cause` TEXT, `emotional_trigger` TEXT, `difficulty` TEXT, `vaped` TEXT, `reset_timer_progress` TEXT, `quit_date` TEXT, `craving_notes` TEXT, `status` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))");
        // BadgeBean keys on an auto-incremented `id1`, so the separate `id` column is an ordinary
        // value that may repeat across rows; `trophyValue` is the only required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeBean` (`id1` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `path` TEXT, `type` TEXT, `progresstype` TEXT, `trophyValue` TEXT NOT NULL, `title` TEXT, `imageType` TEXT, `trophyImage` TEXT, `imageUrl` TEXT, `imageName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomNotificationListBean` (`id` INTEGER, `user_id` TEXT, `noti_text` TEXT, `created_at` TEXT, `updated_at` TEXT, `status` TEXT, `schedule_time` TEXT, `schedule_days` TEXT, `position` INTEGER, PRIMARY KEY(`id`))");
        // The table name PreviousStreakstBean is spelled this way in all five places it appears,
        // and any rename has to change all of them together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreviousStreakstBean` (`id` INTEGER, `user_id` TEXT, `system_id` TEXT, `pod_type` TEXT, `quit_date_time` TEXT, `created_at` TEXT, `updated_at` TEXT, `saved_money` TEXT, `pods_not_vaped` TEXT, `nicotine_not_consumed` TEXT, `ejuice_not_inhaled` TEXT, `days` TEXT, `currency_symbol` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyBean` (`id` INTEGER, `currency` TEXT, `country` TEXT, `symbol` TEXT, `symbola` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswerBean` (`id` INTEGER, `question` TEXT, `answer` TEXT, `system_id` TEXT, `type` TEXT, `created_at` TEXT, `updated_at` TEXT, `unit` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathingExerciseBean` (`id` INTEGER, `title` TEXT, `image` TEXT, `media` TEXT, `media_url` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table kept outside the entity list; RoomOpenHelper reads the stored identity
        // hash from it when opening to decide whether the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so recreating tables overwrites the
        // stored hash instead of adding a second row; the string must equal the first hash passed
        // to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b34fbe1698b1bf333d5414e42bf6546e\")");
      }

      // Drops the thirteen entity tables but leaves room_master_table; RoomOpenHelper uses this
      // when it rebuilds the schema destructively, and createAllTables then replaces the stored
      // hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HealthListBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ProCategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SavingGoalsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountabilityPostBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuitJournalBean`");
        _db.execSQL("DROP TABLE IF EXISTS `WithdrawalBean`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordedCravingsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BadgeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomNotificationListBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PreviousStreakstBean`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswerBean`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathingExerciseBean`");
      }

      // Called once after the tables of a new file are created, forwarding to every registered
      // RoomDatabase callback in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added, so the loop is skipped entirely in that
        // case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open; it must publish the connection and start change tracking before user
      // callbacks, so a callback that queries or observes tables finds the database ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection on the RoomDatabase so later DAO calls use this handle.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection; without it, observers of the table
        // names listed in createInvalidationTracker would not be told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, rebuilds the expected description of each table and compares it with
      // what SQLite reports; the first mismatch throws, leaving the database unusable until the
      // migration is corrected.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 12 equals the number of columns put below; TableInfo.Column takes name,
        // declared type, whether NOT NULL, and primary-key position, where 1 marks the only key
        // column and 0 a non-key column.
        final HashMap<String, TableInfo.Column> _columnsHealthListBean = new HashMap<String, TableInfo.Column>(12);
        _columnsHealthListBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHealthListBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsHealthListBean.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        // true here mirrors `type TEXT NOT NULL` in createAllTables; for example, a migrated table
        // where `type` allows nulls is read back with notNull false, equals fails, and the
        // exception lists both shapes.
        _columnsHealthListBean.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsHealthListBean.put("number", new TableInfo.Column("number", "TEXT", true, 0));
        _columnsHealthListBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsHealthListBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsHealthListBean.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsHealthListBean.put("achieved_on", new TableInfo.Column("achieved_on", "TEXT", false, 0));
        _columnsHealthListBean.put("user_health_id", new TableInfo.Column("user_health_id", "TEXT", false, 0));
        _columnsHealthListBean.put("health_id", new TableInfo.Column("health_id", "TEXT", false, 0));
        _columnsHealthListBean.put("system_id", new TableInfo.Column("system_id", "TEXT", false, 0));
        // No foreign keys or indices are declared, so the empty sets here also require the
        // existing table to have none; an index added by a migration would make the comparison
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHealthListBean = new TableInfo("HealthListBean", _columnsHealthListBean, _foreignKeysHealthListBean, _indicesHealthListBean);
        // Reads the live table's columns, foreign keys and indices from SQLite, so the check
        // reflects the file after migration rather than what the migration code intended.
        final TableInfo _existingHealthListBean = TableInfo.read(_db, "HealthListBean");
        if (! _infoHealthListBean.equals(_existingHealthListBean)) {
          // The message carries both the expected and found descriptions, which is the quickest
          // way to see which column's type, nullability or key position differs.
          throw new IllegalStateException("Migration didn't properly handle HealthListBean(com.wellevo.ui.health.model.HealthListBean).\n"
                  + " Expected:\n" + _infoHealthListBean + "\n"
                  + " Found:\n" + _existingHealthListBean);
        }
        // ProCategoryBean's `id` is checked as key position 1 only; TableInfo does not include
        // AUTOINCREMENT here, so the keyword in createAllTables is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsProCategoryBean = new HashMap<String, TableInfo.Column>(4);
        _columnsProCategoryBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsProCategoryBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsProCategoryBean.put("proValue", new TableInfo.Column("proValue", "TEXT", false, 0));
        _columnsProCategoryBean.put("savingGoalCount", new TableInfo.Column("savingGoalCount", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProCategoryBean = new TableInfo("ProCategoryBean", _columnsProCategoryBean, _foreignKeysProCategoryBean, _indicesProCategoryBean);
        final TableInfo _existingProCategoryBean = TableInfo.read(_db, "ProCategoryBean");
        if (! _infoProCategoryBean.equals(_existingProCategoryBean)) {
          throw new IllegalStateException("Migration didn't properly handle ProCategoryBean(com.wellevo.ui.profeatures.model.ProCategoryBean).\n"
                  + " Expected:\n" + _infoProCategoryBean + "\n"
                  + " Found:\n" + _existingProCategoryBean);
        }
        // SavingGoalsBean check: fifteen columns, none required, with `id` as the sole primary
        // key.
        final HashMap<String, TableInfo.Column> _columnsSavingGoalsBean = new HashMap<String, TableInfo.Column>(15);
        _columnsSavingGoalsBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsSavingGoalsBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("saving_for", new TableInfo.Column("saving_for", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("need_save", new TableInfo.Column("need_save", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("notification", new TableInfo.Column("notification", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("achieved_by", new TableInfo.Column("achieved_by", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("total_minutes", new TableInfo.Column("total_minutes", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("saved_money", new TableInfo.Column("saved_money", "TEXT", false, 0));
        // Declared INTEGER to match createAllTables; a migration that left this column as TEXT
        // would fail the comparison.
        _columnsSavingGoalsBean.put("achieved_target", new TableInfo.Column("achieved_target", "INTEGER", false, 0));
        _columnsSavingGoalsBean.put("saved_money_percentage", new TableInfo.Column("saved_money_percentage", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("pods", new TableInfo.Column("pods", "TEXT", false, 0));
        _columnsSavingGoalsBean.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavingGoalsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavingGoalsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavingGoalsBean = new TableInfo("SavingGoalsBean", _columnsSavingGoalsBean, _foreignKeysSavingGoalsBean, _indicesSavingGoalsBean);
        final TableInfo _existingSavingGoalsBean = TableInfo.read(_db, "SavingGoalsBean");
        if (! _infoSavingGoalsBean.equals(_existingSavingGoalsBean)) {
          throw new IllegalStateException("Migration didn't properly handle SavingGoalsBean(com.wellevo.ui.savinggoals.model.SavingGoalsBean).\n"
                  + " Expected:\n" + _infoSavingGoalsBean + "\n"
                  + " Found:\n" + _existingSavingGoalsBean);
        }
        // AccountabilityPostBean check: ten nullable columns with `id` as key; `shareOn` keeps its
        // mixed-case name, which must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsAccountabilityPostBean = new HashMap<String, TableInfo.Column>(10);
        _columnsAccountabilityPostBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAccountabilityPostBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("quit_plan", new TableInfo.Column("quit_plan", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("quit_date", new TableInfo.Column("quit_date", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("quit_post", new TableInfo.Column("quit_post", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("progress", new TableInfo.Column("progress", "TEXT", false, 0));
        _columnsAccountabilityPostBean.put("shareOn", new TableInfo.Column("shareOn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountabilityPostBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountabilityPostBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountabilityPostBean = new TableInfo("AccountabilityPostBean", _columnsAccountabilityPostBean, _foreignKeysAccountabilityPostBean, _indicesAccountabilityPostBean);
        final TableInfo _existingAccountabilityPostBean = TableInfo.read(_db, "AccountabilityPostBean");
        if (! _infoAccountabilityPostBean.equals(_existingAccountabilityPostBean)) {
          throw new IllegalStateException("Migration didn't properly handle AccountabilityPostBean(com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean).\n"
                  + " Expected:\n" + _infoAccountabilityPostBean + "\n"
                  + " Found:\n" + _existingAccountabilityPostBean);
        }
        // QuitJournalBean check: seven nullable columns, `id` as key.
        final HashMap<String, TableInfo.Column> _columnsQuitJournalBean = new HashMap<String, TableInfo.Column>(7);
        _columnsQuitJournalBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsQuitJournalBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsQuitJournalBean.put("journal_date", new TableInfo.Column("journal_date", "TEXT", false, 0));
        _columnsQuitJournalBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsQuitJournalBean.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsQuitJournalBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsQuitJournalBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuitJournalBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuitJournalBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuitJournalBean = new TableInfo("QuitJournalBean", _columnsQuitJournalBean, _foreignKeysQuitJournalBean, _indicesQuitJournalBean);
        final TableInfo _existingQuitJournalBean = TableInfo.read(_db, "QuitJournalBean");
        if (! _infoQuitJournalBean.equals(_existingQuitJournalBean)) {
          throw new IllegalStateException("Migration didn't properly handle QuitJournalBean(com.wellevo.ui.quitjournal.modal.QuitJournalBean).\n"
                  + " Expected:\n" + _infoQuitJournalBean + "\n"
                  + " Found:\n" + _existingQuitJournalBean);
        }
        // WithdrawalBean check: five columns, where `readTips` and `offlineMode` are INTEGER and
        // the rest TEXT apart from the key.
        final HashMap<String, TableInfo.Column> _columnsWithdrawalBean = new HashMap<String, TableInfo.Column>(5);
        _columnsWithdrawalBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWithdrawalBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsWithdrawalBean.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsWithdrawalBean.put("readTips", new TableInfo.Column("readTips", "INTEGER", false, 0));
        _columnsWithdrawalBean.put("offlineMode", new TableInfo.Column("offlineMode", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawalBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWithdrawalBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWithdrawalBean = new TableInfo("WithdrawalBean", _columnsWithdrawalBean, _foreignKeysWithdrawalBean, _indicesWithdrawalBean);
        final TableInfo _existingWithdrawalBean = TableInfo.read(_db, "WithdrawalBean");
        if (! _infoWithdrawalBean.equals(_existingWithdrawalBean)) {
          throw new IllegalStateException("Migration didn't properly handle WithdrawalBean(com.wellevo.ui.withdrawaltips.model.WithdrawalBean).\n"
                  + " Expected:\n" + _infoWithdrawalBean + "\n"
                  + " Found:\n" + _existingWithdrawalBean);
        }
        // RecordedCravingsBean check: twelve nullable columns with `id` as key.
        final HashMap<String, TableInfo.Column> _columnsRecordedCravingsBean = new HashMap<String, TableInfo.Column>(12);
        _columnsRecordedCravingsBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsRecordedCravingsBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("craving_date", new TableInfo.Column("craving_date", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("craving_cause", new TableInfo.Column("craving_cause", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("emotional_trigger", new TableInfo.Column("emotional_trigger", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("vaped", new TableInfo.Column("vaped", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("reset_timer_progress", new TableInfo.Column("reset_timer_progress", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("quit_date", new TableInfo.Column("quit_date", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("craving_notes", new TableInfo.Column("craving_notes", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsRecordedCravingsBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordedCravingsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordedCravingsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordedCravingsBean = new TableInfo("RecordedCravingsBean", _columnsRecordedCravingsBean, _foreignKeysRecordedCravingsBean, _indicesRecordedCravingsBean);
        final TableInfo _existingRecordedCravingsBean = TableInfo.read(_db, "RecordedCravingsBean");
        if (! _infoRecordedCravingsBean.equals(_existingRecordedCravingsBean)) {
          throw new IllegalStateException("Migration didn't properly handle RecordedCravingsBean(com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean).\n"
                  + " Expected:\n" + _infoRecordedCravingsBean + "\n"
                  + " Found:\n" + _existingRecordedCravingsBean);
        }
        // BadgeBean check: eleven columns; the key position goes to `id1`, not `id`.
        final HashMap<String, TableInfo.Column> _columnsBadgeBean = new HashMap<String, TableInfo.Column>(11);
        // Key position 1 on `id1` and 0 on `id` matches PRIMARY KEY AUTOINCREMENT being declared
        // on `id1` in createAllTables.
        _columnsBadgeBean.put("id1", new TableInfo.Column("id1", "INTEGER", false, 1));
        _columnsBadgeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsBadgeBean.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsBadgeBean.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsBadgeBean.put("progresstype", new TableInfo.Column("progresstype", "TEXT", false, 0));
        // The one NOT NULL column in BadgeBean, matching `trophyValue TEXT NOT NULL` in the CREATE
        // statement.
        _columnsBadgeBean.put("trophyValue", new TableInfo.Column("trophyValue", "TEXT", true, 0));
        _columnsBadgeBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBadgeBean.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0));
        _columnsBadgeBean.put("trophyImage", new TableInfo.Column("trophyImage", "TEXT", false, 0));
        _columnsBadgeBean.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsBadgeBean.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBadgeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBadgeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBadgeBean = new TableInfo("BadgeBean", _columnsBadgeBean, _foreignKeysBadgeBean, _indicesBadgeBean);
        final TableInfo _existingBadgeBean = TableInfo.read(_db, "BadgeBean");
        if (! _infoBadgeBean.equals(_existingBadgeBean)) {
          throw new IllegalStateException("Migration didn't properly handle BadgeBean(com.wellevo.ui.badge.adapter.model.BadgeBean).\n"
                  + " Expected:\n" + _infoBadgeBean + "\n"
                  + " Found:\n" + _existingBadgeBean);
        }
        // CustomNotificationListBean check: nine nullable columns with `id` as key and `position`
        // as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCustomNotificationListBean = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomNotificationListBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCustomNotificationListBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("noti_text", new TableInfo.Column("noti_text", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("schedule_time", new TableInfo.Column("schedule_time", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("schedule_days", new TableInfo.Column("schedule_days", "TEXT", false, 0));
        _columnsCustomNotificationListBean.put("position", new TableInfo.Column("position", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomNotificationListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomNotificationListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomNotificationListBean = new TableInfo("CustomNotificationListBean", _columnsCustomNotificationListBean, _foreignKeysCustomNotificationListBean, _indicesCustomNotificationListBean);
        final TableInfo _existingCustomNotificationListBean = TableInfo.read(_db, "CustomNotificationListBean");
        if (! _infoCustomNotificationListBean.equals(_existingCustomNotificationListBean)) {
          throw new IllegalStateException("Migration didn't properly handle CustomNotificationListBean(com.wellevo.ui.custom_notification.model.CustomNotificationListBean).\n"
                  + " Expected:\n" + _infoCustomNotificationListBean + "\n"
                  + " Found:\n" + _existingCustomNotificationListBean);
        }
        // PreviousStreakstBean check: thirteen nullable TEXT columns plus the INTEGER key `id`.
        final HashMap<String, TableInfo.Column> _columnsPreviousStreakstBean = new HashMap<String, TableInfo.Column>(13);
        _columnsPreviousStreakstBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPreviousStreakstBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("system_id", new TableInfo.Column("system_id", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("pod_type", new TableInfo.Column("pod_type", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("quit_date_time", new TableInfo.Column("quit_date_time", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("saved_money", new TableInfo.Column("saved_money", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("pods_not_vaped", new TableInfo.Column("pods_not_vaped", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("nicotine_not_consumed", new TableInfo.Column("nicotine_not_consumed", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("ejuice_not_inhaled", new TableInfo.Column("ejuice_not_inhaled", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsPreviousStreakstBean.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviousStreakstBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreviousStreakstBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviousStreakstBean = new TableInfo("PreviousStreakstBean", _columnsPreviousStreakstBean, _foreignKeysPreviousStreakstBean, _indicesPreviousStreakstBean);
        final TableInfo _existingPreviousStreakstBean = TableInfo.read(_db, "PreviousStreakstBean");
        if (! _infoPreviousStreakstBean.equals(_existingPreviousStreakstBean)) {
          throw new IllegalStateException("Migration didn't properly handle PreviousStreakstBean(com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean).\n"
                  + " Expected:\n" + _infoPreviousStreakstBean + "\n"
                  + " Found:\n" + _existingPreviousStreakstBean);
        }
        // CurrencyBean check: five columns, `id` as key; `symbol` and `symbola` are separate
        // columns and both must exist.
        final HashMap<String, TableInfo.Column> _columnsCurrencyBean = new HashMap<String, TableInfo.Column>(5);
        _columnsCurrencyBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCurrencyBean.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsCurrencyBean.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCurrencyBean.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0));
        _columnsCurrencyBean.put("symbola", new TableInfo.Column("symbola", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyBean = new TableInfo("CurrencyBean", _columnsCurrencyBean, _foreignKeysCurrencyBean, _indicesCurrencyBean);
        final TableInfo _existingCurrencyBean = TableInfo.read(_db, "CurrencyBean");
        if (! _infoCurrencyBean.equals(_existingCurrencyBean)) {
          throw new IllegalStateException("Migration didn't properly handle CurrencyBean(com.wellevo.ui.splash.model.CurrencyBean).\n"
                  + " Expected:\n" + _infoCurrencyBean + "\n"
                  + " Found:\n" + _existingCurrencyBean);
        }
        // QuestionAnswerBean check: nine nullable columns with `id` as key.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswerBean = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestionAnswerBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsQuestionAnswerBean.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("system_id", new TableInfo.Column("system_id", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsQuestionAnswerBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswerBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswerBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionAnswerBean = new TableInfo("QuestionAnswerBean", _columnsQuestionAnswerBean, _foreignKeysQuestionAnswerBean, _indicesQuestionAnswerBean);
        final TableInfo _existingQuestionAnswerBean = TableInfo.read(_db, "QuestionAnswerBean");
        if (! _infoQuestionAnswerBean.equals(_existingQuestionAnswerBean)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionAnswerBean(com.wellevo.ui.modpodquestions.model.QuestionAnswerBean).\n"
                  + " Expected:\n" + _infoQuestionAnswerBean + "\n"
                  + " Found:\n" + _existingQuestionAnswerBean);
        }
        // BreathingExerciseBean check: five nullable columns with `id` as key; this is the last
        // table checked, and passing it ends validation without error.
        final HashMap<String, TableInfo.Column> _columnsBreathingExerciseBean = new HashMap<String, TableInfo.Column>(5);
        _columnsBreathingExerciseBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBreathingExerciseBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBreathingExerciseBean.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBreathingExerciseBean.put("media", new TableInfo.Column("media", "TEXT", false, 0));
        _columnsBreathingExerciseBean.put("media_url", new TableInfo.Column("media_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathingExerciseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathingExerciseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathingExerciseBean = new TableInfo("BreathingExerciseBean", _columnsBreathingExerciseBean, _foreignKeysBreathingExerciseBean, _indicesBreathingExerciseBean);
        final TableInfo _existingBreathingExerciseBean = TableInfo.read(_db, "BreathingExerciseBean");
        if (! _infoBreathingExerciseBean.equals(_existingBreathingExerciseBean)) {
          throw new IllegalStateException("Migration didn't properly handle BreathingExerciseBean(com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean).\n"
                  + " Expected:\n" + _infoBreathingExerciseBean + "\n"
                  + " Found:\n" + _existingBreathingExerciseBean);
        }
      }
    }, "b34fbe1698b1bf333d5414e42bf6546e", "a71c8c2e8645a9ecbee7c53ae90eb156");
    // Packs the context, database name and the callback above into a helper configuration; in
    // SupportSQLiteOpenHelper a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the concrete SQLite implementation is
    // chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the thirteen entity tables whose writes should notify observers; a table missing from
   * this list would change silently for anything observing it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "HealthListBean","ProCategoryBean","SavingGoalsBean","AccountabilityPostBean","QuitJournalBean","WithdrawalBean","RecordedCravingsBean","BadgeBean","CustomNotificationListBean","PreviousStreakstBean","CurrencyBean","QuestionAnswerBean","BreathingExerciseBean");
  }

  /**
   * Empties every entity table in one transaction, then compacts the file; the schema and
   * room_master_table stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below do blocking disk
    // work.
    super.assertNotMainThread();
    // Takes the writable connection directly because the checkpoint and VACUUM after the
    // transaction must run on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the RoomDatabase so the invalidation tracker sees the
      // deletes and notifies observers when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HealthListBean`");
      _db.execSQL("DELETE FROM `ProCategoryBean`");
      _db.execSQL("DELETE FROM `SavingGoalsBean`");
      _db.execSQL("DELETE FROM `AccountabilityPostBean`");
      _db.execSQL("DELETE FROM `QuitJournalBean`");
      _db.execSQL("DELETE FROM `WithdrawalBean`");
      _db.execSQL("DELETE FROM `RecordedCravingsBean`");
      _db.execSQL("DELETE FROM `BadgeBean`");
      _db.execSQL("DELETE FROM `CustomNotificationListBean`");
      _db.execSQL("DELETE FROM `PreviousStreakstBean`");
      _db.execSQL("DELETE FROM `CurrencyBean`");
      _db.execSQL("DELETE FROM `QuestionAnswerBean`");
      _db.execSQL("DELETE FROM `BreathingExerciseBean`");
      // Reached only if all thirteen DELETE statements succeed; if any throws, endTransaction in
      // the finally block rolls every table back, so the clear is all or nothing.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it was marked successful; this commits or rolls back
      // before the file maintenance that follows.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file, so VACUUM can then
      // reclaim the space freed by the deletes; the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from within another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO quickly, and the locked
   * re-check ensures two threads racing on first use still produce a single
   * CustomNotificationDao_Impl bound to this database.
   */
  @Override
  public CustomNotificationDao customNotificationDao() {
    if (_customNotificationDao != null) {
      return _customNotificationDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses, so
      // first-time creation of different DAOs is serialized too.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // unlocked test and acquiring the monitor.
        if(_customNotificationDao == null) {
          _customNotificationDao = new CustomNotificationDao_Impl(this);
        }
        return _customNotificationDao;
      }
    }
  }

  /**
   * Returns the one PreviousStreaksDao_Impl for this database, built on first call with the same
   * locked re-check as customNotificationDao.
   */
  @Override
  public PreviousStreaksDao previousStreaksDao() {
    if (_previousStreaksDao != null) {
      return _previousStreaksDao;
    } else {
      synchronized(this) {
        if(_previousStreaksDao == null) {
          _previousStreaksDao = new PreviousStreaksDao_Impl(this);
        }
        return _previousStreaksDao;
      }
    }
  }

  /**
   * Returns the one HealthDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public HealthDao healthDao() {
    if (_healthDao != null) {
      return _healthDao;
    } else {
      synchronized(this) {
        if(_healthDao == null) {
          _healthDao = new HealthDao_Impl(this);
        }
        return _healthDao;
      }
    }
  }

  /**
   * Returns the one ProCategoryDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public ProCategoryDao proCategoryDao() {
    if (_proCategoryDao != null) {
      return _proCategoryDao;
    } else {
      synchronized(this) {
        if(_proCategoryDao == null) {
          _proCategoryDao = new ProCategoryDao_Impl(this);
        }
        return _proCategoryDao;
      }
    }
  }

  /**
   * Returns the one SavingGoalsDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public SavingGoalsDao savingGoalsDao() {
    if (_savingGoalsDao != null) {
      return _savingGoalsDao;
    } else {
      synchronized(this) {
        if(_savingGoalsDao == null) {
          _savingGoalsDao = new SavingGoalsDao_Impl(this);
        }
        return _savingGoalsDao;
      }
    }
  }

  /**
   * Returns the one CurrencyDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public CurrencyDao currencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDao_Impl(this);
        }
        return _currencyDao;
      }
    }
  }

  /**
   * Returns the one QuitJournalDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public QuitJournalDao quitJournalDao() {
    if (_quitJournalDao != null) {
      return _quitJournalDao;
    } else {
      synchronized(this) {
        if(_quitJournalDao == null) {
          _quitJournalDao = new QuitJournalDao_Impl(this);
        }
        return _quitJournalDao;
      }
    }
  }

  /**
   * Returns the one AccountabilityPostDao_Impl for this database, created lazily under the shared
   * lock.
   */
  @Override
  public AccountabilityPostDao accountabilityPostDao() {
    if (_accountabilityPostDao != null) {
      return _accountabilityPostDao;
    } else {
      synchronized(this) {
        if(_accountabilityPostDao == null) {
          _accountabilityPostDao = new AccountabilityPostDao_Impl(this);
        }
        return _accountabilityPostDao;
      }
    }
  }

  /**
   * Returns the one QuestionsDao_Impl for this database, created lazily under the shared lock.
   */
  @Override
  public QuestionsDao questionsDao() {
    if (_questionsDao != null) {
      return _questionsDao;
    } else {
      synchronized(this) {
        if(_questionsDao == null) {
          _questionsDao = new QuestionsDao_Impl(this);
        }
        return _questionsDao;
      }
    }
  }

  /**
   * Returns the one GuidedBreathingDao_Impl for this database, created lazily under the shared
   * lock.
   */
  @Override
  public GuidedBreathingDao guidedBreathingDao() {
    if (_guidedBreathingDao != null) {
      return _guidedBreathingDao;
    } else {
      synchronized(this) {
        if(_guidedBreathingDao == null) {
          _guidedBreathingDao = new GuidedBreathingDao_Impl(this);
        }
        return _guidedBreathingDao;
      }
    }
  }

  /**
   * Returns the one WithdrawalTipsDao_Impl for this database, created lazily under the shared
   * lock.
   */
  @Override
  public WithdrawalTipsDao withdrawalTipsDao() {
    if (_withdrawalTipsDao != null) {
      return _withdrawalTipsDao;
    } else {
      synchronized(this) {
        if(_withdrawalTipsDao == null) {
          _withdrawalTipsDao = new WithdrawalTipsDao_Impl(this);
        }
        return _withdrawalTipsDao;
      }
    }
  }

  /**
   * Returns the one RecordedCravingsDao_Impl for this database, created lazily under the shared
   * lock.
   */
  @Override
  public RecordedCravingsDao recordedCravingsDao() {
    if (_recordedCravingsDao != null) {
      return _recordedCravingsDao;
    } else {
      synchronized(this) {
        if(_recordedCravingsDao == null) {
          _recordedCravingsDao = new RecordedCravingsDao_Impl(this);
        }
        return _recordedCravingsDao;
      }
    }
  }

  /**
   * Returns the one BadgeDao_Impl for this database, created lazily under the shared lock; like
   * the other getters, it hands the DAO this database instance, so DAO queries run on the
   * connection opened through createOpenHelper.
   */
  @Override
  public BadgeDao badgeDao() {
    if (_badgeDao != null) {
      return _badgeDao;
    } else {
      synchronized(this) {
        if(_badgeDao == null) {
          _badgeDao = new BadgeDao_Impl(this);
        }
        return _badgeDao;
      }
    }
  }
}
