/*
 * Stores and reads Agreement rows in a Room database, with each call also recorded as a Sentry
 * "db" child span when a span is active. Every write goes through CoroutinesRoom.execute on a
 * background path and wraps its statement in an explicit transaction. The transaction commits only
 * if setTransactionSuccessful ran before endTransaction, so a thrown exception rolls the change
 * back. The insert, update and delete adapters and the shared truncate statement are built once in
 * the constructor and reused across calls. Reads map cursor columns back into Agreement objects,
 * and the two private helpers convert the Rule enum to and from its stored text.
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
import com.cyleza.igo.data.model.Agreement;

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
public final class AgreementDao_Impl extends AgreementDao {
  // Database handle shared by all adapters and queries, used both to open and close transactions
  // and to run cursor queries.
  private final RoomDatabase __db;

  // Reused insert statement whose bind fills the nine placeholders in the same column order as the
  // SQL text.
  private final EntityInsertionAdapter<Agreement> __insertionAdapterOfAgreement;

  // Reused delete statement keyed only by id, so any other field of the passed Agreement is
  // ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<Agreement> __deletionAdapterOfAgreement;

  // Reused update statement that binds ten values: the nine columns plus the id again for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Agreement> __updateAdapterOfAgreement;

  // Reused statement that deletes every Agreement row; it is acquired and released around each
  // truncate call.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AgreementDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAgreement = new EntityInsertionAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose id already exists is skipped instead of raising a constraint
        // error, and the insert then reports -1 as its row id.
        return "INSERT OR IGNORE INTO `Agreement` (`id`,`name`,`codename`,`text`,`shortText`,`rule`,`groupName`,`groupCodename`,`accepted`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Nullable text fields are bound as SQL NULL rather than as a string, because bindString
      // does not take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortText());
        }
        if (value.getRule() == null) {
          stmt.bindNull(6);
        } else {
          // Rule is stored as its exact enum name, for example Required becomes the text
          // "Required".
          stmt.bindString(6, __Rule_enumToString(value.getRule()));
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupName());
        }
        if (value.getGroupCodename() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupCodename());
        }
        // Accepted is a three-state Boolean: null binds NULL, true binds 1 and false binds 0, so
        // "not answered" stays distinct from "declined".
        final Integer _tmp;
        if (value.getAccepted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAccepted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAgreement = new EntityDeletionOrUpdateAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only; a passed object whose id has no row deletes nothing and
        // raises no error.
        return "DELETE FROM `Agreement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAgreement = new EntityDeletionOrUpdateAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // Sets id to its own value and filters on it, so the row keeps its key; OR REPLACE
        // resolves any unique-constraint conflict by replacing the clashing row instead of
        // failing.
        return "UPDATE OR REPLACE `Agreement` SET `id` = ?,`name` = ?,`codename` = ?,`text` = ?,`shortText` = ?,`rule` = ?,`groupName` = ?,`groupCodename` = ?,`accepted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortText());
        }
        if (value.getRule() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __Rule_enumToString(value.getRule()));
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupName());
        }
        if (value.getGroupCodename() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupCodename());
        }
        final Integer _tmp;
        if (value.getAccepted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAccepted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // The tenth placeholder is the WHERE id; it must come from the same object so the update
        // targets that object's own row.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional delete of all rows; the table itself and its schema remain.
        final String _query = "DELETE FROM Agreement";
        return _query;
      }
    };
  }

  // Runs the single insert in a write transaction and yields the new row id, or -1 when OR IGNORE
  // skipped a duplicate id.
  @Override
  public Object insert(final Agreement obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A child span is opened only when some span is already current, so without an active
        // trace every span call below is skipped.
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        // The transaction must begin before the insert so that endTransaction in finally can
        // commit or roll back it.
        __db.beginTransaction();
        try {
            var _sentry_result = __insertionAdapterOfAgreement.insertAndReturnId(obj);
            // Marked successful only after the insert returns; if the insert throws, this line is
            // skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return _sentry_result;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          // Runs on both success and failure, closing the transaction before the span is finished
          // so the span covers the whole commit.
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Inserts the whole array in one transaction and returns one id per element in array order, with
  // -1 for each element skipped as a duplicate.
  @Override
  public Object insert(final Agreement[] obj, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        __db.beginTransaction();
        try {
            var _sentry_result = __insertionAdapterOfAgreement.insertAndReturnIdsArray(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return _sentry_result;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes one Agreement by id inside a write transaction; the continuation resumes with Unit
  // once it commits.
  @Override
  public Object delete(final Agreement obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        __db.beginTransaction();
        try {
            __deletionAdapterOfAgreement.handle(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Deletes every element of the array in a single transaction, so a failure partway through
  // leaves none of them deleted.
  @Override
  public Object delete(final Agreement[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        __db.beginTransaction();
        try {
            __deletionAdapterOfAgreement.handleMultiple(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Rewrites all columns of the row whose id matches the object; a missing id updates nothing.
  @Override
  public Object update(final Agreement obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        __db.beginTransaction();
        try {
            __updateAdapterOfAgreement.handle(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Updates every element in one transaction, so either all updates commit or an exception rolls
  // them all back.
  @Override
  public Object update(final Agreement[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        __db.beginTransaction();
        try {
            __updateAdapterOfAgreement.handleMultiple(obj);
            __db.setTransactionSuccessful();
            if (_sentry_span != null){
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Empties the Agreement table in a write transaction using the shared prepared statement.
  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
         var _sentry_tx = Sentry.getSpan();
         ISpan _sentry_span = null;
         if (_sentry_tx != null) {
             _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
         }
         
        // Acquired before the transaction and released last in finally, so the shared statement is
        // always handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete runs the DELETE; the count of removed rows it returns is not
          // passed on.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
          // Release comes after endTransaction so the statement is not reused by another caller
          // while this transaction is still open.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every Agreement row synchronously on the calling thread and returns them as a list,
  // which is empty when the table has no rows.
  @Override
  public List<Agreement> loadAllAgreements() {
    var _sentry_tx = Sentry.getSpan();
    ISpan _sentry_span = null;
    if (_sentry_tx != null) {
      _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
    }
    final String _sql = "SELECT `Agreement`.`id` AS `id`, `Agreement`.`name` AS `name`, `Agreement`.`codename` AS `codename`, `Agreement`.`text` AS `text`, `Agreement`.`shortText` AS `shortText`, `Agreement`.`rule` AS `rule`, `Agreement`.`groupName` AS `groupName`, `Agreement`.`groupCodename` AS `groupCodename`, `Agreement`.`accepted` AS `accepted` FROM Agreement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking read inside a transaction opened by a suspending call.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed indexes are valid because the SELECT names the columns explicitly in this order, so
      // id is index 0 and accepted is index 8.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCodename = 2;
      final int _cursorIndexOfText = 3;
      final int _cursorIndexOfShortText = 4;
      final int _cursorIndexOfRule = 5;
      final int _cursorIndexOfGroupName = 6;
      final int _cursorIndexOfGroupCodename = 7;
      final int _cursorIndexOfAccepted = 8;
      // The cursor's row count sizes the list up front so adding the rows does not need to grow
      // it.
      final List<Agreement> _result = new ArrayList<Agreement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agreement _item;
        final int _tmpId;
        // id is read with getInt, so values are taken as 32-bit ints to match the Agreement
        // constructor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCodename;
        if (_cursor.isNull(_cursorIndexOfCodename)) {
          _tmpCodename = null;
        } else {
          _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpShortText;
        if (_cursor.isNull(_cursorIndexOfShortText)) {
          _tmpShortText = null;
        } else {
          _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        }
        final Agreement.Rule _tmpRule;
        final String _tmp;
        // Unlike the other text columns, rule is read with no isNull check, and the text goes
        // straight to the enum converter.
        _tmp = _cursor.getString(_cursorIndexOfRule);
        _tmpRule = __Rule_stringToEnum(_tmp);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpGroupCodename;
        if (_cursor.isNull(_cursorIndexOfGroupCodename)) {
          _tmpGroupCodename = null;
        } else {
          _tmpGroupCodename = _cursor.getString(_cursorIndexOfGroupCodename);
        }
        // Reads accepted back into the three-state Boolean: NULL gives null, 0 gives false and any
        // other number gives true, so a stored 2 also reads as true.
        final Boolean _tmpAccepted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccepted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAccepted);
        }
        if (_tmp_1 == null) {
          _tmpAccepted = null;
        } else {
          _tmpAccepted = _tmp_1 != 0;
        }
        // Arguments follow the constructor order, which must stay in step with the column order
        // used above.
        _item = new Agreement(_tmpId,_tmpName,_tmpCodename,_tmpText,_tmpShortText,_tmpRule,_tmpGroupName,_tmpGroupCodename,_tmpAccepted);
        _result.add(_item);
      }
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e){
      if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      // Cursor close, span finish and statement release all run in finally, so they happen whether
      // the mapping succeeds or throws.
      _cursor.close();
      if (_sentry_span != null) {
          _sentry_span.finish();
      }
      _statement.release();
    }
  }

  // Looks up one Agreement by id inside a coroutine and yields it, or null when no row has that
  // id.
  @Override
  public Object getAgreement(final int id, final Continuation<? super Agreement> $completion) {
    // The query uses SELECT *, so the column positions are looked up by name below instead of
    // being fixed.
    final String _sql = "SELECT * FROM Agreement WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable is created; the bound statement is then captured and run
    // inside it.
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets a cancelled coroutine abort the running query; false marks the
    // call as not needing a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Agreement>() {
      @Override
      public Agreement call() throws Exception {
        var _sentry_tx = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tx != null) {
          _sentry_span = _sentry_tx.startChild("db", "com.cyleza.igo.data.local.dao.AgreementDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a named column is missing from the SELECT *
          // result, instead of reading a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCodename");
          final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
          final Agreement _result;
          // Only the first row is read; with id as the key there is at most one match, and an
          // empty cursor gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCodename;
            if (_cursor.isNull(_cursorIndexOfCodename)) {
              _tmpCodename = null;
            } else {
              _tmpCodename = _cursor.getString(_cursorIndexOfCodename);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final Agreement.Rule _tmpRule;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRule);
            _tmpRule = __Rule_stringToEnum(_tmp);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupCodename;
            if (_cursor.isNull(_cursorIndexOfGroupCodename)) {
              _tmpGroupCodename = null;
            } else {
              _tmpGroupCodename = _cursor.getString(_cursorIndexOfGroupCodename);
            }
            final Boolean _tmpAccepted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccepted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAccepted);
            }
            if (_tmp_1 == null) {
              _tmpAccepted = null;
            } else {
              // The same rule applies as in the list read: a non-zero stored value becomes true
              // and NULL stays null.
              _tmpAccepted = _tmp_1 != 0;
            }
            _result = new Agreement(_tmpId,_tmpName,_tmpCodename,_tmpText,_tmpShortText,_tmpRule,_tmpGroupName,_tmpGroupCodename,_tmpAccepted);
          } else {
            _result = null;
          }
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e){
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(e);
          }
          throw e;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
              _sentry_span.finish();
          }
          // The statement is released in finally, after the cursor is closed, so it is returned
          // whether the query succeeded or failed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the only non-basic column, rule, is converted by the private
  // helpers below instead of by separate converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each Rule constant to text that matches its constant name; null passes through as null,
  // although both bind methods check for null before calling.
  private String __Rule_enumToString(final Agreement.Rule _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case Optional:
        return "Optional";
        case Required:
        return "Required";
        case Custom:
        return "Custom";
        default:
        // Reached only if Rule gains a constant that has no case here, which makes a new value
        // fail loudly instead of being stored as unknown text.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Parses stored text back into Rule by exact, case-sensitive match, so "Custom" gives Custom
  // while "custom" throws; a null input returns null.
  private Agreement.Rule __Rule_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "Optional":
        return Agreement.Rule.Optional;
        case "Required":
        return Agreement.Rule.Required;
        case "Custom":
        return Agreement.Rule.Custom;
        default:
        // An unknown stored string throws, and the read that called this fails; its span is marked
        // INTERNAL_ERROR and no partial result is returned.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
