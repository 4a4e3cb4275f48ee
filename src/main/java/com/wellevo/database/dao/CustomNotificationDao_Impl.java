/*
 * Caches custom notification rows in Room. The constructor compiles, once per DAO, an insert
 * adapter, a delete-by-id adapter and two shared statements: one rewrites the text and schedule of
 * rows at a given position, and one clears the table. The write methods reuse these, while getAll
 * and checkIfAlreadyAvailable take a pooled query on each call. update finds rows by the position
 * column, not by id, so a row whose position is NULL is never reached by it.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.custom_notification.model.CustomNotificationListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the CustomNotificationListBean table (TABLE_CUSTOM_NOTIFICATION in the interface).
 * Writes run in transactions on __db, and reads always close their cursor.
 */
public final class CustomNotificationDao_Impl implements CustomNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCustomNotificationListBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCustomNotificationListBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableCustomNotification;

  public CustomNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds nine placeholders in the column order of createQuery. id and position are Integer
    // fields bound with bindLong, the other seven are strings, and each null field is bound as SQL
    // NULL.
    this.__insertionAdapterOfCustomNotificationListBean = new EntityInsertionAdapter<CustomNotificationListBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on the primary key or a unique column replaces the
        // stored row instead of aborting.
        return "INSERT OR REPLACE INTO `CustomNotificationListBean`(`id`,`user_id`,`noti_text`,`created_at`,`updated_at`,`status`,`schedule_time`,`schedule_days`,`position`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomNotificationListBean value) {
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
        if (value.getNoti_text() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoti_text());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdated_at());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getSchedule_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchedule_time());
        }
        if (value.getSchedule_days() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchedule_days());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPosition());
        }
      }
    };
    // Deletes by the id column alone and ignores every other field of the bean passed in.
    this.__deletionAdapterOfCustomNotificationListBean = new EntityDeletionOrUpdateAdapter<CustomNotificationListBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomNotificationListBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomNotificationListBean value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a bean deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Compiled once and shared. update acquires it and releases it in finally so the next call can
    // reuse it.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The uid of the interface is the position column, set when a row is stored locally.
        final String _query = "UPDATE CustomNotificationListBean SET noti_text=?,schedule_days = ?,schedule_time = ? WHERE position = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTableCustomNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomNotificationListBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CustomNotificationListBean> carts) {
    __db.beginTransaction();
    try {
      // Each bean goes through the one compiled insert. An exception partway leaves the
      // transaction unmarked, so endTransaction rolls back the rows already written; an empty list
      // writes nothing.
      __insertionAdapterOfCustomNotificationListBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CustomNotificationListBean carts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomNotificationListBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CustomNotificationListBean carts) {
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the delete. A bean whose id matches no row changes
      // nothing and raises no error.
      __deletionAdapterOfCustomNotificationListBean.handle(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String noti_text_val, String schedule_days_val, String schedule_time_val, int selectPosition) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Placeholders 1 to 3 are the SET values noti_text, schedule_days and schedule_time, in that
      // order, and 4 is the position in WHERE. The method parameters arrive in the same order, so
      // swapping two of them would, for example, write the days into the time column.
      int _argIndex = 1;
      if (noti_text_val == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, noti_text_val);
      }
      _argIndex = 2;
      if (schedule_days_val == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, schedule_days_val);
      }
      _argIndex = 3;
      if (schedule_time_val == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, schedule_time_val);
      }
      _argIndex = 4;
      // Every row whose position equals selectPosition is rewritten, or none if no row has that
      // position. For example, update("Walk", d, t, 2) sets those three columns on the rows with
      // position 2 and leaves id, status and the timestamps as they were.
      _stmt.bindLong(_argIndex, selectPosition);
      // The count of changed rows is discarded, so a caller cannot tell an update that hit rows
      // from one that matched none.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void nukeTableCustomNotification() {
    // Acquired before the transaction and released after it ends, in finally, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableCustomNotification.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableCustomNotification.release(_stmt);
    }
  }

  @Override
  public List<CustomNotificationListBean> getAll() {
    final String _sql = "SELECT * FROM CustomNotificationListBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfNotiText = _cursor.getColumnIndexOrThrow("noti_text");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfScheduleTime = _cursor.getColumnIndexOrThrow("schedule_time");
      final int _cursorIndexOfScheduleDays = _cursor.getColumnIndexOrThrow("schedule_days");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      // Sized to the row count, so an empty table yields an empty list.
      final List<CustomNotificationListBean> _result = new ArrayList<CustomNotificationListBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomNotificationListBean _item;
        _item = new CustomNotificationListBean();
        final Integer _tmpId;
        // id and position are nullable Integers, so NULL is checked before calling getInt, which
        // would give 0. The text columns come through getString, which returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpNoti_text;
        _tmpNoti_text = _cursor.getString(_cursorIndexOfNotiText);
        _item.setNoti_text(_tmpNoti_text);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpSchedule_time;
        _tmpSchedule_time = _cursor.getString(_cursorIndexOfScheduleTime);
        _item.setSchedule_time(_tmpSchedule_time);
        final String _tmpSchedule_days;
        _tmpSchedule_days = _cursor.getString(_cursorIndexOfScheduleDays);
        _item.setSchedule_days(_tmpSchedule_days);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkIfAlreadyAvailable(String notiTextStr) {
    // Returns one result row per table row: 1 where noti_text matches the argument under LIKE,
    // else 0. An empty table therefore yields no rows at all.
    final String _sql = "SELECT CASE WHEN noti_text LIKE ?  THEN 1 ELSE 0 END AS Result FROM CustomNotificationListBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes every LIKE test NULL, which CASE sends to ELSE 0, so the method
    // returns false.
    if (notiTextStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notiTextStr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      boolean _result = false;
      // Scans until the first 1. For example, rows "Drink water" and "Walk" with argument "walk"
      // give 0 then 1 and return true, since LIKE ignores ASCII case. If no 1 appears, the loop
      // runs out and false is returned.
      while(_cursor.moveToNext()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        if (_tmp != 0) {
          _result = true;
          break;
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
