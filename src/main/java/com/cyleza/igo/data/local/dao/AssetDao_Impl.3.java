package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.model.Asset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The suppression covers the unchecked cast to T in sneakyThrow.
 */
@SuppressWarnings("unchecked")
public final class AssetDao_Impl extends AssetDao {
    /**
     * One converter instance per DAO object, shared by every run of every flow this DAO creates.
     */
    private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

    /**
     * Used both to run the query and to observe invalidation of the Asset table for the flow.
     */
    private final RoomDatabase __db;

    /**
     * Returns a flow of the asset with the given id. It emits null while no row matches, and a
     * newly built Asset object each time the Asset table changes.
     */
    @Override
    public Flow<Asset> asset(final String assetId) {
        final String _sql = "SELECT * FROM Asset WHERE id = ?";
        // The pooled statement has exactly one argument slot. Argument indices start at 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Since "id = NULL" is never true, the query then matches
        // no row and the flow emits null instead of failing.
        if (assetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assetId);
        }
        // Room runs call() again each time the "Asset" table is invalidated. Every write to that
        // table therefore yields a fresh emission, even if the row for this id did not change. The
        // table list must name every table the query reads, or changes there would not trigger a
        // re-query. The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"Asset"}, new Callable<Asset>() {
            @Override
            protected void finalize() {
                // The bound statement is shared by every re-run of call() for as long as the flow
                // lives. So it is released here, when the callable itself is collected, and not at
                // the end of one query. Releasing it after the first run would hand later
                // emissions a statement that may already have gone back to the pool and been
                // rebound.
                _statement.release();
            }

