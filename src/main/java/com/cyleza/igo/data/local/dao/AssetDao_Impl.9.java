package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import kotlin.coroutines.Continuation;

/**
 * Room data-access code for Asset rows. Each query maps cursor columns onto an Asset by column
 * name, and each query call is recorded as a Sentry "db" span when a parent span exists.
 */
@SuppressWarnings("ALL")
public final class AssetDao_Impl extends AssetDao {

  private final RoomDatabase __db;

  /**
   * One converter instance is shared by every column conversion in this DAO.
   */
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  /**
   * Suspending lookup of the episode the given series points to through watchEpisodeId. It yields
   * null when the series or that episode is absent.
   */
  @Override
  public Object getEpisodeToWatch(final String seriesId,
      final Continuation<? super Asset> $completion) {
    // The WHERE test on series.id discards every row whose series side found no match, so despite
    // the LEFT JOIN only an episode that its series names in watchEpisodeId comes back. For
    // seriesId "s1" with watchEpisodeId "e3", only the row with id "e3" and seriesId "s1" is
    // returned.
    final String _sql = "SELECT episode.* FROM Asset AS episode\n"
            + "LEFT JOIN Asset AS series ON series.id = episode.seriesId AND series.watchEpisodeId == episode.id\n"
            + "WHERE series.id = ?";
    // The statement comes from Room's pool and is sized for one bound argument. It must be
    // released exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based and match the single placeholder in the query.
    int _argIndex = 1;
    // A null seriesId is bound as SQL NULL. Because series.id = NULL is never true in SQL, that
    // call finds no row and completes with null instead of failing.
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    // This signal is passed to CoroutinesRoom.execute and not to DBUtil.query below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. The cancellation signal is handed to
    // Room so that cancelling the calling coroutine can cancel the work. The Object returned is
    // either the Asset or the coroutine suspension marker, following the Kotlin continuation
    // convention.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        // A child span is created only if Sentry reports an active span when the callable runs.
        // Otherwise span stays null and every tracing step below is skipped.
        final ISpan __spySpan = Sentry.getSpan();
        ISpan span = null;
        if (__spySpan != null) {
          span = __spySpan.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        }
        // The false argument means the cursor is not copied first. It is read directly, so it must
        // stay open until mapping ends and be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read. A missing column
          // throws inside the try, so the span is marked as failed and the cursor is still closed.
          // Because the query selects episode.*, every Asset column is present as long as the
          // table matches the entity.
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
          // _result is final and is assigned exactly once on each branch, either as a mapped Asset
          // or as null.
          final Asset _result;
          // Only the first row is mapped and any further rows are ignored. An empty result gives
          // null, not an exception, so callers must handle null.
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
            // Type is read with getString and no isNull check, so the column's value, NULL
            // included, goes straight to __Type_stringToEnum.
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            // Only id, codename and type go through the constructor. Every other column is applied
            // afterwards through a setter. A new constructor argument must be read above this
            // line.
            _result = new Asset(_tmpId,_tmpCodename,_tmpType);
            // Timestamps are stored as INTEGER. A NULL column passes null to fromTimestamp rather
            // than 0, which keeps a missing time distinct from the value 0.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _result.setLastSync(__customTypeConverters.fromTimestamp(_tmp_1));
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories are stored as one text value and decoded by stringToCategories. A NULL
            // column passes null to the converter.
            _result.setCategories(__customTypeConverters.stringToCategories(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCountries);
            }
            // Countries, regions, productCodenames and buyableProductsCodenames all share
            // stringToStringList, so all four must be written in the same text format.
            _result.setCountries(__customTypeConverters.stringToStringList(_tmp_3));
            // Integer columns map NULL to null rather than 0, so a missing year stays distinct
            // from year 0.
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            _result.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            _result.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmp_5));
            // Nullable booleans are stored as INTEGER and have three states. NULL becomes null, 0
            // becomes false, and any other value becomes true, so both 1 and 2 map to true.
            final Boolean _tmpCatchupable;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCatchupable)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfCatchupable);
            }
            if (_tmp_6 == null) {
              _tmpCatchupable = null;
            } else {
              _tmpCatchupable = _tmp_6 != 0;
            }
            _result.setCatchupable(_tmpCatchupable);
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
            }
            _result.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmp_7));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
            }
            _result.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_8));
            final Boolean _tmpRecordable;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRecordable)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfRecordable);
            }
            if (_tmp_9 == null) {
              _tmpRecordable = null;
            } else {
              _tmpRecordable = _tmp_9 != 0;
            }
            _result.setRecordable(_tmpRecordable);
            final Boolean _tmpSeriesRecordable;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
            }
            if (_tmp_10 == null) {
              _tmpSeriesRecordable = null;
            } else {
              _tmpSeriesRecordable = _tmp_10 != 0;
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
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRegions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRegions);
            }
            _result.setRegions(__customTypeConverters.stringToStringList(_tmp_11));
            // Playable and favourite are primitive. They are read without an isNull check, so
            // unlike the other flags they have no null state.
            final boolean _tmpPlayable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPlayable);
            _tmpPlayable = _tmp_12 != 0;
            _result.setPlayable(_tmpPlayable);
            final boolean _tmpFavourite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_13 != 0;
            _result.setFavourite(_tmpFavourite);
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _result.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_14));
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfAvailableTo);
            }
            _result.setAvailableTo(__customTypeConverters.fromTimestamp(_tmp_15));
            final Long _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPremiere)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getLong(_cursorIndexOfPremiere);
            }
            _result.setPremiere(__customTypeConverters.fromTimestamp(_tmp_16));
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
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfProductCodenames);
            }
            _result.setProductCodenames(__customTypeConverters.stringToStringList(_tmp_17));
            final Boolean _tmpIsAdultContent;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfIsAdultContent)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsAdultContent);
            }
            if (_tmp_18 == null) {
              _tmpIsAdultContent = null;
            } else {
              _tmpIsAdultContent = _tmp_18 != 0;
            }
            _result.setAdultContent(_tmpIsAdultContent);
            final Asset.AccessType _tmpAccessType;
            // AccessType is read like type, with no isNull check, and handed directly to
            // __AccessType_stringToEnum.
            _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            _result.setAccessType(_tmpAccessType);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfAudioTracks);
            }
            // Audio, subtitle and media track columns all use stringToMediaTrackList, so they
            // share one stored format.
            _result.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_19));
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfSubtitlesTracks);
            }
            _result.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_20));
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfMediaTracks);
            }
            _result.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_21));
            final Asset.RecordingStatus _tmpRecordingStatus;
            // RecordingStatus also skips the isNull check and relies on
            // __RecordingStatus_stringToEnum for whatever the column holds.
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
            _result.setRecordingStatus(_tmpRecordingStatus);
            final Boolean _tmpWatched;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfWatched)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfWatched);
            }
            if (_tmp_22 == null) {
              _tmpWatched = null;
            } else {
              _tmpWatched = _tmp_22 != 0;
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
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfTimeshiftable);
            }
            if (_tmp_23 == null) {
              _tmpTimeshiftable = null;
            } else {
              _tmpTimeshiftable = _tmp_23 != 0;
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
            final Integer _tmp_24;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getInt(_cursorIndexOfLocked);
            }
            if (_tmp_24 == null) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _tmp_24 != 0;
            }
            _result.setLocked(_tmpLocked);
            final Boolean _tmpBlackouted;
            final Integer _tmp_25;
            if (_cursor.isNull(_cursorIndexOfBlackouted)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getInt(_cursorIndexOfBlackouted);
            }
            if (_tmp_25 == null) {
              _tmpBlackouted = null;
            } else {
              _tmpBlackouted = _tmp_25 != 0;
            }
            _result.setBlackouted(_tmpBlackouted);
            final Boolean _tmpCatchupTimeshiftable;
            final Integer _tmp_26;
            if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
            }
            if (_tmp_26 == null) {
              _tmpCatchupTimeshiftable = null;
            } else {
              _tmpCatchupTimeshiftable = _tmp_26 != 0;
            }
            _result.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
            final Boolean _tmpNpvrTimeshiftable;
            final Integer _tmp_27;
            if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
            }
            if (_tmp_27 == null) {
              _tmpNpvrTimeshiftable = null;
            } else {
              _tmpNpvrTimeshiftable = _tmp_27 != 0;
            }
            _result.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
            // DisabledPlayerFeatures is kept as the raw stored Integer. No conversion is applied
            // here, and NULL stays null.
            final Integer _tmpDisabledPlayerFeatures;
            if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
              _tmpDisabledPlayerFeatures = null;
            } else {
              _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
            }
            _result.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfTimeMarkers);
            }
            // Time markers are stored as one text value and decoded by stringToTimeMarkerList. A
            // NULL column passes null to the converter.
            _result.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_28));
            final Boolean _tmpAdProtectionEnabled;
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
            }
            if (_tmp_29 == null) {
              _tmpAdProtectionEnabled = null;
            } else {
              _tmpAdProtectionEnabled = _tmp_29 != 0;
            }
            _result.setAdProtectionEnabled(_tmpAdProtectionEnabled);
            final Boolean _tmpIsSkipAdsEnabled;
            final Integer _tmp_30;
            if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
            }
            if (_tmp_30 == null) {
              _tmpIsSkipAdsEnabled = null;
            } else {
              _tmpIsSkipAdsEnabled = _tmp_30 != 0;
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
            final Integer _tmp_31;
            if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
            }
            if (_tmp_31 == null) {
              _tmpIsLiveEvent = null;
            } else {
              _tmpIsLiveEvent = _tmp_31 != 0;
            }
            _result.setLiveEvent(_tmpIsLiveEvent);
            final Boolean _tmpIsPpv;
            final Integer _tmp_32;
            if (_cursor.isNull(_cursorIndexOfIsPpv)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getInt(_cursorIndexOfIsPpv);
            }
            if (_tmp_32 == null) {
              _tmpIsPpv = null;
            } else {
              _tmpIsPpv = _tmp_32 != 0;
            }
            _result.setPpv(_tmpIsPpv);
            // The pay-per-view availability start and end dates go through the same fromTimestamp
            // conversion as the other times.
            final Long _tmp_33;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
            }
            _result.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmp_33));
            final Long _tmp_34;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
            }
            _result.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmp_34));
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
            }
            _result.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmp_35));
          } else {
            _result = null;
          }
          // OK is set before returning, while the finally block is still pending. The span is
          // finished only afterwards, so this status is the one recorded.
          if ( span != null) {
            span.setStatus(SpanStatus.OK);;
          }
          return _result;
        } catch (Exception e) {
          if ( span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            // The exception is attached to the span and then rethrown unchanged, so the awaiting
            // coroutine receives the original exception and not a wrapper.
            span.setThrowable(e);;
          }
          // Rethrowing the caught variable keeps its precise type, which call() allows because it
          // declares Exception.
          throw e;
        } finally {
          // The cursor is closed before the pooled statement is released, and the release comes
          // last, after the span has finished. The statement is acquired outside the callable, so
          // this finally block is the only place that returns it to the pool.
          _cursor.close();
          if ( span != null) {
            span.finish();;
          }
          _statement.release();
        }
      }
    }, $completion);
  }
}
