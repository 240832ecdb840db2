/*
 * Stores RecommendationTile rows in a SQLite table through Room and reads them back, with every
 * operation exposed as a suspending call that completes through a Continuation. Writes run through
 * CoroutinesRoom.execute with its transaction flag set, open an explicit transaction, run a
 * prepared adapter or shared statement, and mark success before the transaction ends. Reads
 * acquire a RoomSQLiteQuery and map each cursor row back into a tile. Each operation is wrapped in
 * a child of the current Sentry span when one exists, and that span is finished in a finally
 * block. Enum fields are stored as their constant names through paired private converters, and the
 * image Uri is stored as text through CustomTypeConverters, so the write mapping and the read
 * mapping must stay exact mirrors of each other.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import com.cyleza.igo.data.model.RecommendationList.Type;
import com.cyleza.igo.data.model.RecommendationTile;
import com.cyleza.igo.data.model.RecommendationTile.AspectRatio;
import com.cyleza.igo.data.model.RecommendationTile.ProgramType;
import com.cyleza.igo.data.model.RecommendationTile.WatchNextContentType;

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
public final class RecommendationTileDao_Impl extends RecommendationTileDao {
  // The one database handle shared by every adapter, shared statement and query in this class; the
  // constructor also passes it to the superclass.
  private final RoomDatabase __db;

  // Builds the INSERT OR IGNORE statement used by both insert overloads and binds each tile into
  // it; Room compiles the statement once and reuses it across calls.
  private final EntityInsertionAdapter<RecommendationTile> __insertionAdapterOfRecommendationTile;

  // A single converter instance used in both directions for the image column: uriToString when
  // binding position 5 on insert and update, and stringToUri when reading the imageUri column
  // back.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Deletes match on the id column only, so a tile object only needs the right id to remove its
  // row; its other fields are never read.
  private final EntityDeletionOrUpdateAdapter<RecommendationTile> __deletionAdapterOfRecommendationTile;

  // Rewrites every column of the row whose id matches the tile's id; both update overloads share
  // it.
  private final EntityDeletionOrUpdateAdapter<RecommendationTile> __updateAdapterOfRecommendationTile;

  // A reusable statement that has no bind arguments. Each acquire must be paired with a release in
  // a finally block, or the compiled statement cannot be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // A reusable one-argument statement. The list type is bound fresh after each acquire, so a value
  // left over from an earlier call is always overwritten before the statement executes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTilesForListType;

  // Sets up all adapters and shared statements up front against the same database, so every method
  // below can use them without a null check.
  public RecommendationTileDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfRecommendationTile = new EntityInsertionAdapter<RecommendationTile>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The column order in this string fixes bind positions 1 to 12 below; renaming or
        // reordering a column here means renumbering every bindX call in bind. OR IGNORE makes a
        // row that conflicts with an existing key get skipped instead of raising an error.
        return "INSERT OR IGNORE INTO `RecommendationTile` (`id`,`assetId`,`title`,`description`,`imageUri`,`internalProviderId`,`homescreenListType`,`programType`,`aspectRatio`,`watchNextContentType`,`assetLastEngagementTime`,`channelID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull RecommendationTile value) {
        // id is a primitive long, so it is always bound and never NULL; every other column checks
        // for null and binds NULL in its slot.
        stmt.bindLong(1, value.getId());
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The Uri is converted before the null check, so the check applies to the converted
        // string. A null Uri, or a converter that yields null, stores NULL at position 5.
        final String _tmp = __customTypeConverters.uriToString(value.getImageUri());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getInternalProviderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInternalProviderId());
        }
        if (value.getHomescreenListType() == null) {
          stmt.bindNull(7);
        } else {
          // Enums are stored as the text of their constant name. For example, Type.WatchNext is
          // bound as "WatchNext" at position 7, and __Type_stringToEnum turns exactly that text
          // back into the constant on read.
          stmt.bindString(7, __Type_enumToString(value.getHomescreenListType()));
        }
        if (value.getProgramType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __ProgramType_enumToString(value.getProgramType()));
        }
        if (value.getAspectRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __AspectRatio_enumToString(value.getAspectRatio()));
        }
        if (value.getWatchNextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __WatchNextContentType_enumToString(value.getWatchNextContentType()));
        }
        if (value.getAssetLastEngagementTime() == null) {
          stmt.bindNull(11);
        } else {
          // The engagement time is a nullable Long. It is stored as an INTEGER when present and as
          // NULL when absent, and the read side restores null through isNull.
          stmt.bindLong(11, value.getAssetLastEngagementTime());
        }
        if (value.getChannelID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelID());
        }
      }
    };
    this.__deletionAdapterOfRecommendationTile = new EntityDeletionOrUpdateAdapter<RecommendationTile>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The bound id is the only match criterion. A tile with id 7 removes row 7 whatever its
        // title or other fields say, and an id with no row removes nothing without error.
        return "DELETE FROM `RecommendationTile` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull RecommendationTile value) {
        // Only position 1 is bound, because the DELETE statement has a single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecommendationTile = new EntityDeletionOrUpdateAdapter<RecommendationTile>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The statement has thirteen placeholders: twelve in SET, mirroring the insert order, and
        // a final one in the WHERE clause. OR REPLACE resolves a unique-constraint clash by
        // removing the conflicting row, following SQLite's conflict rules.
        return "UPDATE OR REPLACE `RecommendationTile` SET `id` = ?,`assetId` = ?,`title` = ?,`description` = ?,`imageUri` = ?,`internalProviderId` = ?,`homescreenListType` = ?,`programType` = ?,`aspectRatio` = ?,`watchNextContentType` = ?,`assetLastEngagementTime` = ?,`channelID` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull RecommendationTile value) {
        stmt.bindLong(1, value.getId());
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp = __customTypeConverters.uriToString(value.getImageUri());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getInternalProviderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInternalProviderId());
        }
        if (value.getHomescreenListType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __Type_enumToString(value.getHomescreenListType()));
        }
        if (value.getProgramType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __ProgramType_enumToString(value.getProgramType()));
        }
        if (value.getAspectRatio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __AspectRatio_enumToString(value.getAspectRatio()));
        }
        if (value.getWatchNextContentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __WatchNextContentType_enumToString(value.getWatchNextContentType()));
        }
        if (value.getAssetLastEngagementTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAssetLastEngagementTime());
        }
        if (value.getChannelID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelID());
        }
        // Position 13 feeds the WHERE clause with the same id as position 1. SET id therefore
        // writes back the value it matched on, and an update never moves a row to a new key.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The statement has no WHERE clause and no arguments, so every row in the table is removed
        // each time it runs.
        final String _query = "DELETE FROM RecommendationTile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTilesForListType = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // In SQL, comparing with = against NULL is never true. Binding NULL here deletes nothing,
        // as deleteTilesForListType shows.
        final String _query = "DELETE FROM RecommendationTile WHERE homescreenListType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RecommendationTile tile, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher. The suspending caller
    // resumes with the returned row id once the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
// Sentry.getSpan returns the active span or null. A child span with operation "db" is opened only
// when a parent exists, so tracing stays off when no transaction is active.
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        // The explicit transaction makes the insert atomic. If the insert throws, endTransaction
        // in finally rolls it back because setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
          // Returns the new row id. Under OR IGNORE, a tile whose id already exists is skipped and
          // the Android insert call reports -1 rather than throwing.
          long _result = __insertionAdapterOfRecommendationTile.insertAndReturnId(tile);
          // The transaction has to be marked successful before endTransaction runs, or the insert
          // is rolled back even though no exception occurred.
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          // The exception is recorded on the span and then rethrown unchanged, so the suspending
          // caller still sees the original failure.
          throw e;
        } finally {
          // Ending the transaction before finishing the span makes the span's duration include the
          // commit or rollback.
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final RecommendationTile[] tiles,
      final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        __db.beginTransaction();
        try {
          // All tiles are inserted inside one transaction. The returned array is in input order,
          // with -1 for each tile skipped by OR IGNORE; for example, three tiles where the second
          // id already exists give roughly [newId, -1, newId].
          long[] _result = __insertionAdapterOfRecommendationTile.insertAndReturnIdsArray(tiles);
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final RecommendationTile tile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, but that count is discarded here and the
          // caller only receives Unit.
          __deletionAdapterOfRecommendationTile.handle(tile);
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final RecommendationTile[] tiles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        __db.beginTransaction();
        try {
          // Every tile is deleted by its id inside the single enclosing transaction, so an
          // exception partway through rolls back the deletes that already ran.
          __deletionAdapterOfRecommendationTile.handleMultiple(tiles);
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RecommendationTile tile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        __db.beginTransaction();
        try {
          // A tile whose id matches no row changes nothing and raises no error; the affected-row
          // count is discarded.
          __updateAdapterOfRecommendationTile.handle(tile);
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final RecommendationTile[] tiles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        __db.beginTransaction();
        try {
          // All updates share one transaction, so the batch is applied entirely or not at all when
          // an exception escapes.
          __updateAdapterOfRecommendationTile.handleMultiple(tiles);
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
        }
      }
    }, $completion);
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        // The statement is acquired before the transaction and released last in finally, after the
        // transaction has ended and the span has finished.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but truncate discards that
          // count.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
          // Releasing returns the compiled statement to the shared slot so the next truncate call
          // can reuse it. Skipping the release forces a fresh statement to be compiled each time.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTilesForListType(final Type listType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTilesForListType.acquire();
        // The argument is bound before the transaction opens. A null listType binds NULL, and
        // because homescreenListType = NULL never matches, that call deletes nothing.
        int _argIndex = 1;
        if (listType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The same enum-to-name converter used by the insert adapter is used here, so the WHERE
          // text always matches what was stored. For example, Type.Default is compared as
          // "Default".
          _stmt.bindString(_argIndex, __Type_enumToString(listType));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return Unit.INSTANCE;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          __db.endTransaction();
          if (_innerSpan != null) { _innerSpan.finish(); }
          __preparedStmtOfDeleteTilesForListType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object tiles(final Continuation<? super List<RecommendationTile>> $completion) {
    // Every column is named explicitly and aliased in table order, which is what lets the fixed
    // cursor indexes 0 to 11 below stand in for lookups by name.
    final String _sql = "SELECT `RecommendationTile`.`id` AS `id`, `RecommendationTile`.`assetId` AS `assetId`, `RecommendationTile`.`title` AS `title`, `RecommendationTile`.`description` AS `description`, `RecommendationTile`.`imageUri` AS `imageUri`, `RecommendationTile`.`internalProviderId` AS `internalProviderId`, `RecommendationTile`.`homescreenListType` AS `homescreenListType`, `RecommendationTile`.`programType` AS `programType`, `RecommendationTile`.`aspectRatio` AS `aspectRatio`, `RecommendationTile`.`watchNextContentType` AS `watchNextContentType`, `RecommendationTile`.`assetLastEngagementTime` AS `assetLastEngagementTime`, `RecommendationTile`.`channelID` AS `channelID` FROM RecommendationTile";
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction. The cancellation signal created above is
    // handed to CoroutinesRoom.execute along with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecommendationTile>>() {
      @Override
      public List<RecommendationTile> call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        // The cursor is opened on the calling dispatcher thread and closed in finally whether the
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These positions rely on the column order of the SELECT list above. Adding or moving a
          // column there requires shifting every index here.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfAssetId = 1;
          final int _cursorIndexOfTitle = 2;
          final int _cursorIndexOfDescription = 3;
          final int _cursorIndexOfImageUri = 4;
          final int _cursorIndexOfInternalProviderId = 5;
          final int _cursorIndexOfHomescreenListType = 6;
          final int _cursorIndexOfProgramType = 7;
          final int _cursorIndexOfAspectRatio = 8;
          final int _cursorIndexOfWatchNextContentType = 9;
          final int _cursorIndexOfAssetLastEngagementTime = 10;
          final int _cursorIndexOfChannelID = 11;
          // The list is presized to the cursor's row count to avoid regrowing it while rows are
          // added.
          final List<RecommendationTile> _result = new ArrayList<RecommendationTile>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false straight away on an empty table.
          while (_cursor.moveToNext()) {
            final RecommendationTile _item;
            final long _tmpId;
            // id is read directly with no isNull check, matching the primitive long in the entity
            // and the unconditional bindLong on write.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Uri _tmpImageUri;
            final String _tmp;
            // A NULL column becomes a null string first, and stringToUri receives that null,
            // mirroring the null path taken on write.
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageUri);
            }
            _tmpImageUri = __customTypeConverters.stringToUri(_tmp);
            final String _tmpInternalProviderId;
            if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
              _tmpInternalProviderId = null;
            } else {
              _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
            }
            final Type _tmpHomescreenListType;
            // The enum columns are read without an isNull guard. Each converter returns null for
            // null input, and any stored text outside its known names throws
            // IllegalArgumentException, which fails the whole read.
            _tmpHomescreenListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfHomescreenListType));
            final ProgramType _tmpProgramType;
            _tmpProgramType = __ProgramType_stringToEnum(_cursor.getString(_cursorIndexOfProgramType));
            final AspectRatio _tmpAspectRatio;
            _tmpAspectRatio = __AspectRatio_stringToEnum(_cursor.getString(_cursorIndexOfAspectRatio));
            final WatchNextContentType _tmpWatchNextContentType;
            _tmpWatchNextContentType = __WatchNextContentType_stringToEnum(_cursor.getString(_cursorIndexOfWatchNextContentType));
            final Long _tmpAssetLastEngagementTime;
            if (_cursor.isNull(_cursorIndexOfAssetLastEngagementTime)) {
              _tmpAssetLastEngagementTime = null;
            } else {
              // A NULL engagement time stays null instead of becoming 0, because the isNull check
              // runs before getLong.
              _tmpAssetLastEngagementTime = _cursor.getLong(_cursorIndexOfAssetLastEngagementTime);
            }
            final String _tmpChannelID;
            if (_cursor.isNull(_cursorIndexOfChannelID)) {
              _tmpChannelID = null;
            } else {
              _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            }
            // The argument order must match RecommendationTile's constructor exactly. The types do
            // not catch a swap between two String fields such as title and description.
            _item = new RecommendationTile(_tmpId,_tmpAssetId,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpInternalProviderId,_tmpHomescreenListType,_tmpProgramType,_tmpAspectRatio,_tmpWatchNextContentType,_tmpAssetLastEngagementTime,_tmpChannelID);
            _result.add(_item);
          }
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          // An empty table yields an empty list, never null.
          return _result;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          // The cursor is closed first, then the span is finished, then the query object is
          // released. This runs on success and on failure alike.
          _cursor.close();
          if (_innerSpan != null) { _innerSpan.finish(); }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object tile(final long id, final Continuation<? super RecommendationTile> $completion) {
    // SELECT * gives no guaranteed column order in code, so column positions are looked up by name
    // below instead of being fixed numbers.
    final String _sql = "SELECT * FROM RecommendationTile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when the query is built, before the coroutine runs, so the value captured
    // for the call is fixed at that point.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecommendationTile>() {
      @Override
      public RecommendationTile call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast with an exception if the table lacks the named
          // column, instead of reading a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalProviderId");
          final int _cursorIndexOfHomescreenListType = CursorUtil.getColumnIndexOrThrow(_cursor, "homescreenListType");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfWatchNextContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNextContentType");
          final int _cursorIndexOfAssetLastEngagementTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLastEngagementTime");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelID");
          final RecommendationTile _result;
          // Only the first row is read. The id is the key that the delete and update adapters
          // match on, so at most one row is expected here.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Uri _tmpImageUri;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageUri);
            }
            _tmpImageUri = __customTypeConverters.stringToUri(_tmp);
            final String _tmpInternalProviderId;
            if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
              _tmpInternalProviderId = null;
            } else {
              _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
            }
            final Type _tmpHomescreenListType;
            _tmpHomescreenListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfHomescreenListType));
            final ProgramType _tmpProgramType;
            _tmpProgramType = __ProgramType_stringToEnum(_cursor.getString(_cursorIndexOfProgramType));
            final AspectRatio _tmpAspectRatio;
            _tmpAspectRatio = __AspectRatio_stringToEnum(_cursor.getString(_cursorIndexOfAspectRatio));
            final WatchNextContentType _tmpWatchNextContentType;
            _tmpWatchNextContentType = __WatchNextContentType_stringToEnum(_cursor.getString(_cursorIndexOfWatchNextContentType));
            final Long _tmpAssetLastEngagementTime;
            if (_cursor.isNull(_cursorIndexOfAssetLastEngagementTime)) {
              _tmpAssetLastEngagementTime = null;
            } else {
              _tmpAssetLastEngagementTime = _cursor.getLong(_cursorIndexOfAssetLastEngagementTime);
            }
            final String _tmpChannelID;
            if (_cursor.isNull(_cursorIndexOfChannelID)) {
              _tmpChannelID = null;
            } else {
              _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            }
            _result = new RecommendationTile(_tmpId,_tmpAssetId,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpInternalProviderId,_tmpHomescreenListType,_tmpProgramType,_tmpAspectRatio,_tmpWatchNextContentType,_tmpAssetLastEngagementTime,_tmpChannelID);
          } else {
            // When no row has the given id, the suspending call resumes with null rather than
            // throwing.
            _result = null;
          }
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          return _result;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          _cursor.close();
          if (_innerSpan != null) { _innerSpan.finish(); }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object tilesForListType(final Type listType,
      final Continuation<? super List<RecommendationTile>> $completion) {
    // As with tile, SELECT * means columns are found by name through getColumnIndexOrThrow, not by
    // fixed position.
    final String _sql = "SELECT * FROM RecommendationTile WHERE homescreenListType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null listType binds NULL, and because homescreenListType = NULL never matches, the call
    // returns an empty list rather than tiles that have no list type.
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The filter text comes from the same converter used on insert. For example,
      // Type.RecommendationList2 is matched as "RecommendationList2".
      _statement.bindString(_argIndex, __Type_enumToString(listType));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecommendationTile>>() {
      @Override
      public List<RecommendationTile> call() throws Exception {
ISpan _wrapperSpan = Sentry.getSpan();
ISpan _innerSpan = _wrapperSpan != null
? _wrapperSpan.startChild("db", "com.cyleza.igo.data.local.dao.RecommendationTileDao") : null;

        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalProviderId");
          final int _cursorIndexOfHomescreenListType = CursorUtil.getColumnIndexOrThrow(_cursor, "homescreenListType");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspectRatio");
          final int _cursorIndexOfWatchNextContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNextContentType");
          final int _cursorIndexOfAssetLastEngagementTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetLastEngagementTime");
          final int _cursorIndexOfChannelID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelID");
          // The mapping below repeats the row-to-tile steps of tiles, with column positions taken
          // from the name lookups above.
          final List<RecommendationTile> _result = new ArrayList<RecommendationTile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecommendationTile _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Uri _tmpImageUri;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageUri);
            }
            _tmpImageUri = __customTypeConverters.stringToUri(_tmp);
            final String _tmpInternalProviderId;
            if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
              _tmpInternalProviderId = null;
            } else {
              _tmpInternalProviderId = _cursor.getString(_cursorIndexOfInternalProviderId);
            }
            final Type _tmpHomescreenListType;
            // A row whose homescreenListType text is not a known Type name cannot reach this
            // point, since it would fail the WHERE match. The other enum columns can still throw
            // on unknown text.
            _tmpHomescreenListType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfHomescreenListType));
            final ProgramType _tmpProgramType;
            _tmpProgramType = __ProgramType_stringToEnum(_cursor.getString(_cursorIndexOfProgramType));
            final AspectRatio _tmpAspectRatio;
            _tmpAspectRatio = __AspectRatio_stringToEnum(_cursor.getString(_cursorIndexOfAspectRatio));
            final WatchNextContentType _tmpWatchNextContentType;
            _tmpWatchNextContentType = __WatchNextContentType_stringToEnum(_cursor.getString(_cursorIndexOfWatchNextContentType));
            final Long _tmpAssetLastEngagementTime;
            if (_cursor.isNull(_cursorIndexOfAssetLastEngagementTime)) {
              _tmpAssetLastEngagementTime = null;
            } else {
              _tmpAssetLastEngagementTime = _cursor.getLong(_cursorIndexOfAssetLastEngagementTime);
            }
            final String _tmpChannelID;
            if (_cursor.isNull(_cursorIndexOfChannelID)) {
              _tmpChannelID = null;
            } else {
              _tmpChannelID = _cursor.getString(_cursorIndexOfChannelID);
            }
            _item = new RecommendationTile(_tmpId,_tmpAssetId,_tmpTitle,_tmpDescription,_tmpImageUri,_tmpInternalProviderId,_tmpHomescreenListType,_tmpProgramType,_tmpAspectRatio,_tmpWatchNextContentType,_tmpAssetLastEngagementTime,_tmpChannelID);
            _result.add(_item);
          }
  if (_innerSpan != null) { _innerSpan.setStatus(SpanStatus.OK); }
          // When no rows match, the result is an empty list and never null.
          return _result;
        } catch (Exception e) {
  if (_innerSpan != null) {
    _innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
    _innerSpan.setThrowable(e);
  }
          throw e;
        } finally {
          _cursor.close();
          if (_innerSpan != null) { _innerSpan.finish(); }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, meaning no converter instances need to be supplied from outside;
  // CustomTypeConverters is created directly by its field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Type constant to its own name as stored text, and passes null through as null so the
  // caller can bind NULL instead.
  private String __Type_enumToString(final Type _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Default: return "Default";
        case WatchNext: return "WatchNext";
        case RecommendationList1: return "RecommendationList1";
        case RecommendationList2: return "RecommendationList2";
        case RecommendationList3: return "RecommendationList3";
        // A constant with no case here makes insert, update and list-type queries throw when
        // binding. Any new Type constant needs a case both here and in __Type_stringToEnum.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Writes each ProgramType as its constant name. The case order differs from the reverse
  // converter, which has no effect because each case matches exactly one value.
  private String __ProgramType_enumToString(final ProgramType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case TYPE_MOVIE: return "TYPE_MOVIE";
        case TYPE_TV_SERIES: return "TYPE_TV_SERIES";
        case TYPE_TV_EPISODE: return "TYPE_TV_EPISODE";
        case TYPE_CLIP: return "TYPE_CLIP";
        case TYPE_CHANNEL: return "TYPE_CHANNEL";
        // An unmatched ProgramType throws during binding, which aborts the enclosing transaction
        // and records the error on the span.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Writes each AspectRatio as its constant name. For example, ASPECT_RATIO_16_9 is stored as
  // "ASPECT_RATIO_16_9".
  private String __AspectRatio_enumToString(final AspectRatio _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case ASPECT_RATIO_16_9: return "ASPECT_RATIO_16_9";
        case ASPECT_RATIO_3_2: return "ASPECT_RATIO_3_2";
        case ASPECT_RATIO_4_3: return "ASPECT_RATIO_4_3";
        case ASPECT_RATIO_1_1: return "ASPECT_RATIO_1_1";
        case ASPECT_RATIO_2_3: return "ASPECT_RATIO_2_3";
        case ASPECT_RATIO_MOVIE_POSTER: return "ASPECT_RATIO_MOVIE_POSTER";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Writes each WatchNextContentType as its constant name. Null stays null so the adapter binds
  // NULL at position 10.
  private String __WatchNextContentType_enumToString(final WatchNextContentType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case WATCH_NEXT_TYPE_CONTINUE: return "WATCH_NEXT_TYPE_CONTINUE";
        case WATCH_NEXT_TYPE_NEXT: return "WATCH_NEXT_TYPE_NEXT";
        case WATCH_NEXT_TYPE_NEW: return "WATCH_NEXT_TYPE_NEW";
        case WATCH_NEXT_TYPE_WATCHLIST: return "WATCH_NEXT_TYPE_WATCHLIST";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The match is exact and case-sensitive, so stored text "watchnext" or "WatchNext " with a
  // trailing space throws instead of mapping to Type.WatchNext.
  private Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "Default": return Type.Default;
      case "WatchNext": return Type.WatchNext;
      case "RecommendationList1": return Type.RecommendationList1;
      case "RecommendationList2": return Type.RecommendationList2;
      case "RecommendationList3": return Type.RecommendationList3;
      // Reaching this default fails the read that called it. A single row with unrecognised text
      // makes tiles or tilesForListType throw for the whole list.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Turns stored text back into ProgramType, with null mapping to null. Every name written by
  // __ProgramType_enumToString has a case here.
  private ProgramType __ProgramType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "TYPE_CLIP": return ProgramType.TYPE_CLIP;
      case "TYPE_TV_SERIES": return ProgramType.TYPE_TV_SERIES;
      case "TYPE_MOVIE": return ProgramType.TYPE_MOVIE;
      case "TYPE_TV_EPISODE": return ProgramType.TYPE_TV_EPISODE;
      case "TYPE_CHANNEL": return ProgramType.TYPE_CHANNEL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Turns stored text back into AspectRatio, with null mapping to null. The six cases mirror the
  // six names written on insert and update.
  private AspectRatio __AspectRatio_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "ASPECT_RATIO_1_1": return AspectRatio.ASPECT_RATIO_1_1;
      case "ASPECT_RATIO_2_3": return AspectRatio.ASPECT_RATIO_2_3;
      case "ASPECT_RATIO_3_2": return AspectRatio.ASPECT_RATIO_3_2;
      case "ASPECT_RATIO_4_3": return AspectRatio.ASPECT_RATIO_4_3;
      case "ASPECT_RATIO_16_9": return AspectRatio.ASPECT_RATIO_16_9;
      case "ASPECT_RATIO_MOVIE_POSTER": return AspectRatio.ASPECT_RATIO_MOVIE_POSTER;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Turns stored text back into WatchNextContentType, with null mapping to null. Unknown text
  // throws, as in the other converters.
  private WatchNextContentType __WatchNextContentType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "WATCH_NEXT_TYPE_WATCHLIST": return WatchNextContentType.WATCH_NEXT_TYPE_WATCHLIST;
      case "WATCH_NEXT_TYPE_NEW": return WatchNextContentType.WATCH_NEXT_TYPE_NEW;
      case "WATCH_NEXT_TYPE_CONTINUE": return WatchNextContentType.WATCH_NEXT_TYPE_CONTINUE;
      case "WATCH_NEXT_TYPE_NEXT": return WatchNextContentType.WATCH_NEXT_TYPE_NEXT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
