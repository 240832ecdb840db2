package com.cyleza.igo.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cyleza.igo.data.model.Asset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for Asset. Every write runs in its own transaction and is wrapped in a Sentry "db"
 * child span when a parent span exists. Statement-based methods reuse one cached
 * SupportSQLiteStatement each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __deletionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __updateAdapterOfAsset;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWatchProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsWatched;

  @Override
  public Object insert(final Asset obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher rather than the calling
    // coroutine's thread. The callable also opens its own transaction around the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        // Sentry.getSpan() is null when no span is active on this scope. In that case no child
        // span is made, and every later span call is guarded on null.
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row.
          long _result = __insertionAdapterOfAsset.insertAndReturnId(obj);
          // Marking success is what makes endTransaction commit. The catch path never reaches this
          // line, so a throwing write is rolled back in finally.
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          // Rethrown after the span records it, so the suspending caller still receives the
          // failure.
          throw throwable;
        } finally {
          // The transaction is ended before the span finishes, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Asset[] obj, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // One row id per array element, in the same order as the input. The whole batch commits
          // or rolls back together.
          long[] _result = __insertionAdapterOfAsset.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Asset obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Matches the row by the entity's primary key. The affected-row count is discarded, so
          // deleting a row that is not stored completes without error.
          __deletionAdapterOfAsset.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Asset[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so a failure partway leaves none of them applied.
          __deletionAdapterOfAsset.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Asset obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Matches the row by primary key. An entity with no stored row changes nothing and
          // raises no error.
          __updateAdapterOfAsset.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Asset[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Every update in the array commits together or not at all.
          __updateAdapterOfAsset.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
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
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        // The shared statement is taken before the transaction and the try block. If acquire
        // throws, no transaction has begun and there is nothing to release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is not returned. The caller cannot tell an empty table from a
          // cleared one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          // Released last, in finally, so the cached statement goes back for reuse whether the
          // update committed or threw. Skipping this on any path would leave the statement marked
          // in use.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a progress value for one asset id. Whether any row matched is not reported to the
  // caller.
  @Override
  public Object updateWatchProgress(final String assetId, final int progress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWatchProgress.acquire();
        // Placeholder indexes are 1-based and must follow the statement's placeholder order:
        // progress is first and assetId is second. Swapping them would write the id into the
        // progress column.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id is bound as SQL NULL rather than rejected.
        if (assetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, assetId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          __preparedStmtOfUpdateWatchProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the watched flag for one asset id. As with progress, an id that matches nothing completes
  // silently.
  @Override
  public Object updateIsWatched(final String assetId, final boolean isWatched,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsWatched.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Reads
        // must treat 1 as watched.
        final int _tmp = isWatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (assetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, assetId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          __preparedStmtOfUpdateIsWatched.release(_stmt);
        }
      }
    }, $completion);
  }
}
