/*
 * Persists RecordedCravingsBean rows: it upserts a list or one bean, deletes every row, and reads
 * all rows back. Both inserts use the single adapter built in the constructor, whose bind copies
 * the twelve bean fields into the INSERT OR REPLACE placeholders. The delete reuses one prepared
 * statement, and each write commits only after its statement succeeds. getAll runs a pooled
 * SELECT, resolves each column index by name once, then copies each row into a fresh bean. Apart
 * from id, every field is written and read as text, so values such as vaped, difficulty or
 * reset_timer_progress come back as the strings the bean held.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the RecordedCravingsBean table (TABLE_RECORDED_CRAVINGS in the interface). Writes run
 * in transactions on __db, and reads always close their cursor.
 */
public final class RecordedCravingsDao_Impl implements RecordedCravingsDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves both insertAll and insert, so the list path and the single-bean path bind
   * the same way.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecordedCravingsBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableRecordedCravingsBean;

  public RecordedCravingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordedCravingsBean = new EntityInsertionAdapter<RecordedCravingsBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a clash on a uniqueness constraint, such as an id already present,
        // deletes the old row and writes this one, instead of aborting the insert.
        return "INSERT OR REPLACE INTO `RecordedCravingsBean`(`id`,`user_id`,`craving_date`,`craving_cause`,`emotional_trigger`,`difficulty`,`vaped`,`reset_timer_progress`,`quit_date`,`craving_notes`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordedCravingsBean value) {
        // Positions follow the column list above: id 1, user_id 2, craving_date 3, and so on up to
        // created_at 12. Adding or moving a column means renumbering every later bind call to
        // match.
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
        if (value.getCraving_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCraving_date());
        }
        if (value.getCraving_cause() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCraving_cause());
        }
        if (value.getEmotional_trigger() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmotional_trigger());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDifficulty());
        }
        // vaped is bound as a string like every field other than id; a null leaves the column
        // NULL.
        if (value.getVaped() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVaped());
        }
        if (value.getReset_timer_progress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReset_timer_progress());
        }
        if (value.getQuit_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuit_date());
        }
        if (value.getCraving_notes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCraving_notes());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_at());
        }
      }
    };
    this.__preparedStmtOfNukeTableRecordedCravingsBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecordedCravingsBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<RecordedCravingsBean> carts) {
    // The whole list is written in one transaction, so an error on any row rolls back the rows
    // before it as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordedCravingsBean.insert(carts);
      // If an insert throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RecordedCravingsBean carts) {
    __db.beginTransaction();
    try {
      // Uses the same upsert and binding as insertAll, for a single bean.
      __insertionAdapterOfRecordedCravingsBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableRecordedCravingsBean() {
    // The prepared DELETE is borrowed here and returned in finally after the transaction ends, so
    // it can be reused even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableRecordedCravingsBean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableRecordedCravingsBean.release(_stmt);
    }
  }

  @Override
  public List<RecordedCravingsBean> getAll() {
    final String _sql = "SELECT * FROM RecordedCravingsBean";
    // No arguments are bound; the pooled query is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once before the loop, so the mapping does not depend on the
      // table's column order. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCravingDate = _cursor.getColumnIndexOrThrow("craving_date");
      final int _cursorIndexOfCravingCause = _cursor.getColumnIndexOrThrow("craving_cause");
      final int _cursorIndexOfEmotionalTrigger = _cursor.getColumnIndexOrThrow("emotional_trigger");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfVaped = _cursor.getColumnIndexOrThrow("vaped");
      final int _cursorIndexOfResetTimerProgress = _cursor.getColumnIndexOrThrow("reset_timer_progress");
      final int _cursorIndexOfQuitDate = _cursor.getColumnIndexOrThrow("quit_date");
      final int _cursorIndexOfCravingNotes = _cursor.getColumnIndexOrThrow("craving_notes");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      // Capacity comes from getCount; an empty table yields an empty list, not null.
      final List<RecordedCravingsBean> _result = new ArrayList<RecordedCravingsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordedCravingsBean _item;
        _item = new RecordedCravingsBean();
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
        final String _tmpCraving_date;
        _tmpCraving_date = _cursor.getString(_cursorIndexOfCravingDate);
        _item.setCraving_date(_tmpCraving_date);
        final String _tmpCraving_cause;
        _tmpCraving_cause = _cursor.getString(_cursorIndexOfCravingCause);
        _item.setCraving_cause(_tmpCraving_cause);
        final String _tmpEmotional_trigger;
        _tmpEmotional_trigger = _cursor.getString(_cursorIndexOfEmotionalTrigger);
        _item.setEmotional_trigger(_tmpEmotional_trigger);
        final String _tmpDifficulty;
        _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        _item.setDifficulty(_tmpDifficulty);
        final String _tmpVaped;
        _tmpVaped = _cursor.getString(_cursorIndexOfVaped);
        _item.setVaped(_tmpVaped);
        final String _tmpReset_timer_progress;
        _tmpReset_timer_progress = _cursor.getString(_cursorIndexOfResetTimerProgress);
        _item.setReset_timer_progress(_tmpReset_timer_progress);
        final String _tmpQuit_date;
        _tmpQuit_date = _cursor.getString(_cursorIndexOfQuitDate);
        _item.setQuit_date(_tmpQuit_date);
        final String _tmpCraving_notes;
        _tmpCraving_notes = _cursor.getString(_cursorIndexOfCravingNotes);
        _item.setCraving_notes(_tmpCraving_notes);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        _result.add(_item);
      }
      // There is no ORDER BY, so callers get rows in whatever order SQLite returns them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
