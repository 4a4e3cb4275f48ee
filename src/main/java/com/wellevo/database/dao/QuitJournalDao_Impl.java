/*
 * Saves, lists, clears and checks QuitJournalBean rows in one RoomDatabase. insertAll and insert
 * run a shared INSERT OR REPLACE adapter, and nukeTableQuitJournal runs a shared DELETE. Each of
 * these commits only after its statement succeeds. getAll maps the seven columns of every row,
 * looked up by name, into new beans. checkIfAlreadyAvailable only asks SQLite whether a matching
 * title exists, and returns a boolean without loading any rows.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.quitjournal.modal.QuitJournalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the QuitJournalBean table (TABLE_QUIT_JOURNAL in the interface). Writes run in
 * transactions on __db, and reads always close their cursor.
 */
public final class QuitJournalDao_Impl implements QuitJournalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfQuitJournalBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableQuitJournal;

  public QuitJournalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuitJournalBean = new EntityInsertionAdapter<QuitJournalBean>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a uniqueness constraint, such as an existing id, is replaced
        // rather than rejected.
        return "INSERT OR REPLACE INTO `QuitJournalBean`(`id`,`user_id`,`journal_date`,`title`,`description`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuitJournalBean value) {
        // Bind positions 1 to 7 follow the column order in createQuery, with id first and
        // created_at last. Reordering those columns means renumbering every bind call here.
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
        if (value.getJournal_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJournal_date());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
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
      }
    };
    this.__preparedStmtOfNukeTableQuitJournal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuitJournalBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<QuitJournalBean> carts) {
    // All rows share one transaction, so a failure on any row undoes the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuitJournalBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(QuitJournalBean carts) {
    __db.beginTransaction();
    try {
      // Uses the same adapter and binding as insertAll, committed for a single bean.
      __insertionAdapterOfQuitJournalBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableQuitJournal() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableQuitJournal.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in finally, so the shared statement can be reused
      // even after a failed delete.
      __preparedStmtOfNukeTableQuitJournal.release(_stmt);
    }
  }

  @Override
  public List<QuitJournalBean> getAll() {
    final String _sql = "SELECT * FROM QuitJournalBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once. A missing column throws IllegalArgumentException
      // before the loop starts.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfJournalDate = _cursor.getColumnIndexOrThrow("journal_date");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      // Capacity comes from getCount; an empty table gives an empty list.
      final List<QuitJournalBean> _result = new ArrayList<QuitJournalBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuitJournalBean _item;
        _item = new QuitJournalBean();
        final Integer _tmpId;
        // A NULL id stays a null Integer instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpJournal_date;
        _tmpJournal_date = _cursor.getString(_cursorIndexOfJournalDate);
        _item.setJournal_date(_tmpJournal_date);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkIfAlreadyAvailable(String titleStr) {
    // EXISTS stops at the first match and yields one row holding 1 or 0. LIKE ignores ASCII case
    // and treats % and _ in titleStr as wildcards. So "day 1" matches a stored "Day 1", and
    // "Day_1" matches it too.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM QuitJournalBean WHERE title LIKE ?) AS Result";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL. Since title LIKE NULL is never true, the result is false.
    if (titleStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleStr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // Any nonzero value counts as true, so 1 gives true and 0 gives false. If no row comes back
      // at all, the else branch also returns false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
