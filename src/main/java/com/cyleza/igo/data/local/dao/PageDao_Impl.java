/*
 * Maps the Page table to and from Page objects with SQL run through Room, exposing suspend-style
 * insert, delete, update and truncate calls plus two Flow queries. Each write builds a Callable
 * that CoroutinesRoom runs inside a database transaction, and each read builds a Callable that
 * CoroutinesRoom re-runs as a Flow. Every callable opens a Sentry child span under the caller's
 * active span, if there is one, and marks it OK or INTERNAL_ERROR before finishing it. The enum
 * columns type and accessRestrictions are stored as the constant names in text and converted back
 * by the private switch helpers at the bottom.
 */
package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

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
import com.cyleza.igo.data.model.Page;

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

/**
 * Concrete PageDao bound to one database; all statement adapters are built once in the constructor
 * and shared by every call, so the methods hold no per-call state of their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDao_Impl extends PageDao {
  // Database used to open transactions, run queries and create the invalidation-aware flows below.
  private final RoomDatabase __db;

  // Writes whole Page rows; a row that conflicts with an existing key is skipped, not overwritten.
  private final EntityInsertionAdapter<Page> __insertionAdapterOfPage;

  // Deletes a Page row matched only by its id; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<Page> __deletionAdapterOfPage;

  // Rewrites every column of the row whose id matches the passed object's id.
  private final EntityDeletionOrUpdateAdapter<Page> __updateAdapterOfPage;

  // Reusable statement that empties the table; acquired and released around each truncate call.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public PageDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfPage = new EntityInsertionAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Page whose id is still 0 is inserted with a
        // NULL id rather than a literal 0; with OR IGNORE, a conflicting insert writes nothing and
        // the insert call reports -1 for it.
        return "INSERT OR IGNORE INTO `Page` (`codename`,`text`,`type`,`accessRestrictions`,`id`,`iconUnicode`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
        if (value.getCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // A non-null enum is stored as its constant name, for example Type.Search becomes the
          // text Search; the helper returns null only for null input, so the inner null branch
          // binds NULL only in that case.
          final String _tmp = __Page_Type_enumToString(value.getType());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmp);
          }
        }
        if (value.getAccessRestrictions() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp_1 = __Page_AccessRestrictions_enumToString(value.getAccessRestrictions());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp_1);
          }
        }
        // The id goes to the nullif placeholder, so 0 here ends up as NULL in the row.
        stmt.bindLong(5, value.getId());
        // iconUnicode is bound as a long and read back later with getInt.
        stmt.bindLong(6, value.getIconUnicode());
      }
    };
    this.__deletionAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Page` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
        // Only the key is bound; a Page whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once as a new value in SET and once in WHERE; OR REPLACE lets a
        // unique-constraint conflict remove the other row instead of failing.
        return "UPDATE OR REPLACE `Page` SET `codename` = ?,`text` = ?,`type` = ?,`accessRestrictions` = ?,`id` = ?,`iconUnicode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
        if (value.getCodename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodename());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          final String _tmp = __Page_Type_enumToString(value.getType());
          if (_tmp == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmp);
          }
        }
        if (value.getAccessRestrictions() == null) {
          stmt.bindNull(4);
        } else {
          final String _tmp_1 = __Page_AccessRestrictions_enumToString(value.getAccessRestrictions());
          if (_tmp_1 == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmp_1);
          }
        }
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getIconUnicode());
        // Placeholder 7 is the WHERE key; it gets the same id as placeholder 5, so for a Page with
        // id 12 both read 12 and the row keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of Page is removed.
        final String _query = "DELETE FROM Page";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Page obj, final Continuation<? super Long> continuation) {
    // The true flag makes CoroutinesRoom run the callable in a transaction context off the
    // caller's thread and resume the continuation with the returned id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        // With no active span in Sentry, span is null and every later span call is skipped, so
        // tracing never blocks the write.
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPage.insertAndReturnId(obj);
          // Marking the transaction successful before endTransaction in finally is what commits
          // it; an exception skips this line, so endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            // The exception is attached to the span and then rethrown unchanged, so the caller
            // still sees the original failure.
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          // Runs on success and failure alike, so the transaction is always closed and the span
          // always finished.
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Page[] obj, final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          // Returns one row id per input element, in input order; an element skipped by OR IGNORE
          // gets -1 in its slot, and all inserts share one transaction, so a thrown error undoes
          // the whole batch.
          final long[] _result = __insertionAdapterOfPage.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Page obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          // The count of deleted rows returned by handle is dropped; the caller receives only
          // Unit.
          __deletionAdapterOfPage.handle(obj);
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Page[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          // All deletions run in one transaction, so an exception partway through rolls back the
          // ones already done.
          __deletionAdapterOfPage.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Page obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          // Updates by id; a Page whose id is absent from the table changes nothing and still
          // completes normally.
          __updateAdapterOfPage.handle(obj);
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Page[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        __db.beginTransaction();
        try {
          // Each element is updated in turn inside the same transaction; a failure on any one
          // rolls back all of them.
          __updateAdapterOfPage.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        // The shared statement is taken before the transaction opens and handed back at the end of
        // finally, after the transaction and span are closed.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          __db.endTransaction();
          if (span$iv != null) {
            span$iv.finish();
          }
          // Returning the statement lets the next truncate reuse the same compiled statement.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Page> page(final long pageId) {
    final String _sql = "SELECT * FROM Page WHERE id == ?";
    // The query object is acquired once per call to page and keeps the bound id for every re-run
    // of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    // The flow re-runs the callable and emits a fresh result each time the Page table changes;
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Page"}, new Callable<Page>() {
      @Override
      public Page call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT * the column order is not fixed in the query text, so each column is
          // looked up by name, and a missing column throws.
          final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "accessRestrictions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconUnicode = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnicode");
          final Page _result;
          // Only the first matching row is read; when no row has this id the flow emits null.
          if (_cursor.moveToFirst()) {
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
            final Page.Type _tmpType;
            final String _tmp;
            // The text is read without a null check; a NULL type column yields null here and the
            // converter maps that to a null enum.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __Page_Type_stringToEnum(_tmp);
            final Page.AccessRestrictions _tmpAccessRestrictions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAccessRestrictions);
            _tmpAccessRestrictions = __Page_AccessRestrictions_stringToEnum(_tmp_1);
            // The constructor takes only the four data fields, so id and iconUnicode are set
            // afterwards from their columns.
            _result = new Page(_tmpCodename,_tmpText,_tmpType,_tmpAccessRestrictions);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setIconUnicode(_cursor.getInt(_cursorIndexOfIconUnicode));
          } else {
            _result = null;
          }
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          _cursor.close();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }

      // The query object is returned to Room's pool only when this callable is garbage collected,
      // since the flow may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Page>> pages() {
    // Every column is aliased in a fixed order, which lets the reader below use constant positions
    // instead of name lookups.
    final String _sql = "SELECT `Page`.`codename` AS `codename`, `Page`.`text` AS `text`, `Page`.`type` AS `type`, `Page`.`accessRestrictions` AS `accessRestrictions`, `Page`.`id` AS `id`, `Page`.`iconUnicode` AS `iconUnicode` FROM Page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Page"}, new Callable<List<Page>>() {
      @Override
      public List<Page> call() throws Exception {
        final ISpan parentSpan$iv = Sentry.getSpan();
        final ISpan span$iv = parentSpan$iv != null ? parentSpan$iv.startChild("db", "com.cyleza.igo.data.local.dao.PageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 to 5 follow the select list order; reordering that list requires changing
          // these numbers.
          final int _cursorIndexOfCodename = 0;
          final int _cursorIndexOfText = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfAccessRestrictions = 3;
          final int _cursorIndexOfId = 4;
          final int _cursorIndexOfIconUnicode = 5;
          // The list is sized from the row count up front; an empty table gives an empty list,
          // never null.
          final List<Page> _result = new ArrayList<Page>(_cursor.getCount());
          // Each row becomes a new Page built the same way as in page, so both readers share the
          // same null and enum rules.
          while(_cursor.moveToNext()) {
            final Page _item;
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
            final Page.Type _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __Page_Type_stringToEnum(_tmp);
            final Page.AccessRestrictions _tmpAccessRestrictions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAccessRestrictions);
            _tmpAccessRestrictions = __Page_AccessRestrictions_stringToEnum(_tmp_1);
            _item = new Page(_tmpCodename,_tmpText,_tmpType,_tmpAccessRestrictions);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setIconUnicode(_cursor.getInt(_cursorIndexOfIconUnicode));
            _result.add(_item);
          }
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception ex$iv) {
          if (span$iv != null) {
            span$iv.setStatus(SpanStatus.INTERNAL_ERROR);
            span$iv.setThrowable(ex$iv);
          }
          throw ex$iv;
        } finally {
          _cursor.close();
          if (span$iv != null) {
            span$iv.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The Page columns need no external type converters; the enum mapping is handled by the private
  // helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns a Type into the text stored in the type column, using the constant name as written, for
  // example TvGuide becomes TvGuide; null maps to null.
  private String __Page_Type_enumToString(final Page.Type _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case ListOfLists: return "ListOfLists";
      case Settings: return "Settings";
      case Search: return "Search";
      case TvGuide: return "TvGuide";
      case PriceList: return "PriceList";
      case LogIn: return "LogIn";
      case LogOut: return "LogOut";
      // Reached only by a Type constant not listed above, which stops the write with an exception.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Same mapping for the accessRestrictions column; the three constants are stored under their own
  // names.
  private String __Page_AccessRestrictions_enumToString(final Page.AccessRestrictions _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case AuthenticatedUsers: return "AuthenticatedUsers";
      case NotAuthenticatedUsers: return "NotAuthenticatedUsers";
      case NotRestricted: return "NotRestricted";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  // Inverse of the Type mapping; the match is exact and case-sensitive, so stored text such as
  // tvguide is not recognized and throws instead of returning a default.
  private Page.Type __Page_Type_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "ListOfLists": return Page.Type.ListOfLists;
      case "Settings": return Page.Type.Settings;
      case "Search": return Page.Type.Search;
      case "TvGuide": return Page.Type.TvGuide;
      case "PriceList": return Page.Type.PriceList;
      case "LogIn": return Page.Type.LogIn;
      case "LogOut": return Page.Type.LogOut;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Inverse of the access-restriction mapping; a null column gives null, and any text other than
  // the three known names throws IllegalArgumentException into the reading query.
  private Page.AccessRestrictions __Page_AccessRestrictions_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "AuthenticatedUsers": return Page.AccessRestrictions.AuthenticatedUsers;
      case "NotAuthenticatedUsers": return Page.AccessRestrictions.NotAuthenticatedUsers;
      case "NotRestricted": return Page.AccessRestrictions.NotRestricted;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
