/*
 * Implements EventsDao over the `events` table using a RoomDatabase. Writes are wrapped in RxJava
 * Completables, and reads in Singles built by RxRoom, so no SQL runs until something subscribes.
 * Inserts replace rows on conflict. Deletes either match a list of ids or remove rows older than a
 * timestamp. Reads return a page of rows newer than a timestamp, highest id first, or count those
 * rows. Each write runs between beginTransaction and endTransaction on the shared database, and is
 * committed only if setTransactionSuccessful was reached.
 */
package com.zenvitec.bi.data.repository.event.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvitec.bi.data.model.EventData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventsDao_Impl implements EventsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventData> __insertionAdapterOfEventData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteEventsTo;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventData = new EntityInsertionAdapter<EventData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, so an entity that was never saved
        // keeps no literal 0 key; with OR REPLACE, a row that clashes on a unique column
        // overwrites the existing one instead of failing.
        return "INSERT OR REPLACE INTO `events` (`id`,`unit_id`,`type`,`name`,`attributes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.getId());
        if (value.getUnitId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnitId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributes());
        }
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
    // Compiled once per DAO and shared between calls, so every acquire of it must be matched by a
    // release.
    this.__preparedStmtOfDeleteEventsTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE created_at < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertEvent(final Collection<EventData> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole collection goes in under one transaction, so an exception part-way through
        // rolls back every row of the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventData.insert(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteEvents(final List<Integer> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The IN list gets one placeholder per id, so the SQL text depends on the list size and is
        // compiled on each call; for example, ids [4, 9] give "DELETE FROM events WHERE id IN
        // (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id binds NULL, and in SQL `id IN (NULL)` is never true, so that entry deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteEventsTo(final long createdBefore) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // release in the finally block hands the shared statement back even when the delete
        // throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsTo.acquire();
        int _argIndex = 1;
        // The comparison is strictly less than, so a row whose created_at equals createdBefore is
        // kept.
        _stmt.bindLong(_argIndex, createdBefore);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEventsTo.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<EventData>> getEvents(final long createdAfter, final int limit) {
    final String _sql = "SELECT * FROM events WHERE created_at > ? ORDER BY id DESC LIMIT ?";
    // Both parameters are bound here, when getEvents is called rather than at subscribe time.
    // Every subscription therefore reruns the query with the same createdAfter and limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, createdAfter);
    _statement.bindLong(2, limit);
    return RxRoom.createSingle(new Callable<List<EventData>>() {
      @Override
      public List<EventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventData _item;
            final int _tmpId;
            // The id is read back as an int, although the insertion adapter binds it with
            // bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpUnitId;
            // unit_id can be NULL, so it is read into a boxed Long rather than through getLong,
            // which cannot report a missing value.
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new EventData(_tmpId,_tmpUnitId,_tmpType,_tmpName,_tmpAttributes,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, not after each
      // run, so the Single stays valid for repeated subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getEventsCount(final long createdAfter) {
    // COUNT always yields one row, even when no row matches; in that case its value is 0.
    final String _sql = "SELECT COUNT(id) FROM events WHERE created_at > ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, createdAfter);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing row or a NULL count becomes an EmptyResultSetException, which reaches the
          // subscriber through onError. A filter that matches nothing gives 0, not an error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
