package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.model.Asset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for Asset. It maps rows of the Asset table onto Asset objects and reads
 * every column by name. Unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  // One converter instance per DAO, shared by every run of the query, for the timestamp, list and
  // track columns.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  private final RoomDatabase __db;

  @Override
  public Flow<List<Asset>> assets(final String... assetId) {
    // Builds "SELECT * FROM Asset WHERE id in (?,?,?)" with one placeholder per id; for example,
    // three ids give three question marks and an argument count of 3. With no ids the clause is
    // "in ()", which SQLite accepts and which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Asset WHERE id in (");
    final int _inputSize = assetId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The ids are the only parameters, so the argument count equals the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices start at 1, as SQLite requires, and follow the placeholders in order.
    int _argIndex = 1;
    for (String _item : assetId) {
      // A null id binds SQL NULL. "id in (NULL)" is never true, so that entry matches nothing, but
      // it still uses up a placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex = _argIndex + 1;
    }
    // The query is run again each time the Asset table changes; the statement is released with the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        // Tracing is optional. A child "db" span is opened only if a Sentry span is active where
        // the query runs. Otherwise __sqlSpan stays null and every span call below is skipped.
        ISpan __span = Sentry.getSpan();
        ISpan __sqlSpan = null;
        if (__span != null) {
          // The span's description is the DAO class name. The span covers the query and the
          // mapping of all rows, and each re-run gets its own span.
          __sqlSpan = __span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        }
        // The cursor reads the database directly, with no copy and no cancellation signal, so it
        // must be closed on every path below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Asset> _result;
        try {
          // Column positions are resolved by name once per run, before any row is read. If the
          // Asset table lacks one of these columns, getColumnIndexOrThrow throws here, and the
          // catch below closes the cursor and flags the span.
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
          // "order" is an SQL keyword, but here it is only looked up by name in the cursor, and
          // SELECT * never spells it out, so no quoting is needed.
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
          // The list is sized from the cursor's row count up front. With no matching rows the loop
          // never runs and an empty list is returned, not null.
          _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _item;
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
            // The type column is read with no isNull test. Its string, null included, goes
            // unchanged to __Type_stringToEnum, which alone decides what a missing or unknown name
            // becomes.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __Type_stringToEnum(_tmp);
            // Only id, codename and type go through the constructor; every other column is applied
            // afterwards through a setter. A new column therefore needs both a cursor index above
            // and a setter call below.
            _item = new Asset(_tmpId,_tmpCodename,_tmpType);
            final Long _tmpLastSync;
            // getLong cannot return null, so timestamp columns are read only after an isNull test.
            // A NULL therefore reaches fromTimestamp as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
            }
            // Every timestamp column passes through fromTimestamp, with null handed over as null.
            _item.setLastSync(__customTypeConverters.fromTimestamp(_tmpLastSync));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpOriginalTitle;
            if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
              _tmpOriginalTitle = null;
            } else {
              _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
            }
            _item.setOriginalTitle(_tmpOriginalTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories, countries, regions, product codenames and buyable product codenames are
            // each stored as one text column and turned into a list by the converter. A NULL
            // column is handed over as null.
            _item.setCategories(__customTypeConverters.stringToCategories(_tmpCategories));
            final String _tmpCountries;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmpCountries = null;
            } else {
              _tmpCountries = _cursor.getString(_cursorIndexOfCountries);
            }
            _item.setCountries(__customTypeConverters.stringToStringList(_tmpCountries));
            // Integer columns stay boxed so that a stored NULL reaches the setter as null, not 0.
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            _item.setYear(_tmpYear);
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final Integer _tmpAgeRating;
            if (_cursor.isNull(_cursorIndexOfAgeRating)) {
              _tmpAgeRating = null;
            } else {
              _tmpAgeRating = _cursor.getInt(_cursorIndexOfAgeRating);
            }
            _item.setAgeRating(_tmpAgeRating);
            final String _tmpBroadcastChannel;
            if (_cursor.isNull(_cursorIndexOfBroadcastChannel)) {
              _tmpBroadcastChannel = null;
            } else {
              _tmpBroadcastChannel = _cursor.getString(_cursorIndexOfBroadcastChannel);
            }
            _item.setBroadcastChannel(_tmpBroadcastChannel);
            final String _tmpBroadcastChannelId;
            if (_cursor.isNull(_cursorIndexOfBroadcastChannelId)) {
              _tmpBroadcastChannelId = null;
            } else {
              _tmpBroadcastChannelId = _cursor.getString(_cursorIndexOfBroadcastChannelId);
            }
            _item.setBroadcastChannelId(_tmpBroadcastChannelId);
            final String _tmpBroadcastChannelCodename;
            if (_cursor.isNull(_cursorIndexOfBroadcastChannelCodename)) {
              _tmpBroadcastChannelCodename = null;
            } else {
              _tmpBroadcastChannelCodename = _cursor.getString(_cursorIndexOfBroadcastChannelCodename);
            }
            _item.setBroadcastChannelCodename(_tmpBroadcastChannelCodename);
            final String _tmpBroadcastChannelTitle;
            if (_cursor.isNull(_cursorIndexOfBroadcastChannelTitle)) {
              _tmpBroadcastChannelTitle = null;
            } else {
              _tmpBroadcastChannelTitle = _cursor.getString(_cursorIndexOfBroadcastChannelTitle);
            }
            _item.setBroadcastChannelTitle(_tmpBroadcastChannelTitle);
            final String _tmpBroadcastChannelLogoForHomescreen;
            if (_cursor.isNull(_cursorIndexOfBroadcastChannelLogoForHomescreen)) {
              _tmpBroadcastChannelLogoForHomescreen = null;
            } else {
              _tmpBroadcastChannelLogoForHomescreen = _cursor.getString(_cursorIndexOfBroadcastChannelLogoForHomescreen);
            }
            _item.setBroadcastChannelLogoForHomescreen(_tmpBroadcastChannelLogoForHomescreen);
            final Long _tmpBroadcastStartTime;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmpBroadcastStartTime = null;
            } else {
              _tmpBroadcastStartTime = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            _item.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmpBroadcastStartTime));
            final Long _tmpBroadcastEndTime;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmpBroadcastEndTime = null;
            } else {
              _tmpBroadcastEndTime = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            _item.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmpBroadcastEndTime));
            final Integer _tmpCatchupable;
            if (_cursor.isNull(_cursorIndexOfCatchupable)) {
              _tmpCatchupable = null;
            } else {
              _tmpCatchupable = _cursor.getInt(_cursorIndexOfCatchupable);
            }
            // Nullable flags are stored as integers and decoded in two steps. NULL stays null, 0
            // becomes false, and any other value becomes true, so a stored 1 and a stored 2 both
            // read as true.
            final Boolean _tmpCatchupable_1;
            if(_tmpCatchupable == null) {
              _tmpCatchupable_1 = null;
            } else {
              _tmpCatchupable_1 = _tmpCatchupable != 0;
            }
            _item.setCatchupable(_tmpCatchupable_1);
            final Long _tmpCatchupAvailableTo;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
              _tmpCatchupAvailableTo = null;
            } else {
              _tmpCatchupAvailableTo = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
            }
            _item.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableTo));
            final Long _tmpCatchupAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
              _tmpCatchupAvailableFrom = null;
            } else {
              _tmpCatchupAvailableFrom = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
            }
            _item.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableFrom));
            final Integer _tmpRecordable;
            if (_cursor.isNull(_cursorIndexOfRecordable)) {
              _tmpRecordable = null;
            } else {
              _tmpRecordable = _cursor.getInt(_cursorIndexOfRecordable);
            }
            final Boolean _tmpRecordable_1;
            if(_tmpRecordable == null) {
              _tmpRecordable_1 = null;
            } else {
              _tmpRecordable_1 = _tmpRecordable != 0;
            }
            _item.setRecordable(_tmpRecordable_1);
            final Integer _tmpSeriesRecordable;
            if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
              _tmpSeriesRecordable = null;
            } else {
              _tmpSeriesRecordable = _cursor.getInt(_cursorIndexOfSeriesRecordable);
            }
            final Boolean _tmpSeriesRecordable_1;
            if(_tmpSeriesRecordable == null) {
              _tmpSeriesRecordable_1 = null;
            } else {
              _tmpSeriesRecordable_1 = _tmpSeriesRecordable != 0;
            }
            _item.setSeriesRecordable(_tmpSeriesRecordable_1);
            final Integer _tmpRecordingId;
            if (_cursor.isNull(_cursorIndexOfRecordingId)) {
              _tmpRecordingId = null;
            } else {
              _tmpRecordingId = _cursor.getInt(_cursorIndexOfRecordingId);
            }
            _item.setRecordingId(_tmpRecordingId);
            final Integer _tmpRecordingOrderId;
            if (_cursor.isNull(_cursorIndexOfRecordingOrderId)) {
              _tmpRecordingOrderId = null;
            } else {
              _tmpRecordingOrderId = _cursor.getInt(_cursorIndexOfRecordingOrderId);
            }
            _item.setRecordingOrderId(_tmpRecordingOrderId);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpPreviousEpisodeId;
            if (_cursor.isNull(_cursorIndexOfPreviousEpisodeId)) {
              _tmpPreviousEpisodeId = null;
            } else {
              _tmpPreviousEpisodeId = _cursor.getString(_cursorIndexOfPreviousEpisodeId);
            }
            _item.setPreviousEpisodeId(_tmpPreviousEpisodeId);
            final String _tmpNextEpisodeId;
            if (_cursor.isNull(_cursorIndexOfNextEpisodeId)) {
              _tmpNextEpisodeId = null;
            } else {
              _tmpNextEpisodeId = _cursor.getString(_cursorIndexOfNextEpisodeId);
            }
            _item.setNextEpisodeId(_tmpNextEpisodeId);
            final Integer _tmpSeasonNumber;
            if (_cursor.isNull(_cursorIndexOfSeasonNumber)) {
              _tmpSeasonNumber = null;
            } else {
              _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            }
            _item.setSeasonNumber(_tmpSeasonNumber);
            final Integer _tmpEpisodeNumber;
            if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
              _tmpEpisodeNumber = null;
            } else {
              _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            }
            _item.setEpisodeNumber(_tmpEpisodeNumber);
            final String _tmpWatchEpisodeId;
            if (_cursor.isNull(_cursorIndexOfWatchEpisodeId)) {
              _tmpWatchEpisodeId = null;
            } else {
              _tmpWatchEpisodeId = _cursor.getString(_cursorIndexOfWatchEpisodeId);
            }
            _item.setWatchEpisodeId(_tmpWatchEpisodeId);
            final String _tmpRegions;
            if (_cursor.isNull(_cursorIndexOfRegions)) {
              _tmpRegions = null;
            } else {
              _tmpRegions = _cursor.getString(_cursorIndexOfRegions);
            }
            _item.setRegions(__customTypeConverters.stringToStringList(_tmpRegions));
            final boolean _tmpPlayable;
            final int _tmp_1;
            // playable and favourite are read with no isNull test, so they always produce a
            // primitive boolean. Only a stored 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
            _tmpPlayable = _tmp_1 != 0;
            _item.setPlayable(_tmpPlayable);
            final boolean _tmpFavourite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_2 != 0;
            _item.setFavourite(_tmpFavourite);
            final Long _tmpAvailableFrom;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmpAvailableFrom = null;
            } else {
              _tmpAvailableFrom = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _item.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmpAvailableFrom));
            final Long _tmpAvailableTo;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmpAvailableTo = null;
            } else {
              _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
            }
            _item.setAvailableTo(__customTypeConverters.fromTimestamp(_tmpAvailableTo));
            final Long _tmpPremiere;
            if (_cursor.isNull(_cursorIndexOfPremiere)) {
              _tmpPremiere = null;
            } else {
              _tmpPremiere = _cursor.getLong(_cursorIndexOfPremiere);
            }
            _item.setPremiere(__customTypeConverters.fromTimestamp(_tmpPremiere));
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            _item.setBackground(_tmpBackground);
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            _item.setPoster(_tmpPoster);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            _item.setPhoto(_tmpPhoto);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            _item.setLogo(_tmpLogo);
            final String _tmpTitleLogo;
            if (_cursor.isNull(_cursorIndexOfTitleLogo)) {
              _tmpTitleLogo = null;
            } else {
              _tmpTitleLogo = _cursor.getString(_cursorIndexOfTitleLogo);
            }
            _item.setTitleLogo(_tmpTitleLogo);
            final String _tmpVideoUri;
            if (_cursor.isNull(_cursorIndexOfVideoUri)) {
              _tmpVideoUri = null;
            } else {
              _tmpVideoUri = _cursor.getString(_cursorIndexOfVideoUri);
            }
            _item.setVideoUri(_tmpVideoUri);
            final String _tmpTrailerUri;
            if (_cursor.isNull(_cursorIndexOfTrailerUri)) {
              _tmpTrailerUri = null;
            } else {
              _tmpTrailerUri = _cursor.getString(_cursorIndexOfTrailerUri);
            }
            _item.setTrailerUri(_tmpTrailerUri);
            final String _tmpVmapUri;
            if (_cursor.isNull(_cursorIndexOfVmapUri)) {
              _tmpVmapUri = null;
            } else {
              _tmpVmapUri = _cursor.getString(_cursorIndexOfVmapUri);
            }
            _item.setVmapUri(_tmpVmapUri);
            final String _tmpProductCodenames;
            if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
              _tmpProductCodenames = null;
            } else {
              _tmpProductCodenames = _cursor.getString(_cursorIndexOfProductCodenames);
            }
            _item.setProductCodenames(__customTypeConverters.stringToStringList(_tmpProductCodenames));
            final Integer _tmpIsAdultContent;
            if (_cursor.isNull(_cursorIndexOfIsAdultContent)) {
              _tmpIsAdultContent = null;
            } else {
              _tmpIsAdultContent = _cursor.getInt(_cursorIndexOfIsAdultContent);
            }
            final Boolean _tmpIsAdultContent_1;
            if(_tmpIsAdultContent == null) {
              _tmpIsAdultContent_1 = null;
            } else {
              _tmpIsAdultContent_1 = _tmpIsAdultContent != 0;
            }
            _item.setAdultContent(_tmpIsAdultContent_1);
            final Asset.AccessType _tmpAccessType;
            final String _tmp_3;
            // Same handling as type: the raw accessType text, with no null test, is mapped by
            // __AccessType_stringToEnum.
            _tmp_3 = _cursor.getString(_cursorIndexOfAccessType);
            _tmpAccessType = __AccessType_stringToEnum(_tmp_3);
            _item.setAccessType(_tmpAccessType);
            final String _tmpAudioTracks;
            if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
              _tmpAudioTracks = null;
            } else {
              _tmpAudioTracks = _cursor.getString(_cursorIndexOfAudioTracks);
            }
            // Audio, subtitle and media tracks are three separate text columns, each parsed on its
            // own by stringToMediaTrackList. An exception thrown there ends the run through the
            // catch below.
            _item.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmpAudioTracks));
            final String _tmpSubtitlesTracks;
            if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
              _tmpSubtitlesTracks = null;
            } else {
              _tmpSubtitlesTracks = _cursor.getString(_cursorIndexOfSubtitlesTracks);
            }
            _item.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmpSubtitlesTracks));
            final String _tmpMediaTracks;
            if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
              _tmpMediaTracks = null;
            } else {
              _tmpMediaTracks = _cursor.getString(_cursorIndexOfMediaTracks);
            }
            _item.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmpMediaTracks));
            final Asset.RecordingStatus _tmpRecordingStatus;
            final String _tmp_4;
            // Same handling as type and accessType: the raw recordingStatus text, with no null
            // test, goes to __RecordingStatus_stringToEnum.
            _tmp_4 = _cursor.getString(_cursorIndexOfRecordingStatus);
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_tmp_4);
            _item.setRecordingStatus(_tmpRecordingStatus);
            final Integer _tmpWatched;
            if (_cursor.isNull(_cursorIndexOfWatched)) {
              _tmpWatched = null;
            } else {
              _tmpWatched = _cursor.getInt(_cursorIndexOfWatched);
            }
            final Boolean _tmpWatched_1;
            if(_tmpWatched == null) {
              _tmpWatched_1 = null;
            } else {
              _tmpWatched_1 = _tmpWatched != 0;
            }
            _item.setWatched(_tmpWatched_1);
            final Integer _tmpWatchProgress;
            if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
              _tmpWatchProgress = null;
            } else {
              _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
            }
            _item.setWatchProgress(_tmpWatchProgress);
            final Integer _tmpTimeshiftable;
            if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
              _tmpTimeshiftable = null;
            } else {
              _tmpTimeshiftable = _cursor.getInt(_cursorIndexOfTimeshiftable);
            }
            final Boolean _tmpTimeshiftable_1;
            if(_tmpTimeshiftable == null) {
              _tmpTimeshiftable_1 = null;
            } else {
              _tmpTimeshiftable_1 = _tmpTimeshiftable != 0;
            }
            _item.setTimeshiftable(_tmpTimeshiftable_1);
            final Integer _tmpTimeshiftSeconds;
            if (_cursor.isNull(_cursorIndexOfTimeshiftSeconds)) {
              _tmpTimeshiftSeconds = null;
            } else {
              _tmpTimeshiftSeconds = _cursor.getInt(_cursorIndexOfTimeshiftSeconds);
            }
            _item.setTimeshiftSeconds(_tmpTimeshiftSeconds);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final Integer _tmpLocked;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            }
            final Boolean _tmpLocked_1;
            if(_tmpLocked == null) {
              _tmpLocked_1 = null;
            } else {
              _tmpLocked_1 = _tmpLocked != 0;
            }
            _item.setLocked(_tmpLocked_1);
            final Integer _tmpBlackouted;
            if (_cursor.isNull(_cursorIndexOfBlackouted)) {
              _tmpBlackouted = null;
            } else {
              _tmpBlackouted = _cursor.getInt(_cursorIndexOfBlackouted);
            }
            final Boolean _tmpBlackouted_1;
            if(_tmpBlackouted == null) {
              _tmpBlackouted_1 = null;
            } else {
              _tmpBlackouted_1 = _tmpBlackouted != 0;
            }
            _item.setBlackouted(_tmpBlackouted_1);
            final Integer _tmpCatchupTimeshiftable;
            if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
              _tmpCatchupTimeshiftable = null;
            } else {
              _tmpCatchupTimeshiftable = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
            }
            final Boolean _tmpCatchupTimeshiftable_1;
            if(_tmpCatchupTimeshiftable == null) {
              _tmpCatchupTimeshiftable_1 = null;
            } else {
              _tmpCatchupTimeshiftable_1 = _tmpCatchupTimeshiftable != 0;
            }
            _item.setCatchupTimeshiftable(_tmpCatchupTimeshiftable_1);
            final Integer _tmpNpvrTimeshiftable;
            if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
              _tmpNpvrTimeshiftable = null;
            } else {
              _tmpNpvrTimeshiftable = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
            }
            final Boolean _tmpNpvrTimeshiftable_1;
            if(_tmpNpvrTimeshiftable == null) {
              _tmpNpvrTimeshiftable_1 = null;
            } else {
              _tmpNpvrTimeshiftable_1 = _tmpNpvrTimeshiftable != 0;
            }
            _item.setNpvrTimeshiftable(_tmpNpvrTimeshiftable_1);
            // disabledPlayerFeatures keeps the stored Integer as is, with no conversion.
            final Integer _tmpDisabledPlayerFeatures;
            if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
              _tmpDisabledPlayerFeatures = null;
            } else {
              _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
            }
            _item.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
            final String _tmpTimeMarkers;
            if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
              _tmpTimeMarkers = null;
            } else {
              _tmpTimeMarkers = _cursor.getString(_cursorIndexOfTimeMarkers);
            }
            // Time markers are stored as one text column and rebuilt into a list by
            // stringToTimeMarkerList.
            _item.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmpTimeMarkers));
            final Integer _tmpAdProtectionEnabled;
            if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
              _tmpAdProtectionEnabled = null;
            } else {
              _tmpAdProtectionEnabled = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
            }
            final Boolean _tmpAdProtectionEnabled_1;
            if(_tmpAdProtectionEnabled == null) {
              _tmpAdProtectionEnabled_1 = null;
            } else {
              _tmpAdProtectionEnabled_1 = _tmpAdProtectionEnabled != 0;
            }
            _item.setAdProtectionEnabled(_tmpAdProtectionEnabled_1);
            final Integer _tmpIsSkipAdsEnabled;
            if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
              _tmpIsSkipAdsEnabled = null;
            } else {
              _tmpIsSkipAdsEnabled = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
            }
            final Boolean _tmpIsSkipAdsEnabled_1;
            if(_tmpIsSkipAdsEnabled == null) {
              _tmpIsSkipAdsEnabled_1 = null;
            } else {
              _tmpIsSkipAdsEnabled_1 = _tmpIsSkipAdsEnabled != 0;
            }
            _item.setSkipAdsEnabled(_tmpIsSkipAdsEnabled_1);
            final Integer _tmpSkipAdsEnabledAfterSeconds;
            if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
              _tmpSkipAdsEnabledAfterSeconds = null;
            } else {
              _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
            }
            _item.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
            final Integer _tmpIsLiveEvent;
            if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
              _tmpIsLiveEvent = null;
            } else {
              _tmpIsLiveEvent = _cursor.getInt(_cursorIndexOfIsLiveEvent);
            }
            final Boolean _tmpIsLiveEvent_1;
            if(_tmpIsLiveEvent == null) {
              _tmpIsLiveEvent_1 = null;
            } else {
              _tmpIsLiveEvent_1 = _tmpIsLiveEvent != 0;
            }
            _item.setLiveEvent(_tmpIsLiveEvent_1);
            final Integer _tmpIsPpv;
            if (_cursor.isNull(_cursorIndexOfIsPpv)) {
              _tmpIsPpv = null;
            } else {
              _tmpIsPpv = _cursor.getInt(_cursorIndexOfIsPpv);
            }
            final Boolean _tmpIsPpv_1;
            if(_tmpIsPpv == null) {
              _tmpIsPpv_1 = null;
            } else {
              _tmpIsPpv_1 = _tmpIsPpv != 0;
            }
            _item.setPpv(_tmpIsPpv_1);
            final Long _tmpPpvPlayerAvailabilityStartDate;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
              _tmpPpvPlayerAvailabilityStartDate = null;
            } else {
              _tmpPpvPlayerAvailabilityStartDate = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
            }
            _item.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityStartDate));
            final Long _tmpPpvPlayerAvailabilityEndDate;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
              _tmpPpvPlayerAvailabilityEndDate = null;
            } else {
              _tmpPpvPlayerAvailabilityEndDate = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
            }
            _item.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityEndDate));
            final String _tmpBuyableProductsCodenames;
            if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
              _tmpBuyableProductsCodenames = null;
            } else {
              _tmpBuyableProductsCodenames = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
            }
            _item.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmpBuyableProductsCodenames));
            // An item is added only after all of its columns are set, so the list never holds a
            // half-filled Asset.
            _result.add(_item);
          }
        } catch (Exception __throwable) {
          // Only ordinary exceptions mark the span as INTERNAL_ERROR and attach the cause. The
          // cursor is closed and the span finished before rethrowing, so neither is left open when
          // a column lookup, a converter or a row read fails.
          if (__sqlSpan != null) {
            __sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            __sqlSpan.setThrowable(__throwable);
          }
          _cursor.close();
          if (__sqlSpan != null) {
            __sqlSpan.finish();
          }
          throw __throwable;
        } catch (Throwable __throwable) {
          _cursor.close();
          if (__sqlSpan != null) {
            __sqlSpan.finish();
          }
          throw __throwable;
        }
        // Reached only when every row mapped without throwing. The span ends with OK and the
        // complete list is returned; a partly filled list is never returned.
        _cursor.close();
        if (__sqlSpan != null) {
          __sqlSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement is released only here, when the callable is collected. Every re-run of the
      // query reuses this one bound statement. Releasing it after the first run would return it to
      // the pool while later runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
