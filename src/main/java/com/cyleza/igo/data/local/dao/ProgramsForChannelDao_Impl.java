/*
 * Stores and loads ProgramsForChannel rows through Room: one row per channel codename and date,
 * holding a list of program strings and a lastSync time. Writes go through three statement
 * adapters (insert, delete, update), which turn dates into timestamps and the program list into
 * one string with a shared CustomTypeConverters instance. Each public write and both _cached reads
 * run as a callable on CoroutinesRoom.execute, inside their own database transaction. When a
 * parent Sentry span is active, they are also wrapped in a child span. The two _cached queries
 * return only rows whose lastSync is after a cutoff, either for one date across several channels
 * or for one channel across several dates.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.ProgramsForChannel;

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

@SuppressWarnings("unchecked")
public final class ProgramsForChannelDao_Impl extends ProgramsForChannelDao {
  /**
   * Database that the adapters prepare their statements against and on which every operation opens
   * its transaction; it is also handed to the superclass.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with OR IGNORE, so a row that conflicts with an existing one is skipped rather than
   * overwritten or raised as an error.
   */
  private final EntityInsertionAdapter<ProgramsForChannel> __insertionAdapterOfProgramsForChannel;

  /**
   * One converter instance shared by all three adapters and both queries. It maps LocalDateTime to
   * and from a Long timestamp, and the program list to and from a single string.
   */
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  /**
   * Deletes by the channelCodename and date pair only; the programs and lastSync of the passed
   * object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ProgramsForChannel> __deletionAdapterOfProgramsForChannel;

  /**
   * Rewrites all four columns of the row matched by the object's own channelCodename and date.
   */
  private final EntityDeletionOrUpdateAdapter<ProgramsForChannel> __updateAdapterOfProgramsForChannel;

  /**
   * All three adapters are built here, but their bind methods run only later, when an operation
   * executes. By then __customTypeConverters is already set by its field initializer, which runs
   * before this constructor body.
   */
  public ProgramsForChannelDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfProgramsForChannel = new EntityInsertionAdapter<ProgramsForChannel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this text fixes parameter indexes 1 to 4 in bind below; changing one
        // requires changing the other.
        return "INSERT OR IGNORE INTO `ProgramsForChannel` (`channelCodename`,`date`,`programs`,`lastSync`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramsForChannel value) {
        if (value.getChannelCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelCodename());
        }
        // The date is stored as the converter's Long timestamp. When the converter yields null,
        // the column gets SQL NULL instead of a number.
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1 = __customTypeConverters.stringListToString(value.getPrograms());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // lastSync is read as a public field, not through a getter, matching the read path, which
        // assigns it after construction.
        final Long _tmp_2 = __customTypeConverters.dateToTimestamp(value.lastSync);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfProgramsForChannel = new EntityDeletionOrUpdateAdapter<ProgramsForChannel>(__db) {
      @Override
      public String createQuery() {
        // The key parts are converted exactly as on insert, so a row is found only when the
        // object's date converts to the same stored Long. A NULL key part never matches, because =
        // with NULL is not true in SQL.
        return "DELETE FROM `ProgramsForChannel` WHERE `channelCodename` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramsForChannel value) {
        if (value.getChannelCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelCodename());
        }
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfProgramsForChannel = new EntityDeletionOrUpdateAdapter<ProgramsForChannel>(__db) {
      @Override
      public String createQuery() {
        // Parameters 5 and 6 in the WHERE clause carry the same codename and date as parameters 1
        // and 2 in SET. The key is therefore rewritten to itself, and in effect only programs and
        // lastSync change. When no row matches, nothing is written.
        return "UPDATE OR REPLACE `ProgramsForChannel` SET `channelCodename` = ?,`date` = ?,`programs` = ?,`lastSync` = ? WHERE `channelCodename` = ? AND `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramsForChannel value) {
        if (value.getChannelCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelCodename());
        }
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final String _tmp_1 = __customTypeConverters.stringListToString(value.getPrograms());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Long _tmp_2 = __customTypeConverters.dateToTimestamp(value.lastSync);
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // The key is bound a second time for the WHERE part. It is recomputed from the same
        // object, so it always equals parameters 1 and 2.
        if (value.getChannelCodename() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelCodename());
        }
        final Long _tmp_3 = __customTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
      }
    };
  }

  @Override
  public Object insert(final ProgramsForChannel obj, final Continuation<? super Long> continuation) {
    // Suspending single insert. The callable runs through CoroutinesRoom.execute with the
    // inTransaction flag set, and the continuation receives the row id. The Object return is the
    // Kotlin suspend convention: either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry.getSpan gives the currently active span or null. Only when a span exists is a
        // "db" child started, so without an active trace every span call below is skipped.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        // The explicit transaction commits only once setTransactionSuccessful has run. If an
        // exception skips that call, endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          long _result = 0;
          try {
            // Row id of the new row. Room reports -1 when OR IGNORE skipped the row.
            _result = __insertionAdapterOfProgramsForChannel.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return _result;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          // endTransaction runs before the span finishes, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ProgramsForChannel[] obj, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          long[] _result = null;
          try {
            // Ids come back in the same order as the array. All elements share one transaction, so
            // an exception rolls back every row from this call, while a skipped conflict only puts
            // -1 in its own slot.
            _result = __insertionAdapterOfProgramsForChannel.insertAndReturnIdsArray(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return _result;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ProgramsForChannel obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          try {
            // Removes at most the row matching this object's key. Zero matches is not an error:
            // the affected count from handle is dropped, and the caller gets Unit either way.
            __deletionAdapterOfProgramsForChannel.handle(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ProgramsForChannel[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          try {
            // Each array element is deleted by its own statement run, all inside this one
            // transaction. An empty array deletes nothing and still commits.
            __deletionAdapterOfProgramsForChannel.handleMultiple(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ProgramsForChannel obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          try {
            // Same shape as delete: a row that does not exist is silently left alone, and the
            // affected count is discarded.
            __updateAdapterOfProgramsForChannel.handle(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ProgramsForChannel[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          try {
            // All elements are updated in one transaction, so an exception on any element also
            // undoes the updates already made for earlier elements.
            __updateAdapterOfProgramsForChannel.handleMultiple(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Loads rows for one requestedDate and any of the given codenames whose lastSync is after
   * invalidFrom. The SQL text is built per call because the IN list needs one placeholder per
   * codename.
   */
  @Override
  protected Object _cached(final LocalDateTime invalidFrom, final LocalDateTime requestedDate,
      final String[] channelCodenames, final Continuation<? super List<ProgramsForChannel>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProgramsForChannel WHERE date = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND channelCodename in (");
    final int _inputSize = channelCodenames.length;
    // Appends one comma-separated placeholder per codename. An empty array leaves "in ()", which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lastSync > ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example with three codenames: the SQL reads "... date = ? AND channelCodename in (?,?,?) AND
    // lastSync > ?" and argCount is 5. requestedDate is bound at 1, the codenames at 2 to 4, and
    // invalidFrom at 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Long _tmp = __customTypeConverters.dateToTimestamp(requestedDate);
    // If the converter yields null, this is bound as NULL, and date = NULL is never true, so no
    // row matches. A NULL invalidFrom likewise makes lastSync > ? fail for every row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    for (String _item : channelCodenames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputed rather than taken from the loop, so invalidFrom always lands on the last
    // placeholder; with an empty array this is 1 + 0 + 1 = 2.
    _argIndex = 1 + _inputSize + 1;
    final Long _tmp_1 = __customTypeConverters.dateToTimestamp(invalidFrom);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ProgramsForChannel>>() {
      @Override
      public List<ProgramsForChannel> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        // The read runs inside a transaction, so all rows come from one consistent state. The
        // transaction is marked successful only after the last row has been mapped.
        __db.beginTransaction();
        try {
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfChannelCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCodename");
              final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
              final int _cursorIndexOfPrograms = CursorUtil.getColumnIndexOrThrow(_cursor, "programs");
              final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
              // getCount only sizes the list up front. The query has no ORDER BY, so rows arrive
              // in whatever order SQLite returns them.
              final List<ProgramsForChannel> _result = new ArrayList<ProgramsForChannel>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final ProgramsForChannel _item_1;
                final String _tmpChannelCodename;
                if (_cursor.isNull(_cursorIndexOfChannelCodename)) {
                  _tmpChannelCodename = null;
                } else {
                  _tmpChannelCodename = _cursor.getString(_cursorIndexOfChannelCodename);
                }
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                }
                final LocalDateTime _tmpDate = __customTypeConverters.fromTimestamp(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPrograms)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfPrograms);
                }
                final List<String> _tmpPrograms = __customTypeConverters.stringToStringList(_tmp_3);
                // Only three columns go through the constructor; lastSync is assigned to the field
                // afterwards.
                _item_1 = new ProgramsForChannel(_tmpChannelCodename,_tmpDate,_tmpPrograms);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastSync)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastSync);
                }
                _item_1.lastSync = __customTypeConverters.fromTimestamp(_tmp_4);
                _result.add(_item_1);
              }
              __db.setTransactionSuccessful();
              if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
              }
              return _result;
            } finally {
              // RoomSQLiteQuery.acquire takes a query object from a shared pool, and release
              // returns it. Both steps run in finally even when row mapping throws, so _statement
              // must not be touched after this point.
              _cursor.close();
              _statement.release();
            }
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * The other _cached overload with the roles swapped: one fixed channelCodename and any of
   * several requestedDates, again limited to rows whose lastSync is after invalidFrom.
   */
  @Override
  protected Object _cached(final LocalDateTime invalidFrom, final String channelCodename,
      final LocalDateTime[] requestedDates, final Continuation<? super List<ProgramsForChannel>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ProgramsForChannel WHERE channelCodename = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND date in (");
    final int _inputSize = requestedDates.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lastSync > ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null codename is bound as NULL, and channelCodename = NULL is never true, so the result is
    // then empty.
    if (channelCodename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCodename);
    }
    _argIndex = 2;
    // Each date goes through the same converter used on write. IN therefore matches only rows
    // whose stored date equals that exact Long.
    for (LocalDateTime _item : requestedDates) {
      final Long _tmp = __customTypeConverters.dateToTimestamp(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Example with two dates: argCount is 4, the codename goes to 1, the dates to 2 and 3, and
    // invalidFrom to 4.
    _argIndex = 1 + _inputSize + 1;
    final Long _tmp_1 = __customTypeConverters.dateToTimestamp(invalidFrom);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ProgramsForChannel>>() {
      @Override
      public List<ProgramsForChannel> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.cyleza.igo.data.local.dao.ProgramsForChannelDao") : null;
        __db.beginTransaction();
        try {
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfChannelCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCodename");
              final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
              final int _cursorIndexOfPrograms = CursorUtil.getColumnIndexOrThrow(_cursor, "programs");
              final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
              final List<ProgramsForChannel> _result = new ArrayList<ProgramsForChannel>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final ProgramsForChannel _item_1;
                final String _tmpChannelCodename;
                if (_cursor.isNull(_cursorIndexOfChannelCodename)) {
                  _tmpChannelCodename = null;
                } else {
                  _tmpChannelCodename = _cursor.getString(_cursorIndexOfChannelCodename);
                }
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                }
                final LocalDateTime _tmpDate = __customTypeConverters.fromTimestamp(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfPrograms)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfPrograms);
                }
                final List<String> _tmpPrograms = __customTypeConverters.stringToStringList(_tmp_3);
                // The list holds only rows that exist and passed the lastSync filter. Dates with
                // no row or an older lastSync simply have no entry, so the result can be shorter
                // than requestedDates.
                _item_1 = new ProgramsForChannel(_tmpChannelCodename,_tmpDate,_tmpPrograms);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLastSync)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfLastSync);
                }
                _item_1.lastSync = __customTypeConverters.fromTimestamp(_tmp_4);
                _result.add(_item_1);
              }
              __db.setTransactionSuccessful();
              if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
              }
              return _result;
            } finally {
              _cursor.close();
              _statement.release();
            }
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Room asks this for the type converter classes that must be supplied to the database builder.
   * The empty list means none are needed, since CustomTypeConverters is created directly in this
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
