/*
 * Caches previous streak rows in Room. insertAll writes a list through an insert adapter compiled
 * once in the constructor, and nukeTablePreviousStreakstBean empties the table through a shared
 * statement also compiled there. getAll reads every row back into new PreviousStreakstBean
 * objects. Each streak's figures, such as saved_money and days, are stored and returned as text
 * alongside a currency_symbol column, and clearing and refilling run as two calls with separate
 * transactions.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the PreviousStreakstBean table (TABLE_PREVIOUS_STREAKS in the interface). Writes run
 * in transactions on __db, and reads always close their cursor.
 */
public final class PreviousStreaksDao_Impl implements PreviousStreaksDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPreviousStreakstBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTablePreviousStreakstBean;

  public PreviousStreaksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds thirteen placeholders in the column order of createQuery. id is the only Integer,
    // bound as long; the other twelve are strings, and any null field becomes SQL NULL.
    this.__insertionAdapterOfPreviousStreakstBean = new EntityInsertionAdapter<PreviousStreakstBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that clashes with a stored row on the primary key or a unique
        // column replaces it instead of aborting.
        return "INSERT OR REPLACE INTO `PreviousStreakstBean`(`id`,`user_id`,`system_id`,`pod_type`,`quit_date_time`,`created_at`,`updated_at`,`saved_money`,`pods_not_vaped`,`nicotine_not_consumed`,`ejuice_not_inhaled`,`days`,`currency_symbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviousStreakstBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getSystem_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSystem_id());
        }
        if (value.getPod_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPod_type());
        }
        if (value.getQuit_date_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuit_date_time());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated_at());
        }
        if (value.getSaved_money() == null) {
          stmt.bindNull(8);
        } else {
          // saved_money is bound with bindString, so it is passed to SQLite as text, not as a
          // number.
          stmt.bindString(8, value.getSaved_money());
        }
        if (value.getPods_not_vaped() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPods_not_vaped());
        }
        if (value.getNicotine_not_consumed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNicotine_not_consumed());
        }
        if (value.getEjuice_not_inhaled() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEjuice_not_inhaled());
        }
        if (value.getDays() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDays());
        }
        if (value.getCurrency_symbol() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency_symbol());
        }
      }
    };
    // Compiled once and shared, then acquired and released on each call.
    this.__preparedStmtOfNukeTablePreviousStreakstBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreviousStreakstBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<PreviousStreakstBean> carts) {
    __db.beginTransaction();
    try {
      // Inserts one bean at a time inside a single transaction. An exception midway rolls back the
      // rows already written in this call, and an empty list writes nothing.
      __insertionAdapterOfPreviousStreakstBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTablePreviousStreakstBean() {
    // Released in finally after endTransaction, so a failed delete still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTablePreviousStreakstBean.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every cached streak is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTablePreviousStreakstBean.release(_stmt);
    }
  }

  @Override
  public List<PreviousStreakstBean> getAll() {
    // The streak table has no post_id column to join the journal on, so every cached streak
    // is read, as the offline list needs.
    final String _sql = "SELECT * FROM PreviousStreakstBean";
    // Zero bound parameters. The pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if any of the thirteen columns is
      // missing, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSystemId = _cursor.getColumnIndexOrThrow("system_id");
      final int _cursorIndexOfPodType = _cursor.getColumnIndexOrThrow("pod_type");
      final int _cursorIndexOfQuitDateTime = _cursor.getColumnIndexOrThrow("quit_date_time");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfSavedMoney = _cursor.getColumnIndexOrThrow("saved_money");
      final int _cursorIndexOfPodsNotVaped = _cursor.getColumnIndexOrThrow("pods_not_vaped");
      final int _cursorIndexOfNicotineNotConsumed = _cursor.getColumnIndexOrThrow("nicotine_not_consumed");
      final int _cursorIndexOfEjuiceNotInhaled = _cursor.getColumnIndexOrThrow("ejuice_not_inhaled");
      final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
      final int _cursorIndexOfCurrencySymbol = _cursor.getColumnIndexOrThrow("currency_symbol");
      // Sized to the row count, so an empty table gives an empty list.
      final List<PreviousStreakstBean> _result = new ArrayList<PreviousStreakstBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousStreakstBean _item;
        _item = new PreviousStreakstBean();
        final Integer _tmpId;
        // A NULL id is kept as null instead of the 0 that getInt would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser_id;
        // The remaining twelve columns are read with getString, which returns null for a NULL
        // column, so no isNull check is needed for them.
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpSystem_id;
        _tmpSystem_id = _cursor.getString(_cursorIndexOfSystemId);
        _item.setSystem_id(_tmpSystem_id);
        final String _tmpPod_type;
        _tmpPod_type = _cursor.getString(_cursorIndexOfPodType);
        _item.setPod_type(_tmpPod_type);
        final String _tmpQuit_date_time;
        _tmpQuit_date_time = _cursor.getString(_cursorIndexOfQuitDateTime);
        _item.setQuit_date_time(_tmpQuit_date_time);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpSaved_money;
        _tmpSaved_money = _cursor.getString(_cursorIndexOfSavedMoney);
        _item.setSaved_money(_tmpSaved_money);
        final String _tmpPods_not_vaped;
        _tmpPods_not_vaped = _cursor.getString(_cursorIndexOfPodsNotVaped);
        _item.setPods_not_vaped(_tmpPods_not_vaped);
        final String _tmpNicotine_not_consumed;
        _tmpNicotine_not_consumed = _cursor.getString(_cursorIndexOfNicotineNotConsumed);
        _item.setNicotine_not_consumed(_tmpNicotine_not_consumed);
        final String _tmpEjuice_not_inhaled;
        _tmpEjuice_not_inhaled = _cursor.getString(_cursorIndexOfEjuiceNotInhaled);
        _item.setEjuice_not_inhaled(_tmpEjuice_not_inhaled);
        final String _tmpDays;
        _tmpDays = _cursor.getString(_cursorIndexOfDays);
        _item.setDays(_tmpDays);
        final String _tmpCurrency_symbol;
        _tmpCurrency_symbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        _item.setCurrency_symbol(_tmpCurrency_symbol);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
