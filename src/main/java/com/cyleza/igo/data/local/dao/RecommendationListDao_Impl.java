/*
 * Stores and reads RecommendationList rows in one SQLite table through Room, with a Sentry span
 * around each database call. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute. Each callable opens a child span "db" only when Sentry has an active
 * span. It marks that span OK or INTERNAL_ERROR and then finishes it. Writes run inside an
 * explicit transaction on __db and reuse the adapters and shared statements that the constructor
 * builds once. Reads fill a RoomSQLiteQuery, map cursor rows to RecommendationList objects, and
 * close or release every resource on both the success and the failure path.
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

import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.RecommendationList;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendationListDao_Impl extends RecommendationListDao {
  // Database used by every statement, transaction and query in this class; the constructor
  // receives it as the app's Database type.
  private final RoomDatabase __db;

  // Binds all eight columns into an INSERT OR IGNORE, so a row whose channelId already exists is
  // left as it is instead of being overwritten. Android's executeInsert then reports -1 for that
  // row instead of a row id.
  private final EntityInsertionAdapter<RecommendationList> __insertionAdapterOfRecommendationList;

  // Matches rows on channelId alone, so the other fields of the object passed to delete play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<RecommendationList> __deletionAdapterOfRecommendationList;

  // Rewrites all eight columns of the row whose channelId equals the object's own. Under OR
  // REPLACE, a constraint conflict removes the clashing row instead of failing the update.
  private final EntityDeletionOrUpdateAdapter<RecommendationList> __updateAdapterOfRecommendationList;

  // Shared statement that empties the table; it is acquired and released around each truncate call
  // so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Shared statement whose single parameter is the listType text, bound again on every
  // deleteListForType call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteListForType;

  // The adapters and shared statements below only supply their SQL text here; the Room base
  // classes compile a statement when it is first acquired and reuse it afterwards.
  public RecommendationListDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRecommendationList = new EntityInsertionAdapter<RecommendationList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RecommendationList` (`channelId`,`displayName`,`description`,`appLinkIntentUri`,`internalProviderId`,`channelUri`,`imageResource`,`listType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendationList value) {
        // channelId and imageResource are primitives and are bound directly. Each text column is
        // checked for null first because binding a null String with bindString is rejected, so
        // bindNull stores SQL NULL instead.
        stmt.bindLong(1, value.getChannelId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAppLinkIntentUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppLinkIntentUri());
        }
        if (value.getInternalProviderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInternalProviderId());
        }
        if (value.getChannelUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelUri());
        }
        stmt.bindLong(7, value.getImageResource());
        if (value.getListType() == null) {
          stmt.bindNull(8);
        } else {
          // The enum is stored as its constant's name, for example WatchNext becomes "WatchNext".
          // Renaming a constant therefore changes the stored text and makes existing rows fail in
          // __Type_stringToEnum.
          stmt.bindString(8, __Type_enumToString(value.getListType()));
        }
      }
    };
    this.__deletionAdapterOfRecommendationList = new EntityDeletionOrUpdateAdapter<RecommendationList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RecommendationList` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendationList value) {
        // Only the key is bound, at placeholder 1, the sole parameter of the DELETE.
        stmt.bindLong(1, value.getChannelId());
      }
    };
    this.__updateAdapterOfRecommendationList = new EntityDeletionOrUpdateAdapter<RecommendationList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RecommendationList` SET `channelId` = ?,`displayName` = ?,`description` = ?,`appLinkIntentUri` = ?,`internalProviderId` = ?,`channelUri` = ?,`imageResource` = ?,`listType` = ? WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendationList value) {
        // Positions 1 to 8 follow the same column order as the insert binding; position 9 is the
        // WHERE parameter.
        stmt.bindLong(1, value.getChannelId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAppLinkIntentUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppLinkIntentUri());
        }
        if (value.getInternalProviderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInternalProviderId());
        }
        if (value.getChannelUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelUri());
        }
        stmt.bindLong(7, value.getImageResource());
        if (value.getListType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __Type_enumToString(value.getListType()));
        }
        // The WHERE key is the same channelId bound at position 1, so the matched row keeps its
        // key and only its other columns change. An object whose channelId is not stored updates
        // nothing and does not insert a row.
        stmt.bindLong(9, value.getChannelId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every listType is removed.
        final String _query = "DELETE FROM RecommendationList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteListForType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL parameter makes "listType = ?" false for every row, because SQL equality with
        // NULL never holds.
        final String _query = "DELETE FROM RecommendationList WHERE listType = ?";
        return _query;
      }
    };
  }

  // Passing true to CoroutinesRoom.execute runs the callable on Room's transaction path. The
  // result is the new row id, or -1 when INSERT OR IGNORE skipped an existing channelId.
  @Override
  public Object insert(final RecommendationList obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry.getSpan returns null when no span is active; the child span is created only in
        // the other case, so every later span call is guarded by a null check.
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        // beginTransaction sits before the try so that endTransaction in finally runs only for a
        // transaction that really started.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRecommendationList.insertAndReturnId(obj);
          // The transaction is marked successful only after the insert returns. An exception skips
          // this line, and endTransaction then rolls the insert back.
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          // The span records the failure, then the same exception is rethrown so the suspending
          // caller receives it unchanged.
          throw _sentry_tracing_throwable;
        } finally {
          // endTransaction commits or rolls back before the span is finished, so the span's
          // duration includes the commit.
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // All elements are inserted in one transaction, so an exception from any element rolls back the
  // whole array. The returned ids are in input order, with -1 for each skipped duplicate
  // channelId.
  @Override
  public Object insert(final RecommendationList[] obj,
      final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfRecommendationList.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // Deleting an object whose channelId has no row is not an error. The affected-row count from
  // handle is discarded, and the call still returns Unit.
  @Override
  public Object delete(final RecommendationList obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecommendationList.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // handleMultiple deletes each element by channelId inside the single transaction opened below,
  // so the batch commits or rolls back as a whole.
  @Override
  public Object delete(final RecommendationList[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecommendationList.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // The single-object update goes through the OR REPLACE adapter; the count of changed rows is
  // dropped, so a missing row cannot be told apart from a changed one.
  @Override
  public Object update(final RecommendationList obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfRecommendationList.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // Every element is updated inside one transaction, and an exception on any of them rolls back
  // the earlier updates in the same batch.
  @Override
  public Object update(final RecommendationList[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfRecommendationList.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
        }
      }
    }, continuation);
  }

  // Empties the table in its own transaction, using the shared statement instead of compiling new
  // SQL on each call.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        // The statement is acquired before the try, so release in finally is reached only for a
        // statement that was actually acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is ignored; an empty table completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
          // release runs last in finally on both paths, which returns the cached statement so the
          // next truncate can acquire it again.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every row whose stored listType text equals the converted enum name, for example all
  // rows with "RecommendationList2".
  @Override
  public Object deleteListForType(final RecommendationList.Type listType,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        // The parameter is bound before the transaction opens; acquire hands out the same cached
        // statement, so the value must be rebound on each call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListForType.acquire();
        int _argIndex = 1;
        // Passing null binds NULL, and the DELETE then matches no row, so rows whose listType
        // column is NULL are not removed by this call.
        if (listType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __Type_enumToString(listType));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_tracing_throwable) {
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
          }
          throw _sentry_tracing_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
          __preparedStmtOfDeleteListForType.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row as a list, which is empty rather than null when the table has no rows.
  @Override
  public Object lists(final Continuation<? super List<RecommendationList>> continuation) {
    // The columns are listed explicitly in a fixed order, so the cursor indices below can be
    // constants 0 to 7 instead of being looked up by name.
    final String _sql = "SELECT `RecommendationList`.`channelId` AS `channelId`, `RecommendationList`.`displayName` AS `displayName`, `RecommendationList`.`description` AS `description`, `RecommendationList`.`appLinkIntentUri` AS `appLinkIntentUri`, `RecommendationList`.`internalProviderId` AS `internalProviderId`, `RecommendationList`.`channelUri` AS `channelUri`, `RecommendationList`.`imageResource` AS `imageResource`, `RecommendationList`.`listType` AS `listType` FROM RecommendationList";
    // The second argument is the bind-argument count; this query has no placeholders, so it is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not run inside a transaction. The cancellation signal lets a
    // cancelled coroutine ask Room to stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecommendationList>>() {
      @Override
      public List<RecommendationList> call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        // The cursor is opened before the try blocks, so both the success path and the failure
        // path below must close it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<RecommendationList> _result;
        try {
          // The inner catch handles only Exceptions and tags the span with the error. The outer
          // catch takes any Throwable and does the cleanup once before rethrowing, so a thrown
          // Error still closes the cursor and releases the query.
          try {
            final int _cursorIndexOfChannelId = 0;
            final int _cursorIndexOfDisplayName = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfAppLinkIntentUri = 3;
            final int _cursorIndexOfInternalProviderId = 4;
            final int _cursorIndexOfChannelUri = 5;
            final int _cursorIndexOfImageResource = 6;
            final int _cursorIndexOfListType = 7;
            // getCount sizes the list up front; the loop then adds exactly one item per row.
            _result = new ArrayList<RecommendationList>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecommendationList _item;
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAppLinkIntentUri;
              if (_cursor.isNull(_cursorIndexOfAppLinkIntentUri)) {
                _tmpAppLinkIntentUri = null;
              } else {
                _tmpAppLinkIntentUri = _cursor.getString(_cursorIndexOfAppLinkIntentUri);
              }
              final String _tmpInternalProviderId;
              if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
                _tmpInternalProviderId = null;
              } else {
                _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
              }
              final String _tmpChannelUri;
              if (_cursor.isNull(_cursorIndexOfChannelUri)) {
                _tmpChannelUri = null;
              } else {
                _tmpChannelUri = _cursor.getString(_cursorIndexOfChannelUri);
              }
              final int _tmpImageResource;
              _tmpImageResource = _cursor.getInt(_cursorIndexOfImageResource);
              final RecommendationList.Type _tmpListType;
              // listType is read without an isNull check because the converter maps a null string
              // to null. Stored text that is not one of the five names throws an
              // IllegalArgumentException, which sends the read down the failure path.
              _tmpListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfListType));
              _item = new RecommendationList(_tmpChannelId,_tmpDisplayName,_tmpDescription,_tmpAppLinkIntentUri,_tmpInternalProviderId,_tmpChannelUri,_tmpImageResource,_tmpListType);
              _result.add(_item);
            }
          } catch (Exception _sentry_tracing_throwable) {
            if (_sentry_tracing_span != null) {
              _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
            }
            throw _sentry_tracing_throwable;
          }
        } catch (Throwable _throwable) {
          // On failure the span is finished without setting a status here, because the inner catch
          // has already marked it INTERNAL_ERROR for any Exception.
          _cursor.close();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // The success path releases resources in the same order as the failure path: cursor, then
        // span, then pooled query.
        _cursor.close();
        if (_sentry_tracing_span != null) {
          _sentry_tracing_span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Looks up one row by channelId, the key that the delete and update adapters also match on. The
  // result is null when no row has that id.
  @Override
  public Object list(final long id, final Continuation<? super RecommendationList> continuation) {
    // With SELECT * the column order is not fixed here, so each index below is found by name.
    // getColumnIndexOrThrow throws if a column is missing.
    final String _sql = "SELECT * FROM RecommendationList WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execution; the RoomSQLiteQuery holds the value until the callable
    // runs on the query executor.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecommendationList>() {
      @Override
      public RecommendationList call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final RecommendationList _result;
        try {
          try {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAppLinkIntentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "appLinkIntentUri");
            final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalProviderId");
            final int _cursorIndexOfChannelUri = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUri");
            final int _cursorIndexOfImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResource");
            final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
            // Only the first row is read; because channelId is the key, at most one row can match
            // anyway.
            if(_cursor.moveToFirst()) {
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAppLinkIntentUri;
              if (_cursor.isNull(_cursorIndexOfAppLinkIntentUri)) {
                _tmpAppLinkIntentUri = null;
              } else {
                _tmpAppLinkIntentUri = _cursor.getString(_cursorIndexOfAppLinkIntentUri);
              }
              final String _tmpInternalProviderId;
              if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
                _tmpInternalProviderId = null;
              } else {
                _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
              }
              final String _tmpChannelUri;
              if (_cursor.isNull(_cursorIndexOfChannelUri)) {
                _tmpChannelUri = null;
              } else {
                _tmpChannelUri = _cursor.getString(_cursorIndexOfChannelUri);
              }
              final int _tmpImageResource;
              _tmpImageResource = _cursor.getInt(_cursorIndexOfImageResource);
              final RecommendationList.Type _tmpListType;
              _tmpListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfListType));
              _result = new RecommendationList(_tmpChannelId,_tmpDisplayName,_tmpDescription,_tmpAppLinkIntentUri,_tmpInternalProviderId,_tmpChannelUri,_tmpImageResource,_tmpListType);
            } else {
              // An empty cursor yields null instead of an exception, so callers must handle a
              // missing id.
              _result = null;
            }
          } catch (Exception _sentry_tracing_throwable) {
            if (_sentry_tracing_span != null) {
              _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
            }
            throw _sentry_tracing_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_tracing_span != null) {
          _sentry_tracing_span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Returns one row of the given listType, or null when none matches. Several rows can share a
  // listType, and without ORDER BY the row returned is whichever SQLite yields first.
  @Override
  public Object listForType(final RecommendationList.Type listType,
      final Continuation<? super RecommendationList> continuation) {
    final String _sql = "SELECT * FROM RecommendationList WHERE listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null listType binds NULL, and "listType = NULL" never matches, so the call then returns
    // null.
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __Type_enumToString(listType));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecommendationList>() {
      @Override
      public RecommendationList call() throws Exception {
        final io.sentry.ISpan _sentry_tracing = Sentry.getSpan();
        io.sentry.ISpan _sentry_tracing_span = null;
        if (_sentry_tracing != null) {
          _sentry_tracing_span = _sentry_tracing.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationListDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final RecommendationList _result;
        try {
          try {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAppLinkIntentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "appLinkIntentUri");
            final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalProviderId");
            final int _cursorIndexOfChannelUri = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUri");
            final int _cursorIndexOfImageResource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageResource");
            final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
            // Only the first matching row is mapped; any further rows with the same listType are
            // ignored.
            if(_cursor.moveToFirst()) {
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAppLinkIntentUri;
              if (_cursor.isNull(_cursorIndexOfAppLinkIntentUri)) {
                _tmpAppLinkIntentUri = null;
              } else {
                _tmpAppLinkIntentUri = _cursor.getString(_cursorIndexOfAppLinkIntentUri);
              }
              final String _tmpInternalProviderId;
              if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
                _tmpInternalProviderId = null;
              } else {
                _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
              }
              final String _tmpChannelUri;
              if (_cursor.isNull(_cursorIndexOfChannelUri)) {
                _tmpChannelUri = null;
              } else {
                _tmpChannelUri = _cursor.getString(_cursorIndexOfChannelUri);
              }
              final int _tmpImageResource;
              _tmpImageResource = _cursor.getInt(_cursorIndexOfImageResource);
              final RecommendationList.Type _tmpListType;
              _tmpListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfListType));
              _result = new RecommendationList(_tmpChannelId,_tmpDisplayName,_tmpDescription,_tmpAppLinkIntentUri,_tmpInternalProviderId,_tmpChannelUri,_tmpImageResource,_tmpListType);
            } else {
              // No match, or a null listType, gives a null result instead of an exception.
              _result = null;
            }
          } catch (Exception _sentry_tracing_throwable) {
            if (_sentry_tracing_span != null) {
              _sentry_tracing_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_tracing_span.setThrowable(_sentry_tracing_throwable);
            }
            throw _sentry_tracing_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_tracing_span != null) {
            _sentry_tracing_span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_tracing_span != null) {
          _sentry_tracing_span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Returns an empty list because the listType enum is converted by the two private methods below
  // rather than by separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Converts a list type to the text stored in the listType column, and returns null for null
  // input so that callers bind SQL NULL. Each of the five constants maps to its own name, for
  // example RecommendationList1 to "RecommendationList1". The default branch throws, and it is
  // reached only by a constant that is missing from this switch.
  private String __Type_enumToString(final RecommendationList.Type _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Default:
      return "Default";
      case WatchNext:
      return "WatchNext";
      case RecommendationList1:
      return "RecommendationList1";
      case RecommendationList2:
      return "RecommendationList2";
      case RecommendationList3:
      return "RecommendationList3";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __Type_enumToString, used on every row the reads return. The match is exact and
  // case-sensitive, so "watchnext" throws while "WatchNext" gives Type.WatchNext. A NULL column
  // gives null.
  private RecommendationList.Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Default":
      return RecommendationList.Type.Default;
      case "WatchNext":
      return RecommendationList.Type.WatchNext;
      case "RecommendationList1":
      return RecommendationList.Type.RecommendationList1;
      case "RecommendationList2":
      return RecommendationList.Type.RecommendationList2;
      case "RecommendationList3":
      return RecommendationList.Type.RecommendationList3;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
