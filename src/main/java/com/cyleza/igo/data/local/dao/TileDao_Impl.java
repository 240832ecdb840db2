/*
 * Maps Tile rows to and from SQLite through Room and loads each tile's Asset by its assetId. Every
 * database call here is wrapped in a Sentry child span. Writes go through the insert, delete and
 * update adapters or the shared truncate statement, each in its own transaction run by
 * CoroutinesRoom.execute, so callers suspend until the work is done. Reads bind sectionId, and for
 * one query assetId, into a pooled RoomSQLiteQuery, walk the cursor and rebuild Tile objects,
 * turning the stored size text back into a TileSize. The tile-with-asset reads walk the cursor
 * twice: once to gather distinct asset ids, then, after the assets are fetched in batches, to pair
 * each tile with its asset.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.Asset;
import com.cyleza.igo.data.model.Tile;
import com.cyleza.igo.data.model.TileSize;
import com.cyleza.igo.data.model.TileWithAsset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract TileDao against a Database. The suspend-style methods return Object
 * because each takes a Continuation and hands it to CoroutinesRoom, which either returns the
 * result or suspends. The one Flow-returning method is protected and has no Continuation, because
 * its query runs on each collection and each change rather than once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TileDao_Impl extends TileDao {
  // Database handle that every adapter, shared statement and query in this class runs against. It
  // is also the object whose begin, success and end transaction calls bracket each write and each
  // tile-with-asset read.
  private final RoomDatabase __db;

  // Insert adapter whose INSERT OR IGNORE skips a Tile that collides with an existing key or
  // constraint instead of failing, so inserting a duplicate leaves the stored row as it was.
  private final EntityInsertionAdapter<Tile> __insertionAdapterOfTile;

  // Delete adapter that matches on id alone, so the other Tile fields passed in play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<Tile> __deletionAdapterOfTile;

  // Update adapter that rewrites all five columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Tile> __updateAdapterOfTile;

  // Shared statement that empties the Tile table. It is acquired and released around each use so
  // the compiled statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Converters used only while building Asset objects, for the timestamp columns and for the list,
  // track and marker columns stored as text.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Builds the three adapters and the truncate statement once per DAO. Each holds only its SQL and
  // its bind logic, and all share the same database, which is also handed to TileDao.
  public TileDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    // The SQL of this adapter fixes the bind positions used in bind below, so the two must be
    // changed together.
    this.__insertionAdapterOfTile = new EntityInsertionAdapter<Tile>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow the column list: sectionId 1, assetId 2, size 3, id 4, order 5.
        // nullif(?, 0) turns an id of 0 into NULL, so a Tile whose id was never set is written
        // without an explicit id rather than with id 0.
        return "INSERT OR IGNORE INTO `Tile` (`sectionId`,`assetId`,`size`,`id`,`order`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tile value) {
        stmt.bindLong(1, value.getSectionId());
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetId());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          // size is stored as the enum constant's name, for example TileSize.PhotoS becomes the
          // text PhotoS; reads turn it back with __TileSize_stringToEnum, so both switches must
          // stay in step.
          stmt.bindString(3, __TileSize_enumToString(value.getSize()));
        }
        // The id is bound as given; the nullif in the SQL is what maps 0 to NULL.
        stmt.bindLong(4, value.getId());
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
      }
    };
    this.__deletionAdapterOfTile = new EntityDeletionOrUpdateAdapter<Tile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Tile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tile value) {
        // Only the id is bound, so deleting a Tile whose id was never set targets id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter with the same column bindings as the insert adapter plus a sixth position for
    // the WHERE clause.
    this.__updateAdapterOfTile = new EntityDeletionOrUpdateAdapter<Tile>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: position 4 sets the stored id and position 6 selects the row. OR
        // REPLACE makes SQLite remove any other row that would clash with the new values instead
        // of failing the update.
        return "UPDATE OR REPLACE `Tile` SET `sectionId` = ?,`assetId` = ?,`size` = ?,`id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tile value) {
        stmt.bindLong(1, value.getSectionId());
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetId());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __TileSize_enumToString(value.getSize()));
        }
        stmt.bindLong(4, value.getId());
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
        // The WHERE id uses the same value as the SET id, so this adapter never moves a row to a
        // different id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Tile row is removed regardless of section.
        final String _query = "DELETE FROM Tile";
        return _query;
      }
    };
  }

  // Inserts one Tile inside a transaction, with inTransaction true telling CoroutinesRoom to run
  // on its write path. The result is the new rowid, or -1 when INSERT OR IGNORE skipped the row
  // because it clashed with an existing one.
  @Override
  public Object insert(final Tile entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Tracing is optional: with no active Sentry span, no child is made and every later span
        // call is skipped by its null check, while the database work runs the same.
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          // Child span with operation db and the DAO name as description, so every operation of
          // this class shows under one label.
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTile.insertAndReturnId(entity);
          // Marking success before endTransaction is what makes it commit; if insertAndReturnId
          // throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_db_span3 != null) {
            // A failure is recorded on the span with its throwable, then rethrown unchanged so the
            // coroutine caller sees the original exception.
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          // endTransaction runs on success and on failure alike, and the span finishes after it so
          // its timing includes the commit or rollback.
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Inserts the whole array in one transaction and returns one rowid per element in array order,
  // with -1 for each element ignored as a duplicate; an empty array gives an empty result.
  @Override
  public Object insert(final Tile[] entity, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          // If any element throws, the transaction is rolled back, so none of the earlier elements
          // of the array stay inserted.
          final long[] _result = __insertionAdapterOfTile.insertAndReturnIdsArray(entity);
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes the row with this Tile's id inside a transaction; when no row has that id nothing
  // changes and no error is raised.
  @Override
  public Object delete(final Tile entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfTile.handle(entity);
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // All deletions share one transaction, so an exception part way through the array rolls back the
  // rows already deleted.
  @Override
  public Object delete(final Tile[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfTile.handleMultiple(entity);
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Replaces the stored fields of the row with the entity's id by the entity's values; when no row
  // has that id nothing changes and Unit is still returned.
  @Override
  public Object update(final Tile entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfTile.handle(entity);
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Updates every element in one transaction; as with the array delete, one failure undoes the
  // whole batch.
  @Override
  public Object update(final Tile[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfTile.handleMultiple(entity);
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Empties the Tile table inside a transaction and returns Unit.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        // The shared statement is taken before the transaction so the outer finally can always
        // hand it back; it is released last, after the span finishes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so callers cannot tell an empty table from a
          // full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Finds the tile for one section and one asset and returns it, or null when no row matches.
  @Override
  public Object getTile(final long sectionId, final String assetId,
      final Continuation<? super Tile> continuation) {
    // SQL = never matches NULL, so when assetId is null this query finds no row and the result is
    // null even if a tile with a NULL assetId exists.
    final String _sql = "SELECT * FROM Tile WHERE sectionId = ? AND assetId = ?";
    // The query object comes from Room's pool with room for two arguments and must be released
    // after use, which happens in the finally of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction false: a single SELECT needs no transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Tile>() {
      @Override
      public Tile call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        // maybeCopy false keeps the live cursor, which is read once and closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws IllegalArgumentException and fails the call.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final Tile _result;
          // Only the first row is read; if several rows share the section and asset, this query
          // does not fix which one comes first.
          if(_cursor.moveToFirst()) {
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final TileSize _tmpSize;
            // The stored size text goes through the name switch; unknown text throws
            // IllegalArgumentException and fails the whole call.
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            // The Tile constructor takes sectionId, assetId and size, and the remaining columns,
            // id and order, are filled afterwards by setters.
            _result = new Tile(_tmpSectionId,_tmpAssetId,_tmpSize);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpOrder;
            // order is nullable in the row, so it is read as an Integer and left null rather than
            // 0 when absent.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.setOrder(_tmpOrder);
          } else {
            _result = null;
          }
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns all tiles of a section sorted by order ascending; an empty section gives an empty
  // list, and rows with a NULL order come first because SQLite sorts NULL below any number.
  @Override
  public Object getTilesForSection(final long sectionId, final Continuation<? super List<Tile>> continuation) {
    final String _sql = "SELECT * FROM Tile WHERE sectionId = ? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Tile>>() {
      @Override
      public List<Tile> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        // The cursor is walked once, so no copy is requested; it is closed and the query released
        // in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Presized to the row count and filled in cursor order, which is the ORDER BY order.
          final List<Tile> _result = new ArrayList<Tile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tile _item;
            final long _tmpSectionId;
            _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final TileSize _tmpSize;
            // The same name switch as in getTile, so one unknown size in any row fails the whole
            // list.
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _item = new Tile(_tmpSectionId,_tmpAssetId,_tmpSize);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            _result.add(_item);
          }
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same query as getTilesForSection, but pairs each Tile with the Asset whose id equals
  // its assetId. It runs with inTransaction true and its own transaction so the Tile query and the
  // Asset lookup read the same state of the database.
  @Override
  public Object getTilesWithAssetsForSection(final long sectionId,
      final Continuation<? super List<TileWithAsset>> continuation) {
    final String _sql = "SELECT * FROM Tile WHERE sectionId = ? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TileWithAsset>>() {
      @Override
      public List<TileWithAsset> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          // maybeCopy true lets DBUtil copy the rows into memory when needed, because this cursor
          // is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // Keys are the distinct assetIds of the result and values start as null until the
            // fetch fills them. Tiles sharing an asset collapse to one key, so for three tiles
            // with assetIds a, b, a the map holds two keys and the Asset query asks for two ids.
            final ArrayMap<String, Asset> _collectionAsset = new ArrayMap<String, Asset>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A NULL assetId becomes a null key, which ArrayMap accepts.
              _tmpKey = _cursor.getString(_cursorIndexOfAssetId);
              _collectionAsset.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without it
            // the cursor is past its end and the result would be empty.
            _cursor.moveToPosition(-1);
            // Fills the map's values in place with the fetched Asset objects.
            __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_collectionAsset);
            // Sized from the row count, one TileWithAsset per Tile row.
            final List<TileWithAsset> _result = new ArrayList<TileWithAsset>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TileWithAsset _item;
              final Tile _tmpTile;
              // A Tile is built unless all five of its columns are NULL, in which case the pair
              // carries a null Tile but still gets its Asset lookup.
              if (! (_cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOrder))) {
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                final String _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                  _tmpAssetId = null;
                } else {
                  _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                }
                final TileSize _tmpSize;
                _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
                _tmpTile = new Tile(_tmpSectionId,_tmpAssetId,_tmpSize);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpTile.setId(_tmpId);
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                  _tmpOrder = null;
                } else {
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                _tmpTile.setOrder(_tmpOrder);
              }  else  {
                _tmpTile = null;
              }
              final Asset _tmpAsset;
              final String _tmpKey_1;
              // The Asset is found again by the raw assetId; when no Asset row has that id the map
              // value is still null and the pair carries a null Asset.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfAssetId);
              _tmpAsset = _collectionAsset.get(_tmpKey_1);
              _item = new TileWithAsset(_tmpTile,_tmpAsset);
              _result.add(_item);
            }
            // Commit only after both passes over the cursor and the Asset fetch have finished.
            __db.setTransactionSuccessful();
            if (_db_span3 != null) {
              _db_span3.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // The cursor is closed and the query released here, inside the transaction, since this
            // query runs once per call.
            _cursor.close();
            _statement.release();
          }
        } catch (Exception e) {
          // A failure in either pass or in the Asset fetch is recorded on the span, and the outer
          // finally then rolls back.
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }
    }, continuation);
  }

  // Observable form of getTilesWithAssetsForSection. CoroutinesRoom.createFlow runs the Callable
  // when collected and reruns it when the Asset or Tile table changes, emitting a new list each
  // time, so a change to an asset also refreshes the tiles.
  @Override
  protected Flow<List<TileWithAsset>> _tilesForSection(final long sectionId) {
    final String _sql = "SELECT * FROM Tile WHERE sectionId = ? ORDER BY `order`";
    // The query is acquired and bound once for the Flow and reused by every rerun, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // The table list must name every table the Callable reads; a change to a table left out would
    // not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Asset","Tile"}, new Callable<List<TileWithAsset>>() {
      @Override
      public List<TileWithAsset> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        __db.beginTransaction();
        try {
          // Each rerun opens a fresh cursor from the same bound query.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final ArrayMap<String, Asset> _collectionAsset = new ArrayMap<String, Asset>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfAssetId);
              _collectionAsset.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // The same batched fetch as in the one-shot read; it runs inside this transaction, so
            // tiles and assets come from the same state.
            __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_collectionAsset);
            final List<TileWithAsset> _result = new ArrayList<TileWithAsset>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TileWithAsset _item;
              final Tile _tmpTile;
              if (! (_cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOrder))) {
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                final String _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                  _tmpAssetId = null;
                } else {
                  _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                }
                final TileSize _tmpSize;
                _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
                _tmpTile = new Tile(_tmpSectionId,_tmpAssetId,_tmpSize);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpTile.setId(_tmpId);
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                  _tmpOrder = null;
                } else {
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                _tmpTile.setOrder(_tmpOrder);
              }  else  {
                _tmpTile = null;
              }
              final Asset _tmpAsset;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfAssetId);
              _tmpAsset = _collectionAsset.get(_tmpKey_1);
              _item = new TileWithAsset(_tmpTile,_tmpAsset);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            if (_db_span3 != null) {
              _db_span3.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // Only the cursor is closed per run; the query outlives it and is reused.
            _cursor.close();
          }
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
        }
      }

      // The query is released when this Callable is garbage-collected, because the Flow may run it
      // any number of times and no single run may release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the assetId of each tile in the section, in tile order; duplicates are kept and NULL
  // assetIds become null entries.
  @Override
  public Object tileIdsForSection(final long sectionId, final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT assetId FROM Tile WHERE sectionId = ? ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single SELECT of one column, so it runs without a transaction and with a cancellation
    // signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _db_span3 = null;
        if (span != null) {
          _db_span3 = span.startChild("db", "com.cyleza.igo.data.local.dao.TileDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the only column selected.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_db_span3 != null) {
            _db_span3.setStatus(SpanStatus.INTERNAL_ERROR);
            _db_span3.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_db_span3 != null) {
            _db_span3.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Maps each TileSize constant to its exact name for storage; null maps to null, and a constant
  // with no case here throws IllegalArgumentException. Adding a TileSize constant therefore needs
  // a case here and one in __TileSize_stringToEnum.
  private String __TileSize_enumToString(final TileSize _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PhotoM: return "PhotoM";
      case PosterM: return "PosterM";
      case PhotoS: return "PhotoS";
      case PosterS: return "PosterS";
      case PosterXSv3: return "PosterXSv3";
      case PosterL: return "PosterL";
      case PhotoL: return "PhotoL";
      case PhotoXS: return "PhotoXS";
      case PosterXS: return "PosterXS";
      case PhotoXSv2: return "PhotoXSv2";
      case NowOnTvV3: return "NowOnTvV3";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __TileSize_enumToString. Matching is exact and case-sensitive: the text PhotoS
  // gives TileSize.PhotoS, while photos or a trailing space throws IllegalArgumentException.
  private TileSize __TileSize_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PhotoM": return TileSize.PhotoM;
      case "PosterM": return TileSize.PosterM;
      case "PhotoS": return TileSize.PhotoS;
      case "PosterS": return TileSize.PosterS;
      case "PosterXSv3": return TileSize.PosterXSv3;
      case "PosterL": return TileSize.PosterL;
      case "PhotoL": return TileSize.PhotoL;
      case "PhotoXS": return TileSize.PhotoXS;
      case "PosterXS": return TileSize.PosterXS;
      case "PhotoXSv2": return TileSize.PhotoXSv2;
      case "NowOnTvV3": return TileSize.NowOnTvV3;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Turns the stored type text of a fetched Asset into Asset.Type; null gives null and unknown
  // text throws, which fails the whole tile-with-asset read.
  private Asset.Type __AssetType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Prg": return Asset.Type.Prg;
      case "Vod": return Asset.Type.Vod;
      case "Ser": return Asset.Type.Ser;
      case "Chn": return Asset.Type.Chn;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Turns the stored access text into Asset.AccessType with the same null and unknown-value rules
  // as the other converters.
  private Asset.AccessType __AssetAccessType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "None": return Asset.AccessType.None;
      case "Free": return Asset.AccessType.Free;
      case "Paid": return Asset.AccessType.Paid;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The text None is matched per enum: it gives Asset.AccessType.None in the converter above and
  // Asset.RecordingStatus.None here.
  private Asset.RecordingStatus __AssetRecordingStatus_stringToEnum(
      final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "None": return Asset.RecordingStatus.None;
      case "Scheduled": return Asset.RecordingStatus.Scheduled;
      case "Recorded": return Asset.RecordingStatus.Recorded;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each key's value in _map with the Asset whose id equals that key, by querying Asset with
  // WHERE id IN a list of placeholders. Keys with no matching row keep their null value. An empty
  // map returns at once without querying.
  private void __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(
      final ArrayMap<String, Asset> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT, which is 999, and recurses
      // on each. With 2500 keys the calls take 999, 999 and 502 keys, and each chunk is within the
      // limit, so the recursion takes the single-query path.
      ArrayMap<String, Asset> _tmpInnerMap = new ArrayMap<String, Asset>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the map by index; only keys are copied into the chunk and their values start
        // null.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_tmpInnerMap);
          // Copies this chunk's results back into the caller's map; keys with no match write null,
          // which is what they already held.
          _map.putAll((Map<String, Asset>) _tmpInnerMap);
          // A fresh map for the next chunk, since the old one has been merged.
          _tmpInnerMap = new ArrayMap<String, Asset>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the keys after the last full chunk; when the key count is an exact multiple of the
      // limit, _tmpIndex is 0 here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_tmpInnerMap);
        _map.putAll((Map<String, Asset>) _tmpInnerMap);
      }
      // Returns so the single-query path below, which would exceed the bind limit, is skipped.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of this column list fixes the constant indices 0 to 72 below; adding, removing or
    // moving a column means renumbering them.
    _stringBuilder.append("SELECT `id`,`codename`,`type`,`lastSync`,`title`,`subtitle`,`originalTitle`,`description`,`categories`,`countries`,`year`,`duration`,`ageRating`,`broadcastChannel`,`broadcastChannelId`,`broadcastChannelCodename`,`broadcastChannelTitle`,`broadcastChannelLogoForHomescreen`,`broadcastStartTime`,`broadcastEndTime`,`catchupable`,`catchupAvailableTo`,`catchupAvailableFrom`,`recordable`,`seriesRecordable`,`recordingId`,`recordingOrderId`,`seriesId`,`previousEpisodeId`,`nextEpisodeId`,`seasonNumber`,`episodeNumber`,`watchEpisodeId`,`regions`,`playable`,`favourite`,`availableFrom`,`availableTo`,`premiere`,`background`,`poster`,`photo`,`logo`,`titleLogo`,`videoUri`,`trailerUri`,`vmapUri`,`productCodenames`,`isAdultContent`,`accessType`,`audioTracks`,`subtitlesTracks`,`mediaTracks`,`recordingStatus`,`watched`,`watchProgress`,`timeshiftable`,`timeshiftSeconds`,`order`,`locked`,`blackouted`,`catchupTimeshiftable`,`npvrTimeshiftable`,`disabledPlayerFeatures`,`timeMarkers`,`adProtectionEnabled`,`isSkipAdsEnabled`,`skipAdsEnabledAfterSeconds`,`isLiveEvent`,`isPpv`,`ppvPlayerAvailabilityStartDate`,`ppvPlayerAvailabilityEndDate`,`buyableProductsCodenames` FROM `Asset` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma-separated, so three keys give ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others, so the query's argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null key binds NULL, which IN never matches, so its value
    // stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex = _argIndex + 1;
    }
    // No transaction is opened here; both callers in this class already run this inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If the result has no id column, return without filling anything, leaving every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions taken from the SELECT list instead of name lookups.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCodename = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfLastSync = 3;
      final int _cursorIndexOfTitle = 4;
      final int _cursorIndexOfSubtitle = 5;
      final int _cursorIndexOfOriginalTitle = 6;
      final int _cursorIndexOfDescription = 7;
      final int _cursorIndexOfCategories = 8;
      final int _cursorIndexOfCountries = 9;
      final int _cursorIndexOfYear = 10;
      final int _cursorIndexOfDuration = 11;
      final int _cursorIndexOfAgeRating = 12;
      final int _cursorIndexOfBroadcastChannel = 13;
      final int _cursorIndexOfBroadcastChannelId = 14;
      final int _cursorIndexOfBroadcastChannelCodename = 15;
      final int _cursorIndexOfBroadcastChannelTitle = 16;
      final int _cursorIndexOfBroadcastChannelLogoForHomescreen = 17;
      final int _cursorIndexOfBroadcastStartTime = 18;
      final int _cursorIndexOfBroadcastEndTime = 19;
      final int _cursorIndexOfCatchupable = 20;
      final int _cursorIndexOfCatchupAvailableTo = 21;
      final int _cursorIndexOfCatchupAvailableFrom = 22;
      final int _cursorIndexOfRecordable = 23;
      final int _cursorIndexOfSeriesRecordable = 24;
      final int _cursorIndexOfRecordingId = 25;
      final int _cursorIndexOfRecordingOrderId = 26;
      final int _cursorIndexOfSeriesId = 27;
      final int _cursorIndexOfPreviousEpisodeId = 28;
      final int _cursorIndexOfNextEpisodeId = 29;
      final int _cursorIndexOfSeasonNumber = 30;
      final int _cursorIndexOfEpisodeNumber = 31;
      final int _cursorIndexOfWatchEpisodeId = 32;
      final int _cursorIndexOfRegions = 33;
      final int _cursorIndexOfPlayable = 34;
      final int _cursorIndexOfFavourite = 35;
      final int _cursorIndexOfAvailableFrom = 36;
      final int _cursorIndexOfAvailableTo = 37;
      final int _cursorIndexOfPremiere = 38;
      final int _cursorIndexOfBackground = 39;
      final int _cursorIndexOfPoster = 40;
      final int _cursorIndexOfPhoto = 41;
      final int _cursorIndexOfLogo = 42;
      final int _cursorIndexOfTitleLogo = 43;
      final int _cursorIndexOfVideoUri = 44;
      final int _cursorIndexOfTrailerUri = 45;
      final int _cursorIndexOfVmapUri = 46;
      final int _cursorIndexOfProductCodenames = 47;
      final int _cursorIndexOfAdultContent = 48;
      final int _cursorIndexOfAccessType = 49;
      final int _cursorIndexOfAudioTracks = 50;
      final int _cursorIndexOfSubtitlesTracks = 51;
      final int _cursorIndexOfMediaTracks = 52;
      final int _cursorIndexOfRecordingStatus = 53;
      final int _cursorIndexOfWatched = 54;
      final int _cursorIndexOfWatchProgress = 55;
      final int _cursorIndexOfTimeshiftable = 56;
      final int _cursorIndexOfTimeshiftSeconds = 57;
      final int _cursorIndexOfOrder = 58;
      final int _cursorIndexOfLocked = 59;
      final int _cursorIndexOfBlackouted = 60;
      final int _cursorIndexOfCatchupTimeshiftable = 61;
      final int _cursorIndexOfNpvrTimeshiftable = 62;
      final int _cursorIndexOfDisabledPlayerFeatures = 63;
      final int _cursorIndexOfTimeMarkers = 64;
      final int _cursorIndexOfAdProtectionEnabled = 65;
      final int _cursorIndexOfSkipAdsEnabled = 66;
      final int _cursorIndexOfSkipAdsEnabledAfterSeconds = 67;
      final int _cursorIndexOfLiveEvent = 68;
      final int _cursorIndexOfPpv = 69;
      final int _cursorIndexOfPpvPlayerAvailabilityStartDate = 70;
      final int _cursorIndexOfPpvPlayerAvailabilityEndDate = 71;
      final int _cursorIndexOfBuyableProductsCodenames = 72;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The row's id is the map key this row answers.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys receive an Asset.
        if (_map.containsKey(_tmpKey)) {
          final Asset _item_1;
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
          final Asset.Type _tmpType;
          _tmpType = __AssetType_stringToEnum(_cursor.getString(_cursorIndexOfType));
          // Asset is built from id, codename and type; every other field is set through the
          // setters that follow.
          _item_1 = new Asset(_tmpId,_tmpCodename,_tmpType);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLastSync)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLastSync);
          }
          // The nullable lastSync number goes through fromTimestamp, as do the other time columns
          // below; what a null becomes is decided by that converter.
          _item_1.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _item_1.setTitle(_tmpTitle);
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          _item_1.setSubtitle(_tmpSubtitle);
          final String _tmpOriginalTitle;
          if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
            _tmpOriginalTitle = null;
          } else {
            _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
          }
          _item_1.setOriginalTitle(_tmpOriginalTitle);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
          }
          // Categories are stored as text and parsed by the converter; the next list columns are
          // handled the same way.
          _item_1.setCategories(__customTypeConverters.stringToCategories(_tmp_1));
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCountries)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCountries);
          }
          final List<String> _tmpCountries;
          _tmpCountries = __customTypeConverters.stringToStringList(_tmp_2);
          _item_1.setCountries(_tmpCountries);
          final Integer _tmpYear;
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null;
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
          }
          _item_1.setYear(_tmpYear);
          final Integer _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
          }
          _item_1.setDuration(_tmpDuration);
          final Integer _tmpAgeRating;
          if (_cursor.isNull(_cursorIndexOfAgeRating)) {
            _tmpAgeRating = null;
          } else {
            _tmpAgeRating = _cursor.getInt(_cursorIndexOfAgeRating);
          }
          _item_1.setAgeRating(_tmpAgeRating);
          final String _tmpBroadcastChannel;
          if (_cursor.isNull(_cursorIndexOfBroadcastChannel)) {
            _tmpBroadcastChannel = null;
          } else {
            _tmpBroadcastChannel = _cursor.getString(_cursorIndexOfBroadcastChannel);
          }
          _item_1.setBroadcastChannel(_tmpBroadcastChannel);
          final String _tmpBroadcastChannelId;
          if (_cursor.isNull(_cursorIndexOfBroadcastChannelId)) {
            _tmpBroadcastChannelId = null;
          } else {
            _tmpBroadcastChannelId = _cursor.getString(_cursorIndexOfBroadcastChannelId);
          }
          _item_1.setBroadcastChannelId(_tmpBroadcastChannelId);
          final String _tmpBroadcastChannelCodename;
          if (_cursor.isNull(_cursorIndexOfBroadcastChannelCodename)) {
            _tmpBroadcastChannelCodename = null;
          } else {
            _tmpBroadcastChannelCodename = _cursor.getString(_cursorIndexOfBroadcastChannelCodename);
          }
          _item_1.setBroadcastChannelCodename(_tmpBroadcastChannelCodename);
          final String _tmpBroadcastChannelTitle;
          if (_cursor.isNull(_cursorIndexOfBroadcastChannelTitle)) {
            _tmpBroadcastChannelTitle = null;
          } else {
            _tmpBroadcastChannelTitle = _cursor.getString(_cursorIndexOfBroadcastChannelTitle);
          }
          _item_1.setBroadcastChannelTitle(_tmpBroadcastChannelTitle);
          final String _tmpBroadcastChannelLogoForHomescreen;
          if (_cursor.isNull(_cursorIndexOfBroadcastChannelLogoForHomescreen)) {
            _tmpBroadcastChannelLogoForHomescreen = null;
          } else {
            _tmpBroadcastChannelLogoForHomescreen = _cursor.getString(_cursorIndexOfBroadcastChannelLogoForHomescreen);
          }
          _item_1.setBroadcastChannelLogoForHomescreen(_tmpBroadcastChannelLogoForHomescreen);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
          }
          _item_1.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmp_3));
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
          }
          _item_1.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmp_4));
          final Boolean _tmpCatchupable;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCatchupable)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupable);
          }
          // A nullable integer becomes null, false or true; any nonzero value counts as true, so a
          // stored 2 gives true just as 1 does.
          _tmpCatchupable = _tmp_5 == null ? null : _tmp_5 != 0;
          _item_1.setCatchupable(_tmpCatchupable);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
          }
          _item_1.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmp_6));
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
          }
          _item_1.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_7));
          final Boolean _tmpRecordable;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfRecordable)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfRecordable);
          }
          _tmpRecordable = _tmp_8 == null ? null : _tmp_8 != 0;
          _item_1.setRecordable(_tmpRecordable);
          final Boolean _tmpSeriesRecordable;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
          }
          _tmpSeriesRecordable = _tmp_9 == null ? null : _tmp_9 != 0;
          _item_1.setSeriesRecordable(_tmpSeriesRecordable);
          final Integer _tmpRecordingId;
          if (_cursor.isNull(_cursorIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            // Numeric ids such as recordingId stay null when the column is NULL instead of
            // becoming 0.
            _tmpRecordingId = _cursor.getInt(_cursorIndexOfRecordingId);
          }
          _item_1.setRecordingId(_tmpRecordingId);
          final Integer _tmpRecordingOrderId;
          if (_cursor.isNull(_cursorIndexOfRecordingOrderId)) {
            _tmpRecordingOrderId = null;
          } else {
            _tmpRecordingOrderId = _cursor.getInt(_cursorIndexOfRecordingOrderId);
          }
          _item_1.setRecordingOrderId(_tmpRecordingOrderId);
          final String _tmpSeriesId;
          if (_cursor.isNull(_cursorIndexOfSeriesId)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
          }
          _item_1.setSeriesId(_tmpSeriesId);
          final String _tmpPreviousEpisodeId;
          if (_cursor.isNull(_cursorIndexOfPreviousEpisodeId)) {
            _tmpPreviousEpisodeId = null;
          } else {
            _tmpPreviousEpisodeId = _cursor.getString(_cursorIndexOfPreviousEpisodeId);
          }
          _item_1.setPreviousEpisodeId(_tmpPreviousEpisodeId);
          final String _tmpNextEpisodeId;
          if (_cursor.isNull(_cursorIndexOfNextEpisodeId)) {
            _tmpNextEpisodeId = null;
          } else {
            _tmpNextEpisodeId = _cursor.getString(_cursorIndexOfNextEpisodeId);
          }
          _item_1.setNextEpisodeId(_tmpNextEpisodeId);
          final Integer _tmpSeasonNumber;
          if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
          }
          _item_1.setSeasonNumber(_tmpSeasonNumber);
          final Integer _tmpEpisodeNumber;
          if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
            _tmpEpisodeNumber = null;
          } else {
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
          }
          _item_1.setEpisodeNumber(_tmpEpisodeNumber);
          final String _tmpWatchEpisodeId;
          if (_cursor.isNull(_cursorIndexOfWatchEpisodeId)) {
            _tmpWatchEpisodeId = null;
          } else {
            _tmpWatchEpisodeId = _cursor.getString(_cursorIndexOfWatchEpisodeId);
          }
          _item_1.setWatchEpisodeId(_tmpWatchEpisodeId);
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfRegions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfRegions);
          }
          final List<String> _tmpRegions;
          _tmpRegions = __customTypeConverters.stringToStringList(_tmp_10);
          _item_1.setRegions(_tmpRegions);
          final boolean _tmpPlayable;
          final int _tmp_11;
          // playable is read with no null check into a primitive boolean, so the column is taken
          // as a plain int and any nonzero value means true; favourite below is read the same way.
          _tmp_11 = _cursor.getInt(_cursorIndexOfPlayable);
          _tmpPlayable = _tmp_11 != 0;
          _item_1.setPlayable(_tmpPlayable);
          final boolean _tmpFavourite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_12 != 0;
          _item_1.setFavourite(_tmpFavourite);
          final Long _tmp_13;
          if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getLong(_cursorIndexOfAvailableFrom);
          }
          _item_1.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_13));
          final Long _tmp_14;
          if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getLong(_cursorIndexOfAvailableTo);
          }
          _item_1.setAvailableTo(__customTypeConverters.fromTimestamp(_tmp_14));
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfPremiere)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfPremiere);
          }
          _item_1.setPremiere(__customTypeConverters.fromTimestamp(_tmp_15));
          final String _tmpBackground;
          if (_cursor.isNull(_cursorIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
          }
          _item_1.setBackground(_tmpBackground);
          final String _tmpPoster;
          if (_cursor.isNull(_cursorIndexOfPoster)) {
            _tmpPoster = null;
          } else {
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
          }
          _item_1.setPoster(_tmpPoster);
          final String _tmpPhoto;
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
          _item_1.setPhoto(_tmpPhoto);
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          _item_1.setLogo(_tmpLogo);
          final String _tmpTitleLogo;
          if (_cursor.isNull(_cursorIndexOfTitleLogo)) {
            _tmpTitleLogo = null;
          } else {
            _tmpTitleLogo = _cursor.getString(_cursorIndexOfTitleLogo);
          }
          _item_1.setTitleLogo(_tmpTitleLogo);
          final String _tmpVideoUri;
          if (_cursor.isNull(_cursorIndexOfVideoUri)) {
            _tmpVideoUri = null;
          } else {
            _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
          }
          _item_1.setVideoUri(_tmpVideoUri);
          final String _tmpTrailerUri;
          if (_cursor.isNull(_cursorIndexOfTrailerUri)) {
            _tmpTrailerUri = null;
          } else {
            _tmpTrailerUri = _cursor.getString(_cursorIndexOfTrailerUri);
          }
          _item_1.setTrailerUri(_tmpTrailerUri);
          final String _tmpVmapUri;
          if (_cursor.isNull(_cursorIndexOfVmapUri)) {
            _tmpVmapUri = null;
          } else {
            _tmpVmapUri = _cursor.getString(_cursorIndexOfVmapUri);
          }
          _item_1.setVmapUri(_tmpVmapUri);
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfProductCodenames);
          }
          final List<String> _tmpProductCodenames;
          _tmpProductCodenames = __customTypeConverters.stringToStringList(_tmp_16);
          _item_1.setProductCodenames(_tmpProductCodenames);
          final Boolean _tmpAdultContent;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfAdultContent)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfAdultContent);
          }
          _tmpAdultContent = _tmp_17 == null ? null : _tmp_17 != 0;
          _item_1.setAdultContent(_tmpAdultContent);
          final Asset.AccessType _tmpAccessType;
          // Access text goes through __AssetAccessType_stringToEnum; unknown text throws and
          // aborts the whole read.
          _tmpAccessType = __AssetAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
          _item_1.setAccessType(_tmpAccessType);
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfAudioTracks);
          }
          // Audio, subtitle and media track columns share one parser, each stored as its own text
          // column.
          _item_1.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_18));
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfSubtitlesTracks);
          }
          _item_1.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_19));
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfMediaTracks);
          }
          _item_1.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_20));
          final Asset.RecordingStatus _tmpRecordingStatus;
          // Recording status text goes through its own converter, with the same throw on unknown
          // text.
          _tmpRecordingStatus = __AssetRecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
          _item_1.setRecordingStatus(_tmpRecordingStatus);
          final Boolean _tmpWatched;
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfWatched)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfWatched);
          }
          _tmpWatched = _tmp_21 == null ? null : _tmp_21 != 0;
          _item_1.setWatched(_tmpWatched);
          final Integer _tmpWatchProgress;
          if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
            _tmpWatchProgress = null;
          } else {
            _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
          }
          _item_1.setWatchProgress(_tmpWatchProgress);
          final Boolean _tmpTimeshiftable;
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfTimeshiftable);
          }
          _tmpTimeshiftable = _tmp_22 == null ? null : _tmp_22 != 0;
          _item_1.setTimeshiftable(_tmpTimeshiftable);
          final Integer _tmpTimeshiftSeconds;
          if (_cursor.isNull(_cursorIndexOfTimeshiftSeconds)) {
            _tmpTimeshiftSeconds = null;
          } else {
            _tmpTimeshiftSeconds = _cursor.getInt(_cursorIndexOfTimeshiftSeconds);
          }
          _item_1.setTimeshiftSeconds(_tmpTimeshiftSeconds);
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          _item_1.setOrder(_tmpOrder);
          final Boolean _tmpLocked;
          final Integer _tmp_23;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfLocked);
          }
          _tmpLocked = _tmp_23 == null ? null : _tmp_23 != 0;
          _item_1.setLocked(_tmpLocked);
          final Boolean _tmpBlackouted;
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfBlackouted)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfBlackouted);
          }
          _tmpBlackouted = _tmp_24 == null ? null : _tmp_24 != 0;
          _item_1.setBlackouted(_tmpBlackouted);
          final Boolean _tmpCatchupTimeshiftable;
          final Integer _tmp_25;
          if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
          }
          _tmpCatchupTimeshiftable = _tmp_25 == null ? null : _tmp_25 != 0;
          _item_1.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
          final Boolean _tmpNpvrTimeshiftable;
          final Integer _tmp_26;
          if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
          }
          _tmpNpvrTimeshiftable = _tmp_26 == null ? null : _tmp_26 != 0;
          _item_1.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
          final Integer _tmpDisabledPlayerFeatures;
          if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
            _tmpDisabledPlayerFeatures = null;
          } else {
            _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
          }
          _item_1.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
          final String _tmp_27;
          if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _cursor.getString(_cursorIndexOfTimeMarkers);
          }
          // Time markers are stored as text and parsed into a list by the converter.
          _item_1.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_27));
          final Boolean _tmpAdProtectionEnabled;
          final Integer _tmp_28;
          if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
          }
          _tmpAdProtectionEnabled = _tmp_28 == null ? null : _tmp_28 != 0;
          _item_1.setAdProtectionEnabled(_tmpAdProtectionEnabled);
          final Boolean _tmpSkipAdsEnabled;
          final Integer _tmp_29;
          if (_cursor.isNull(_cursorIndexOfSkipAdsEnabled)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _cursor.getInt(_cursorIndexOfSkipAdsEnabled);
          }
          _tmpSkipAdsEnabled = _tmp_29 == null ? null : _tmp_29 != 0;
          _item_1.setSkipAdsEnabled(_tmpSkipAdsEnabled);
          final Integer _tmpSkipAdsEnabledAfterSeconds;
          if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
            _tmpSkipAdsEnabledAfterSeconds = null;
          } else {
            _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
          }
          _item_1.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
          final Boolean _tmpLiveEvent;
          final Integer _tmp_30;
          if (_cursor.isNull(_cursorIndexOfLiveEvent)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getInt(_cursorIndexOfLiveEvent);
          }
          _tmpLiveEvent = _tmp_30 == null ? null : _tmp_30 != 0;
          _item_1.setLiveEvent(_tmpLiveEvent);
          final Boolean _tmpPpv;
          final Integer _tmp_31;
          if (_cursor.isNull(_cursorIndexOfPpv)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getInt(_cursorIndexOfPpv);
          }
          _tmpPpv = _tmp_31 == null ? null : _tmp_31 != 0;
          _item_1.setPpv(_tmpPpv);
          final Long _tmp_32;
          if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
            _tmp_32 = null;
          } else {
            _tmp_32 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
          }
          _item_1.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmp_32));
          final Long _tmp_33;
          if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
          }
          _item_1.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmp_33));
          final String _tmp_34;
          if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
            _tmp_34 = null;
          } else {
            _tmp_34 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
          }
          final List<String> _tmpBuyableProductsCodenames;
          _tmpBuyableProductsCodenames = __customTypeConverters.stringToStringList(_tmp_34);
          _item_1.setBuyableProductsCodenames(_tmpBuyableProductsCodenames);
          // Replaces the null placeholder under this key with the built Asset.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed even when a conversion throws, so a failed fetch does not leave the cursor open.
      _cursor.close();
    }
  }

  // This DAO needs no type converters supplied to the database from outside, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
