/*
 * Implements data access for the Channel table on top of Room. Insert, delete, update and truncate
 * are suspending calls that each run inside one write transaction. count runs once. The channels
 * and channel queries are Flows that run again whenever Room reports a change to the Channel
 * table. Every query body is wrapped in a Sentry child span, which exists only when Sentry reports
 * an active parent span; it is marked OK, or INTERNAL_ERROR with the exception attached, and it is
 * always finished in a finally block. The entity adapters and the truncate statement are built
 * once in the constructor and reused by every call on this instance.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.Channel;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl extends ChannelDao {
  // The same database passed to the superclass; every transaction and query in this class runs
  // through it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing, so a
  // duplicate does not abort the surrounding transaction.
  private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

  // Deletes by id alone; the codename and order of the passed object play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Channel> __deletionAdapterOfChannel;

  // Matches rows by id and rewrites all three columns; OR REPLACE makes SQLite remove a row that
  // would conflict on a unique constraint instead of failing the update.
  private final EntityDeletionOrUpdateAdapter<Channel> __updateAdapterOfChannel;

  // One statement shared across truncate calls; each acquire must be paired with a release, or the
  // pooled statement is not returned.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public ChannelDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    // Binding order must match the placeholders: id at 1, codename at 2, order at 3. A null string
    // is bound as SQL NULL, while order is primitive and so is always bound.
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Channel` (`id`,`codename`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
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
        stmt.bindLong(3, value.getOrder());
      }
    };
    this.__deletionAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Channel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Channel` SET `id` = ?,`codename` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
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
        stmt.bindLong(3, value.getOrder());
        // Parameter 4 is the WHERE key and reuses the same id as parameter 1, so an update never
        // changes a row's id; an object with a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // Has no WHERE clause, so executing it removes every row in Channel.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Channel";
        return _query;
      }
    };
  }

  // The true flag runs the callable as a transaction on Room's coroutine support. The result is
  // the row id reported for the inserted object.
  @Override
  public Object insert(final Channel obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The span is optional. When no parent span is active, every span step below is skipped
        // and the database work runs unchanged.
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        // The transaction begins before the try so that endTransaction in finally only runs for a
        // transaction that was actually opened.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfChannel.insertAndReturnId(obj);
          // Marked successful only after the insert returns. If an exception skips this line,
          // endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           // Rethrown after being recorded on the span, so the suspending caller still receives
           // the failure.
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // All elements are inserted in one transaction, and the returned array holds one id per element
  // in input order. An empty array gives an empty result.
  @Override
  public Object insert(final Channel[] obj, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfChannel.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // handle returns the number of affected rows, which this method discards; deleting a missing row
  // completes normally.
  @Override
  public Object delete(final Channel obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        __db.beginTransaction();
        try {
          __deletionAdapterOfChannel.handle(obj);
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // Every element is deleted in one transaction, so a failure part way through rolls back the
  // deletes that came before it.
  @Override
  public Object delete(final Channel[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        __db.beginTransaction();
        try {
          __deletionAdapterOfChannel.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // Updates the row whose id equals the object's id. If no row matches, nothing changes and no
  // error is raised.
  @Override
  public Object update(final Channel obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        __db.beginTransaction();
        try {
          __updateAdapterOfChannel.handle(obj);
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // All updates share one transaction, so they are applied together or, on an exception, not at
  // all.
  @Override
  public Object update(final Channel[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        __db.beginTransaction();
        try {
          __updateAdapterOfChannel.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
        }
      }
    }, continuation);
  }

  // Clears the table. The shared statement is acquired before the transaction and released last in
  // finally, so it goes back to its pool even when the delete fails.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception __e) {
           if(__span != null) {
             __span.setStatus(SpanStatus.INTERNAL_ERROR);
             __span.setThrowable(__e);
           }
           throw __e;
        } finally {
          __db.endTransaction();
          if(__span != null) {
            __span.finish();
          }
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // A read without a transaction. The cancellation signal lets cancelling the coroutine abort the
  // running query. The pooled query is acquired once here and released in the callable's finally,
  // so each call of count serves exactly one execution.
  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        // The false argument asks DBUtil not to copy the cursor into memory; the cursor stays open
        // until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          try {
          final Integer _result;
          // COUNT(*) returns exactly one non-null row, so the count comes from column 0, for
          // example 3 for a table of three channels. The null branches only cover a missing row or
          // a NULL value.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
          } catch(Exception _e) {
            if (__span != null) {
               __span.setStatus(SpanStatus.INTERNAL_ERROR);
               __span.setThrowable(_e);
            }
            throw _e;
          }
        } finally {
          // The cursor is closed before the query object is released back to its pool.
          _cursor.close();
          if (__span != null) {
             __span.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // The Flow registers on the Channel table and calls the callable again after each change to it,
  // emitting a fresh list each time. The SQL has no ORDER BY, so the list follows whatever order
  // SQLite returns.
  @Override
  public Flow<List<Channel>> channels() {
    final String _sql = "SELECT `Channel`.`id` AS `id`, `Channel`.`codename` AS `codename`, `Channel`.`order` AS `order` FROM Channel";
    // Reused for every emission of the Flow, so it is released in finalize rather than after each
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Channel"}, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          try {
          // Columns are read by position 0, 1 and 2, which matches the order of the explicit
          // SELECT list; reordering that list would need these indices changed too.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Channel _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpCodename;
            if (_cursor.isNull(1)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(1);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(2);
            _item = new Channel(_tmpId,_tmpCodename,_tmpOrder);
            _result.add(_item);
          }
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
          } catch(Exception _e) {
            if (__span != null) {
               __span.setStatus(SpanStatus.INTERNAL_ERROR);
               __span.setThrowable(_e);
            }
            throw _e;
          }
        } finally {
          _cursor.close();
          if (__span != null) {
             __span.finish();
          }
        }
      }

      // Releases the shared query only when the callable is garbage collected, because the Flow
      // may run it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds an IN list with one placeholder per argument. For example, ("a","b") gives "SELECT *
  // FROM Channel WHERE id in (?,?) ORDER BY `order`" with "a" bound at 1 and "b" at 2. Results are
  // sorted by the order column, not by argument position.
  @Override
  public Flow<List<Channel>> channels(final String... channelId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Channel WHERE id in (");
    final int _inputSize = channelId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `order`");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, so RoomSQLiteQuery has a bind slot for every
    // placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound once, when the Flow is created, so every later emission filters on the
    // same ids. A null element binds NULL and matches no row. A repeated id still matches its row
    // only once.
    for (String _item : channelId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Channel"}, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          try {
          // SELECT * leaves the column positions unstated in the query, so each index is looked up
          // by name; a missing column throws rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // getCount is known once the cursor has been filled, so the list is sized to hold every
          // row without growing.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Channel _item_1;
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
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item_1 = new Channel(_tmpId,_tmpCodename,_tmpOrder);
            _result.add(_item_1);
          }
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
          } catch(Exception _e) {
            if (__span != null) {
               __span.setStatus(SpanStatus.INTERNAL_ERROR);
               __span.setThrowable(_e);
            }
            throw _e;
          }
        } finally {
          _cursor.close();
          if (__span != null) {
             __span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first row whose id equals channelId on each change to the table, or null when no row
  // matches. A null channelId binds NULL and so always yields null.
  @Override
  public Flow<Channel> channel(final String channelId) {
    final String _sql = "SELECT * FROM Channel WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Channel"}, new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        ISpan __parentSpan = Sentry.getSpan();
        ISpan __span = null;
        if (__parentSpan != null) {
         __span = __parentSpan.startChild("db","com.cyleza.igo.data.local.dao.ChannelDao");
         }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final Channel _result;
          // moveToFirst examines only the first row. If more than one row shared an id, only one
          // of them would be returned.
          if(_cursor.moveToFirst()) {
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
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new Channel(_tmpId,_tmpCodename,_tmpOrder);
          } else {
            // No matching row yields a null emission rather than an exception, so collectors must
            // handle null.
            _result = null;
          }
          if (__span != null) {
             __span.setStatus(SpanStatus.OK);
          }
          return _result;
          } catch(Exception _e) {
            if (__span != null) {
               __span.setStatus(SpanStatus.INTERNAL_ERROR);
               __span.setThrowable(_e);
            }
            throw _e;
          }
        } finally {
          _cursor.close();
          if (__span != null) {
             __span.finish();
          }
        }
      }

      // Same release rule as the other Flows: the bound query stays alive for as long as this
      // callable does.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room's type-converter lookup: Channel's three columns need no converters, so the list is
  // always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
