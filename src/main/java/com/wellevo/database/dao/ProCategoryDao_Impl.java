/*
 * Saves, lists and clears ProCategoryBean rows through one RoomDatabase. The constructor builds
 * two reusable statements, an upsert adapter and a table-wide DELETE. insertAll and
 * nukeTableProcategory run these inside their own transactions. getAll builds a pooled query on
 * each call and copies each row's four columns, looked up by name, onto a new bean. The list comes
 * back in whatever order SQLite returns the rows. Apart from those two prepared statements,
 * nothing here keeps state between calls.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.profeatures.model.ProCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the ProCategoryBean table (TABLE_PROCATEGORY in the interface). A null id binds NULL,
 * so SQLite assigns the next AUTOINCREMENT key.
 */
public final class ProCategoryDao_Impl implements ProCategoryDao {
  private final RoomDatabase __db;

  /**
   * Binds one bean for each execution of the INSERT OR REPLACE statement; insertAll hands it the
   * whole list, so every row is bound in the same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProCategoryBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableProcategory;

  public ProCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProCategoryBean = new EntityInsertionAdapter<ProCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint, such as an id already
        // stored, is deleted and the new values are written. Re-inserting a list that was read
        // earlier therefore overwrites those rows instead of failing.
        return "INSERT OR REPLACE INTO `ProCategoryBean`(`id`,`title`,`proValue`,`savingGoalCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProCategoryBean value) {
        // Placeholders are 1-based and follow the column list in createQuery: id is 1, title 2,
        // proValue 3 and savingGoalCount 4. Adding a column means extending both the SQL and this
        // numbering together.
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
        if (value.getProValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProValue());
        }
        if (value.getSavingGoalCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSavingGoalCount());
        }
      }
    };
    this.__preparedStmtOfNukeTableProcategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProCategoryBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ProCategoryBean> carts) {
    // One transaction covers the whole list, so a failure on any row also rolls back the rows
    // written before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProCategoryBean.insert(carts);
      // Without this mark, endTransaction rolls the batch back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableProcategory() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableProcategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared DELETE is handed back after the transaction ends, and in finally, so it can be
      // reused even when the delete throws.
      __preparedStmtOfNukeTableProcategory.release(_stmt);
    }
  }

  @Override
  public List<ProCategoryBean> getAll() {
    final String _sql = "SELECT * FROM ProCategoryBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once by name before the loop, so the mapping does not depend on the
      // table's column order. A missing column throws IllegalArgumentException here, before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfProValue = _cursor.getColumnIndexOrThrow("proValue");
      final int _cursorIndexOfSavingGoalCount = _cursor.getColumnIndexOrThrow("savingGoalCount");
      // Capacity comes from getCount; an empty table gives an empty list, not null.
      final List<ProCategoryBean> _result = new ArrayList<ProCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProCategoryBean _item;
        _item = new ProCategoryBean();
        final Integer _tmpId;
        // The id column is tested for NULL first, so a missing key stays a null Integer instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpProValue;
        _tmpProValue = _cursor.getString(_cursorIndexOfProValue);
        _item.setProValue(_tmpProValue);
        final String _tmpSavingGoalCount;
        _tmpSavingGoalCount = _cursor.getString(_cursorIndexOfSavingGoalCount);
        _item.setSavingGoalCount(_tmpSavingGoalCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is returned. Both happen in finally, so they
      // also run when a column lookup throws.
      _statement.release();
    }
  }
}
