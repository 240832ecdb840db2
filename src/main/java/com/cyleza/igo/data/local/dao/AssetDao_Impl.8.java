package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import kotlin.coroutines.Continuation;

/**
 * This is the Room-backed AssetDao. Its query maps every Asset column by fixed position and wraps
 * the work in an optional Sentry child span.
 */
public final class AssetDao_Impl extends AssetDao {

  /**
   * A single converter instance is shared across all rows. It turns stored timestamps and
   * text-encoded lists back into model values.
   */
  @NonNull
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  /**
   * This is the database that queries run against and through which coroutine execution is
   * scheduled.
   */
  @NonNull
  private final RoomDatabase __db;

  /**
   * This returns every stored Asset with watchProgress above zero, or an empty list if there are
   * none. The Object return type and the Continuation parameter follow the suspend-function
   * calling convention, so the result is delivered through the continuation.
   */
  @Override
  @Nullable
  public Object continuables(@NonNull final Continuation<? super List<Asset>> continuation) {
    // Every column is selected with an explicit alias in the exact order that the fixed indexes
    // below expect, from 0 (id) to 72 (buyableProductsCodenames). Adding, removing or reordering a
    // column here means renumbering every index after it. The filter keeps only rows whose
    // watchProgress is above zero. A NULL watchProgress compares as unknown in SQL, so such rows
    // are left out too. There is no ORDER BY, so callers get rows in whatever order SQLite returns
    // them.
    final String _sql = "SELECT `Asset`.`id` AS `id`, `Asset`.`codename` AS `codename`, `Asset`.`type` AS `type`, `Asset`.`lastSync` AS `lastSync`, `Asset`.`title` AS `title`, `Asset`.`subtitle` AS `subtitle`, `Asset`.`originalTitle` AS `originalTitle`, `Asset`.`description` AS `description`, `Asset`.`categories` AS `categories`, `Asset`.`countries` AS `countries`, `Asset`.`year` AS `year`, `Asset`.`duration` AS `duration`, `Asset`.`ageRating` AS `ageRating`, `Asset`.`broadcastChannel` AS `broadcastChannel`, `Asset`.`broadcastChannelId` AS `broadcastChannelId`, `Asset`.`broadcastChannelCodename` AS `broadcastChannelCodename`, `Asset`.`broadcastChannelTitle` AS `broadcastChannelTitle`, `Asset`.`broadcastChannelLogoForHomescreen` AS `broadcastChannelLogoForHomescreen`, `Asset`.`broadcastStartTime` AS `broadcastStartTime`, `Asset`.`broadcastEndTime` AS `broadcastEndTime`, `Asset`.`catchupable` AS `catchupable`, `Asset`.`catchupAvailableTo` AS `catchupAvailableTo`, `Asset`.`catchupAvailableFrom` AS `catchupAvailableFrom`, `Asset`.`recordable` AS `recordable`, `Asset`.`seriesRecordable` AS `seriesRecordable`, `Asset`.`recordingId` AS `recordingId`, `Asset`.`recordingOrderId` AS `recordingOrderId`, `Asset`.`seriesId` AS `seriesId`, `Asset`.`previousEpisodeId` AS `previousEpisodeId`, `Asset`.`nextEpisodeId` AS `nextEpisodeId`, `Asset`.`seasonNumber` AS `seasonNumber`, `Asset`.`episodeNumber` AS `episodeNumber`, `Asset`.`watchEpisodeId` AS `watchEpisodeId`, `Asset`.`regions` AS `regions`, `Asset`.`playable` AS `playable`, `Asset`.`favourite` AS `favourite`, `Asset`.`availableFrom` AS `availableFrom`, `Asset`.`availableTo` AS `availableTo`, `Asset`.`premiere` AS `premiere`, `Asset`.`background` AS `background`, `Asset`.`poster` AS `poster`, `Asset`.`photo` AS `photo`, `Asset`.`logo` AS `logo`, `Asset`.`titleLogo` AS `titleLogo`, `Asset`.`videoUri` AS `videoUri`, `Asset`.`trailerUri` AS `trailerUri`, `Asset`.`vmapUri` AS `vmapUri`, `Asset`.`productCodenames` AS `productCodenames`, `Asset`.`isAdultContent` AS `isAdultContent`, `Asset`.`accessType` AS `accessType`, `Asset`.`audioTracks` AS `audioTracks`, `Asset`.`subtitlesTracks` AS `subtitlesTracks`, `Asset`.`mediaTracks` AS `mediaTracks`, `Asset`.`recordingStatus` AS `recordingStatus`, `Asset`.`watched` AS `watched`, `Asset`.`watchProgress` AS `watchProgress`, `Asset`.`timeshiftable` AS `timeshiftable`, `Asset`.`timeshiftSeconds` AS `timeshiftSeconds`, `Asset`.`order` AS `order`, `Asset`.`locked` AS `locked`, `Asset`.`blackouted` AS `blackouted`, `Asset`.`catchupTimeshiftable` AS `catchupTimeshiftable`, `Asset`.`npvrTimeshiftable` AS `npvrTimeshiftable`, `Asset`.`disabledPlayerFeatures` AS `disabledPlayerFeatures`, `Asset`.`timeMarkers` AS `timeMarkers`, `Asset`.`adProtectionEnabled` AS `adProtectionEnabled`, `Asset`.`isSkipAdsEnabled` AS `isSkipAdsEnabled`, `Asset`.`skipAdsEnabledAfterSeconds` AS `skipAdsEnabledAfterSeconds`, `Asset`.`isLiveEvent` AS `isLiveEvent`, `Asset`.`isPpv` AS `isPpv`, `Asset`.`ppvPlayerAvailabilityStartDate` AS `ppvPlayerAvailabilityStartDate`, `Asset`.`ppvPlayerAvailabilityEndDate` AS `ppvPlayerAvailabilityEndDate`, `Asset`.`buyableProductsCodenames` AS `buyableProductsCodenames` FROM Asset WHERE watchProgress > 0";
    // The query has no bind parameters, so the pooled statement is acquired with an argument count
    // of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is tied to the coroutine, so cancelling the caller can cancel the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument is false, so the read runs without an explicit transaction. The Callable
    // runs through CoroutinesRoom, and its result resumes the given continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      @NonNull
      public List<Asset> call() throws Exception {
        // Tracing is optional. When no Sentry span is active, _span stays null and every span call
        // below is skipped, so the query still runs untraced.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          // The child span uses the operation "db", with the DAO's class name as its description.
          // This keeps queries from this DAO grouped together under the caller's span.
          _span = _parent.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _span = null;
        }
        // The cursor is opened outside the try block, so if opening fails, the catch and finally
        // below do not run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These positions are bound to the SELECT list above, not looked up by name. If one is
          // off by one, the wrong column is read with no error, as long as the types happen to
          // convert.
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
          final int _cursorIndexOfBuyableProductsCodenames = 72;
          // The list is presized to the cursor's row count. With no matching rows, the loop never
          // runs and an empty list is returned rather than null.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          // Each iteration builds one fully populated Asset from the current row before adding it.
          // A partly mapped row is never added.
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
            // Unlike the nullable columns, type is read without an isNull check. What happens with
            // a NULL type value is decided entirely by __Type_stringToEnum.
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            // Only id, codename and type go through the constructor. Every other field is applied
            // with a setter afterwards, so these three must be read before the Asset exists.
            _item = new Asset(_tmpId,_tmpCodename,_tmpType);
            final Long _tmpLastSync;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmpLastSync = null;
            } else {
              _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
            }
            // Timestamp columns are stored as integers. A NULL column is handed to fromTimestamp
            // as a null Long rather than 0, so "unset" and "epoch zero" stay distinct.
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories are stored as one text value and expanded by stringToCategories. A NULL
            // column reaches the converter as null.
            _item.setCategories(__customTypeConverters.stringToCategories(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCountries);
            }
            // List columns such as countries, regions and product codenames share
            // stringToStringList. A NULL column is passed through as null.
            _item.setCountries(__customTypeConverters.stringToStringList(_tmp_1));
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            }
            // Numeric columns are read as boxed Integer, so NULL stays null instead of becoming 0.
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
            final Boolean _tmpCatchupable;
            // Nullable flags keep three states. NULL stays null, 0 becomes false, and any other
            // integer becomes true, so a stored 2 or -1 reads as true.
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCatchupable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCatchupable);
            }
            if (_tmp_2 == null) {
              _tmpCatchupable = null;
            } else {
              _tmpCatchupable = _tmp_2 != 0;
            }
            _item.setCatchupable(_tmpCatchupable);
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
            final Boolean _tmpRecordable;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRecordable)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRecordable);
            }
            if (_tmp_3 == null) {
              _tmpRecordable = null;
            } else {
              _tmpRecordable = _tmp_3 != 0;
            }
            _item.setRecordable(_tmpRecordable);
            final Boolean _tmpSeriesRecordable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
            }
            if (_tmp_4 == null) {
              _tmpSeriesRecordable = null;
            } else {
              _tmpSeriesRecordable = _tmp_4 != 0;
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
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRegions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRegions);
            }
            _item.setRegions(__customTypeConverters.stringToStringList(_tmp_5));
            final Boolean _tmpPlayable;
            final int _tmp_6;
            // Playable has no isNull check and always produces a non-null Boolean. Zero maps to
            // false and any other value maps to true.
            _tmp_6 = _cursor.getInt(_cursorIndexOfPlayable);
            _tmpPlayable = _tmp_6 != 0;
            _item.setPlayable(_tmpPlayable);
            final Boolean _tmpFavourite;
            final int _tmp_7;
            // Favourite follows the same non-null rule as playable: zero is false, anything else
            // is true, and null is never produced.
            _tmp_7 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_7 != 0;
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
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfProductCodenames);
            }
            _item.setProductCodenames(__customTypeConverters.stringToStringList(_tmp_8));
            final Boolean _tmpAdultContent;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAdultContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfAdultContent);
            }
            if (_tmp_9 == null) {
              _tmpAdultContent = null;
            } else {
              _tmpAdultContent = _tmp_9 != 0;
            }
            _item.setAdultContent(_tmpAdultContent);
            final Asset.AccessType _tmpAccessType;
            // Access type is read without an isNull check, like type. Handling of a NULL value
            // rests on __AccessType_stringToEnum.
            _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            _item.setAccessType(_tmpAccessType);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAudioTracks);
            }
            // Audio, subtitle and media tracks are each decoded from their own text column by
            // stringToMediaTrackList.
            _item.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfSubtitlesTracks)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfSubtitlesTracks);
            }
            _item.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMediaTracks)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMediaTracks);
            }
            _item.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_12));
            final Asset.RecordingStatus _tmpRecordingStatus;
            // Recording status is also passed without a null check. __RecordingStatus_stringToEnum
            // decides what a NULL becomes.
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
            _item.setRecordingStatus(_tmpRecordingStatus);
            final Boolean _tmpWatched;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfWatched)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfWatched);
            }
            if (_tmp_13 == null) {
              _tmpWatched = null;
            } else {
              _tmpWatched = _tmp_13 != 0;
            }
            _item.setWatched(_tmpWatched);
            final Integer _tmpWatchProgress;
            if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
              _tmpWatchProgress = null;
            } else {
              // Because of the watchProgress > 0 filter, this column is never NULL in this result,
              // and the null branch is not taken for this query.
              _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
            }
            _item.setWatchProgress(_tmpWatchProgress);
            final Boolean _tmpTimeshiftable;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfTimeshiftable);
            }
            if (_tmp_14 == null) {
              _tmpTimeshiftable = null;
            } else {
              _tmpTimeshiftable = _tmp_14 != 0;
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
            final Boolean _tmpLocked;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfLocked);
            }
            if (_tmp_15 == null) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _tmp_15 != 0;
            }
            _item.setLocked(_tmpLocked);
            final Boolean _tmpBlackouted;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfBlackouted)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfBlackouted);
            }
            if (_tmp_16 == null) {
              _tmpBlackouted = null;
            } else {
              _tmpBlackouted = _tmp_16 != 0;
            }
            _item.setBlackouted(_tmpBlackouted);
            final Boolean _tmpCatchupTimeshiftable;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
            }
            if (_tmp_17 == null) {
              _tmpCatchupTimeshiftable = null;
            } else {
              _tmpCatchupTimeshiftable = _tmp_17 != 0;
            }
            _item.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
            final Boolean _tmpNpvrTimeshiftable;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
            }
            if (_tmp_18 == null) {
              _tmpNpvrTimeshiftable = null;
            } else {
              _tmpNpvrTimeshiftable = _tmp_18 != 0;
            }
            _item.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
            final Integer _tmpDisabledPlayerFeatures;
            if (_cursor.isNull(_cursorIndexOfDisabledPlayerFeatures)) {
              _tmpDisabledPlayerFeatures = null;
            } else {
              _tmpDisabledPlayerFeatures = _cursor.getInt(_cursorIndexOfDisabledPlayerFeatures);
            }
            _item.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfTimeMarkers)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfTimeMarkers);
            }
            // Time markers use a separate converter, stringToTimeMarkerList, because they are not
            // plain strings.
            _item.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_19));
            final Boolean _tmpAdProtectionEnabled;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
            }
            if (_tmp_20 == null) {
              _tmpAdProtectionEnabled = null;
            } else {
              _tmpAdProtectionEnabled = _tmp_20 != 0;
            }
            _item.setAdProtectionEnabled(_tmpAdProtectionEnabled);
            final Boolean _tmpSkipAdsEnabled;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
            }
            if (_tmp_21 == null) {
              _tmpSkipAdsEnabled = null;
            } else {
              _tmpSkipAdsEnabled = _tmp_21 != 0;
            }
            _item.setSkipAdsEnabled(_tmpSkipAdsEnabled);
            final Integer _tmpSkipAdsEnabledAfterSeconds;
            if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
              _tmpSkipAdsEnabledAfterSeconds = null;
            } else {
              _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
            }
            _item.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
            final Boolean _tmpLiveEvent;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
            }
            if (_tmp_22 == null) {
              _tmpLiveEvent = null;
            } else {
              _tmpLiveEvent = _tmp_22 != 0;
            }
            _item.setLiveEvent(_tmpLiveEvent);
            final Boolean _tmpPpv;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfIsPpv)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfIsPpv);
            }
            if (_tmp_23 == null) {
              _tmpPpv = null;
            } else {
              _tmpPpv = _tmp_23 != 0;
            }
            _item.setPpv(_tmpPpv);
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
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
            }
            _item.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmp_24));
            // Rows are appended in cursor order, and duplicates are not removed here.
            _result.add(_item);
          }
          // The span is marked OK only after every row has been mapped. If one row fails, no OK
          // status is set.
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
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // The statement came from the shared pool via acquire, so it is returned here in every
          // outcome. Nothing may touch _statement after this line.
          _statement.release();
        }
      }
    }, continuation);
  }
}
