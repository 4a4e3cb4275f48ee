/*
 * Caches breathing exercise rows in Room. Rows go in one at a time through insert,
 * nukeTableBreathingExerciseBean clears them all, and getAll reads them back as new
 * BreathingExerciseBean objects. The constructor compiles the insert and the delete-all statement
 * once per DAO for reuse, while getAll takes a pooled query on each call.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the BreathingExerciseBean table (TABLE_BREATHING_EXE in the interface). Writes run in
 * transactions on __db, and reads always close their cursor.
 */
public final class GuidedBreathingDao_Impl implements GuidedBreathingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBreathingExerciseBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableBreathingExerciseBean;

  public GuidedBreathingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds five placeholders in the column order id, title, image, media, media_url. id is an
    // Integer bound as long, the rest are strings, and any null field is bound as SQL NULL.
    this.__insertionAdapterOfBreathingExerciseBean = new EntityInsertionAdapter<BreathingExerciseBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that clashes with a stored row on the primary key or a unique
        // column overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `BreathingExerciseBean`(`id`,`title`,`image`,`media`,`media_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathingExerciseBean value) {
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
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedia());
        }
        if (value.getMedia_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedia_url());
        }
      }
    };
    // Compiled once and shared. The caller acquires it and must release it after use.
    this.__preparedStmtOfNukeTableBreathingExerciseBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BreathingExerciseBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(BreathingExerciseBean breathingExerciseBean) {
    __db.beginTransaction();
    try {
      // There is no list insert, so loading many exercises takes one call, and one transaction,
      // per bean.
      __insertionAdapterOfBreathingExerciseBean.insert(breathingExerciseBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableBreathingExerciseBean() {
    // Released in finally, after endTransaction, so the shared statement is returned even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableBreathingExerciseBean.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every stored exercise is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableBreathingExerciseBean.release(_stmt);
    }
  }

  @Override
  public List<BreathingExerciseBean> getAll() {
    final String _sql = "SELECT * FROM BreathingExerciseBean";
    // Zero bound parameters. The pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfMedia = _cursor.getColumnIndexOrThrow("media");
      final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
      // Sized to the row count, so an empty table gives an empty list rather than null.
      final List<BreathingExerciseBean> _result = new ArrayList<BreathingExerciseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BreathingExerciseBean _item;
        _item = new BreathingExerciseBean();
        final Integer _tmpId;
        // id is checked for NULL first because getInt would turn it into 0. getString already
        // returns null for the text columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpMedia;
        _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        _item.setMedia(_tmpMedia);
        final String _tmpMedia_url;
        _tmpMedia_url = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.setMedia_url(_tmpMedia_url);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
