/*
 * Keeps a local cache of currency rows in Room. The constructor builds an insert adapter and a
 * delete-all statement once per DAO over the database it is given, and insertAll, insert and
 * nukeTableCurrencyBean reuse them. getAll and findByCurrency instead take a pooled query on each
 * call and hand it back afterwards. Rows written by the insert methods come back from getAll as
 * fresh CurrencyBean objects, one per row.
 */
package com.wellevo.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellevo.ui.splash.model.CurrencyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the CurrencyBean table. Writes run in transactions on __db, and reads always close
 * their cursor. TABLE_CURRENCY in the interface is this table, and its code column is symbola.
 */
public final class CurrencyDao_Impl implements CurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCurrencyBean;

  private final SharedSQLiteStatement __preparedStmtOfNukeTableCurrencyBean;

  public CurrencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each CurrencyBean to the five placeholders in column order: id, currency, country,
    // symbol, symbola. The placeholder numbers in bind must stay in step with the column list in
    // createQuery, or values land in the wrong columns.
    this.__insertionAdapterOfCurrencyBean = new EntityInsertionAdapter<CurrencyBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that clashes with a stored row on the primary key or a unique
        // column replaces that row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `CurrencyBean`(`id`,`currency`,`country`,`symbol`,`symbola`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyBean value) {
        // A null field is bound as SQL NULL, because bindString and bindLong are not given null.
        // Otherwise the Integer id is unboxed and widened to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSymbol());
        }
        if (value.getSymbola() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSymbola());
        }
      }
    };
    // Compiled once and handed out by acquire, so each user must release it afterwards, as
    // nukeTableCurrencyBean does in its finally block.
    this.__preparedStmtOfNukeTableCurrencyBean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrencyBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CurrencyBean> carts) {
    __db.beginTransaction();
    try {
      // The one compiled insert runs for each bean in turn. If one throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // written. An empty list writes nothing.
      __insertionAdapterOfCurrencyBean.insert(carts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CurrencyBean cart) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyBean.insert(cart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTableCurrencyBean() {
    // Acquired before the transaction begins and released only after it ends, in finally, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTableCurrencyBean.acquire();
    __db.beginTransaction();
    try {
      // DELETE with no WHERE clause empties the table, and the returned row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTableCurrencyBean.release(_stmt);
    }
  }

  @Override
  public List<CurrencyBean> getAll() {
    final String _sql = "SELECT * FROM CurrencyBean";
    // The second argument is the number of bound parameters, zero here. The query object comes
    // from a pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
      final int _cursorIndexOfSymbola = _cursor.getColumnIndexOrThrow("symbola");
      // The list is sized to the row count up front, so an empty table gives an empty list, not
      // null.
      final List<CurrencyBean> _result = new ArrayList<CurrencyBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrencyBean _item;
        _item = new CurrencyBean();
        final Integer _tmpId;
        // getInt would turn a NULL id into 0, so isNull is checked first to keep it null. The
        // string columns need no such check because getString returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpSymbol;
        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        _item.setSymbol(_tmpSymbol);
        final String _tmpSymbola;
        _tmpSymbola = _cursor.getString(_cursorIndexOfSymbola);
        _item.setSymbola(_tmpSymbola);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String findByCurrency(String currency) {
    // The symbol of the first matching row, or null when no row matches.
    final String _sql = "SELECT symbola FROM CurrencyBean Where currency LIKE ?";
    // With no wildcard in the argument, LIKE matches the whole text, case-insensitively for ASCII
    // letters under SQLite's default, so "usd" finds a row stored as "USD". A % or _ in the
    // argument acts as a wildcard.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currency binds NULL, and LIKE NULL is never true, so no row comes back and the method
    // returns null.
    if (currency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currency);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // With no ORDER BY, SQLite decides which of several matching rows comes first. Column 0 is
      // symbola, the only selected column, so a row whose symbola is NULL also yields null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
