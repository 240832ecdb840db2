package com.cyleza.igo.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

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
 * Both warnings are suppressed for the whole class. Any new unchecked or deprecated use in this
 * file will compile without notice.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  // One converter instance serves every query in this DAO. Timestamps and serialized lists go
  // through it both on the way in and on the way out, so its formats must match what was stored.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();
  private final RoomDatabase __db;

  /**
   * Observes all locked assets, mapping each row of the Asset table into an Asset object.
   */
  @Override
  public Flow<List<Asset>> locked() {
    // Only rows whose locked column holds exactly 1 are selected. A row storing 2 would read back
    // as locked true under the != 0 rule used further down, yet this query never returns it. Rows
    // with 0 or NULL are excluded as well. The column order here defines the cursor positions used
    // below, and `order` is backtick-quoted because ORDER is an SQL keyword.
    final String _sql = "SELECT `Asset`.`id` AS `id`, `Asset`.`codename` AS `codename`, `Asset`.`type` AS `type`, `Asset`.`lastSync` AS `lastSync`, `Asset`.`title` AS `title`, `Asset`.`subtitle` AS `subtitle`, `Asset`.`originalTitle` AS `originalTitle`, `Asset`.`description` AS `description`, `Asset`.`categories` AS `categories`, `Asset`.`countries` AS `countries`, `Asset`.`year` AS `year`, `Asset`.`duration` AS `duration`, `Asset`.`ageRating` AS `ageRating`, `Asset`.`broadcastChannel` AS `broadcastChannel`, `Asset`.`broadcastChannelId` AS `broadcastChannelId`, `Asset`.`broadcastChannelCodename` AS `broadcastChannelCodename`, `Asset`.`broadcastChannelTitle` AS `broadcastChannelTitle`, `Asset`.`broadcastChannelLogoForHomescreen` AS `broadcastChannelLogoForHomescreen`, `Asset`.`broadcastStartTime` AS `broadcastStartTime`, `Asset`.`broadcastEndTime` AS `broadcastEndTime`, `Asset`.`catchupable` AS `catchupable`, `Asset`.`catchupAvailableTo` AS `catchupAvailableTo`, `Asset`.`catchupAvailableFrom` AS `catchupAvailableFrom`, `Asset`.`recordable` AS `recordable`, `Asset`.`seriesRecordable` AS `seriesRecordable`, `Asset`.`recordingId` AS `recordingId`, `Asset`.`recordingOrderId` AS `recordingOrderId`, `Asset`.`seriesId` AS `seriesId`, `Asset`.`previousEpisodeId` AS `previousEpisodeId`, `Asset`.`nextEpisodeId` AS `nextEpisodeId`, `Asset`.`seasonNumber` AS `seasonNumber`, `Asset`.`episodeNumber` AS `episodeNumber`, `Asset`.`watchEpisodeId` AS `watchEpisodeId`, `Asset`.`regions` AS `regions`, `Asset`.`playable` AS `playable`, `Asset`.`favourite` AS `favourite`, `Asset`.`availableFrom` AS `availableFrom`, `Asset`.`availableTo` AS `availableTo`, `Asset`.`premiere` AS `premiere`, `Asset`.`background` AS `background`, `Asset`.`poster` AS `poster`, `Asset`.`photo` AS `photo`, `Asset`.`logo` AS `logo`, `Asset`.`titleLogo` AS `titleLogo`, `Asset`.`videoUri` AS `videoUri`, `Asset`.`trailerUri` AS `trailerUri`, `Asset`.`vmapUri` AS `vmapUri`, `Asset`.`productCodenames` AS `productCodenames`, `Asset`.`isAdultContent` AS `isAdultContent`, `Asset`.`accessType` AS `accessType`, `Asset`.`audioTracks` AS `audioTracks`, `Asset`.`subtitlesTracks` AS `subtitlesTracks`, `Asset`.`mediaTracks` AS `mediaTracks`, `Asset`.`recordingStatus` AS `recordingStatus`, `Asset`.`watched` AS `watched`, `Asset`.`watchProgress` AS `watchProgress`, `Asset`.`timeshiftable` AS `timeshiftable`, `Asset`.`timeshiftSeconds` AS `timeshiftSeconds`, `Asset`.`order` AS `order`, `Asset`.`locked` AS `locked`, `Asset`.`blackouted` AS `blackouted`, `Asset`.`catchupTimeshiftable` AS `catchupTimeshiftable`, `Asset`.`npvrTimeshiftable` AS `npvrTimeshiftable`, `Asset`.`disabledPlayerFeatures` AS `disabledPlayerFeatures`, `Asset`.`timeMarkers` AS `timeMarkers`, `Asset`.`adProtectionEnabled` AS `adProtectionEnabled`, `Asset`.`isSkipAdsEnabled` AS `isSkipAdsEnabled`, `Asset`.`skipAdsEnabledAfterSeconds` AS `skipAdsEnabledAfterSeconds`, `Asset`.`isLiveEvent` AS `isLiveEvent`, `Asset`.`isPpv` AS `isPpv`, `Asset`.`ppvPlayerAvailabilityStartDate` AS `ppvPlayerAvailabilityStartDate`, `Asset`.`ppvPlayerAvailabilityEndDate` AS `ppvPlayerAvailabilityEndDate`, `Asset`.`buyableProductsCodenames` AS `buyableProductsCodenames` FROM Asset WHERE locked = 1";
    // The statement takes zero bind arguments. It is acquired once and reused for every emission
    // of the flow, so it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs this callable again whenever Room invalidates the Asset table, so every write
    // to Asset produces a fresh full list. No transaction is opened, because the query is a single
    // SELECT.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        // Tracing is optional: a child span is only created when a Sentry span is current on the
        // thread that runs the query. With no current span, _sentry_child stays null and every
        // later span call is skipped.
        ISpan _sentry_span = Sentry.getSpan();
        ISpan _sentry_child = null;
        if (_sentry_span != null) {
          // The span operation is "db" and its description is the DAO class name, so every query
          // from this DAO is reported under the same label.
          _sentry_child = _sentry_span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        }
        // The cursor is opened before the try block and closed in its finally clause. If opening
        // it throws, no status is set on the span and it is never finished.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list above.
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
          final int _cursorIndexOfIsSkipAdsEnabled = 66;
          final int _cursorIndexOfSkipAdsEnabledAfterSeconds = 67;
          final int _cursorIndexOfIsLiveEvent = 68;
          final int _cursorIndexOfIsPpv = 69;
          final int _cursorIndexOfPpvPlayerAvailabilityStartDate = 70;
          final int _cursorIndexOfPpvPlayerAvailabilityEndDate = 71;
          // The last index is 72, so the SELECT must list exactly 73 columns. Adding, removing or
          // reordering a column without renumbering these constants shifts values into the wrong
          // fields or makes the typed reads fail.
          final int _cursorIndexOfBuyableProductsCodenames = 72;
          // Sized from the row count up front. When nothing matches, the flow emits an empty list
          // rather than null.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            // Nullable text columns follow one pattern: SQL NULL becomes a Java null, and any
            // other value is read as a string.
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
            // Unlike most columns, type is read with no isNull check. The raw getString result
            // goes straight to __Type_stringToEnum, so how a NULL is handled depends entirely on
            // that helper.
            final Asset.Type _tmpType;
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            // id, codename and type must be read before this line because they are constructor
            // arguments. Everything after is applied by setters, in SELECT order.
            _item = new Asset(_tmpId,_tmpCodename,_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              // Timestamps are stored as integers. The Long, or null, goes through fromTimestamp,
              // so a NULL column reaches the converter as null, not as 0.
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            _item.setLastSync(__customTypeConverters.fromTimestamp(_tmp));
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories use their own converter rather than the plain string list one. The stored
            // text must be in that converter's format.
            _item.setCategories(__customTypeConverters.stringToCategories(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCountries);
            }
            final List<String> _tmpCountries;
            // Countries, regions, product codenames and buyable product codenames are all stored
            // as one string. Each is split back by stringToStringList, and a NULL column is passed
            // through to it as null.
            _tmpCountries = __customTypeConverters.stringToStringList(_tmp_2);
            _item.setCountries(_tmpCountries);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              // Nullable integer columns keep NULL as null instead of collapsing it to 0. This
              // lets an unknown year stay distinct from year 0.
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
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            _item.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            _item.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmp_4));
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCatchupable)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCatchupable);
            }
            final Boolean _tmpCatchupable;
            // Nullable booleans are stored as integers and keep three states: NULL gives null, 0
            // gives false, and any nonzero value gives true. For example, a stored 1 or 5 both
            // read as true.
            if(_tmp_5 == null) {
              _tmpCatchupable = null;
            } else {
              _tmpCatchupable = _tmp_5 != 0;
            }
            _item.setCatchupable(_tmpCatchupable);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
            }
            _item.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmp_6));
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
            }
            _item.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_7));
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
            _item.setRecordable(_tmpRecordable);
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
            _item.setSeriesRecordable(_tmpSeriesRecordable);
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
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfRegions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfRegions);
            }
            final List<String> _tmpRegions;
            _tmpRegions = __customTypeConverters.stringToStringList(_tmp_10);
            _item.setRegions(_tmpRegions);
            // playable and favourite are primitive booleans read without an isNull check, so the
            // Asset never gets null for them. Any nonzero integer gives true.
            final boolean _tmpPlayable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfPlayable);
            _tmpPlayable = _tmp_11 != 0;
            _item.setPlayable(_tmpPlayable);
            final boolean _tmpFavourite;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_12 != 0;
            _item.setFavourite(_tmpFavourite);
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _item.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_13));
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfAvailableTo);
            }
            _item.setAvailableTo(__customTypeConverters.fromTimestamp(_tmp_14));
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfPremiere)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfPremiere);
            }
            _item.setPremiere(__customTypeConverters.fromTimestamp(_tmp_15));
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
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfProductCodenames);
            }
            final List<String> _tmpProductCodenames;
            _tmpProductCodenames = __customTypeConverters.stringToStringList(_tmp_16);
            _item.setProductCodenames(_tmpProductCodenames);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfAdultContent)) {
              // The isAdultContent column feeds setAdultContent. The getter and setter names drop
              // the "is" prefix that the column name keeps.
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAdultContent);
            }
            final Boolean _tmpAdultContent;
            if(_tmp_17 == null) {
              _tmpAdultContent = null;
            } else {
              _tmpAdultContent = _tmp_17 != 0;
            }
            _item.setAdultContent(_tmpAdultContent);
            final Asset.AccessType _tmpAccessType;
            // accessType is read without an isNull check, like type. The raw string is handed to
            // __AccessType_stringToEnum as is.
            _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            _item.setAccessType(_tmpAccessType);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfAudioTracks);
            }
            // Audio, subtitle and media tracks share one serialized list format, decoded by
            // stringToMediaTrackList.
            _item.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_18));
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfSubtitlesTracks);
            }
            _item.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_19));
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfMediaTracks);
            }
            _item.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_20));
            final Asset.RecordingStatus _tmpRecordingStatus;
            // recordingStatus is also read without an isNull check. Its mapping relies wholly on
            // __RecordingStatus_stringToEnum.
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
            _item.setRecordingStatus(_tmpRecordingStatus);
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
            _item.setWatched(_tmpWatched);
            final Integer _tmpWatchProgress;
            if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
              _tmpWatchProgress = null;
            } else {
              _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
            }
            _item.setWatchProgress(_tmpWatchProgress);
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
            _item.setTimeshiftable(_tmpTimeshiftable);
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
            // Although the WHERE clause only admits locked = 1, the column is still decoded as a
            // nullable boolean. The same mapping therefore serves any query that selects these
            // columns.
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
            _item.setLocked(_tmpLocked);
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
            _item.setBlackouted(_tmpBlackouted);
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
            _item.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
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
            _item.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
            // disabledPlayerFeatures stays a raw Integer here. No converter or boolean mapping is
            // applied to it.
            final Integer _tmpDisabledPlayerFeatures;
            if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
              _tmpDisabledPlayerFeatures = null;
            } else {
              _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
            }
            _item.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfTimeMarkers);
            }
            // Time markers have their own serialized format, decoded by stringToTimeMarkerList.
            _item.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_27));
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
            _item.setAdProtectionEnabled(_tmpAdProtectionEnabled);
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
            // The isSkipAdsEnabled column maps to setSkipAdsEnabled, just as isLiveEvent maps to
            // setLiveEvent and isPpv to setPpv. Renaming either side requires changing the pairing
            // here.
            _item.setSkipAdsEnabled(_tmpIsSkipAdsEnabled);
            final Integer _tmpSkipAdsEnabledAfterSeconds;
            if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
              _tmpSkipAdsEnabledAfterSeconds = null;
            } else {
              _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
            }
            _item.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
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
            _item.setLiveEvent(_tmpIsLiveEvent);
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
            _item.setPpv(_tmpIsPpv);
            final Long _tmp_32;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
            }
            _item.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmp_32));
            final Long _tmp_33;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
            }
            _item.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmp_33));
            final String _tmp_34;
            if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
            }
            final List<String> _tmpBuyableProductsCodenames;
            _tmpBuyableProductsCodenames = __customTypeConverters.stringToStringList(_tmp_34);
            _item.setBuyableProductsCodenames(_tmpBuyableProductsCodenames);
            // Rows are appended in cursor order. The query has no ORDER BY, so the list order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          // OK is only recorded after every row has mapped without throwing. A failure on any row
          // skips this and reaches the catch block instead.
          if (_sentry_child != null) {
              _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception __exception) {
          // On any exception, the span is marked INTERNAL_ERROR and keeps the throwable before it
          // is finished in the finally block.
          if (_sentry_child != null) {
              _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_child.setThrowable(__exception);
          }
          // The exception is rethrown unchanged, so the flow collector receives the failure
          // instead of a partial list.
          throw __exception;
        } finally {
          // The cursor is closed on both the success path and the failure path. The span is
          // finished last, after its status has been set.
          _cursor.close();
          if (_sentry_child != null) {
              _sentry_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room's pool only when this callable is finalized.
        // Releasing it earlier would break later re-runs of the flow that still use it.
        _statement.release();
      }
    });
  }
}
