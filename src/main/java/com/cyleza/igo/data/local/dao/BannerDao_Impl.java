/*
 * Implements the banner data-access contract on top of Room and SQLite: it writes Banner rows,
 * clears the table, and streams the banners of one section paired with their Asset rows. Each
 * suspending write hands a Callable to CoroutinesRoom.execute, which runs it inside a database
 * transaction, wrapped in a Sentry child span when a parent span is active. The write SQL lives in
 * adapter objects built once in the constructor and reused by later calls. The read path makes two
 * passes over one cursor: the first gathers asset ids, a helper loads those assets in batches that
 * stay under SQLite's bind-parameter limit, and the second pairs each banner with its asset.
 * Private switch helpers translate enum columns to and from their stored names, and one
 * CustomTypeConverters instance decodes timestamp and list-valued Asset columns.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import com.cyleza.igo.data.model.Banner;
import com.cyleza.igo.data.model.BannerWithAsset;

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
 * Concrete Room DAO for banners; every public operation returns the result of a CoroutinesRoom
 * call, so the suspending signatures with a Continuation are what Kotlin callers see as suspend
 * functions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl extends BannerDao {
  // Database handle shared by the adapters, the transaction calls and the queries; it is the same
  // object the superclass receives in the constructor.
  private final RoomDatabase __db;

  // Prepared INSERT OR IGNORE for Banner; one instance serves both the single and the array
  // insert.
  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  // Converter instance created here rather than supplied by the database, which is why
  // getRequiredConverters can return an empty list; it is only used when decoding Asset columns.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // DELETE adapter that matches a row by its sectionId, id and assetId key columns.
  private final EntityDeletionOrUpdateAdapter<Banner> __deletionAdapterOfBanner;

  // UPDATE adapter that rewrites all nine columns of the row found by the sectionId, id and
  // assetId key.
  private final EntityDeletionOrUpdateAdapter<Banner> __updateAdapterOfBanner;

  // Reusable compiled DELETE of the whole Banner table, shared across truncate calls through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Builds the four statement holders once; none of them compiles SQL until first used, so
  // construction does no database work.
  public BannerDao_Impl(@NonNull final Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a row whose key already exists is left untouched and the insert is
        // skipped instead of failing; the nine placeholders are bound in the column order listed
        // here.
        return "INSERT OR IGNORE INTO `Banner` (`id`,`sectionId`,`assetId`,`size`,`imageUrl`,`title`,`text`,`disableText`,`order`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Banner entity) {
        // Parameter indexes follow the column list of the INSERT: 1 id, 2 sectionId, 3 assetId, up
        // to 9 order; reordering either side without the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSectionId());
        if (entity.getAssetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAssetId());
        }
        if (entity.getSize() == null) {
          statement.bindNull(4);
        } else {
          // Size is stored by its constant name, so a FullWidth banner writes the text FullWidth;
          // any other Size value throws from __Size_enumToString and aborts the insert.
          statement.bindString(4, __Size_enumToString(entity.getSize()));
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read path turns any non-zero value back into true.
        _tmp = entity.getDisableText() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getOrder() == null) {
          statement.bindNull(9);
        } else {
          // Order is nullable; a null order stores SQL NULL, which sorts ahead of every number in
          // the section query.
          statement.bindLong(9, entity.getOrder());
        }
      }
    };
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The key columns are bound in the WHERE order, sectionId first, which differs from the
        // INSERT column order.
        return "DELETE FROM `Banner` WHERE `sectionId` = ? AND `id` = ? AND `assetId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Banner entity) {
        // Binding follows the WHERE clause: 1 sectionId, 2 id, 3 assetId.
        statement.bindLong(1, entity.getSectionId());
        statement.bindLong(2, entity.getId());
        // A null assetId binds NULL, and the comparison assetId = NULL is never true in SQL, so
        // such a banner matches no row here and nothing is deleted.
        if (entity.getAssetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAssetId());
        }
      }
    };
    this.__updateAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET part takes the nine column values and the WHERE part the three key values; OR
        // REPLACE means that if the new values collide with another row's unique key, SQLite
        // removes that other row instead of failing.
        return "UPDATE OR REPLACE `Banner` SET `id` = ?,`sectionId` = ?,`assetId` = ?,`size` = ?,`imageUrl` = ?,`title` = ?,`text` = ?,`disableText` = ?,`order` = ? WHERE `sectionId` = ? AND `id` = ? AND `assetId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Banner entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSectionId());
        if (entity.getAssetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAssetId());
        }
        if (entity.getSize() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, __Size_enumToString(entity.getSize()));
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        final int _tmp;
        _tmp = entity.getDisableText() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getOrder() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOrder());
        }
        // Parameters 10 to 12 bind the key from the same entity that supplies the SET values, so
        // the row is located by the entity's current key; as with delete, a null assetId matches
        // no row.
        statement.bindLong(10, entity.getSectionId());
        statement.bindLong(11, entity.getId());
        if (entity.getAssetId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAssetId());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every Banner row with no WHERE clause; Asset rows are not touched.
        final String _query = "DELETE FROM Banner";
        return _query;
      }
    };
  }

  // Inserts one banner and returns its SQLite row id through the continuation; the transaction
  // runs on Room's transaction executor because the second argument is true.
  @Override
  public Object insert(final Banner obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Tracing is optional: only when a Sentry span is active on this thread is a child span
        // opened, labelled db with the DAO class name, and every later span call checks for null.
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        // Opening the transaction before the write means endTransaction in the finally block rolls
        // it back unless setTransactionSuccessful was reached.
        __db.beginTransaction();
        try {
          // With INSERT OR IGNORE a skipped row gives -1, so a caller can tell an existing key
          // apart from a fresh row id.
          final Long _result = __insertionAdapterOfBanner.insertAndReturnId(obj);
          // Marking success before setting the span status keeps the commit independent of
          // tracing; the actual commit happens in endTransaction.
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          // endTransaction always runs, committing or rolling back, and only afterwards is the
          // span finished, so the span covers the full database time.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Inserts all banners in one transaction and returns one row id per input element, in input
  // order, with -1 for each element skipped by OR IGNORE.
  @Override
  public Object insert(final Banner[] obj, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // If any element throws, for example through an unknown Size, the whole batch rolls
          // back, including rows already inserted in this call.
          final long[] _result = __insertionAdapterOfBanner.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes one banner by its key inside a transaction and returns Unit; the number of deleted
  // rows is not reported.
  @Override
  public Object delete(final Banner obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // handle binds the key of obj and runs the DELETE once; a banner with no matching row is
          // not an error.
          __deletionAdapterOfBanner.handle(obj);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes several banners in one transaction, so either all the matching deletes commit or, if
  // one throws, none do.
  @Override
  public Object delete(final Banner[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // handleMultiple reuses one compiled statement and rebinds it for each array element.
          __deletionAdapterOfBanner.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Updates one banner located by its key and returns Unit; a banner with no matching row changes
  // nothing and raises no error.
  @Override
  public Object update(final Banner obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // The affected-row count from handle is discarded, so callers cannot learn whether a row
          // existed.
          __updateAdapterOfBanner.handle(obj);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Updates several banners in one transaction with all-or-nothing semantics across the array.
  @Override
  public Object update(final Banner[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn on the same statement; a duplicate element
          // just repeats the same update.
          __updateAdapterOfBanner.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  // Removes every banner in a transaction; while it runs, other callers wanting this shared
  // statement get a separate one from Room.
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        // The statement is acquired before the transaction opens and released only in the finally
        // block, so it is always handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is ignored here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          // Release comes after endTransaction so the shared statement is handed back only once it
          // is no longer in use by this call.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a Flow that emits the current banners of sectionId paired with their assets, and emits
  // again whenever the Banner or Asset table changes.
  @Override
  protected Flow<List<BannerWithAsset>> _bannersForSection(final long sectionId) {
    // Rows come back sorted by the order column; SQLite places NULL first in ascending order, so
    // banners with no order come before all ordered ones.
    final String _sql = "SELECT * FROM Banner WHERE sectionId = ? ORDER BY `order`";
    // The query and its one argument are prepared once per Flow and reused on every re-run of the
    // Callable; the sectionId binding does not change afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    // Listing both tables makes Room re-run the Callable when either is invalidated, so an Asset
    // change refreshes the banners that point to it even though no Banner row changed.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Asset","Banner"}, new Callable<List<BannerWithAsset>>() {
      @Override
      @NonNull
      public List<BannerWithAsset> call() throws Exception {
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.BannerDao");
        } else {
          _span = null;
        }
        // Both the banner read and the asset lookup run in one transaction, so they see the same
        // snapshot and no write can land between the two queries.
        __db.beginTransaction();
        try {
          // The cursor is closed in the inner finally whether mapping succeeds or throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name because the query uses SELECT *; a missing column
            // throws here rather than reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfDisableText = CursorUtil.getColumnIndexOrThrow(_cursor, "disableText");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            // The map is used as an ordered set of asset ids, with null values standing in until
            // the assets are loaded.
            final ArrayMap<String, Asset> _collectionAsset = new ArrayMap<String, Asset>();
            // First pass: duplicate asset ids across banners collapse to one key, so each asset is
            // fetched once however many banners use it.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAssetId);
              _collectionAsset.put(_tmpKey, null);
            }
            // Rewinding to before the first row lets the second while loop start again at row 0
            // with moveToNext.
            _cursor.moveToPosition(-1);
            // Fills the map values in place with the loaded Asset objects; ids with no Asset row
            // keep a null value.
            __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_collectionAsset);
            // The result list is sized to the row count so it does not grow while adding.
            final List<BannerWithAsset> _result = new ArrayList<BannerWithAsset>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BannerWithAsset _item;
              final Banner _item_1;
              // A Banner is built only if at least one column is non-null; a row with every column
              // NULL yields a BannerWithAsset with a null banner.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfDisableText) && _cursor.isNull(_cursorIndexOfOrder)) {
                _item_1 = null;
              } else {
                final int _tmpId;
                // The id column is read as int and sectionId as long, matching the Banner
                // constructor's parameter types.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpSectionId;
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
                final String _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                  _tmpAssetId = null;
                } else {
                  _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
                }
                final Banner.Size _tmpSize;
                // A NULL size column reads back as null and passes through as null; any stored
                // text other than FullWidth throws IllegalArgumentException and fails this
                // emission.
                _tmpSize = __Size_stringToEnum(_cursor.getString(_cursorIndexOfSize));
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                  _tmpImageUrl = null;
                } else {
                  _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final boolean _tmpDisableText;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDisableText);
                // Any non-zero stored value means true; a NULL column reads as 0 and becomes
                // false.
                _tmpDisableText = _tmp != 0;
                // Order is not a constructor argument, so it is applied through its setter on the
                // next lines.
                _item_1 = new Banner(_tmpId,_tmpSectionId,_tmpAssetId,_tmpSize,_tmpImageUrl,_tmpTitle,_tmpText,_tmpDisableText);
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                  _tmpOrder = null;
                } else {
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                // A NULL order column leaves the banner's order as null rather than 0.
                _item_1.setOrder(_tmpOrder);
              }
              final Asset _tmpAsset_1;
              final String _tmpKey_1;
              // The key is read again from the current row to look up the asset loaded in the
              // first pass; a null assetId gives a null key, and the IN lookup never matches NULL,
              // so such banners get a null asset.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfAssetId);
              _tmpAsset_1 = _collectionAsset.get(_tmpKey_1);
              // An asset id without a matching Asset row also produces a null asset, so callers
              // must expect either half of the pair to be null.
              _item = new BannerWithAsset(_item_1,_tmpAsset_1);
              _result.add(_item);
            }
            // The read-only transaction is marked successful so endTransaction ends it normally;
            // the rows returned do not depend on it.
            __db.setTransactionSuccessful();
            if (_span != null) {
              _span.setStatus(SpanStatus.OK);
            }
            return _result;
          } finally {
            // Closing here happens before the outer finally ends the transaction, so the cursor
            // never outlives it.
            _cursor.close();
          }
        } catch (Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because the Flow
      // can re-run it at any time while collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converter instances have to be registered with the database builder for this DAO; an empty
  // list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a Size to the text stored in the size column; null stays null so the bind code can store
  // SQL NULL.
  private String __Size_enumToString(final Banner.Size _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case FullWidth: return "FullWidth";
      // Any Size constant other than FullWidth lands here and throws, which aborts the insert or
      // update in progress.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Decodes the stored Asset type name; matching is exact and case-sensitive, so Prg works but prg
  // throws.
  private Asset.Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Prg": return Asset.Type.Prg;
      case "Chn": return Asset.Type.Chn;
      case "Vod": return Asset.Type.Vod;
      case "Ser": return Asset.Type.Ser;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Decodes the stored access type name; null stays null and an unrecognised name throws, failing
  // the whole asset load.
  private Asset.AccessType __AccessType_stringToEnum(final String _value) {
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

  // Decodes the stored recording status name; the same text None is valid here and for AccessType
  // because each switch handles its own column.
  private Asset.RecordingStatus __RecordingStatus_stringToEnum(final String _value) {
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

  // Loads every Asset whose id is a key of _map and stores it as that key's value; keys without a
  // matching row keep null, and the map itself is both input and output.
  private void __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(
      @NonNull final ArrayMap<String, Asset> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, which also avoids building an IN list with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind, so larger key sets are split: with
    // Room's limit of 999, 2100 keys run as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, Asset> _tmpInnerMap = new ArrayMap<String, Asset>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_tmpInnerMap);
          // Each chunk is filled by the recursive call and then copied back, overwriting the null
          // placeholders in the caller's map.
          _map.putAll((Map<String, Asset>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Asset>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, 102 keys in the example, is handled after the loop because it
      // never reaches the limit inside it.
      if (_tmpIndex > 0) {
        __fetchRelationshipAssetAscomCylezaIgoDataModelAsset(_tmpInnerMap);
        _map.putAll((Map<String, Asset>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly in a fixed order because the reads below use hard-coded
    // positions 0 to 72 that must match this list exactly.
    _stringBuilder.append("SELECT `id`,`codename`,`type`,`lastSync`,`title`,`subtitle`,`originalTitle`,`description`,`categories`,`countries`,`year`,`duration`,`ageRating`,`broadcastChannel`,`broadcastChannelId`,`broadcastChannelCodename`,`broadcastChannelTitle`,`broadcastChannelLogoForHomescreen`,`broadcastStartTime`,`broadcastEndTime`,`catchupable`,`catchupAvailableTo`,`catchupAvailableFrom`,`recordable`,`seriesRecordable`,`recordingId`,`recordingOrderId`,`seriesId`,`previousEpisodeId`,`nextEpisodeId`,`seasonNumber`,`episodeNumber`,`watchEpisodeId`,`regions`,`playable`,`favourite`,`availableFrom`,`availableTo`,`premiere`,`background`,`poster`,`photo`,`logo`,`titleLogo`,`videoUri`,`trailerUri`,`vmapUri`,`productCodenames`,`isAdultContent`,`accessType`,`audioTracks`,`subtitlesTracks`,`mediaTracks`,`recordingStatus`,`watched`,`watchProgress`,`timeshiftable`,`timeshiftSeconds`,`order`,`locked`,`blackouted`,`catchupTimeshiftable`,`npvrTimeshiftable`,`disabledPlayerFeatures`,`timeMarkers`,`adProtectionEnabled`,`isSkipAdsEnabled`,`skipAdsEnabledAfterSeconds`,`isLiveEvent`,`isPpv`,`ppvPlayerAvailabilityStartDate`,`ppvPlayerAvailabilityEndDate`,`buyableProductsCodenames` FROM `Asset` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, joined by commas; with three keys the clause ends as IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, with no other parameters in the statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's iteration order; a null key binds NULL, which IN never matches,
    // so a null key always stays unresolved.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is not copied, so rows are read straight from the query while the caller's
    // transaction is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The id column is found by name; if it is absent the method returns with all map values
      // still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list: id is 0, codename 1, type 2, and so on to
      // buyableProductsCodenames at 72.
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
      final int _cursorIndexOfIsPlayable = 34;
      final int _cursorIndexOfIsFavourite = 35;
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
      final int _cursorIndexOfIsAdultContent = 48;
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
      final int _cursorIndexOfIsSkipAdsEnabled = 66;
      final int _cursorIndexOfSkipAdsEnabledAfterSeconds = 67;
      final int _cursorIndexOfIsLiveEvent = 68;
      final int _cursorIndexOfIsPpv = 69;
      final int _cursorIndexOfPpvPlayerAvailabilityStartDate = 70;
      final int _cursorIndexOfPpvPlayerAvailabilityEndDate = 71;
      final int _cursorIndexOfBuyableProductsCodenames = 72;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only ids that were requested are decoded; any other row is skipped without building an
        // Asset.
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
          // Type is required by the constructor; an unknown stored name throws and fails the whole
          // banner emission.
          _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
          // Only id, codename and type go through the constructor; every other column is applied
          // through a setter after it.
          _item_1 = new Asset(_tmpId,_tmpCodename,_tmpType);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLastSync)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLastSync);
          }
          // Timestamps are stored as numbers and a NULL column is passed to the converter as a
          // null Long.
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
          // Categories are stored as text and decoded by the converter into the Asset's categories
          // value.
          _item_1.setCategories(__customTypeConverters.stringToCategories(_tmp_1));
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCountries)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCountries);
          }
          // Countries, regions, product codenames and buyable product codenames all share the same
          // text-to-string-list converter.
          _item_1.setCountries(__customTypeConverters.stringToStringList(_tmp_2));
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
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCatchupable)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupable);
          }
          final Boolean _tmpCatchupable;
          // Nullable flags keep three states: NULL stays null, 0 becomes false and any other
          // number becomes true.
          if(_tmp_5 == null) {
            _tmpCatchupable = null;
          } else {
            _tmpCatchupable = _tmp_5 != 0;
          }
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
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfRecordable)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfRecordable);
          }
          final Boolean _tmpRecordable;
          if(_tmp_8 == null) {
            _tmpRecordable = null;
          } else {
            _tmpRecordable = _tmp_8 != 0;
          }
          _item_1.setRecordable(_tmpRecordable);
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
          }
          final Boolean _tmpSeriesRecordable;
          if(_tmp_9 == null) {
            _tmpSeriesRecordable = null;
          } else {
            _tmpSeriesRecordable = _tmp_9 != 0;
          }
          _item_1.setSeriesRecordable(_tmpSeriesRecordable);
          final Integer _tmpRecordingId;
          if (_cursor.isNull(_cursorIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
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
          _item_1.setRegions(__customTypeConverters.stringToStringList(_tmp_10));
          final boolean _tmpIsPlayable;
          final int _tmp_11;
          // Playable and favourite are plain booleans, so unlike the nullable flags a NULL column
          // reads as 0 and becomes false.
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsPlayable);
          _tmpIsPlayable = _tmp_11 != 0;
          _item_1.setPlayable(_tmpIsPlayable);
          final boolean _tmpIsFavourite;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFavourite);
          _tmpIsFavourite = _tmp_12 != 0;
          _item_1.setFavourite(_tmpIsFavourite);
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
          _item_1.setProductCodenames(__customTypeConverters.stringToStringList(_tmp_16));
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsAdultContent)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsAdultContent);
          }
          final Boolean _tmpIsAdultContent;
          if(_tmp_17 == null) {
            _tmpIsAdultContent = null;
          } else {
            _tmpIsAdultContent = _tmp_17 != 0;
          }
          _item_1.setAdultContent(_tmpIsAdultContent);
          final Asset.AccessType _tmpAccessType;
          // Access type goes through the private string switch rather than the converter; a NULL
          // column yields a null access type.
          _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
          _item_1.setAccessType(_tmpAccessType);
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfAudioTracks);
          }
          // Audio, subtitle and general media tracks are each stored as text and decoded by the
          // same media-track-list converter.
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
          // An unknown recording status name throws here, just like an unknown type or access
          // type.
          _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
          _item_1.setRecordingStatus(_tmpRecordingStatus);
          final Integer _tmp_21;
          if (_cursor.isNull(_cursorIndexOfWatched)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfWatched);
          }
          final Boolean _tmpWatched;
          if(_tmp_21 == null) {
            _tmpWatched = null;
          } else {
            _tmpWatched = _tmp_21 != 0;
          }
          _item_1.setWatched(_tmpWatched);
          final Integer _tmpWatchProgress;
          if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
            _tmpWatchProgress = null;
          } else {
            _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
          }
          _item_1.setWatchProgress(_tmpWatchProgress);
          final Integer _tmp_22;
          if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfTimeshiftable);
          }
          final Boolean _tmpTimeshiftable;
          if(_tmp_22 == null) {
            _tmpTimeshiftable = null;
          } else {
            _tmpTimeshiftable = _tmp_22 != 0;
          }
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
          final Integer _tmp_23;
          if (_cursor.isNull(_cursorIndexOfLocked)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfLocked);
          }
          final Boolean _tmpLocked;
          if(_tmp_23 == null) {
            _tmpLocked = null;
          } else {
            _tmpLocked = _tmp_23 != 0;
          }
          _item_1.setLocked(_tmpLocked);
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfBlackouted)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfBlackouted);
          }
          final Boolean _tmpBlackouted;
          if(_tmp_24 == null) {
            _tmpBlackouted = null;
          } else {
            _tmpBlackouted = _tmp_24 != 0;
          }
          _item_1.setBlackouted(_tmpBlackouted);
          final Integer _tmp_25;
          if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
          }
          final Boolean _tmpCatchupTimeshiftable;
          if(_tmp_25 == null) {
            _tmpCatchupTimeshiftable = null;
          } else {
            _tmpCatchupTimeshiftable = _tmp_25 != 0;
          }
          _item_1.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
          final Integer _tmp_26;
          if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
          }
          final Boolean _tmpNpvrTimeshiftable;
          if(_tmp_26 == null) {
            _tmpNpvrTimeshiftable = null;
          } else {
            _tmpNpvrTimeshiftable = _tmp_26 != 0;
          }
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
          // Time markers are stored as text and decoded into a list by their own converter.
          _item_1.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_27));
          final Integer _tmp_28;
          if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
          }
          final Boolean _tmpAdProtectionEnabled;
          if(_tmp_28 == null) {
            _tmpAdProtectionEnabled = null;
          } else {
            _tmpAdProtectionEnabled = _tmp_28 != 0;
          }
          _item_1.setAdProtectionEnabled(_tmpAdProtectionEnabled);
          final Integer _tmp_29;
          if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
          }
          final Boolean _tmpIsSkipAdsEnabled;
          if(_tmp_29 == null) {
            _tmpIsSkipAdsEnabled = null;
          } else {
            _tmpIsSkipAdsEnabled = _tmp_29 != 0;
          }
          _item_1.setSkipAdsEnabled(_tmpIsSkipAdsEnabled);
          final Integer _tmpSkipAdsEnabledAfterSeconds;
          if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
            _tmpSkipAdsEnabledAfterSeconds = null;
          } else {
            _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
          }
          _item_1.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
          final Integer _tmp_30;
          if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
            _tmp_30 = null;
          } else {
            _tmp_30 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
          }
          final Boolean _tmpIsLiveEvent;
          if(_tmp_30 == null) {
            _tmpIsLiveEvent = null;
          } else {
            _tmpIsLiveEvent = _tmp_30 != 0;
          }
          _item_1.setLiveEvent(_tmpIsLiveEvent);
          final Integer _tmp_31;
          if (_cursor.isNull(_cursorIndexOfIsPpv)) {
            _tmp_31 = null;
          } else {
            _tmp_31 = _cursor.getInt(_cursorIndexOfIsPpv);
          }
          final Boolean _tmpIsPpv;
          if(_tmp_31 == null) {
            _tmpIsPpv = null;
          } else {
            _tmpIsPpv = _tmp_31 != 0;
          }
          _item_1.setPpv(_tmpIsPpv);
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
          _item_1.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmp_34));
          // Stores the decoded Asset under its id, replacing the null placeholder so the caller
          // can look it up by the banner's assetId.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when an enum decode throws partway through a row.
      _cursor.close();
    }
  }

  // Decodes the stored size name; null stays null and any text other than FullWidth throws
  // IllegalArgumentException.
  private Banner.Size __Size_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "FullWidth": return Banner.Size.FullWidth;
      // An unexpected stored size fails the whole query rather than producing a banner with a
      // guessed size.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
