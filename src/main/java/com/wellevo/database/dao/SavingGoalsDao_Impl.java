/*
 * Maps SavingGoalsBean objects to and from the SavingGoalsBean SQLite table using Room's low-level
 * helpers. The constructor builds reusable holders for four statements on the one RoomDatabase:
 * insert-or-replace, delete by id, update by position and clear table. Each write method wraps its
 * statement in a transaction. Each read builds a RoomSQLiteQuery, walks a Cursor and copies
 * columns into a new bean or a boolean. Nullable Boolean fields are stored as INTEGER 1/0 or NULL
 * and read back as nonzero, zero or null. Every method releases its cursor or statement in a
 * finally block, so pooled resources are returned even when SQLite throws.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.savinggoals.model.SavingGoalsBean;

import java.util.ArrayList;
import java.util.List;

public final class SavingGoalsDao_Impl implements SavingGoalsDao {
  /**
   * Database that every adapter and shared statement below is bound to; all transactions and
   * queries in this class run on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all fifteen bean fields in column order. INSERT OR REPLACE makes a row that collides on
   * a unique or primary-key column overwrite the stored row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSavingGoalsBean;

  /**
   * Deletes by id only, so every other field of the bean passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSavingGoalsBean;

  /**
   * Shared compiled UPDATE keyed by position; it must be acquired before binding and released
   * afterwards, as update does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableSavingGoal;

  public SavingGoalsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavingGoalsBean = new EntityInsertionAdapter<SavingGoalsBean>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here must match the index numbers used in bind below, so a new
        // column needs both a placeholder and a bind call with the next index.
        return "INSERT OR REPLACE INTO `SavingGoalsBean`(`id`,`user_id`,`saving_for`,`need_save`,`link`,`notification`,`achieved_by`,`status`,`created_at`,`total_minutes`,`saved_money`,`achieved_target`,`saved_money_percentage`,`pods`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingGoalsBean value) {
        // Each nullable getter is checked first because bindLong and bindString take no null; a
        // null field is written as SQL NULL.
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
        if (value.getSaving_for() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSaving_for());
        }
        if (value.getNeed_save() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNeed_save());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getNotification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotification());
        }
        if (value.getAchieved_by() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAchieved_by());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreated_at());
        }
        if (value.getTotal_minutes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal_minutes());
        }
        if (value.getSaved_money() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSaved_money());
        }
        // achieved_target is a Boolean stored as INTEGER with three states: true becomes 1, false
        // becomes 0, and null stays NULL.
        final Integer _tmp;
        if (value.getAchieved_target() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAchieved_target() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getSaved_money_percentage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSaved_money_percentage());
        }
        if (value.getPods() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPods());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPosition());
        }
      }
    };
    this.__deletionAdapterOfSavingGoalsBean = new EntityDeletionOrUpdateAdapter<SavingGoalsBean>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id` = NULL matches no row in SQL, so a bean without an id
        // deletes nothing.
        return "DELETE FROM `SavingGoalsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavingGoalsBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites ten columns of every row whose position equals the last argument. The id,
        // user_id, status and total_minutes columns and position itself are left unchanged.
        final String _query = "UPDATE SavingGoalsBean set achieved_target=?, created_at=?, saved_money=?, notification=?, saving_for=?,need_save=?,link=?, pods =?, achieved_by =?, saved_money_percentage =?  WHERE position = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTableSavingGoal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement, with no filter.
        final String _query = "DELETE FROM SavingGoalsBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<SavingGoalsBean> savingGoalsBean) {
    // The whole list goes in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and rolls back every row of this call; an empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavingGoalsBean.insert(savingGoalsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SavingGoalsBean savingGoalsBean) {
    // Uses the same commit-or-roll-back pattern as insertAll, for a single bean.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavingGoalsBean.insert(savingGoalsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SavingGoalsBean savingGoalsBean) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; finding no matching row is not an error.
      __deletionAdapterOfSavingGoalsBean.handle(savingGoalsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(boolean isTarget, String createdAT, String savedMoney, String notfication,
      String saving_for, String need_Save, String link, String pods, String achieved_by,
      String saved_money_percentage, int pos) {
    // Takes the shared compiled statement. The finally block releases it after the transaction
    // ends, so later callers can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Bind indexes follow the placeholder order in the UPDATE text: 1 is achieved_target, 2 to
      // 10 are the text columns and 11 is the position filter.
      int _argIndex = 1;
      // isTarget is a primitive, so this column is never set to NULL here; true is written as 1
      // and false as 0.
      final int _tmp = isTarget ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (createdAT == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, createdAT);
      }
      _argIndex = 3;
      if (savedMoney == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, savedMoney);
      }
      _argIndex = 4;
      if (notfication == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, notfication);
      }
      _argIndex = 5;
      if (saving_for == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, saving_for);
      }
      _argIndex = 6;
      if (need_Save == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, need_Save);
      }
      _argIndex = 7;
      if (link == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, link);
      }
      _argIndex = 8;
      if (pods == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pods);
      }
      _argIndex = 9;
      if (achieved_by == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, achieved_by);
      }
      _argIndex = 10;
      if (saved_money_percentage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, saved_money_percentage);
      }
      _argIndex = 11;
      // pos is compared with the position column. For example, pos 3 rewrites every row whose
      // position is 3, and if no row matches nothing changes and no error is raised.
      _stmt.bindLong(_argIndex, pos);
      _stmt.executeUpdateDelete();
      // The update is committed only when this line is reached; any exception thrown above makes
      // endTransaction roll it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void nukeTableSavingGoal() {
    // Clears the table inside a transaction, using the same acquire, commit and release order as
    // update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableSavingGoal.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableSavingGoal.release(_stmt);
    }
  }

  @Override
  public List<SavingGoalsBean> getAll() {
    final String _sql = "SELECT * FROM SavingGoalsBean";
    // The query has zero bound arguments; the pooled query object goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a named column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSavingFor = _cursor.getColumnIndexOrThrow("saving_for");
      final int _cursorIndexOfNeedSave = _cursor.getColumnIndexOrThrow("need_save");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("notification");
      final int _cursorIndexOfAchievedBy = _cursor.getColumnIndexOrThrow("achieved_by");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfTotalMinutes = _cursor.getColumnIndexOrThrow("total_minutes");
      final int _cursorIndexOfSavedMoney = _cursor.getColumnIndexOrThrow("saved_money");
      final int _cursorIndexOfAchievedTarget = _cursor.getColumnIndexOrThrow("achieved_target");
      final int _cursorIndexOfSavedMoneyPercentage = _cursor.getColumnIndexOrThrow("saved_money_percentage");
      final int _cursorIndexOfPods = _cursor.getColumnIndexOrThrow("pods");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      // The list is presized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<SavingGoalsBean> _result = new ArrayList<SavingGoalsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavingGoalsBean _item;
        _item = new SavingGoalsBean();
        final Integer _tmpId;
        // isNull is checked first because getInt returns 0 for NULL, which could not be told apart
        // from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUser_id;
        // Text columns need no null check because getString returns null for a NULL value.
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpSaving_for;
        _tmpSaving_for = _cursor.getString(_cursorIndexOfSavingFor);
        _item.setSaving_for(_tmpSaving_for);
        final String _tmpNeed_save;
        _tmpNeed_save = _cursor.getString(_cursorIndexOfNeedSave);
        _item.setNeed_save(_tmpNeed_save);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpNotification;
        _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
        _item.setNotification(_tmpNotification);
        final String _tmpAchieved_by;
        _tmpAchieved_by = _cursor.getString(_cursorIndexOfAchievedBy);
        _item.setAchieved_by(_tmpAchieved_by);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpTotal_minutes;
        _tmpTotal_minutes = _cursor.getString(_cursorIndexOfTotalMinutes);
        _item.setTotal_minutes(_tmpTotal_minutes);
        final String _tmpSaved_money;
        _tmpSaved_money = _cursor.getString(_cursorIndexOfSavedMoney);
        _item.setSaved_money(_tmpSaved_money);
        final Boolean _tmpAchieved_target;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAchievedTarget)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAchievedTarget);
        }
        // Reverses the bind mapping: NULL stays null, 0 becomes false and any other integer
        // becomes true, whether 1 or, say, 2.
        _tmpAchieved_target = _tmp == null ? null : _tmp != 0;
        _item.setAchieved_target(_tmpAchieved_target);
        final String _tmpSaved_money_percentage;
        _tmpSaved_money_percentage = _cursor.getString(_cursorIndexOfSavedMoneyPercentage);
        _item.setSaved_money_percentage(_tmpSaved_money_percentage);
        final String _tmpPods;
        _tmpPods = _cursor.getString(_cursorIndexOfPods);
        _item.setPods(_tmpPods);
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
      // The cursor is closed before the query object is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkIfAlreadyAvailable(String savings_for) {
    // A null argument binds NULL, and saving_for = NULL never matches in SQL, so the method then
    // returns false.
    final String _sql = "SELECT * From SavingGoalsBean WHERE saving_for = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (savings_for == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, savings_for);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // Returns true only when a row matches and the first column of that first row reads as a
      // nonzero integer. With no match, moveToFirst returns false and so does the method.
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

  @Override
  public boolean checkIfAmountUpdated(String goal_amount, String savings_for) {
    // Either condition alone selects a row. For example, a row with the same need_save but a
    // different saving_for still counts, and the first column of the first such row decides the
    // result.
    final String _sql = "SELECT * From SavingGoalsBean WHERE need_save = ? OR saving_for = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (goal_amount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goal_amount);
    }
    _argIndex = 2;
    if (savings_for == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, savings_for);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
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
