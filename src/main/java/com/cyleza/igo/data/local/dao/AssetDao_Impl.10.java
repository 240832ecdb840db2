package com.cyleza.igo.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cyleza.igo.data.model.Asset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
    private final RoomDatabase __db;

    @Override
    public Object addToFavourites(final String[] assetIds, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction dispatcher. The callable opens and
        // closes the transaction itself. The returned object is the suspend result, and the call
        // suspends until the update finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
        ISpan _sentry_tracer_span = Sentry.getSpan();
        // Sentry.getSpan() is null when no trace is active. In that case no child span is made,
        // and every span call below is skipped by its null check.
        final ISpan _sentry_tracer_child = (_sentry_tracer_span != null) ? _sentry_tracer_span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao") : null;
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE Asset SET favourite = 1 WHERE id IN (");
                final int _inputSize = assetIds.length;
                // One "?" is added per array element, so three ids give "IN (?,?,?)". An empty
                // array gives "IN ()", which SQLite reads as an empty set, so no row changes. A
                // very large array can exceed SQLite's limit on bound parameters and fail when
                // compiled.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // SQLite parameter indexes start at 1. This counter must stay in step with the
                // placeholders appended above.
                int _argIndex = 1;
                for (String _item : assetIds) {
                    // A null id is bound as SQL NULL, and "id IN (NULL)" is never true, so a null
                    // entry updates no row instead of failing. A duplicate id matches the same row
                    // only once.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                // The transaction opens only after every id is bound. A failure while compiling or
                // binding therefore throws before any transaction exists, and nothing needs
                // rolling back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // The status is set before returning, and the finally block then finishes the
                    // span, so a completed update is recorded as OK.
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.INTERNAL_ERROR);
                        _sentry_tracer_child.setThrowable(e);
                    }
                    throw e;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran. If
                    // executeUpdateDelete threw, the update is rolled back, and the exception
                    // still propagates once the span is closed.
                    __db.endTransaction();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object removeFromFavourites(final String[] assetIds, final Continuation<? super Unit> continuation) {
        // Same steps as addToFavourites, but favourite is set to 0 for the given ids.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
        ISpan _sentry_tracer_span = Sentry.getSpan();
        final ISpan _sentry_tracer_child = (_sentry_tracer_span != null) ? _sentry_tracer_span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao") : null;
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE Asset SET favourite = 0 WHERE id IN (");
                final int _inputSize = assetIds.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : assetIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.INTERNAL_ERROR);
                        _sentry_tracer_child.setThrowable(e);
                    }
                    throw e;
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object addToLocked(final String[] assetIds, final Continuation<? super Unit> continuation) {
        // Same steps as addToFavourites, but locked is set to 1 for the given ids.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
        ISpan _sentry_tracer_span = Sentry.getSpan();
        final ISpan _sentry_tracer_child = (_sentry_tracer_span != null) ? _sentry_tracer_span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao") : null;
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE Asset SET locked = 1 WHERE id IN (");
                final int _inputSize = assetIds.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : assetIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.INTERNAL_ERROR);
                        _sentry_tracer_child.setThrowable(e);
                    }
                    throw e;
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object removeFromLocked(final String[] assetIds, final Continuation<? super Unit> continuation) {
        // Same steps as addToFavourites, but locked is set to 0 for the given ids.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
        ISpan _sentry_tracer_span = Sentry.getSpan();
        final ISpan _sentry_tracer_child = (_sentry_tracer_span != null) ? _sentry_tracer_span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao") : null;
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE Asset SET locked = 0 WHERE id IN (");
                final int _inputSize = assetIds.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : assetIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.setStatus(SpanStatus.INTERNAL_ERROR);
                        _sentry_tracer_child.setThrowable(e);
                    }
                    throw e;
                } finally {
                    __db.endTransaction();
                    if (_sentry_tracer_child != null) {
                        _sentry_tracer_child.finish();
                    }
                }
            }
        }, continuation);
    }

    // This DAO declares no type converters, so the list is always empty.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Each enum is written as text equal to its constant name, and null stays null. Renaming or
    // removing a constant changes the stored text. It also makes older text unreadable, because
    // the matching stringToEnum throws on any unknown value.
    private String __Type_enumToString(final Asset.Type _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case Chn: return "Chn";
            case Prg: return "Prg";
            case Vod: return "Vod";
            case Ser: return "Ser";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    private String __AccessType_enumToString(final Asset.AccessType _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case None: return "None";
            case Paid: return "Paid";
            case Free: return "Free";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    private String __RecordingStatus_enumToString(
            final Asset.RecordingStatus _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case None: return "None";
            case Scheduled: return "Scheduled";
            case Recorded: return "Recorded";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // This is the inverse of __Type_enumToString. Matching is exact and case-sensitive, so "chn"
    // throws IllegalArgumentException, while null returns null.
    private Asset.Type __Type_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "Chn": return Asset.Type.Chn;
            case "Prg": return Asset.Type.Prg;
            case "Vod": return Asset.Type.Vod;
            case "Ser": return Asset.Type.Ser;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // AccessType and RecordingStatus both use the text "None", but each helper accepts only its
    // own names. For example, "Scheduled" passed here throws, so the two helpers must not be
    // swapped.
    private Asset.AccessType __AccessType_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        }
        switch (_value) {
            case "None": return Asset.AccessType.None;
            case "Paid": return Asset.AccessType.Paid;
            case "Free": return Asset.AccessType.Free;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    private Asset.RecordingStatus __RecordingStatus_stringToEnum(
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
}