            @Override
            @Nullable
            public Asset call() throws Exception {
                // Every throwable from the whole body ends up in the outer catch and leaves
                // through sneakyThrow.
                try {
                    final ISpan _childSpan;
                    // A child span is started only when Sentry reports an active span. When there
                    // is none, _childSpan stays null and every span call below is skipped by its
                    // null check. The operation is "db" and the description names the DAO, so all
                    // queries of this DAO are grouped under one label.
                    final ISpan _span = Sentry.getSpan();
                    if (_span != null) {
                        _childSpan = _span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
                    } else {
                        _childSpan = null;
                    }
                    // The cursor must be closed on every path below, on success and on failure
                    // alike. No cancellation signal is passed, so a running query cannot be
                    // cancelled through this call.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    final Asset _result;
                    try {
                        try {
                            // Every column index is resolved before checking for a row. A column
                            // missing from the result therefore throws IllegalArgumentException
                            // even when no row matches, so the Asset table and this mapping must
                            // stay in step.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "codename");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSync");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                            final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTitle");
                            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                            final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
                            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                            final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "ageRating");
                            final int _cursorIndexOfBroadcastChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastChannel");
                            final int _cursorIndexOfBroadcastChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastChannelId");
                            final int _cursorIndexOfBroadcastChannelCodename = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastChannelCodename");
                            final int _cursorIndexOfBroadcastChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastChannelTitle");
                            final int _cursorIndexOfBroadcastChannelLogoForHomescreen = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastChannelLogoForHomescreen");
                            final int _cursorIndexOfBroadcastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastStartTime");
                            final int _cursorIndexOfBroadcastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastEndTime");
                            final int _cursorIndexOfCatchupable = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupable");
                            final int _cursorIndexOfCatchupAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupAvailableTo");
                            final int _cursorIndexOfCatchupAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupAvailableFrom");
                            final int _cursorIndexOfRecordable = CursorUtil.getColumnIndexOrThrow(_cursor, "recordable");
                            final int _cursorIndexOfSeriesRecordable = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesRecordable");
                            final int _cursorIndexOfRecordingId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingId");
                            final int _cursorIndexOfRecordingOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingOrderId");
                            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                            final int _cursorIndexOfPreviousEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousEpisodeId");
                            final int _cursorIndexOfNextEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextEpisodeId");
                            final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonNumber");
                            final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
                            final int _cursorIndexOfWatchEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "watchEpisodeId");
                            final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
                            final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
                            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                            final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
                            final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
                            final int _cursorIndexOfPremiere = CursorUtil.getColumnIndexOrThrow(_cursor, "premiere");
                            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                            final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
                            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                            final int _cursorIndexOfTitleLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLogo");
                            final int _cursorIndexOfVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUri");
                            final int _cursorIndexOfTrailerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "trailerUri");
                            final int _cursorIndexOfVmapUri = CursorUtil.getColumnIndexOrThrow(_cursor, "vmapUri");
                            final int _cursorIndexOfProductCodenames = CursorUtil.getColumnIndexOrThrow(_cursor, "productCodenames");
                            final int _cursorIndexOfIsAdultContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdultContent");
                            final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
                            final int _cursorIndexOfAudioTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "audioTracks");
                            final int _cursorIndexOfSubtitlesTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitlesTracks");
                            final int _cursorIndexOfMediaTracks = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaTracks");
                            final int _cursorIndexOfRecordingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStatus");
                            final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
                            final int _cursorIndexOfWatchProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "watchProgress");
                            final int _cursorIndexOfTimeshiftable = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftable");
                            final int _cursorIndexOfTimeshiftSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeshiftSeconds");
                            // "order" is an SQL keyword, but here it is only looked up as a
                            // result-column name from SELECT *, so no quoting is needed at this
                            // point.
                            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
                            final int _cursorIndexOfBlackouted = CursorUtil.getColumnIndexOrThrow(_cursor, "blackouted");
                            final int _cursorIndexOfCatchupTimeshiftable = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupTimeshiftable");
                            final int _cursorIndexOfNpvrTimeshiftable = CursorUtil.getColumnIndexOrThrow(_cursor, "npvrTimeshiftable");
                            final int _cursorIndexOfDisabledPlayerFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "disabledPlayerFeatures");
                            final int _cursorIndexOfTimeMarkers = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMarkers");
                            final int _cursorIndexOfAdProtectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "adProtectionEnabled");
                            final int _cursorIndexOfIsSkipAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipAdsEnabled");
                            final int _cursorIndexOfSkipAdsEnabledAfterSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "skipAdsEnabledAfterSeconds");
                            final int _cursorIndexOfIsLiveEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveEvent");
                            final int _cursorIndexOfIsPpv = CursorUtil.getColumnIndexOrThrow(_cursor, "isPpv");
                            final int _cursorIndexOfPpvPlayerAvailabilityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ppvPlayerAvailabilityStartDate");
                            final int _cursorIndexOfPpvPlayerAvailabilityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ppvPlayerAvailabilityEndDate");
                            final int _cursorIndexOfBuyableProductsCodenames = CursorUtil.getColumnIndexOrThrow(_cursor, "buyableProductsCodenames");
                            // Only the first row is mapped and any further rows are ignored. An
                            // empty result yields a null emission.
                            if (_cursor.moveToFirst()) {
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
                                final String _tmp;
                                // The type column is read without a null check, so it is expected
                                // to hold a value. Turning the text into Asset.Type is left to
                                // __Type_stringToEnum.
                                _tmp = _cursor.getString(_cursorIndexOfType);
                                _tmpType = __Type_stringToEnum(_tmp);
                                // Id, codename and type go through the constructor, so they must
                                // be read before it. Every other column is applied afterwards with
                                // its own setter. A new column needs a matching setter on Asset
                                // and its own read below.
                                _result = new Asset(_tmpId,_tmpCodename,_tmpType);
                                final Long _tmpLastSync;
                                if (_cursor.isNull(_cursorIndexOfLastSync)) {
                                    _tmpLastSync = null;
                                } else {
                                    _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
                                }
                                // Timestamp columns are read as 64-bit longs, because values above
                                // 2147483647 would not fit in an int. The raw Long, null included,
                                // is handed to fromTimestamp, so what a NULL column becomes is up
                                // to the converter.
                                _result.setLastSync(__customTypeConverters.fromTimestamp(_tmpLastSync));
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                _result.setTitle(_tmpTitle);
                                final String _tmpSubtitle;
                                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                    _tmpSubtitle = null;
                                } else {
                                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                                }
                                _result.setSubtitle(_tmpSubtitle);
                                final String _tmpOriginalTitle;
                                if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
                                    _tmpOriginalTitle = null;
                                } else {
                                    _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
                                }
                                _result.setOriginalTitle(_tmpOriginalTitle);
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                _result.setDescription(_tmpDescription);
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfCategories)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                                }
                                // categories goes through stringToCategories, unlike the plain
                                // string lists. The stored text and this converter must agree on
                                // one format.
                                _result.setCategories(__customTypeConverters.stringToCategories(_tmp_1));
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfCountries)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfCountries);
                                }
                                // countries, regions, productCodenames and
                                // buyableProductsCodenames all pass through stringToStringList. A
                                // NULL column is passed on to the converter as null.
                                _result.setCountries(__customTypeConverters.stringToStringList(_tmp_2));
                                // Integer columns such as year are read with getInt, so stored
                                // values must fit in 32 bits. A NULL stays null here instead of
                                // becoming 0.
                                final Integer _tmpYear;
                                if (_cursor.isNull(_cursorIndexOfYear)) {
                                    _tmpYear = null;
                                } else {
                                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                                }
                                _result.setYear(_tmpYear);
                                final Integer _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                                }
                                _result.setDuration(_tmpDuration);
                                final Integer _tmpAgeRating;
                                if (_cursor.isNull(_cursorIndexOfAgeRating)) {
                                    _tmpAgeRating = null;
                                } else {
                                    _tmpAgeRating = _cursor.getInt(_cursorIndexOfAgeRating);
                                }
                                _result.setAgeRating(_tmpAgeRating);
                                final String _tmpBroadcastChannel;
                                if (_cursor.isNull(_cursorIndexOfBroadcastChannel)) {
                                    _tmpBroadcastChannel = null;
                                } else {
                                    _tmpBroadcastChannel = _cursor.getString(_cursorIndexOfBroadcastChannel);
                                }
                                _result.setBroadcastChannel(_tmpBroadcastChannel);
                                final String _tmpBroadcastChannelId;
                                if (_cursor.isNull(_cursorIndexOfBroadcastChannelId)) {
                                    _tmpBroadcastChannelId = null;
                                } else {
                                    _tmpBroadcastChannelId = _cursor.getString(_cursorIndexOfBroadcastChannelId);
                                }
                                _result.setBroadcastChannelId(_tmpBroadcastChannelId);
                                final String _tmpBroadcastChannelCodename;
                                if (_cursor.isNull(_cursorIndexOfBroadcastChannelCodename)) {
                                    _tmpBroadcastChannelCodename = null;
                                } else {
                                    _tmpBroadcastChannelCodename = _cursor.getString(_cursorIndexOfBroadcastChannelCodename);
                                }
                                _result.setBroadcastChannelCodename(_tmpBroadcastChannelCodename);
                                final String _tmpBroadcastChannelTitle;
                                if (_cursor.isNull(_cursorIndexOfBroadcastChannelTitle)) {
                                    _tmpBroadcastChannelTitle = null;
                                } else {
                                    _tmpBroadcastChannelTitle = _cursor.getString(_cursorIndexOfBroadcastChannelTitle);
                                }
                                _result.setBroadcastChannelTitle(_tmpBroadcastChannelTitle);
                                final String _tmpBroadcastChannelLogoForHomescreen;
                                if (_cursor.isNull(_cursorIndexOfBroadcastChannelLogoForHomescreen)) {
                                    _tmpBroadcastChannelLogoForHomescreen = null;
                                } else {
                                    _tmpBroadcastChannelLogoForHomescreen = _cursor.getString(_cursorIndexOfBroadcastChannelLogoForHomescreen);
                                }
                                _result.setBroadcastChannelLogoForHomescreen(_tmpBroadcastChannelLogoForHomescreen);
                                final Long _tmpBroadcastStartTime;
                                if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
                                    _tmpBroadcastStartTime = null;
                                } else {
                                    _tmpBroadcastStartTime = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
                                }
                                // Broadcast start and end are converted independently, and nothing
                                // here checks that the end comes after the start.
                                _result.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmpBroadcastStartTime));
                                final Long _tmpBroadcastEndTime;
                                if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
                                    _tmpBroadcastEndTime = null;
                                } else {
                                    _tmpBroadcastEndTime = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
                                }
                                _result.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmpBroadcastEndTime));
                                // Nullable flags keep three states: SQL NULL stays null, 0 becomes
                                // false, and any other integer becomes true. A stored 2 or -1
                                // therefore reads as true.
                                final Boolean _tmpCatchupable;
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfCatchupable)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfCatchupable);
                                }
                                // The null check has to come before the comparison, because
                                // unboxing a null Integer for "!= 0" would throw
                                // NullPointerException.
                                if (_tmp_3 == null) {
                                    _tmpCatchupable = null;
                                } else {
                                    _tmpCatchupable = _tmp_3 != 0;
                                }
                                _result.setCatchupable(_tmpCatchupable);
                                final Long _tmpCatchupAvailableTo;
                                if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
                                    _tmpCatchupAvailableTo = null;
                                } else {
                                    _tmpCatchupAvailableTo = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
                                }
                                // The catchup window's end is read before its start. Each setter
                                // is independent, so the order of these reads does not matter.
                                _result.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableTo));
                                final Long _tmpCatchupAvailableFrom;
                                if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
                                    _tmpCatchupAvailableFrom = null;
                                } else {
                                    _tmpCatchupAvailableFrom = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
                                }
                                _result.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableFrom));
                                final Boolean _tmpRecordable;
                                final Integer _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfRecordable)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfRecordable);
                                }
                                if (_tmp_4 == null) {
                                    _tmpRecordable = null;
                                } else {
                                    _tmpRecordable = _tmp_4 != 0;
                                }
                                _result.setRecordable(_tmpRecordable);
                                final Boolean _tmpSeriesRecordable;
                                final Integer _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
                                }
                                if (_tmp_5 == null) {
                                    _tmpSeriesRecordable = null;
                                } else {
                                    _tmpSeriesRecordable = _tmp_5 != 0;
                                }
                                _result.setSeriesRecordable(_tmpSeriesRecordable);
                                final Integer _tmpRecordingId;
                                if (_cursor.isNull(_cursorIndexOfRecordingId)) {
                                    _tmpRecordingId = null;
                                } else {
                                    _tmpRecordingId = _cursor.getInt(_cursorIndexOfRecordingId);
                                }
                                _result.setRecordingId(_tmpRecordingId);
                                final Integer _tmpRecordingOrderId;
                                if (_cursor.isNull(_cursorIndexOfRecordingOrderId)) {
                                    _tmpRecordingOrderId = null;
                                } else {
                                    _tmpRecordingOrderId = _cursor.getInt(_cursorIndexOfRecordingOrderId);
                                }
                                _result.setRecordingOrderId(_tmpRecordingOrderId);
                                final String _tmpSeriesId;
                                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                    _tmpSeriesId = null;
                                } else {
                                    _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                                }
                                _result.setSeriesId(_tmpSeriesId);
                                final String _tmpPreviousEpisodeId;
                                if (_cursor.isNull(_cursorIndexOfPreviousEpisodeId)) {
                                    _tmpPreviousEpisodeId = null;
                                } else {
                                    _tmpPreviousEpisodeId = _cursor.getString(_cursorIndexOfPreviousEpisodeId);
                                }
                                _result.setPreviousEpisodeId(_tmpPreviousEpisodeId);
                                final String _tmpNextEpisodeId;
                                if (_cursor.isNull(_cursorIndexOfNextEpisodeId)) {
                                    _tmpNextEpisodeId = null;
                                } else {
                                    _tmpNextEpisodeId = _cursor.getString(_cursorIndexOfNextEpisodeId);
                                }
                                _result.setNextEpisodeId(_tmpNextEpisodeId);
                                final Integer _tmpSeasonNumber;
                                if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
                                    _tmpSeasonNumber = null;
                                } else {
                                    _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
                                }
                                _result.setSeasonNumber(_tmpSeasonNumber);
                                final Integer _tmpEpisodeNumber;
                                if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
                                    _tmpEpisodeNumber = null;
                                } else {
                                    _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
                                }
                                _result.setEpisodeNumber(_tmpEpisodeNumber);
                                final String _tmpWatchEpisodeId;
                                if (_cursor.isNull(_cursorIndexOfWatchEpisodeId)) {
                                    _tmpWatchEpisodeId = null;
                                } else {
                                    _tmpWatchEpisodeId = _cursor.getString(_cursorIndexOfWatchEpisodeId);
                                }
                                _result.setWatchEpisodeId(_tmpWatchEpisodeId);
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfRegions)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfRegions);
                                }
                                _result.setRegions(__customTypeConverters.stringToStringList(_tmp_6));
                                // playable is read straight into a primitive, with no null check.
                                // On Android cursors a NULL in this column reads as 0 and so
                                // becomes false, never null.
                                final boolean _tmpPlayable;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfPlayable);
                                _tmpPlayable = _tmp_7 != 0;
                                _result.setPlayable(_tmpPlayable);
                                // favourite follows the same rule as playable: a non-null boolean,
                                // where NULL or 0 reads as false and any other integer as true.
                                final boolean _tmpFavourite;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfFavourite);
                                _tmpFavourite = _tmp_8 != 0;
                                _result.setFavourite(_tmpFavourite);
                                final Long _tmpAvailableFrom;
                                if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
                                    _tmpAvailableFrom = null;
                                } else {
                                    _tmpAvailableFrom = _cursor.getLong(_cursorIndexOfAvailableFrom);
                                }
                                _result.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmpAvailableFrom));
                                final Long _tmpAvailableTo;
                                if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
                                    _tmpAvailableTo = null;
                                } else {
                                    _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
                                }
                                _result.setAvailableTo(__customTypeConverters.fromTimestamp(_tmpAvailableTo));
                                final Long _tmpPremiere;
                                if (_cursor.isNull(_cursorIndexOfPremiere)) {
                                    _tmpPremiere = null;
                                } else {
                                    _tmpPremiere = _cursor.getLong(_cursorIndexOfPremiere);
                                }
                                _result.setPremiere(__customTypeConverters.fromTimestamp(_tmpPremiere));
                                final String _tmpBackground;
                                if (_cursor.isNull(_cursorIndexOfBackground)) {
                                    _tmpBackground = null;
                                } else {
                                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                                }
                                _result.setBackground(_tmpBackground);
                                final String _tmpPoster;
                                if (_cursor.isNull(_cursorIndexOfPoster)) {
                                    _tmpPoster = null;
                                } else {
                                    _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
                                }
                                _result.setPoster(_tmpPoster);
                                final String _tmpPhoto;
                                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                                    _tmpPhoto = null;
                                } else {
                                    _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
                                }
                                _result.setPhoto(_tmpPhoto);
                                final String _tmpLogo;
                                if (_cursor.isNull(_cursorIndexOfLogo)) {
                                    _tmpLogo = null;
                                } else {
                                    _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                                }
                                _result.setLogo(_tmpLogo);
                                final String _tmpTitleLogo;
                                if (_cursor.isNull(_cursorIndexOfTitleLogo)) {
                                    _tmpTitleLogo = null;
                                } else {
                                    _tmpTitleLogo = _cursor.getString(_cursorIndexOfTitleLogo);
                                }
                                _result.setTitleLogo(_tmpTitleLogo);
                                final String _tmpVideoUri;
                                if (_cursor.isNull(_cursorIndexOfVideoUri)) {
                                    _tmpVideoUri = null;
                                } else {
                                    _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
                                }
                                _result.setVideoUri(_tmpVideoUri);
                                final String _tmpTrailerUri;
                                if (_cursor.isNull(_cursorIndexOfTrailerUri)) {
                                    _tmpTrailerUri = null;
                                } else {
                                    _tmpTrailerUri = _cursor.getString(_cursorIndexOfTrailerUri);
                                }
                                _result.setTrailerUri(_tmpTrailerUri);
                                final String _tmpVmapUri;
                                if (_cursor.isNull(_cursorIndexOfVmapUri)) {
                                    _tmpVmapUri = null;
                                } else {
                                    _tmpVmapUri = _cursor.getString(_cursorIndexOfVmapUri);
                                }
                                _result.setVmapUri(_tmpVmapUri);
                                final String _tmp_9;
                                if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfProductCodenames);
                                }
                                _result.setProductCodenames(__customTypeConverters.stringToStringList(_tmp_9));
                                final Boolean _tmpIsAdultContent;
                                final Integer _tmp_10;
                                if (_cursor.isNull(_cursorIndexOfIsAdultContent)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdultContent);
                                }
                                if (_tmp_10 == null) {
                                    _tmpIsAdultContent = null;
                                } else {
                                    _tmpIsAdultContent = _tmp_10 != 0;
                                }
                                _result.setAdultContent(_tmpIsAdultContent);
                                final Asset.AccessType _tmpAccessType;
                                final String _tmp_11;
                                // accessType is read without a null check, so the column is
                                // expected to hold a value. The mapping to Asset.AccessType is
                                // left to __AccessType_stringToEnum.
                                _tmp_11 = _cursor.getString(_cursorIndexOfAccessType);
                                _tmpAccessType = __AccessType_stringToEnum(_tmp_11);
                                _result.setAccessType(_tmpAccessType);
                                final String _tmp_12;
                                if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
                                    _tmp_12 = null;
                                } else {
                                    _tmp_12 = _cursor.getString(_cursorIndexOfAudioTracks);
                                }
                                // Audio, subtitle and media tracks share stringToMediaTrackList,
                                // so all three columns must be stored in the same text format.
                                _result.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_12));
                                final String _tmp_13;
                                if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
                                    _tmp_13 = null;
                                } else {
                                    _tmp_13 = _cursor.getString(_cursorIndexOfSubtitlesTracks);
                                }
                                _result.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_13));
                                final String _tmp_14;
                                if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
                                    _tmp_14 = null;
                                } else {
                                    _tmp_14 = _cursor.getString(_cursorIndexOfMediaTracks);
                                }
                                _result.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_14));
                                final Asset.RecordingStatus _tmpRecordingStatus;
                                final String _tmp_15;
                                // recordingStatus is read without a null check, like type and
                                // accessType. The mapping is left to
                                // __RecordingStatus_stringToEnum.
                                _tmp_15 = _cursor.getString(_cursorIndexOfRecordingStatus);
                                _tmpRecordingStatus = __RecordingStatus_stringToEnum(_tmp_15);
                                _result.setRecordingStatus(_tmpRecordingStatus);
                                final Boolean _tmpWatched;
                                final Integer _tmp_16;
                                if (_cursor.isNull(_cursorIndexOfWatched)) {
                                    _tmp_16 = null;
                                } else {
                                    _tmp_16 = _cursor.getInt(_cursorIndexOfWatched);
                                }
                                if (_tmp_16 == null) {
                                    _tmpWatched = null;
                                } else {
                                    _tmpWatched = _tmp_16 != 0;
                                }
                                _result.setWatched(_tmpWatched);
                                final Integer _tmpWatchProgress;
                                if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
                                    _tmpWatchProgress = null;
                                } else {
                                    _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
                                }
                                _result.setWatchProgress(_tmpWatchProgress);
                                final Boolean _tmpTimeshiftable;
                                final Integer _tmp_17;
                                if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
                                    _tmp_17 = null;
                                } else {
                                    _tmp_17 = _cursor.getInt(_cursorIndexOfTimeshiftable);
                                }
                                if (_tmp_17 == null) {
                                    _tmpTimeshiftable = null;
                                } else {
                                    _tmpTimeshiftable = _tmp_17 != 0;
                                }
                                _result.setTimeshiftable(_tmpTimeshiftable);
                                final Integer _tmpTimeshiftSeconds;
                                if (_cursor.isNull(_cursorIndexOfTimeshiftSeconds)) {
                                    _tmpTimeshiftSeconds = null;
                                } else {
                                    _tmpTimeshiftSeconds = _cursor.getInt(_cursorIndexOfTimeshiftSeconds);
                                }
                                _result.setTimeshiftSeconds(_tmpTimeshiftSeconds);
                                final Integer _tmpOrder;
                                if (_cursor.isNull(_cursorIndexOfOrder)) {
                                    _tmpOrder = null;
                                } else {
                                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                }
                                _result.setOrder(_tmpOrder);
                                final Boolean _tmpLocked;
                                final Integer _tmp_18;
                                if (_cursor.isNull(_cursorIndexOfLocked)) {
                                    _tmp_18 = null;
                                } else {
                                    _tmp_18 = _cursor.getInt(_cursorIndexOfLocked);
                                }
                                if (_tmp_18 == null) {
                                    _tmpLocked = null;
                                } else {
                                    _tmpLocked = _tmp_18 != 0;
                                }
                                _result.setLocked(_tmpLocked);
                                final Boolean _tmpBlackouted;
                                final Integer _tmp_19;
                                if (_cursor.isNull(_cursorIndexOfBlackouted)) {
                                    _tmp_19 = null;
                                } else {
                                    _tmp_19 = _cursor.getInt(_cursorIndexOfBlackouted);
                                }
                                if (_tmp_19 == null) {
                                    _tmpBlackouted = null;
                                } else {
                                    _tmpBlackouted = _tmp_19 != 0;
                                }
                                _result.setBlackouted(_tmpBlackouted);
                                final Boolean _tmpCatchupTimeshiftable;
                                final Integer _tmp_20;
                                if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
                                    _tmp_20 = null;
                                } else {
                                    _tmp_20 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
                                }
                                if (_tmp_20 == null) {
                                    _tmpCatchupTimeshiftable = null;
                                } else {
                                    _tmpCatchupTimeshiftable = _tmp_20 != 0;
                                }
                                _result.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
                                final Boolean _tmpNpvrTimeshiftable;
                                final Integer _tmp_21;
                                if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
                                    _tmp_21 = null;
                                } else {
                                    _tmp_21 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
                                }
                                if (_tmp_21 == null) {
                                    _tmpNpvrTimeshiftable = null;
                                } else {
                                    _tmpNpvrTimeshiftable = _tmp_21 != 0;
                                }
                                _result.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
                                // disabledPlayerFeatures is handed over as a plain Integer with no
                                // conversion. Any meaning of its individual values is left to
                                // Asset and its callers.
                                final Integer _tmpDisabledPlayerFeatures;
                                if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
                                    _tmpDisabledPlayerFeatures = null;
                                } else {
                                    _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
                                }
                                _result.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
                                final String _tmp_22;
                                if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
                                    _tmp_22 = null;
                                } else {
                                    _tmp_22 = _cursor.getString(_cursorIndexOfTimeMarkers);
                                }
                                // timeMarkers uses its own converter, stringToTimeMarkerList. A
                                // NULL column reaches it as null.
                                _result.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_22));
                                final Boolean _tmpAdProtectionEnabled;
                                final Integer _tmp_23;
                                if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
                                    _tmp_23 = null;
                                } else {
                                    _tmp_23 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
                                }
                                if (_tmp_23 == null) {
                                    _tmpAdProtectionEnabled = null;
                                } else {
                                    _tmpAdProtectionEnabled = _tmp_23 != 0;
                                }
                                _result.setAdProtectionEnabled(_tmpAdProtectionEnabled);
                                final Boolean _tmpIsSkipAdsEnabled;
                                final Integer _tmp_24;
                                if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
                                    _tmp_24 = null;
                                } else {
                                    _tmp_24 = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
                                }
                                if (_tmp_24 == null) {
                                    _tmpIsSkipAdsEnabled = null;
                                } else {
                                    _tmpIsSkipAdsEnabled = _tmp_24 != 0;
                                }
                                _result.setSkipAdsEnabled(_tmpIsSkipAdsEnabled);
                                final Integer _tmpSkipAdsEnabledAfterSeconds;
                                if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
                                    _tmpSkipAdsEnabledAfterSeconds = null;
                                } else {
                                    _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
                                }
                                _result.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
                                final Boolean _tmpIsLiveEvent;
                                final Integer _tmp_25;
                                if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
                                    _tmp_25 = null;
                                } else {
                                    _tmp_25 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
                                }
                                if (_tmp_25 == null) {
                                    _tmpIsLiveEvent = null;
                                } else {
                                    _tmpIsLiveEvent = _tmp_25 != 0;
                                }
                                _result.setLiveEvent(_tmpIsLiveEvent);
                                final Boolean _tmpIsPpv;
                                final Integer _tmp_26;
                                if (_cursor.isNull(_cursorIndexOfIsPpv)) {
                                    _tmp_26 = null;
                                } else {
                                    _tmp_26 = _cursor.getInt(_cursorIndexOfIsPpv);
                                }
                                if (_tmp_26 == null) {
                                    _tmpIsPpv = null;
                                } else {
                                    _tmpIsPpv = _tmp_26 != 0;
                                }
                                _result.setPpv(_tmpIsPpv);
                                final Long _tmpPpvPlayerAvailabilityStartDate;
                                if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
                                    _tmpPpvPlayerAvailabilityStartDate = null;
                                } else {
                                    _tmpPpvPlayerAvailabilityStartDate = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
                                }
                                _result.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityStartDate));
                                final Long _tmpPpvPlayerAvailabilityEndDate;
                                if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
                                    _tmpPpvPlayerAvailabilityEndDate = null;
                                } else {
                                    _tmpPpvPlayerAvailabilityEndDate = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
                                }
                                _result.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityEndDate));
                                final String _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
                                }
                                _result.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmp_27));
                            } else {
                                // No row matched, so the emission for this run is null rather than
                                // an exception.
                                _result = null;
                            }
                        } catch (Exception exception) {
                            // Only an Exception marks the span as INTERNAL_ERROR and attaches the
                            // cause. An Error skips this marking but still reaches the outer
                            // handler. The exception is rethrown so that handler can close the
                            // cursor and end the span.
                            if (_childSpan != null) {
                                _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                                _childSpan.setThrowable(exception);
                            }
                            throw exception;
                        }
                    } catch (Throwable _failure) {
                        // On any failure the cursor is closed first, then the span is finished,
                        // then the throwable is rethrown unchanged. finish() without a status
                        // keeps whatever status the inner handler set.
                        _cursor.close();
                        if (_childSpan != null) { _childSpan.finish(); }
                        throw _failure;
                    }
                    // On success the cursor is closed before the span is finished as OK. The span
                    // therefore covers the query and the row mapping, but not the delivery of the
                    // result to collectors.
                    _cursor.close();
                    if (_childSpan != null) { _childSpan.finish(SpanStatus.OK); }
                    return _result;
                } catch (Throwable _exception) {
                    // call() may only throw Exception, but this catch holds any Throwable.
                    // sneakyThrow passes the caught object on unchanged, so a checked exception or
                    // an Error keeps its own type instead of being wrapped.
                    throw sneakyThrow(_exception);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so it never raises a ClassCastException.
                // The throwable leaves exactly as it was caught, and the RuntimeException return
                // type is never produced.
                throw (T) thrown;
            }
        });
    }
}
