/*
 * Stores and reads BadgeBean rows in a Room database table of the same name. The constructor
 * prepares an insert-or-replace adapter binding eleven fields and a shared statement that deletes
 * every row. insertAll writes a whole list through the adapter, nukeTableBadgeBean empties the
 * table, and getAll rebuilds one new bean per stored row; there is no single-row insert. Both
 * writes commit only when their body finishes without throwing.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.badge.adapter.model.BadgeBean;

import java.util.ArrayList;
import java.util.List;

public final class BadgeDao_Impl implements BadgeDao {
  private final RoomDatabase __db;

  /**
   * Shared insert adapter; its SQL and its bind order must list the same columns in the same
   * order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBadgeBean;

  /**
   * Compiled once and reused by every nukeTableBadgeBean call; it is acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTableBadgeBean;

  public BadgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeBean = new EntityInsertionAdapter<BadgeBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the stored row when a key already exists, so re-inserting a badge
        // updates it. Bind indexes 1 to 11
        // follow this column order.
        return "INSERT OR REPLACE INTO `BadgeBean`(`id1`,`id`,`path`,`type`,`progresstype`,`trophyValue`,`title`,`imageType`,`trophyImage`,`imageUrl`,`imageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeBean value) {
        // id1 and id are both nullable Integers bound as longs; for a bean with id1 null and id 7,
        // index 1 gets NULL and index 2 gets 7.
        if (value.getId1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId1());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        // Each string field binds as SQL NULL when absent, so replacing an existing row clears any
        // column the new bean leaves null.
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getProgresstype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgresstype());
        }
        if (value.getTrophyValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrophyValue());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageType());
        }
        if (value.getTrophyImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrophyImage());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageName());
        }
      }
    };
    // Deletes without a WHERE clause, so the whole table is emptied.
    this.__preparedStmtOfNukeTableBadgeBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BadgeBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<BadgeBean> list) {
    // The whole list goes in one transaction. Conflicting rows are replaced without aborting the rest,
    // while any thrown error rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableBadgeBean() {
    // Acquire comes before the transaction and release happens in finally, so the statement goes
    // back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableBadgeBean.acquire();
    __db.beginTransaction();
    try {
      // Running it on an empty table simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableBadgeBean.release(_stmt);
    }
  }

  @Override
  public List<BadgeBean> getAll() {
    // No placeholders, so the query is acquired with zero arguments.
    final String _sql = "SELECT * FROM BadgeBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looks up every column index once; any missing column throws IllegalArgumentException
      // before a single row is read.
      final int _cursorIndexOfId1 = _cursor.getColumnIndexOrThrow("id1");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfProgresstype = _cursor.getColumnIndexOrThrow("progresstype");
      final int _cursorIndexOfTrophyValue = _cursor.getColumnIndexOrThrow("trophyValue");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImageType = _cursor.getColumnIndexOrThrow("imageType");
      final int _cursorIndexOfTrophyImage = _cursor.getColumnIndexOrThrow("trophyImage");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      // Capacity matches the row count; no rows gives an empty list rather than null.
      final List<BadgeBean> _result = new ArrayList<BadgeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BadgeBean _item;
        _item = new BadgeBean();
        final Integer _tmpId1;
        // Both integer columns are tested for NULL first because getInt returns a primitive; the
        // example row above comes back as id1 null and id 7, not 0 and 7.
        if (_cursor.isNull(_cursorIndexOfId1)) {
          _tmpId1 = null;
        } else {
          _tmpId1 = _cursor.getInt(_cursorIndexOfId1);
        }
        _item.setId1(_tmpId1);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPath;
        // Text columns go straight through getString with no NULL test.
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpProgresstype;
        _tmpProgresstype = _cursor.getString(_cursorIndexOfProgresstype);
        _item.setProgresstype(_tmpProgresstype);
        final String _tmpTrophyValue;
        _tmpTrophyValue = _cursor.getString(_cursorIndexOfTrophyValue);
        _item.setTrophyValue(_tmpTrophyValue);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        _item.setImageType(_tmpImageType);
        final String _tmpTrophyImage;
        _tmpTrophyImage = _cursor.getString(_cursorIndexOfTrophyImage);
        _item.setTrophyImage(_tmpTrophyImage);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.setImageName(_tmpImageName);
        // Each row becomes a fresh bean, so later changes to the returned list do not touch the
        // database.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not mapping throws; the cursor closes before the query object is released
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
