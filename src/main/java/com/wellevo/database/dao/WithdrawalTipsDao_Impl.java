/*
 * Stores and reads WithdrawalBean tips in the WithdrawalBean table using Room. The constructor
 * prepares three statements on one RoomDatabase: an INSERT OR REPLACE adapter, a clear-all
 * statement and an update of readTips by id. Writes run inside a transaction that commits only
 * when setTransactionSuccessful is reached. Reads turn each cursor row into a new bean. The two
 * Boolean fields, readTips and offlineMode, are stored as INTEGER 1, 0 or NULL and read back in
 * the same three states.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.withdrawaltips.model.WithdrawalBean;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalTipsDao_Impl implements WithdrawalTipsDao {
  private final RoomDatabase __db;

  /**
   * Binds the five bean fields in column order. A row that collides on a unique or primary-key
   * column replaces the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWithdrawalBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableWithdrawalBean;

  /**
   * Shared compiled statement that sets readTips for one id; update acquires it and releases it
   * after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public WithdrawalTipsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWithdrawalBean = new EntityInsertionAdapter<WithdrawalBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WithdrawalBean`(`id`,`title`,`description`,`readTips`,`offlineMode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WithdrawalBean value) {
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
        // A null Boolean stays NULL, and otherwise true is written as 1 and false as 0;
        // offlineMode below follows the same rule.
        final Integer _tmp;
        if (value.getReadTips() == null) {
          _tmp = null;
        } else {
          _tmp = value.getReadTips() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getOfflineMode() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getOfflineMode() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfNukeTableWithdrawalBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WithdrawalBean";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase name refers to the same table
        // as the insert and select statements.
        final String _query = "UPDATE withdrawalbean SET readTips=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<WithdrawalBean> withdrawalBean) {
    // Inserts the whole list in one transaction, so a failure on any row rolls back all rows of
    // the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWithdrawalBean.insert(withdrawalBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(WithdrawalBean withdrawalBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWithdrawalBean.insert(withdrawalBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableWithdrawalBean() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableWithdrawalBean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableWithdrawalBean.release(_stmt);
    }
  }

  @Override
  public void update(boolean status, int position) {
    // The statement is released in finally after endTransaction, so it returns to the pool even if
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = status ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // The position argument is matched against the id column. For example, update(true, 5) sets
      // readTips to 1 on the row with id 5, and a missing id changes nothing.
      _stmt.bindLong(_argIndex, position);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<WithdrawalBean> getAll() {
    final String _sql = "SELECT * FROM WithdrawalBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfReadTips = _cursor.getColumnIndexOrThrow("readTips");
      final int _cursorIndexOfOfflineMode = _cursor.getColumnIndexOrThrow("offlineMode");
      final List<WithdrawalBean> _result = new ArrayList<WithdrawalBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WithdrawalBean _item;
        _item = new WithdrawalBean();
        final Integer _tmpId;
        // Checked with isNull because getInt would turn NULL into 0.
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
        final Boolean _tmpReadTips;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfReadTips)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReadTips);
        }
        // NULL gives null, 0 gives false and any other value gives true.
        _tmpReadTips = _tmp == null ? null : _tmp != 0;
        _item.setReadTips(_tmpReadTips);
        final Boolean _tmpOfflineMode;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOfflineMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOfflineMode);
        }
        _tmpOfflineMode = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setOfflineMode(_tmpOfflineMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether or not reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
