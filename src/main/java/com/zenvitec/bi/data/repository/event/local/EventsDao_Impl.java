package com.zenvitec.bi.data.repository.event.local;

import android.database.Cursor;

import c.b0.c_2;
import c.b0.j_2;
import c.b0.m_2;
import c.b0.n_2;
import c.b0.q;
import c.d0.a.f_2;

import com.zenvitec.bi.data.model.EventData;

import f.c.b_2;
import f.c.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventsDao_Impl implements EventsDao {
  public final j_2 __db;

  public final c_2<EventData> __insertionAdapterOfEventData;

  public final q __preparedStmtOfDeleteEventsTo;

  public EventsDao_Impl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventData = new c_2<EventData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new event gets its id from the table. OR
        // REPLACE overwrites a row whose id already exists instead of failing.
        return "INSERT OR REPLACE INTO `events` (`id`,`unit_id`,`type`,`name`,`attributes`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, EventData value) {
        // Parameter positions 1 to 6 follow the column list in the INSERT above. Id and created_at
        // are never null-checked; the four fields below may be null.
        stmt.C4(1, value.getId());
        if (value.getUnitId() == null) {
          stmt.G5(2);
        } else {
          stmt.C4(2, value.getUnitId());
        }
        if (value.getType() == null) {
          stmt.G5(3);
        } else {
          stmt.X3(3, value.getType());
        }
        if (value.getName() == null) {
          stmt.G5(4);
        } else {
          stmt.X3(4, value.getName());
        }
        if (value.getAttributes() == null) {
          stmt.G5(5);
        } else {
          stmt.X3(5, value.getAttributes());
        }
        stmt.C4(6, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDeleteEventsTo = new q(__db) {
      @Override
      public String createQuery() {
        // Strictly older than the cutoff, so a row whose created_at equals createdBefore is kept.
        final String _query = "DELETE FROM events WHERE created_at < ?";
        return _query;
      }
    };
  }

  @Override
  public b_2 insertEvent(final Collection<EventData> events) {
    return b_2.l(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All events go in one transaction. If insert throws, setTransactionSuccessful is skipped
        // and none of the batch is committed.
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
  public b_2 deleteEvents(final List<Integer> ids) {
    return b_2.l(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The SQL text depends on ids.size(), so it is compiled on every call instead of being
        // prepared once.
        final StringBuilder _stringBuilder = c.b0.t.f_2.b();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        c.b0.t.f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = __db.compileStatement(_sql);
        // Placeholders are numbered from 1 in list order. Null entries take their own branch.
        int _argIndex = 1;
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.G5(_argIndex);
          } else {
            _stmt.C4(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Compiling and binding happen before the transaction opens; only execution runs inside
        // it.
        __db.beginTransaction();
        try {
          _stmt.v0();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public b_2 deleteEventsTo(final long createdBefore) {
    return b_2.l(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The prepared statement is shared between calls. It is released in finally, after
        // endTransaction, so it is returned even when the delete throws.
        final f_2 _stmt = __preparedStmtOfDeleteEventsTo.acquire();
        int _argIndex = 1;
        _stmt.C4(_argIndex, createdBefore);
        __db.beginTransaction();
        try {
          _stmt.v0();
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
  public u<List<EventData>> getEvents(final long createdAfter, final int limit) {
    // Only rows strictly newer than createdAfter are returned, newest id first rather than newest
    // created_at. In SQLite a negative LIMIT means no cap.
    final String _sql = "SELECT * FROM events WHERE created_at > ? ORDER BY id DESC LIMIT ?";
    // Arguments are bound here, when getEvents is called, not inside call().
    final m_2 _statement = m_2.a(_sql, 2);
    _statement.C4(1, createdAfter);
    _statement.C4(2, limit);
    return n_2.a(new Callable<List<EventData>>() {
      @Override
      public List<EventData> call() throws Exception {
        final Cursor _cursor = c.b0.t.c_2.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop.
          final int _cursorIndexOfId = c.b0.t.b_2.c(_cursor, "id");
          final int _cursorIndexOfUnitId = c.b0.t.b_2.c(_cursor, "unit_id");
          final int _cursorIndexOfType = c.b0.t.b_2.c(_cursor, "type");
          final int _cursorIndexOfName = c.b0.t.b_2.c(_cursor, "name");
          final int _cursorIndexOfAttributes = c.b0.t.b_2.c(_cursor, "attributes");
          final int _cursorIndexOfCreatedAt = c.b0.t.b_2.c(_cursor, "created_at");
          final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpUnitId;
            // unit_id is the only column mapped to a nullable number; a NULL there becomes null,
            // not 0.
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

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }

  @Override
  public u<Integer> getEventsCount(final long createdAfter) {
    // COUNT returns a single row, so the ORDER BY does not change the result.
    final String _sql = "SELECT COUNT(id) FROM events WHERE created_at > ? ORDER BY id DESC";
    final m_2 _statement = m_2.a(_sql, 1);
    _statement.C4(1, createdAfter);
    return n_2.a(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c.b0.t.c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT row is never NULL, so the throw below is only reached when the cursor is
          // empty.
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
          if (_result == null) {
            // The caller never receives null; an empty or NULL result raises an error instead.
            throw new c.b0.b_2("Query returned empty result set: " + _statement.b());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.n();
      }
    });
  }
}
