/*
 * Caches health list rows in Room. insertAll writes a whole list through an insert adapter built
 * once in the constructor, and nukeTableUserHealth clears the table through a shared statement
 * also built there. getAll reads every row back into new HealthListBean objects. Clearing and
 * refilling take two calls, each in its own transaction, so a read made between them finds the
 * table empty.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.health.model.HealthListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the HealthListBean table (TABLE_USER_HEALTH in the interface). Writes run in
 * transactions on __db, and reads always close their cursor.
 */
public final class HealthDao_Impl implements HealthDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHealthListBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableUserHealth;

  public HealthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds twelve placeholders in the column order of createQuery. Only id is numeric; the other
    // eleven fields, including number and the three other id columns, are bound as strings, and
    // each null field becomes SQL NULL.
    this.__insertionAdapterOfHealthListBean = new EntityInsertionAdapter<HealthListBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that clashes with a stored row on the primary key or a unique
        // column replaces it instead of aborting the batch.
        return "INSERT OR REPLACE INTO `HealthListBean`(`id`,`title`,`description`,`type`,`number`,`status`,`created_at`,`updated_at`,`achieved_on`,`user_health_id`,`health_id`,`system_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthListBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdated_at());
        }
        if (value.getAchieved_on() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAchieved_on());
        }
        if (value.getUser_health_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUser_health_id());
        }
        if (value.getHealth_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHealth_id());
        }
        if (value.getSystem_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSystem_id());
        }
      }
    };
    // Compiled once and shared. nukeTableUserHealth acquires it and releases it after use.
    this.__preparedStmtOfNukeTableUserHealth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HealthListBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<HealthListBean> carts) {
    __db.beginTransaction();
    try {
      // One compiled insert runs per bean. If any throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the whole list back, so one call never leaves half a list behind. An
      // empty list writes nothing.
      __insertionAdapterOfHealthListBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableUserHealth() {
    // Acquired before the transaction and released after it ends, in finally, so a failed delete
    // still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableUserHealth.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row is removed, and the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableUserHealth.release(_stmt);
    }
  }

  @Override
  public List<HealthListBean> getAll() {
    final String _sql = "SELECT * FROM HealthListBean";
    // Zero bound parameters. The pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so a
      // table missing any of these twelve fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfAchievedOn = _cursor.getColumnIndexOrThrow("achieved_on");
      final int _cursorIndexOfUserHealthId = _cursor.getColumnIndexOrThrow("user_health_id");
      final int _cursorIndexOfHealthId = _cursor.getColumnIndexOrThrow("health_id");
      final int _cursorIndexOfSystemId = _cursor.getColumnIndexOrThrow("system_id");
      // Sized to the row count, so an empty table gives an empty list.
      final List<HealthListBean> _result = new ArrayList<HealthListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthListBean _item;
        _item = new HealthListBean();
        final Integer _tmpId;
        // A NULL id stays null rather than becoming the 0 that getInt would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpNumber;
        // number is read back as text, just as it was written, so any numeric use must parse it
        // first.
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpStatus;
        // The remaining text columns come through getString, which already returns null for NULL,
        // so they need no isNull check.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpAchieved_on;
        _tmpAchieved_on = _cursor.getString(_cursorIndexOfAchievedOn);
        _item.setAchieved_on(_tmpAchieved_on);
        final String _tmpUser_health_id;
        _tmpUser_health_id = _cursor.getString(_cursorIndexOfUserHealthId);
        _item.setUser_health_id(_tmpUser_health_id);
        final String _tmpHealth_id;
        _tmpHealth_id = _cursor.getString(_cursorIndexOfHealthId);
        _item.setHealth_id(_tmpHealth_id);
        final String _tmpSystem_id;
        _tmpSystem_id = _cursor.getString(_cursorIndexOfSystemId);
        _item.setSystem_id(_tmpSystem_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
