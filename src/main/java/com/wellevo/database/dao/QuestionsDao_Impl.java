/*
 * Keeps the QuestionAnswerBean table. It offers bulk and single upserts, a full wipe, a full read,
 * and a read filtered on system_id and type. Both writes share one INSERT OR REPLACE adapter built
 * in the constructor, and the wipe reuses one prepared DELETE; each commits only after its
 * statement has run. The two reads build a pooled query on each call, walk the cursor and copy the
 * nine columns by name into fresh beans. getAll and getQuestionList map rows the same way, so a
 * column change has to be made in the insert SQL, in bind, and in both read loops.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.modpodquestions.model.QuestionAnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the QuestionAnswerBean table (TABLE_QUESTION_ANSWERS in the interface). Writes run in
 * transactions on __db, and reads always close their cursor.
 */
public final class QuestionsDao_Impl implements QuestionsDao {
  private final RoomDatabase __db;

  /**
   * Shared by insertAll and insert, so a single bean and a list are written with the same SQL and
   * binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuestionAnswerBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableQuestionAnswerBean;

  public QuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswerBean = new EntityInsertionAdapter<QuestionAnswerBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a uniqueness constraint, such as a known id, into a delete
        // followed by an insert. Saving a bean again therefore updates it instead of failing.
        return "INSERT OR REPLACE INTO `QuestionAnswerBean`(`id`,`question`,`answer`,`system_id`,`type`,`created_at`,`updated_at`,`unit`,`title`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswerBean value) {
        // Indexes follow the column list above in order, from id at 1 to title at 9. Only id is
        // bound as a number; every other field is bound as text, with null becoming NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getSystem_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSystem_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated_at());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnit());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfNukeTableQuestionAnswerBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionAnswerBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<QuestionAnswerBean> carts) {
    // A single transaction for the list means a failure part-way through rolls back the rows
    // already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionAnswerBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(QuestionAnswerBean cart) {
    // Uses the same upsert and binding as insertAll, committed on its own for one bean.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionAnswerBean.insert(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableQuestionAnswerBean() {
    // The prepared DELETE is taken from the shared statement here. It is handed back in finally,
    // after the transaction ends, so it stays reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableQuestionAnswerBean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipping this call would make endTransaction roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableQuestionAnswerBean.release(_stmt);
    }
  }

  @Override
  public List<QuestionAnswerBean> getAll() {
    final String _sql = "SELECT * FROM QuestionAnswerBean";
    // The 0 is the number of bound arguments. The pooled query is released in finally, once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is resolved by name once per query. A missing column throws
      // IllegalArgumentException before any bean is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfSystemId = _cursor.getColumnIndexOrThrow("system_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      // Capacity comes from getCount; no rows gives an empty list.
      final List<QuestionAnswerBean> _result = new ArrayList<QuestionAnswerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerBean _item;
        _item = new QuestionAnswerBean();
        final Integer _tmpId;
        // A NULL id is kept as a null Integer instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSystem_id;
        _tmpSystem_id = _cursor.getString(_cursorIndexOfSystemId);
        _item.setSystem_id(_tmpSystem_id);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionAnswerBean> getQuestionList(String systemID, String podType) {
    // The pod type of a question is held in its type column.
    final String _sql = "SELECT * FROM QuestionAnswerBean WHERE system_id LIKE ? AND type LIKE ?";
    // Two argument slots, one for each ? in the SQL: systemID goes to slot 1 and podType to slot
    // 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIKE compares by pattern: % and _ in either argument act as wildcards, and ASCII letters
    // match regardless of case. So "Pod" also finds rows whose type is "pod". A null argument is
    // bound as NULL, and x LIKE NULL is never true, so in that case the method returns an empty
    // list.
    if (systemID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemID);
    }
    _argIndex = 2;
    if (podType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podType);
    }
    // From here on, the row mapping is the same as in getAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfSystemId = _cursor.getColumnIndexOrThrow("system_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final List<QuestionAnswerBean> _result = new ArrayList<QuestionAnswerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswerBean _item;
        _item = new QuestionAnswerBean();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpSystem_id;
        _tmpSystem_id = _cursor.getString(_cursorIndexOfSystemId);
        _item.setSystem_id(_tmpSystem_id);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item.setUnit(_tmpUnit);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      // The query has no ORDER BY, so the order of the list is whatever SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
