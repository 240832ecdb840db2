/*
 * Stores, changes and reads UserRight rows in a SQLite table through Room, with every write run as
 * a suspending call inside its own transaction. The constructor builds three statement adapters
 * and one shared truncate statement once, and all later calls reuse them against the same
 * database. When a Sentry span is active on the calling thread, each call opens a "db" child span
 * and marks it OK or failed. The product type is stored as text by two private mappers, and the
 * two dates are stored as Long values through CustomTypeConverters. The read side returns a Flow
 * that runs its query again whenever the UserRight table is invalidated.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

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
import com.cyleza.igo.data.model.UserRight;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRightDao_Impl extends UserRightDao {
  // The database that every adapter and statement is built on; it is also used directly to begin
  // and end each transaction.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that breaks a table constraint is silently skipped instead of
  // failing the call, and SQLite then reports -1 as its row id.
  private final EntityInsertionAdapter<UserRight> __insertionAdapterOfUserRight;

  // Deletes by transactionId alone, so the other fields of the object passed in have no effect on
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<UserRight> __deletionAdapterOfUserRight;

  // Rewrites all seven columns of the row whose transactionId matches; under OR REPLACE, a
  // constraint conflict with another row removes that other row instead of failing.
  private final EntityDeletionOrUpdateAdapter<UserRight> __updateAdapterOfUserRight;

  // One compiled statement shared by every truncate call, handed out with acquire and given back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Converts LocalDateTime values to and from the Long stored in the two date columns, for both
  // writing and reading.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  public UserRightDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfUserRight = new EntityInsertionAdapter<UserRight>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 7 used in bind below; reordering one
        // without the other would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `UserRight` (`transactionId`,`productId`,`productCodename`,`productType`,`validFrom`,`validTo`,`contentCodename`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRight value) {
        stmt.bindLong(1, value.getTransactionId());
        stmt.bindLong(2, value.getProductId());
        if (value.getProductCodename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCodename());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(4);
        } else {
          // The mapper stores the constant's name, so a Subscription value is written as the text
          // "Subscription"; the null check that follows mirrors the mapper's own null return.
          final String _tmp = __UserRight_Type_enumToString(value.getProductType());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        }
        // Whatever the converter returns for a date is bound as is, and a null result becomes NULL
        // in the validFrom column.
        final Long _tmp_1 = __customTypeConverters.dateToTimestamp(value.getValidFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __customTypeConverters.dateToTimestamp(value.getValidTo());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getContentCodename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentCodename());
        }
      }
    };
    this.__deletionAdapterOfUserRight = new EntityDeletionOrUpdateAdapter<UserRight>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserRight` WHERE `transactionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRight value) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getTransactionId());
      }
    };
    this.__updateAdapterOfUserRight = new EntityDeletionOrUpdateAdapter<UserRight>(__db) {
      @Override
      public String createQuery() {
        // Has eight placeholders: 1 to 7 carry the new column values and 8 is the key in the WHERE
        // clause.
        return "UPDATE OR REPLACE `UserRight` SET `transactionId` = ?,`productId` = ?,`productCodename` = ?,`productType` = ?,`validFrom` = ?,`validTo` = ?,`contentCodename` = ? WHERE `transactionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRight value) {
        stmt.bindLong(1, value.getTransactionId());
        stmt.bindLong(2, value.getProductId());
        if (value.getProductCodename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCodename());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp = __UserRight_Type_enumToString(value.getProductType());
          if (_tmp == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp);
          }
        }
        final Long _tmp_1 = __customTypeConverters.dateToTimestamp(value.getValidFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __customTypeConverters.dateToTimestamp(value.getValidTo());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getContentCodename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentCodename());
        }
        // The WHERE key comes from the same getter as the SET value at index 1, so an update never
        // moves a row to a different transactionId; changing a key needs a delete followed by an
        // insert.
        stmt.bindLong(8, value.getTransactionId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema.
        final String _query = "DELETE FROM UserRight";
        return _query;
      }
    };
  }

  // Runs on Room's transaction executor and suspends the caller until done; the result is the new
  // row id, or -1 when INSERT OR IGNORE skipped the row.
  @Override
  public Object insert(final UserRight userRight, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Sentry.getSpan gives the active span or null, so a child span exists only under a
        // running transaction, and every later span call is null-guarded.
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          Long _result = null;
          Long _autoBoxSetLong_0 = null;
          final long _tmpIdx = __insertionAdapterOfUserRight.insertAndReturnId(userRight);
          _autoBoxSetLong_0 = _tmpIdx;

          _result = _autoBoxSetLong_0;

          // Marks the transaction successful before the finally block runs; without it,
          // endTransaction would roll the insert back.
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // Commits only when setTransactionSuccessful was reached; otherwise the whole
          // transaction is undone.
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Inserts all rows in one transaction and returns their ids in input order, with -1 for each
  // ignored row; for example, two rows where the second clashes give {id, -1}, and an empty array
  // gives an empty result.
  @Override
  public Object insert(final UserRight[] userRight, final Continuation<? super long[]> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          long[] _result = null;
          long[] _tmpIdValue_0 = null;
          final long[] _tmpIdValue = __insertionAdapterOfUserRight.insertAndReturnIdsArray(userRight);
          _tmpIdValue_0 = _tmpIdValue;
          _result = _tmpIdValue_0;

          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Deleting a row that does not exist changes nothing and raises no error; the count of affected
  // rows is not returned.
  @Override
  public Object delete(final UserRight userRight, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserRight.handle(userRight);
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // All deletions share one transaction, so a failure partway through leaves none of them applied.
  @Override
  public Object delete(final UserRight[] userRight, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserRight.handleMultiple(userRight);
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // A row with no matching transactionId leaves the table unchanged and the call still completes
  // normally.
  @Override
  public Object update(final UserRight userRight, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfUserRight.handle(userRight);
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // All updates share one transaction, so one failing row rolls back every update in the array.
  @Override
  public Object update(final UserRight[] userRight, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        __db.beginTransaction();
        try {
          __updateAdapterOfUserRight.handleMultiple(userRight);
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
        }
      }
    }, arg1);
  }

  // Empties the table in one transaction; an active Flow from loadAllUserRights then emits an
  // empty list.
  @Override
  public Object truncate(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        // Acquired before the transaction and released last in the finally block, so the shared
        // statement goes back for reuse on every path, including failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (dbSpan != null) {
            dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            dbSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();

          if (dbSpan != null) {
            dbSpan.finish();
          }
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, arg0);
  }

  // Returns a Flow that does nothing until collected, then runs call() once and again each time
  // Room reports a change to the UserRight table, emitting a fresh list each time; the false
  // argument means the query runs outside a transaction.
  @Override
  public Flow<List<UserRight>> loadAllUserRights() {
    final String _sql = "SELECT `UserRight`.`transactionId` AS `transactionId`, `UserRight`.`productId` AS `productId`, `UserRight`.`productCodename` AS `productCodename`, `UserRight`.`productType` AS `productType`, `UserRight`.`validFrom` AS `validFrom`, `UserRight`.`validTo` AS `validTo`, `UserRight`.`contentCodename` AS `contentCodename` FROM UserRight";
    // The query takes no arguments; this one statement is reused by every rerun of the Flow and is
    // released only in finalize, when the Callable itself is reclaimed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UserRight"}, new Callable<List<UserRight>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserRight> call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();

        ISpan dbSpan = null;
        if (_sentrySpan != null) {
          dbSpan = _sentrySpan.startChild("db", "com.cyleza.igo.data.local.dao.UserRightDao");
        }
        // The query runs with no cancellation signal, and the cursor must be closed on every path
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<UserRight> _result;
        try {
          try {
            // Column positions follow the order of the SELECT list
            final int _cursorIndexOfTransactionId = 0;
            final int _cursorIndexOfProductId = 1;
            final int _cursorIndexOfProductCodename = 2;
            final int _cursorIndexOfProductType = 3;
            final int _cursorIndexOfValidFrom = 4;
            final int _cursorIndexOfValidTo = 5;
            final int _cursorIndexOfContentCodename = 6;
            // The list is sized to the row count in advance; an empty table yields an empty list,
            // not null.
            _result = new ArrayList<UserRight>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserRight _item;
              final int _tmpTransactionId;
              // The key is read with getInt although writes bind it as a long, so values above the
              // int range would not read back unchanged.
              _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              final String _tmpProductCodename;
              if (_cursor.isNull(_cursorIndexOfProductCodename)) {
                _tmpProductCodename = null;
              } else {
                _tmpProductCodename = _cursor.getString(_cursorIndexOfProductCodename);
              }
              final UserRight.Type _tmpProductType;
              // There is no null check here: the mapper returns null for a null string, but any
              // text other than the two known names throws IllegalArgumentException, which fails
              // this emission of the Flow.
              _tmpProductType = __UserRight_Type_stringToEnum(_cursor.getString(_cursorIndexOfProductType));
              final Long _tmpValidFrom;
              // The NULL check keeps a missing date distinct from a stored number before the
              // converter turns the value back into a LocalDateTime.
              if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                _tmpValidFrom = null;
              } else {
                _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
              }
              final LocalDateTime _tmpValidFrom_1;
              _tmpValidFrom_1 = __customTypeConverters.fromTimestamp(_tmpValidFrom);
              final Long _tmpValidTo;
              if (_cursor.isNull(_cursorIndexOfValidTo)) {
                _tmpValidTo = null;
              } else {
                _tmpValidTo = _cursor.getLong(_cursorIndexOfValidTo);
              }
              final LocalDateTime _tmpValidTo_1;
              _tmpValidTo_1 = __customTypeConverters.fromTimestamp(_tmpValidTo);
              final String _tmpContentCodename;
              if (_cursor.isNull(_cursorIndexOfContentCodename)) {
                _tmpContentCodename = null;
              } else {
                _tmpContentCodename = _cursor.getString(_cursorIndexOfContentCodename);
              }
              // Constructor argument order must match UserRight's constructor: key, product id,
              // codename, type, validFrom, validTo, content codename.
              _item = new UserRight(_tmpTransactionId,_tmpProductId,_tmpProductCodename,_tmpProductType,_tmpValidFrom_1,_tmpValidTo_1,_tmpContentCodename);
              _result.add(_item);
            }
          } catch (Exception e) {
            if (dbSpan != null) {
              dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              dbSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();

          if (dbSpan != null) {
            dbSpan.finish();
          }
          throw e;
        }
        // Success path: the cursor is closed and the span is finished with status OK before the
        // list is emitted.
        _cursor.close();

        if (dbSpan != null) {
          dbSpan.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  // Reports no type converters that must be supplied from outside, since the converter this class
  // needs is created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each known constant to its exact name and null to null; any other constant throws
  // IllegalArgumentException, which makes the surrounding write fail and roll back.
  private String __UserRight_Type_enumToString(final UserRight.Type _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Subscription:
      return "Subscription";
      case Transactional:
      return "Transactional";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the mapper above, using exact, case-sensitive matching: "Transactional" maps to
  // Transactional, while "transactional" or any other text throws.
  private UserRight.Type __UserRight_Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Subscription":
      return UserRight.Type.Subscription;
      case "Transactional":
      return UserRight.Type.Transactional;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
