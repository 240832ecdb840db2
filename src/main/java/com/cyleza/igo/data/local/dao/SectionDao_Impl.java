/*
 * Implements the abstract SectionDao on a Room database, storing Section rows and the PageSection
 * and AssetSection link rows in SQLite and rebuilding Section objects from query cursors. The
 * constructor prepares insertion, deletion and update adapters and three shared delete statements;
 * the write methods run them inside a transaction, and the read methods bind a pooled
 * RoomSQLiteQuery, walk a Cursor and copy each column into a new Section. Each overriding method
 * hands a Callable to CoroutinesRoom.execute, so the caller suspends through the Continuation
 * while Room runs the work. Inside each Callable, a child Sentry span is opened under the current
 * span when one exists, marked OK or INTERNAL_ERROR, and finished in a finally block. Section.Type
 * and TileSize values are stored as the exact text of their constant names, using the four private
 * mapping methods at the end.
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

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.AssetSection;
import com.cyleza.igo.data.model.PageSection;
import com.cyleza.igo.data.model.Section;
import com.cyleza.igo.data.model.TileSize;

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
public final class SectionDao_Impl extends SectionDao {
  // Database handle passed to every adapter, shared statement and query below; it also supplies
  // the beginTransaction, setTransactionSuccessful and endTransaction calls that bracket each
  // write.
  private final RoomDatabase __db;

  // Converter for lastSync in both directions: dateToTimestamp turns the value into a nullable
  // Long when binding, and fromTimestamp turns a Long or null back when a row is read.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // INSERT OR IGNORE adapter for Section, shared by both insert overloads; it binds all seven
  // columns in the order named in its SQL.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // INSERT OR IGNORE adapter for the page-to-section link rows, used only by the protected
  // PageSection insert.
  private final EntityInsertionAdapter<PageSection> __insertionAdapterOfPageSection;

  // INSERT OR IGNORE adapter for the asset-to-section link rows, used only by the protected
  // AssetSection insert.
  private final EntityInsertionAdapter<AssetSection> __insertionAdapterOfAssetSection;

  // Deletes a Section by its id alone; none of the object's other fields are bound or compared.
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  // Deletes one page link, matched on the pageId and sectionId pair; the order value plays no
  // part.
  private final EntityDeletionOrUpdateAdapter<PageSection> __deletionAdapterOfPageSection;

  // Deletes one asset link, matched on the assetId and sectionId pair.
  private final EntityDeletionOrUpdateAdapter<AssetSection> __deletionAdapterOfAssetSection;

  // UPDATE OR REPLACE adapter for Section, shared by both update overloads; it rewrites every
  // column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // Shared statement that empties the Section table; acquired and released around each truncate
  // call so its compiled form can be reused.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Shared statement that deletes Section rows by codename, with one bound parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionByCodename;

  // Shared statement that deletes Section rows of one type, with the type bound as its constant
  // name.
  private final SharedSQLiteStatement __preparedStmtOf_clearSearchSections;

  // Builds every adapter and shared statement up front; each holds only its SQL and bind logic,
  // and Room compiles the SQL when the statement is first acquired, so the constructor runs no
  // query.
  public SectionDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint be skipped without an error. nullif(?, 0)
        // turns a bound id of 0 into NULL, so id 0 is stored as NULL while id 42 stays 42; the
        // seven placeholders match bind positions 1 to 7 below.
        return "INSERT OR IGNORE INTO `Section` (`type`,`lastSync`,`id`,`codename`,`text`,`limit`,`size`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        // A null type becomes SQL NULL; any other value is stored as its constant name, which
        // __Type_stringToEnum must read back.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, __Type_enumToString(value.getType()));
        }
        // lastSync passes through the converter first; when the converter returns null the column
        // gets NULL, otherwise the Long is bound.
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getLastSync());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // id is a primitive long, so it is never NULL here; the nullif in the SQL is what maps the
        // value 0 to NULL.
        stmt.bindLong(3, value.getId());
        if (value.getCodename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        // limit is a nullable number; a non-null value is widened to long for binding, and null is
        // stored as NULL.
        if (value.getLimit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLimit());
        }
        // size is stored as the TileSize constant name through __TileSize_enumToString, with NULL
        // for a missing size.
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __TileSize_enumToString(value.getSize()));
        }
      }
    };
    this.__insertionAdapterOfPageSection = new EntityInsertionAdapter<PageSection>(__db) {
      @Override
      public String createQuery() {
        // Duplicate or conflicting links are skipped by OR IGNORE rather than failing the
        // transaction; only order may be NULL.
        return "INSERT OR IGNORE INTO `PageSection` (`pageId`,`sectionId`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageSection value) {
        // pageId and sectionId are bound as primitive longs, so a link row always carries both
        // keys.
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getSectionId());
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
      }
    };
    this.__insertionAdapterOfAssetSection = new EntityInsertionAdapter<AssetSection>(__db) {
      @Override
      public String createQuery() {
        // Only assetId can be NULL here; sectionId is a primitive long.
        return "INSERT OR IGNORE INTO `AssetSection` (`assetId`,`sectionId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetSection value) {
        // A null assetId is written as NULL, which the asset lookup and asset delete below can
        // never match, because SQL equality with NULL is never true.
        if (value.getAssetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetId());
        }
        stmt.bindLong(2, value.getSectionId());
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by id alone; a Section whose id has no row deletes nothing and raises
        // no error.
        return "DELETE FROM `Section` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPageSection = new EntityDeletionOrUpdateAdapter<PageSection>(__db) {
      @Override
      public String createQuery() {
        // Both keys must match, so removing one page link leaves the same section linked to other
        // pages.
        return "DELETE FROM `PageSection` WHERE `pageId` = ? AND `sectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageSection value) {
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getSectionId());
      }
    };
    this.__deletionAdapterOfAssetSection = new EntityDeletionOrUpdateAdapter<AssetSection>(__db) {
      @Override
      public String createQuery() {
        // With a null assetId the first condition becomes assetId = NULL, which is never true, so
        // such an object deletes no row.
        return "DELETE FROM `AssetSection` WHERE `assetId` = ? AND `sectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetSection value) {
        if (value.getAssetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetId());
        }
        stmt.bindLong(2, value.getSectionId());
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with a unique constraint held by
        // another row, SQLite removes that other row and then applies the update. The row to
        // change is picked by the final placeholder.
        return "UPDATE OR REPLACE `Section` SET `type` = ?,`lastSync` = ?,`id` = ?,`codename` = ?,`text` = ?,`limit` = ?,`size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, __Type_enumToString(value.getType()));
        }
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getLastSync());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The same id is bound to the SET clause here and to the WHERE clause at position 8, so an
        // update never moves a row to a new key; an id with no stored row updates nothing.
        stmt.bindLong(3, value.getId());
        if (value.getCodename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getLimit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLimit());
        }
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __TileSize_enumToString(value.getSize()));
        }
        // WHERE id binding; it must stay equal to position 3 for the row to keep its key.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the Section table; this statement names only Section, so the link
        // tables are not touched by it.
        final String _query = "DELETE FROM Section";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSectionByCodename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite == is the same as =, so this deletes every row whose codename equals the bound
        // text; a NULL binding matches no row.
        final String _query = "DELETE FROM Section WHERE codename == ?";
        return _query;
      }
    };
    this.__preparedStmtOf_clearSearchSections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all sections of one type; the bound value is the type constant's name, the same
        // text the adapters store.
        final String _query = "DELETE FROM Section WHERE type == ?";
        return _query;
      }
    };
  }

  // Inserts one Section in its own write transaction and returns the row id the insertion adapter
  // reports, which is -1 when OR IGNORE skipped the row.
  @Override
  public Object insert(final Section obj, Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _currentSpan = null;
        // A child span is created only when a Sentry span is active on this thread; otherwise
        // _currentSpan stays null and every span step below is skipped.
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // The write runs in an explicit transaction, so a failure inside the try leaves the table
        // unchanged once endTransaction runs.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSection.insertAndReturnId(obj);
          // Marking the transaction successful is what lets endTransaction commit; if an exception
          // skips this line, endTransaction rolls back instead.
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          // endTransaction commits or rolls back, and it must run on every path to release the
          // database lock; the span is finished after it so its duration covers the commit.
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Inserts all sections in one transaction and returns their ids in the same order as the input
  // array, with -1 at each position whose row was ignored; if any insert throws, the whole batch
  // is rolled back.
  @Override
  public Object insert(final Section[] obj, Continuation<? super long[]> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          // For an empty array the adapter returns an empty id array and the transaction commits
          // with no change.
          final long[] _result = __insertionAdapterOfSection.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Adds one page link in its own transaction and returns Unit, since the adapter's row id is not
  // needed here.
  @Override
  protected Object insert(final PageSection item, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          // An existing identical link is skipped by OR IGNORE, so calling this twice for the same
          // pair leaves one row.
          __insertionAdapterOfPageSection.insert(item);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Adds one asset link in its own transaction; the null-assetId case is bound as NULL by the
  // adapter.
  @Override
  protected Object insert(final AssetSection item, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfAssetSection.insert(item);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Deletes the row with this Section's id; the affected row count from handle is dropped, so the
  // caller cannot tell whether a row existed.
  @Override
  public Object delete(final Section obj, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfSection.handle(obj);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Deletes each array element by id in one transaction; an exception part way through rolls back
  // the deletions already made.
  @Override
  public Object delete(final Section[] obj, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfSection.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Removes one page link by its pageId and sectionId; the Section row itself stays.
  @Override
  protected Object delete(final PageSection item, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfPageSection.handle(item);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Removes one asset link by its assetId and sectionId; the Section row itself stays.
  @Override
  protected Object delete(final AssetSection item, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfAssetSection.handle(item);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Rewrites every column of the stored row with the same id, using UPDATE OR REPLACE semantics.
  @Override
  public Object update(final Section obj, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfSection.handle(obj);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Updates each array element in one shared transaction, so either all of them change or none do.
  @Override
  public Object update(final Section[] obj, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfSection.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Empties the Section table. The shared statement is acquired before the transaction and
  // released only in finally, after endTransaction, so it is never handed to another caller while
  // still in use.
  @Override
  public Object truncate(Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // acquire hands out the compiled shared statement; every acquire here is paired with the
        // release in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // No parameters are bound, because the DELETE has no WHERE clause.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          // Release comes last, after the transaction and span are closed; skipping it would stop
          // the statement from being reused.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, arg0);
  }

  // Deletes every Section whose codename equals the argument. The binding happens before the
  // transaction starts, and a null codename is bound as NULL, which deletes nothing.
  @Override
  public Object deleteSectionByCodename(final String codename,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // Parameters of a shared statement are bound fresh on each call, so a value from an
        // earlier call never carries over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionByCodename.acquire();
        int _argIndex = 1;
        if (codename == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, codename);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          __preparedStmtOfDeleteSectionByCodename.release(_stmt);
        }
      }
    }, arg1);
  }

  // Protected delete of every Section of one type, bound as the constant name; for example Search
  // is bound as the text Search and removes all rows stored with that name.
  @Override
  protected Object _clearSearchSections(final Section.Type type,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // Uses the same acquire, bind, transact, release order as the other shared statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOf_clearSearchSections.acquire();
        int _argIndex = 1;
        // A null type binds NULL, and type == NULL is never true, so no row is deleted.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __Type_enumToString(type));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          __preparedStmtOf_clearSearchSections.release(_stmt);
        }
      }
    }, arg1);
  }

  // Returns the sections linked to one page, in link order. Reads pass false for the transaction
  // flag, so no write transaction is opened; the cancellation signal lets Room stop the query when
  // the caller's coroutine is cancelled.
  @Override
  public Object sectionsForPage(final long pageId, Continuation<? super List<Section>> arg1) {
    // The WHERE on ps.pageId drops every section with no link to this page, so the LEFT JOIN
    // behaves like an inner join. Rows are sorted by the link's order column, where SQLite puts
    // NULL orders first; a section linked twice to the same page appears twice.
    final String _sql = "SELECT s.* FROM Section AS s LEFT JOIN PageSection AS ps ON s.id == ps.sectionId WHERE ps.pageId = ? ORDER BY ps.`order`";
    // The pooled query is acquired and bound on the calling thread, before execute; it is released
    // only in the Callable's finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    // This signal is passed to CoroutinesRoom.execute, which uses it to cancel the running query
    // if the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // The third argument tells DBUtil not to copy the cursor into memory first, so rows are
        // read straight from SQLite while the loop runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if s.* ever stops returning one of these seven columns.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          // getCount sizes the list up front; a page with no links yields an empty list, never
          // null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final Section.Type _tmpType;
            // The type is read first because the Section constructor takes it; stored text that
            // matches no constant makes the mapper throw, which fails the whole read.
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _item = new Section(_tmpType);
            final Long _tmp;
            // The NULL check keeps a missing lastSync as null rather than letting getLong turn it
            // into 0 before it reaches the converter.
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _item.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
            // id is read as a primitive long with no NULL check.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            _item.setCodename(_tmpCodename);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final Integer _tmpLimit;
            // limit is nullable, so a NULL column is kept as null instead of being read as 0.
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            final TileSize _tmpSize;
            // size is read as text and mapped to a TileSize; a NULL column gives a null text,
            // which the mapper turns into a null size.
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _item.setSize(_tmpSize);
            _result.add(_item);
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          // The cursor is closed first, then the span finishes, then the pooled query goes back to
          // the pool; this order keeps the query from being reused while its cursor is still open.
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns every Section whose codename is in the array. The SQL is built per call with one
  // placeholder per element; for example two codenames give IN (?,?), an argument count of 2 and
  // bindings at positions 1 and 2.
  @Override
  public Object sectionsByCodename(final String[] codename,
      Continuation<? super List<Section>> arg1) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.* FROM Section AS s WHERE s.codename IN (");
    // A null array throws NullPointerException here, before any query is built; an empty array
    // gives zero placeholders and zero bound arguments.
    final int _inputSize = codename.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count of bound arguments equals the array length, since the IN list is the only
    // parameter in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in array order starting at position 1; a null element is bound as NULL
    // and matches no row, and a repeated codename does not repeat result rows.
    for (String _item : codename) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No ORDER BY is used, so the results come in whatever order SQLite returns them, not in the
    // order of the input array.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // Same cursor walk as sectionsForPage: one lookup of the seven column positions, then one
        // new Section per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item_1;
            final Section.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            // The Section is built from the stored type before any other field is set.
            _item_1 = new Section(_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _item_1.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            _item_1.setCodename(_tmpCodename);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item_1.setText(_tmpText);
            final Integer _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            _item_1.setLimit(_tmpLimit);
            final TileSize _tmpSize;
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _item_1.setSize(_tmpSize);
            _result.add(_item_1);
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          // Releasing returns the query built for this array size to Room's pool.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the sections linked to one asset. The alias is written as [as] because AS is a SQL
  // keyword; the WHERE on [as].assetId turns the LEFT JOIN into an inner match, and a null assetId
  // matches nothing.
  @Override
  public Object findSectionsForAsset(final String assetId,
      Continuation<? super List<Section>> arg1) {
    // No ORDER BY, so the order of sections for an asset is left to SQLite.
    final String _sql = "SELECT s.* FROM Section AS s LEFT JOIN AssetSection AS [as] ON s.id == [as].sectionId WHERE [as].assetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // Rows map to Section objects exactly as in the other list queries; an asset with no links
        // yields an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final Section.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _item = new Section(_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _item.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            _item.setCodename(_tmpCodename);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final Integer _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            final TileSize _tmpSize;
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _item.setSize(_tmpSize);
            _result.add(_item);
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns all sections whose stored type text equals the argument's constant name; a null type
  // is bound as NULL and so returns an empty list.
  @Override
  public Object getSectionsByType(final Section.Type type, Continuation<? super List<Section>> arg1) {
    final String _sql = "SELECT s.* FROM Section AS s WHERE s.type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The type is converted with the same mapper the writers use, so the text compared here is
      // the same text the adapters stored.
      _statement.bindString(_argIndex, __Type_enumToString(type));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        // Each row becomes a new Section, built in the same field order as the other list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final Section.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _item = new Section(_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _item.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            _item.setCodename(_tmpCodename);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final Integer _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            final TileSize _tmpSize;
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _item.setSize(_tmpSize);
            _result.add(_item);
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          _statement.release();
        }
      }
    }, arg1);
  }

  // Looks up one Section by id and returns null when no row matches. The id is a String, bound as
  // text rather than as a number.
  @Override
  public Object getSectionById(final String id, Continuation<? super Section> arg1) {
    final String _sql = "SELECT s.* FROM Section AS s WHERE s.id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which never equals a stored id, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        ISpan _currentSpan = null;
        final ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
          _currentSpan = parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.SectionDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final Section _result;
          // Only the first row is read; moveToFirst returning false means no match, which gives a
          // null result instead of an exception.
          if (_cursor.moveToFirst()) {
            final Section.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            _result = new Section(_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _result.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            _result.setCodename(_tmpCodename);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result.setText(_tmpText);
            final Integer _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            _result.setLimit(_tmpLimit);
            final TileSize _tmpSize;
            _tmpSize = __TileSize_stringToEnum(_cursor.getString(_cursorIndexOfSize));
            _result.setSize(_tmpSize);
          } else {
            // No row: the suspended caller receives null.
            _result = null;
          }
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.OK);
          }
          // The span is marked OK whether a row was found or not; only exceptions mark it as
          // failed.
          return _result;
        } catch (Exception exc) {
          if (_currentSpan != null) {
            _currentSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _currentSpan.setThrowable(exc);
          }
          throw exc;
        } finally {
          _cursor.close();
          if (_currentSpan != null) {
            _currentSpan.finish();
          }
          _statement.release();
        }
      }
    }, arg1);
  }

  // Reports no type converter classes for this DAO; the CustomTypeConverters field above is
  // created directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns each Section.Type constant into the exact text of its name, which is the form every
  // writer and type filter in this class stores; for example ContinueWatching is stored as the
  // text ContinueWatching. The strings here must stay in step with __Type_stringToEnum, or stored
  // rows stop reading back.
  private String __Type_enumToString(final Section.Type _value) {
    // null maps to null, so the callers bind SQL NULL for a missing type.
    if (_value == null) {
      return null;
    } else switch (_value) {
      case Generic: {
        return "Generic";
      }
      case NowOnTv: {
        return "NowOnTv";
      }
      case NowOnTvOnPlayer: {
        return "NowOnTvOnPlayer";
      }
      case EpisodeGroup: {
        return "EpisodeGroup";
      }
      case Related: {
        return "Related";
      }
      case Next: {
        return "Next";
      }
      case ContinueWatching: {
        return "ContinueWatching";
      }
      case Favourites: {
        return "Favourites";
      }
      case Search: {
        return "Search";
      }
      case Banners: {
        return "Banners";
      }
      case MyRecordings: {
        return "MyRecordings";
      }
      case MyRecordedRecordings: {
        return "MyRecordedRecordings";
      }
      case MyScheduledRecordings: {
        return "MyScheduledRecordings";
      }
      // Reached only by a constant that has no case above; it throws, so that constant cannot be
      // written until a case is added.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns each TileSize constant into the exact text of its name for the size column; for example
  // PosterXSv3 is stored as PosterXSv3. The strings must stay in step with
  // __TileSize_stringToEnum.
  private String __TileSize_enumToString(final TileSize _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case PhotoM: {
        return "PhotoM";
      }
      case PosterM: {
        return "PosterM";
      }
      case PhotoS: {
        return "PhotoS";
      }
      case PosterS: {
        return "PosterS";
      }
      case PosterXSv3: {
        return "PosterXSv3";
      }
      case PosterL: {
        return "PosterL";
      }
      case PhotoL: {
        return "PhotoL";
      }
      case PhotoXS: {
        return "PhotoXS";
      }
      case PosterXS: {
        return "PosterXS";
      }
      case PhotoXSv2: {
        return "PhotoXSv2";
      }
      case NowOnTvV3: {
        return "NowOnTvV3";
      }
      // A TileSize constant with no case here throws, so a Section carrying it cannot be inserted
      // or updated.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Reads stored type text back into a constant by an exact, case-sensitive match: the text Search
  // gives Section.Type.Search, while search or a trailing space throws. A NULL column gives a null
  // type.
  private Section.Type __Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Generic": {
        return Section.Type.Generic;
      }
      case "NowOnTv": {
        return Section.Type.NowOnTv;
      }
      case "NowOnTvOnPlayer": {
        return Section.Type.NowOnTvOnPlayer;
      }
      case "EpisodeGroup": {
        return Section.Type.EpisodeGroup;
      }
      case "Related": {
        return Section.Type.Related;
      }
      case "Next": {
        return Section.Type.Next;
      }
      case "ContinueWatching": {
        return Section.Type.ContinueWatching;
      }
      case "Favourites": {
        return Section.Type.Favourites;
      }
      case "Search": {
        return Section.Type.Search;
      }
      case "Banners": {
        return Section.Type.Banners;
      }
      case "MyRecordings": {
        return Section.Type.MyRecordings;
      }
      case "MyRecordedRecordings": {
        return Section.Type.MyRecordedRecordings;
      }
      case "MyScheduledRecordings": {
        return Section.Type.MyScheduledRecordings;
      }
      // Unknown stored text throws IllegalArgumentException; inside a read Callable this marks the
      // span as failed and aborts the whole query, not just the one row.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Reads stored size text back into a TileSize by an exact, case-sensitive match; for example
  // NowOnTvV3 gives TileSize.NowOnTvV3, and a NULL column gives a null size.
  private TileSize __TileSize_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PhotoM": {
        return TileSize.PhotoM;
      }
      case "PosterM": {
        return TileSize.PosterM;
      }
      case "PhotoS": {
        return TileSize.PhotoS;
      }
      case "PosterS": {
        return TileSize.PosterS;
      }
      case "PosterXSv3": {
        return TileSize.PosterXSv3;
      }
      case "PosterL": {
        return TileSize.PosterL;
      }
      case "PhotoL": {
        return TileSize.PhotoL;
      }
      case "PhotoXS": {
        return TileSize.PhotoXS;
      }
      case "PosterXS": {
        return TileSize.PosterXS;
      }
      case "PhotoXSv2": {
        return TileSize.PhotoXSv2;
      }
      case "NowOnTvV3": {
        return TileSize.NowOnTvV3;
      }
      // Stored size text with no matching case throws, which fails any query that returns that
      // row.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
