/*
 * Stores and reads User rows (token, expiration time, refresh token, user id, email) in one table
 * through Room on a Database. The constructor builds one insert adapter, one delete adapter, one
 * update adapter and one shared DELETE-all statement. Each write method runs its adapter inside a
 * write transaction through CoroutinesRoom. Both reads map the row with id 1 from a cursor into a
 * User; one of them is a Flow that re-runs when the table changes. Every call opens a Sentry child
 * span under the current span if there is one, marks it OK or INTERNAL_ERROR, and finishes it.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.User;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The Object return type plus a trailing Continuation parameter is how a Kotlin suspend function
 * appears from Java. The returned value is either the result or a suspension marker handled by the
 * coroutine machinery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The same database the adapters and shared statement were built on. Every transaction and
  // cursor query in this class goes through it.
  private final RoomDatabase __db;

  // Writes all six columns in a fixed placeholder order. It is used by both insert overloads,
  // which get back the new row id or an array of ids.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Binds only the id, so a delete matches on id alone and ignores every other field of the passed
  // User.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Rewrites all six columns of the row whose current id matches the passed User's id.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // One converter instance is shared by the write binds and the read mapping. The expiration time
  // goes in as a Long timestamp and comes back through the reverse conversion, so the two
  // directions must stay consistent.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Acquired and released around each truncate call so the compiled statement can be reused across
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Passes the database to UserDao and keeps it for transactions. It then builds the adapters
  // once, so every later call reuses the same SQL text.
  public UserDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint instead of raising an
        // error, so a clash does not fail the surrounding transaction.
        return "INSERT OR IGNORE INTO `User` (`id`,`token`,`tokenExpirationTime`,`refreshToken`,`userId`,`email`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder indexes follow the column list: 1 id, 2 token, 3 tokenExpirationTime, 4
        // refreshToken, 5 userId, 6 email. Reordering either side would store values in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        final Long _tmp;
        // The nullable Long result decides the bind. For example, a missing expiration time yields
        // null and the column is stored as NULL instead of a number.
        _tmp = __customTypeConverters.dateToTimestamp(value.getTokenExpirationTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
        // userId is bound as a long here, but the queries below read it back with getInt into the
        // User.
        stmt.bindLong(5, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a constraint clash with another row deletes that row and completes the
        // update. The id is bound twice: once as the new value and once as the WHERE key.
        return "UPDATE OR REPLACE `User` SET `id` = ?,`token` = ?,`tokenExpirationTime` = ?,`refreshToken` = ?,`userId` = ?,`email` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        final Long _tmp;
        _tmp = __customTypeConverters.dateToTimestamp(value.getTokenExpirationTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
        stmt.bindLong(5, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        // The seventh placeholder is the WHERE key. It takes the same id as placeholder 1, so the
        // key column is rewritten with its existing value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final User obj, final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable inside a transaction on its coroutine executor.
    // The caller suspends until the callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If no Sentry span is active, no child span is made and every later span step is skipped
        // by the null checks.
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        // The explicit transaction makes the insert all-or-nothing. In the array overload it also
        // means one failing element rolls back the whole batch.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUser.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          // The exception is rethrown after it is recorded on the span, so the caller still sees
          // the failure.
          throw exception;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
          // rolls back. The span is finished after this so its timing includes the commit or
          // rollback.
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final User[] obj, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // Returns one row id per array element, in the same order as the input.
          final long[] _result = __insertionAdapterOfUser.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final User obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // Deletes the row with the passed id. If no row has that id, nothing is removed and no
          // error is raised.
          __deletionAdapterOfUser.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final User[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // Each element is deleted by id within the same single transaction.
          __deletionAdapterOfUser.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final User obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // Matches on the User's id. A User whose id is not in the table changes nothing.
          __updateAdapterOfUser.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final User[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // All elements are updated under one transaction, so a failure on any element rolls back
          // the earlier ones.
          __updateAdapterOfUser.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        // The statement is acquired before the transaction starts. It is released in the finally
        // block after endTransaction, so it goes back to the shared statement even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exception) {
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentrySpan.setThrowable(exception);
          }
          throw exception;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final Continuation<? super User> $completion) {
    // The query is pinned to id 1 with LIMIT 1, so at most one User is ever read, whatever other
    // rows exist.
    final String _sql = "SELECT `User`.`id` AS `id`, `User`.`token` AS `token`, `User`.`tokenExpirationTime` AS `tokenExpirationTime`, `User`.`refreshToken` AS `refreshToken`, `User`.`userId` AS `userId`, `User`.`email` AS `email` FROM User WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to CoroutinesRoom.execute, which uses it to cancel the
    // query when the calling coroutine is cancelled.
    final android.os.CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final User _result;
        try {
          try {
            // An empty result, meaning no row with id 1, leaves the result null, so callers must
            // handle a missing user.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(0);
              // The User is built from the id alone; every other column is applied through a
              // setter afterwards.
              _result = new User(_tmpId);
              if (_cursor.isNull(1)) {
                _result.setToken(null);
              } else {
                _result.setToken(_cursor.getString(1));
              }
              final Long _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(2);
              }
              // A NULL column passes null to fromTimestamp. Otherwise the stored Long is converted
              // back into the expiration time.
              _result.setTokenExpirationTime(__customTypeConverters.fromTimestamp(_tmp));
              if (_cursor.isNull(3)) {
                _result.setRefreshToken(null);
              } else {
                _result.setRefreshToken(_cursor.getString(3));
              }
              _result.setUserId(_cursor.getInt(4));
              if (_cursor.isNull(5)) {
                _result.setEmail(null);
              } else {
                _result.setEmail(_cursor.getString(5));
              }
            } else {
              _result = null;
            }
          } catch (Exception exception) {
            if (_sentrySpan != null) {
              _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentrySpan.setThrowable(exception);
            }
            throw exception;
          }
        } catch (Throwable throwable) {
          _cursor.close();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
          _statement.release();
          throw throwable;
        }
        // On success the cursor is closed and the span is finished with OK before the statement is
        // released and the User returned.
        _cursor.close();
        if (_sentrySpan != null) {
          _sentrySpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  @Override
  public Flow<User> loadUser() {
    final String _sql = "SELECT `User`.`id` AS `id`, `User`.`token` AS `token`, `User`.`tokenExpirationTime` AS `tokenExpirationTime`, `User`.`refreshToken` AS `refreshToken`, `User`.`userId` AS `userId`, `User`.`email` AS `email` FROM User WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow observes the User table. Each time Room invalidates that table, the callable runs
    // again and the new result is emitted, including null when row 1 is gone.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"User"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final ISpan _sentryTx = Sentry.getSpan();
        final ISpan _sentrySpan = _sentryTx != null ? _sentryTx.startChild("db", "com.cyleza.igo.data.local.dao.UserDao") : null;
        // The same statement object is queried on every emission, which is why this path does not
        // release it after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final User _result;
        try {
          try {
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(0);
              _result = new User(_tmpId);
              if (_cursor.isNull(1)) {
                _result.setToken(null);
              } else {
                _result.setToken(_cursor.getString(1));
              }
              final Long _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(2);
              }
              _result.setTokenExpirationTime(__customTypeConverters.fromTimestamp(_tmp));
              if (_cursor.isNull(3)) {
                _result.setRefreshToken(null);
              } else {
                _result.setRefreshToken(_cursor.getString(3));
              }
              _result.setUserId(_cursor.getInt(4));
              if (_cursor.isNull(5)) {
                _result.setEmail(null);
              } else {
                _result.setEmail(_cursor.getString(5));
              }
            } else {
              _result = null;
            }
          } catch (Exception exception) {
            if (_sentrySpan != null) {
              _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentrySpan.setThrowable(exception);
            }
            throw exception;
          }
        } catch (Throwable throwable) {
          _cursor.close();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
          // Unlike the one-shot read, the failure path here does not release the statement; the
          // statement is released only in finalize.
          throw throwable;
        }
        _cursor.close();
        if (_sentrySpan != null) {
          _sentrySpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement is released when this callable is finalized by the garbage collector, since
      // the callable is reused for the life of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters must be supplied from outside; the CustomTypeConverters
  // instance is created here in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
