/*
 * Implements the Program data access object on top of Room and SQLite, mapping Program objects to
 * rows of the Program table and back. Timestamps pass through one shared CustomTypeConverters
 * instance in both directions, turning LocalDateTime values into nullable Long columns and back
 * again. Each write runs as a suspend call inside its own transaction and ends with commit or
 * rollback. The reads are a Flow of one channel's programs and two one-shot time queries ordered
 * by the joined channel's order column. Every database call opens a Sentry child span when a
 * current span exists, marks it OK or INTERNAL_ERROR, and finishes it in a finally block.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.Program;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room drives the generic adapters and queries below, so unchecked and deprecation warnings are
 * silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl extends ProgramDao {
  // Database handle used for transactions, queries and as the change tracker behind the Flow. It
  // is the same object passed to the superclass constructor.
  private final RoomDatabase __db;

  // Inserts use OR IGNORE, so a row whose primary key already exists is left untouched rather than
  // overwritten or raising an error.
  private final EntityInsertionAdapter<Program> __insertionAdapterOfProgram;

  // Deletes match on id alone, so only the id of the passed Program matters; its other fields are
  // not read.
  private final EntityDeletionOrUpdateAdapter<Program> __deletionAdapterOfProgram;

  // Updates rewrite all five columns of the row whose id matches the Program's id.
  private final EntityDeletionOrUpdateAdapter<Program> __updateAdapterOfProgram;

  // Room shares and reuses this single statement across calls, so each use must pair acquire with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Shared by every bind and cursor read in this class, so Program timestamps are encoded the same
  // way they are decoded.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Each adapter binds statement parameters by one-based position, which must match the column
  // order in its SQL text.
  public ProgramDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfProgram = new EntityInsertionAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 are id, codename, channelId, broadcastStartTime and broadcastEndTime,
        // in that order, and bind below must follow it.
        return "INSERT OR IGNORE INTO `Program` (`id`,`codename`,`channelId`,`broadcastStartTime`,`broadcastEndTime`) VALUES (?,?,?,?,?)";
      }

      // A null field is bound as SQL NULL rather than skipped, so every placeholder always
      // receives a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodename());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        // The converter may return null, for example for a missing start time, and that case is
        // stored as NULL instead of a number.
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getBroadcastStartTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __customTypeConverters.dateToTimestamp(value.getBroadcastEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    // Used by both delete overloads; handleMultiple runs this statement once per element of the
    // array.
    this.__deletionAdapterOfProgram = new EntityDeletionOrUpdateAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Program` WHERE `id` = ?";
      }

      // A null id binds NULL, and id = NULL is never true in SQL, so such a delete removes
      // nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProgram = new EntityDeletionOrUpdateAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a unique-constraint conflict during the update deletes the conflicting
        // rows instead of failing the statement.
        return "UPDATE OR REPLACE `Program` SET `id` = ?,`codename` = ?,`channelId` = ?,`broadcastStartTime` = ?,`broadcastEndTime` = ? WHERE `id` = ?";
      }

      // Positions 1 to 5 set the new values and position 6 is the WHERE key, so the id is bound
      // twice: once as the new value and once to find the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodename());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getBroadcastStartTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __customTypeConverters.dateToTimestamp(value.getBroadcastEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The WHERE clause uses the same getId value as the SET clause, so an update can never
        // move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // Clears every Program row without a WHERE clause; no parameters are bound, so the shared
    // statement can be reused unchanged.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Program";
        return _query;
      }
    };
  }

  // Runs on Room's coroutine dispatcher with inTransaction set, and the continuation receives the
  // row id reported by the insert adapter.
  @Override
  public Object insert(final Program program, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A child span is opened only when a Sentry span is already active on this thread, so
        // every later span call is null-guarded.
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        // setTransactionSuccessful must come before endTransaction; if an exception skips it,
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfProgram.insertAndReturnId(program);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Inserts the whole array in one transaction and returns one id per element in array order; a
  // failure rolls back the entire batch.
  @Override
  public Object insert(final Program[] programs, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfProgram.insertAndReturnIdsArray(programs);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Removes the row whose id matches program.getId(); a Program with no stored row is simply a
  // delete that affects nothing.
  @Override
  public Object delete(final Program program, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfProgram.handle(program);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // All deletes share one transaction, so either every matching row goes or, on an exception, none
  // does.
  @Override
  public Object delete(final Program[] programs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfProgram.handleMultiple(programs);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Writes all fields of program into the row with the same id; a missing row means the update
  // affects nothing and raises no error.
  @Override
  public Object update(final Program program, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfProgram.handle(program);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Each element is updated in turn inside a single transaction, so one failure undoes the earlier
  // updates in the same call.
  @Override
  public Object update(final Program[] programs, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfProgram.handleMultiple(programs);
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes every Program row in one transaction, which also makes Room notify the Program table's
  // observers.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        // The statement is acquired before the transaction begins and released only in finally,
        // after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a cold Flow that runs the query again each time Room sees the Program table change,
  // emitting a fresh list each time.
  @Override
  public Flow<List<Program>> programsForChannel(final String channelId) {
    // A null channelId binds NULL, and channelId = NULL is never true in SQL, so a null argument
    // always yields an empty list.
    final String _sql = "SELECT * FROM Program WHERE channelId = ?";
    // The query object is bound once here and reused for every emission of the Flow, so it cannot
    // be released after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The table list names only Program, so changes to other tables do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Program"}, new Callable<List<Program>>() {
      @Override
      public List<Program> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        // The cursor is opened without a transaction and is always closed in finally, even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // here instead of failing part-way through the rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfBroadcastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastStartTime");
          final int _cursorIndexOfBroadcastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastEndTime");
          // The list is sized from the cursor's row count, so an empty result gives an empty list,
          // never null.
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            // Timestamps are read as nullable Longs first, because getLong would give 0 for a NULL
            // cell, and only then passed to the converter.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            final LocalDateTime _tmpBroadcastStartTime = __customTypeConverters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            final LocalDateTime _tmpBroadcastEndTime = __customTypeConverters.fromTimestamp(_tmp_1);
            // Rows become Program objects through the five-argument constructor, in the same field
            // order used when binding.
            _result.add(new Program(_tmpId,_tmpCodename,_tmpChannelId,_tmpBroadcastStartTime,_tmpBroadcastEndTime));
          }
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
        }
      }

      // The query is released only when this Callable is garbage-collected, because the Flow may
      // need it for any later emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds programs airing at the given instant using a half-open interval: start <= time < end.
  @Override
  public Object programsAtTime(final LocalDateTime time, final Continuation<? super List<Program>> continuation) {
    // Selecting only p.* keeps the join's Channel columns out of the result, so the id lookup
    // below finds the program's id. LEFT JOIN keeps programs whose channel row is missing; their
    // c.order is NULL, which SQLite sorts first in ascending order.
    final String _sql = "SELECT p.* FROM Program AS p LEFT JOIN Channel AS c ON c.id == p.channelId WHERE ? >= p.broadcastStartTime AND ? < p.broadcastEndTime ORDER BY c.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The time is converted and bound twice, once for each placeholder. For a program from 10:00
    // to 11:00, time 10:00 matches and time 11:00 does not.
    final Long _tmp = __customTypeConverters.dateToTimestamp(time);
    // A null time binds NULL to both placeholders, so both comparisons are unknown and no row is
    // returned.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __customTypeConverters.dateToTimestamp(time);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The cancellation signal lets coroutine cancellation interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this read runs without a transaction, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Program>>() {
      @Override
      public List<Program> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        // The cursor is read from first to last row, so the list keeps the ORDER BY c.order
        // sequence from the SQL.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfBroadcastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastStartTime");
          final int _cursorIndexOfBroadcastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastEndTime");
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            // Numbering of the temporary variables continues from the two bound timestamps above;
            // these hold the cursor's start and end values.
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            final LocalDateTime _tmpBroadcastStartTime = __customTypeConverters.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            final LocalDateTime _tmpBroadcastEndTime = __customTypeConverters.fromTimestamp(_tmp_3);
            _result.add(new Program(_tmpId,_tmpCodename,_tmpChannelId,_tmpBroadcastStartTime,_tmpBroadcastEndTime));
          }
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // This query serves a single call, so it is released right after the cursor is closed,
          // unlike the Flow query above.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns programs that start strictly after time, ordered by their channel's order. A program
  // already on air, or one starting exactly at time, is not included.
  @Override
  public Object programsAfterTime(final LocalDateTime time, final Continuation<? super List<Program>> continuation) {
    // The condition checks only broadcastStartTime, so the end time has no effect on which rows
    // match.
    final String _sql = "SELECT p.* FROM Program AS p LEFT JOIN Channel AS c ON c.id == p.channelId WHERE ? < p.broadcastStartTime ORDER BY c.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in programsAtTime, a null time binds NULL and the query returns an empty list.
    final Long _tmp = __customTypeConverters.dateToTimestamp(time);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Same cancellation and non-transactional read setup as programsAtTime.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Program>>() {
      @Override
      public List<Program> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db", "com.cyleza.igo.data.local.dao.ProgramDao");
        }
        // Each row is mapped the same way as in the other reads, so the three queries return
        // Program objects built from identical column handling.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfBroadcastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastStartTime");
          final int _cursorIndexOfBroadcastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastEndTime");
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            final LocalDateTime _tmpBroadcastStartTime = __customTypeConverters.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            final LocalDateTime _tmpBroadcastEndTime = __customTypeConverters.fromTimestamp(_tmp_2);
            _result.add(new Program(_tmpId,_tmpCodename,_tmpChannelId,_tmpBroadcastStartTime,_tmpBroadcastEndTime));
          }
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_child != null) {
            _child.setStatus(SpanStatus.INTERNAL_ERROR);
            _child.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_child != null) {
            _child.finish();
          }
          // Released in finally after the cursor and span, so the pooled query is returned whether
          // the mapping succeeds or throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Always returns an empty list: CustomTypeConverters is created directly in this class, not
  // passed in from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
