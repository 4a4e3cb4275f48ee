/*
 * Stores and reads AccountabilityPostBean rows in a Room database table of the same name. The
 * constructor builds two reusable statements over the shared database: an insert-or-replace
 * adapter that binds the bean's ten fields in column order, and a delete of every row. insert and
 * insertAll write through the adapter, nukeAccountabilityPostGoal empties the table, and getAll
 * reads every row back into new beans. Each write runs inside its own transaction, which commits
 * only if no exception is thrown.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean;

import java.util.ArrayList;
import java.util.List;

public final class AccountabilityPostDao_Impl implements AccountabilityPostDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAccountabilityPostBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeAccountabilityPostGoal;

  public AccountabilityPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each field to its placeholder by position; a null field is bound as SQL NULL rather
    // than skipped, so a replaced row loses any value the new bean leaves null.
    this.__insertionAdapterOfAccountabilityPostBean = new EntityInsertionAdapter<AccountabilityPostBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountabilityPostBean`(`id`,`user_id`,`created_at`,`status`,`quit_plan`,`quit_date`,`quit_post`,`reason`,`progress`,`shareOn`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountabilityPostBean value) {
        // id is an Integer; bindLong widens it to a 64-bit value, so id 12 binds as 12L at index
        // 1.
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
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getQuit_plan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuit_plan());
        }
        if (value.getQuit_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuit_date());
        }
        if (value.getQuit_post() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuit_post());
        }
        if (value.getReason() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReason());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProgress());
        }
        if (value.getShareOn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShareOn());
        }
      }
    };
    // The delete takes no arguments, so one shared compiled statement can serve every call.
    this.__preparedStmtOfNukeAccountabilityPostGoal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AccountabilityPostBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AccountabilityPostBean> list) {
    // An empty list inserts nothing and commits with no change; a thrown error skips
    // setTransactionSuccessful, so endTransaction in finally rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountabilityPostBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(AccountabilityPostBean track) {
    // A single-row insert still gets its own transaction, so a conflicting key replaces the old
    // row as one step.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountabilityPostBean.insert(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeAccountabilityPostGoal() {
    // The statement is taken before the transaction begins and given back in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeAccountabilityPostGoal.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeAccountabilityPostGoal.release(_stmt);
    }
  }

  @Override
  public List<AccountabilityPostBean> getAll() {
    final String _sql = "SELECT * FROM AccountabilityPostBean";
    // Zero bound arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException, so a schema change that renames a column fails here rather than
      // returning wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfQuitPlan = _cursor.getColumnIndexOrThrow("quit_plan");
      final int _cursorIndexOfQuitDate = _cursor.getColumnIndexOrThrow("quit_date");
      final int _cursorIndexOfQuitPost = _cursor.getColumnIndexOrThrow("quit_post");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfShareOn = _cursor.getColumnIndexOrThrow("shareOn");
      // Sized to the row count so the list holds every row without growing; with no rows the
      // result is an empty list, never null.
      final List<AccountabilityPostBean> _result = new ArrayList<AccountabilityPostBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountabilityPostBean _item;
        _item = new AccountabilityPostBean();
        final Integer _tmpId;
        // getInt has no way to report NULL, so the column is tested first and a NULL id becomes a
        // null Integer instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser_id;
        // String columns are read directly, with no isNull test, unlike id.
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpQuit_plan;
        _tmpQuit_plan = _cursor.getString(_cursorIndexOfQuitPlan);
        _item.setQuit_plan(_tmpQuit_plan);
        final String _tmpQuit_date;
        _tmpQuit_date = _cursor.getString(_cursorIndexOfQuitDate);
        _item.setQuit_date(_tmpQuit_date);
        final String _tmpQuit_post;
        _tmpQuit_post = _cursor.getString(_cursorIndexOfQuitPost);
        _item.setQuit_post(_tmpQuit_post);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpProgress;
        _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpShareOn;
        _tmpShareOn = _cursor.getString(_cursorIndexOfShareOn);
        _item.setShareOn(_tmpShareOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanup steps run even when mapping a row throws, closing the cursor before handing
      // the query object back for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
