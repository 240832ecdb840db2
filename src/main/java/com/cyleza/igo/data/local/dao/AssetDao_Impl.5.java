package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.model.Asset;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  // This is the database every query here runs against. _cached also opens and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // There is one converter instance per DAO. It maps LocalDateTime to the stored Long timestamps
  // and decodes the list and track columns that are stored as strings.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Returns the ids in assetId whose stored lastSync is strictly later than invalidFrom. The
  // result follows SQLite's row order, not the order of assetId. Because IN matches each row at
  // most once, a duplicated id in assetId still yields that id only once.
  @Override
  protected Object _cached(final LocalDateTime invalidFrom, final String[] assetId,
      final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM Asset WHERE lastSync > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = assetId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL and the argument count grow with the array. For three ids the text is "SELECT id
    // FROM Asset WHERE lastSync > ? AND id IN (?,?,?)" and _argCount is 4. An empty array gives
    // "id IN ()", which SQLite accepts and which matches no rows. A very large array can exceed
    // SQLite's limit on bound parameters, and the statement then fails to prepare.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Long _tmp = __customTypeConverters.dateToTimestamp(invalidFrom);
    // If the converter yields null, "lastSync > NULL" is never true in SQL, so the query returns
    // no rows, not every row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Bind indexes are 1-based and follow placeholder order. The timestamp sits at index 1 because
    // its "?" comes first in the text, and the ids fill indexes 2 through _argCount.
    _argIndex = 2;
    for (String _item : assetId) {
      // A null entry binds as NULL, and "id IN (NULL)" never matches, so a null id simply
      // contributes nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument runs the callable the way Room runs transactional work. The cancellation
    // signal lets cancelling the calling coroutine abort the query that is running.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Tracing happens only when a span is already active. Every later span call is
        // null-guarded, so without one the query runs untraced.
        ISpan _bdSpan = Sentry.getSpan();
        ISpan _childBdSpan = null;
        if (_bdSpan != null) {
          _childBdSpan = _bdSpan.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        }
        // This explicit transaction wraps a plain read. setTransactionSuccessful runs only after
        // every row has been copied out. endTransaction in the outer finally runs on every path,
        // including failures inside the query or the loop.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The row count is used only as the list's starting capacity.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
            // The transaction is marked successful before returning. The finally blocks still run:
            // first the cursor and statement are closed and released, then the transaction ends
            // and the span finishes.
            __db.setTransactionSuccessful();
            if (_childBdSpan != null) { _childBdSpan.setStatus(SpanStatus.OK); }
            return _result;
          } finally {
            // Releasing returns the statement to Room's shared pool. It must not be bound or
            // executed again afterwards, so each call of this method builds and binds a fresh one.
            _cursor.close();
            _statement.release();
          }
        } catch (Exception e) {
          if (_childBdSpan != null) {
            _childBdSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _childBdSpan.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          // The span finishes after endTransaction, so its duration includes ending the
          // transaction.
          if (_childBdSpan != null) { _childBdSpan.finish(); }
        }
      }
    }, $completion);
  }

  // Loads every Asset row with favourite = 1 and fills all stored fields. No ORDER BY is given, so
  // callers cannot rely on the order of the list.
  @Override
  public Object favourites(final Continuation<? super List<Asset>> $completion) {
    // The code below reads each column by position, from 0 for id to 72 for
    // buyableProductsCodenames, not by its alias. This select list's order is therefore the
    // contract: adding, dropping or moving a column means shifting every index that follows. The
    // `order` column needs its backticks because ORDER is an SQL keyword.
    final String _sql = "SELECT `Asset`.`id` AS `id`, `Asset`.`codename` AS `codename`, `Asset`.`type` AS `type`, `Asset`.`lastSync` AS `lastSync`, `Asset`.`title` AS `title`, `Asset`.`subtitle` AS `subtitle`, `Asset`.`originalTitle` AS `originalTitle`, `Asset`.`description` AS `description`, `Asset`.`categories` AS `categories`, `Asset`.`countries` AS `countries`, `Asset`.`year` AS `year`, `Asset`.`duration` AS `duration`, `Asset`.`ageRating` AS `ageRating`, `Asset`.`broadcastChannel` AS `broadcastChannel`, `Asset`.`broadcastChannelId` AS `broadcastChannelId`, `Asset`.`broadcastChannelCodename` AS `broadcastChannelCodename`, `Asset`.`broadcastChannelTitle` AS `broadcastChannelTitle`, `Asset`.`broadcastChannelLogoForHomescreen` AS `broadcastChannelLogoForHomescreen`, `Asset`.`broadcastStartTime` AS `broadcastStartTime`, `Asset`.`broadcastEndTime` AS `broadcastEndTime`, `Asset`.`catchupable` AS `catchupable`, `Asset`.`catchupAvailableTo` AS `catchupAvailableTo`, `Asset`.`catchupAvailableFrom` AS `catchupAvailableFrom`, `Asset`.`recordable` AS `recordable`, `Asset`.`seriesRecordable` AS `seriesRecordable`, `Asset`.`recordingId` AS `recordingId`, `Asset`.`recordingOrderId` AS `recordingOrderId`, `Asset`.`seriesId` AS `seriesId`, `Asset`.`previousEpisodeId` AS `previousEpisodeId`, `Asset`.`nextEpisodeId` AS `nextEpisodeId`, `Asset`.`seasonNumber` AS `seasonNumber`, `Asset`.`episodeNumber` AS `episodeNumber`, `Asset`.`watchEpisodeId` AS `watchEpisodeId`, `Asset`.`regions` AS `regions`, `Asset`.`playable` AS `playable`, `Asset`.`favourite` AS `favourite`, `Asset`.`availableFrom` AS `availableFrom`, `Asset`.`availableTo` AS `availableTo`, `Asset`.`premiere` AS `premiere`, `Asset`.`background` AS `background`, `Asset`.`poster` AS `poster`, `Asset`.`photo` AS `photo`, `Asset`.`logo` AS `logo`, `Asset`.`titleLogo` AS `titleLogo`, `Asset`.`videoUri` AS `videoUri`, `Asset`.`trailerUri` AS `trailerUri`, `Asset`.`vmapUri` AS `vmapUri`, `Asset`.`productCodenames` AS `productCodenames`, `Asset`.`isAdultContent` AS `isAdultContent`, `Asset`.`accessType` AS `accessType`, `Asset`.`audioTracks` AS `audioTracks`, `Asset`.`subtitlesTracks` AS `subtitlesTracks`, `Asset`.`mediaTracks` AS `mediaTracks`, `Asset`.`recordingStatus` AS `recordingStatus`, `Asset`.`watched` AS `watched`, `Asset`.`watchProgress` AS `watchProgress`, `Asset`.`timeshiftable` AS `timeshiftable`, `Asset`.`timeshiftSeconds` AS `timeshiftSeconds`, `Asset`.`order` AS `order`, `Asset`.`locked` AS `locked`, `Asset`.`blackouted` AS `blackouted`, `Asset`.`catchupTimeshiftable` AS `catchupTimeshiftable`, `Asset`.`npvrTimeshiftable` AS `npvrTimeshiftable`, `Asset`.`disabledPlayerFeatures` AS `disabledPlayerFeatures`, `Asset`.`timeMarkers` AS `timeMarkers`, `Asset`.`adProtectionEnabled` AS `adProtectionEnabled`, `Asset`.`isSkipAdsEnabled` AS `isSkipAdsEnabled`, `Asset`.`skipAdsEnabledAfterSeconds` AS `skipAdsEnabledAfterSeconds`, `Asset`.`isLiveEvent` AS `isLiveEvent`, `Asset`.`isPpv` AS `isPpv`, `Asset`.`ppvPlayerAvailabilityStartDate` AS `ppvPlayerAvailabilityStartDate`, `Asset`.`ppvPlayerAvailabilityEndDate` AS `ppvPlayerAvailabilityEndDate`, `Asset`.`buyableProductsCodenames` AS `buyableProductsCodenames` FROM Asset WHERE favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened: this is a single SELECT read straight into memory.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan _bdSpan = Sentry.getSpan();
        ISpan _childBdSpan = null;
        if (_bdSpan != null) {
          _childBdSpan = _bdSpan.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Asset> _result;
        // There are two layers. The inner catch sees only Exception and tags the span. The outer
        // catch sees any Throwable, including Errors, and does the cleanup before rethrowing. The
        // success path repeats that cleanup after the try.
        try {
          try {
            // The row count is used only as the list's starting capacity.
            _result = new ArrayList<Asset>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Asset _item;
              final String _tmpId;
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(0);
              }
              final String _tmpCodename;
              if (_cursor.isNull(1)) {
                _tmpCodename = null;
              } else {
                _tmpCodename = _cursor.getString(1);
              }
              // type, accessType (column 49) and recordingStatus (column 53) skip the isNull check
              // used for the other nullable columns. The raw getString result goes straight to the
              // matching __..._stringToEnum method.
              final Asset.Type _tmpType = __Type_stringToEnum(_cursor.getString(2));
              // id, codename and type go through the constructor. Every other field is set
              // afterwards, in the same order as the select list.
              _item = new Asset(_tmpId,_tmpCodename,_tmpType);
              final Long _tmpLastSync;
              if (_cursor.isNull(3)) {
                _tmpLastSync = null;
              } else {
                _tmpLastSync = _cursor.getLong(3);
              }
              // Timestamp columns hold a Long. NULL stays null, and anything else is turned back
              // into a LocalDateTime by the same converter that _cached uses for binding.
              _item.setLastSync(__customTypeConverters.fromTimestamp(_tmpLastSync));
              final String _tmpTitle;
              if (_cursor.isNull(4)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(4);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpSubtitle;
              if (_cursor.isNull(5)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(5);
              }
              _item.setSubtitle(_tmpSubtitle);
              final String _tmpOriginalTitle;
              if (_cursor.isNull(6)) {
                _tmpOriginalTitle = null;
              } else {
                _tmpOriginalTitle = _cursor.getString(6);
              }
              _item.setOriginalTitle(_tmpOriginalTitle);
              final String _tmpDescription;
              if (_cursor.isNull(7)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(7);
              }
              _item.setDescription(_tmpDescription);
              final String _tmp;
              // Categories are stored as one string and decoded by the converter. A NULL column
              // passes null to it.
              if (_cursor.isNull(8)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(8);
              }
              _item.setCategories(__customTypeConverters.stringToCategories(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(9)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(9);
              }
              _item.setCountries(__customTypeConverters.stringToStringList(_tmp_1));
              final Integer _tmpYear;
              if (_cursor.isNull(10)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(10);
              }
              _item.setYear(_tmpYear);
              final Integer _tmpDuration;
              if (_cursor.isNull(11)) {
                _tmpDuration = null;
              } else {
                _tmpDuration = _cursor.getInt(11);
              }
              _item.setDuration(_tmpDuration);
              final Integer _tmpAgeRating;
              if (_cursor.isNull(12)) {
                _tmpAgeRating = null;
              } else {
                _tmpAgeRating = _cursor.getInt(12);
              }
              _item.setAgeRating(_tmpAgeRating);
              final String _tmpBroadcastChannel;
              if (_cursor.isNull(13)) {
                _tmpBroadcastChannel = null;
              } else {
                _tmpBroadcastChannel = _cursor.getString(13);
              }
              _item.setBroadcastChannel(_tmpBroadcastChannel);
              final String _tmpBroadcastChannelId;
              if (_cursor.isNull(14)) {
                _tmpBroadcastChannelId = null;
              } else {
                _tmpBroadcastChannelId = _cursor.getString(14);
              }
              _item.setBroadcastChannelId(_tmpBroadcastChannelId);
              final String _tmpBroadcastChannelCodename;
              if (_cursor.isNull(15)) {
                _tmpBroadcastChannelCodename = null;
              } else {
                _tmpBroadcastChannelCodename = _cursor.getString(15);
              }
              _item.setBroadcastChannelCodename(_tmpBroadcastChannelCodename);
              final String _tmpBroadcastChannelTitle;
              if (_cursor.isNull(16)) {
                _tmpBroadcastChannelTitle = null;
              } else {
                _tmpBroadcastChannelTitle = _cursor.getString(16);
              }
              _item.setBroadcastChannelTitle(_tmpBroadcastChannelTitle);
              final String _tmpBroadcastChannelLogoForHomescreen;
              if (_cursor.isNull(17)) {
                _tmpBroadcastChannelLogoForHomescreen = null;
              } else {
                _tmpBroadcastChannelLogoForHomescreen = _cursor.getString(17);
              }
              _item.setBroadcastChannelLogoForHomescreen(_tmpBroadcastChannelLogoForHomescreen);
              final Long _tmpBroadcastStartTime;
              if (_cursor.isNull(18)) {
                _tmpBroadcastStartTime = null;
              } else {
                _tmpBroadcastStartTime = _cursor.getLong(18);
              }
              _item.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmpBroadcastStartTime));
              final Long _tmpBroadcastEndTime;
              if (_cursor.isNull(19)) {
                _tmpBroadcastEndTime = null;
              } else {
                _tmpBroadcastEndTime = _cursor.getLong(19);
              }
              _item.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmpBroadcastEndTime));
              final Integer _tmp_2;
              if (_cursor.isNull(20)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(20);
              }
              // Nullable flags are stored as INTEGER and read in three states. NULL gives null, 0
              // gives false, and any other value, such as 2, gives true. The same rule applies to
              // every Boolean field below.
              final Boolean _tmpCatchupable;
              if (_tmp_2 == null) {
                _tmpCatchupable = null;
              } else {
                _tmpCatchupable = _tmp_2 != 0;
              }
              _item.setCatchupable(_tmpCatchupable);
              final Long _tmpCatchupAvailableTo;
              if (_cursor.isNull(21)) {
                _tmpCatchupAvailableTo = null;
              } else {
                _tmpCatchupAvailableTo = _cursor.getLong(21);
              }
              _item.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableTo));
              final Long _tmpCatchupAvailableFrom;
              if (_cursor.isNull(22)) {
                _tmpCatchupAvailableFrom = null;
              } else {
                _tmpCatchupAvailableFrom = _cursor.getLong(22);
              }
              _item.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmpCatchupAvailableFrom));
              final Integer _tmp_3;
              if (_cursor.isNull(23)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(23);
              }
              final Boolean _tmpRecordable;
              if (_tmp_3 == null) {
                _tmpRecordable = null;
              } else {
                _tmpRecordable = _tmp_3 != 0;
              }
              _item.setRecordable(_tmpRecordable);
              final Integer _tmp_4;
              if (_cursor.isNull(24)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(24);
              }
              final Boolean _tmpSeriesRecordable;
              if (_tmp_4 == null) {
                _tmpSeriesRecordable = null;
              } else {
                _tmpSeriesRecordable = _tmp_4 != 0;
              }
              _item.setSeriesRecordable(_tmpSeriesRecordable);
              final Integer _tmpRecordingId;
              if (_cursor.isNull(25)) {
                _tmpRecordingId = null;
              } else {
                _tmpRecordingId = _cursor.getInt(25);
              }
              _item.setRecordingId(_tmpRecordingId);
              final Integer _tmpRecordingOrderId;
              if (_cursor.isNull(26)) {
                _tmpRecordingOrderId = null;
              } else {
                _tmpRecordingOrderId = _cursor.getInt(26);
              }
              _item.setRecordingOrderId(_tmpRecordingOrderId);
              final String _tmpSeriesId;
              if (_cursor.isNull(27)) {
                _tmpSeriesId = null;
              } else {
                _tmpSeriesId = _cursor.getString(27);
              }
              _item.setSeriesId(_tmpSeriesId);
              final String _tmpPreviousEpisodeId;
              if (_cursor.isNull(28)) {
                _tmpPreviousEpisodeId = null;
              } else {
                _tmpPreviousEpisodeId = _cursor.getString(28);
              }
              _item.setPreviousEpisodeId(_tmpPreviousEpisodeId);
              final String _tmpNextEpisodeId;
              if (_cursor.isNull(29)) {
                _tmpNextEpisodeId = null;
              } else {
                _tmpNextEpisodeId = _cursor.getString(29);
              }
              _item.setNextEpisodeId(_tmpNextEpisodeId);
              final Integer _tmpSeasonNumber;
              if (_cursor.isNull(30)) {
                _tmpSeasonNumber = null;
              } else {
                _tmpSeasonNumber = _cursor.getInt(30);
              }
              _item.setSeasonNumber(_tmpSeasonNumber);
              final Integer _tmpEpisodeNumber;
              if (_cursor.isNull(31)) {
                _tmpEpisodeNumber = null;
              } else {
                _tmpEpisodeNumber = _cursor.getInt(31);
              }
              _item.setEpisodeNumber(_tmpEpisodeNumber);
              final String _tmpWatchEpisodeId;
              if (_cursor.isNull(32)) {
                _tmpWatchEpisodeId = null;
              } else {
                _tmpWatchEpisodeId = _cursor.getString(32);
              }
              _item.setWatchEpisodeId(_tmpWatchEpisodeId);
              final String _tmp_5;
              if (_cursor.isNull(33)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(33);
              }
              // regions, countries, productCodenames and buyableProductsCodenames all use the same
              // string-list converter.
              _item.setRegions(__customTypeConverters.stringToStringList(_tmp_5));
              // playable and favourite are primitive booleans read without an isNull check.
              // Nonzero means true and zero means false.
              final boolean _tmpPlayable;
              _tmpPlayable = _cursor.getInt(34) != 0;
              _item.setPlayable(_tmpPlayable);
              final boolean _tmpFavourite;
              _tmpFavourite = _cursor.getInt(35) != 0;
              _item.setFavourite(_tmpFavourite);
              final Long _tmpAvailableFrom;
              if (_cursor.isNull(36)) {
                _tmpAvailableFrom = null;
              } else {
                _tmpAvailableFrom = _cursor.getLong(36);
              }
              _item.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmpAvailableFrom));
              final Long _tmpAvailableTo;
              if (_cursor.isNull(37)) {
                _tmpAvailableTo = null;
              } else {
                _tmpAvailableTo = _cursor.getLong(37);
              }
              _item.setAvailableTo(__customTypeConverters.fromTimestamp(_tmpAvailableTo));
              final Long _tmpPremiere;
              if (_cursor.isNull(38)) {
                _tmpPremiere = null;
              } else {
                _tmpPremiere = _cursor.getLong(38);
              }
              _item.setPremiere(__customTypeConverters.fromTimestamp(_tmpPremiere));
              final String _tmpBackground;
              if (_cursor.isNull(39)) {
                _tmpBackground = null;
              } else {
                _tmpBackground = _cursor.getString(39);
              }
              _item.setBackground(_tmpBackground);
              final String _tmpPoster;
              if (_cursor.isNull(40)) {
                _tmpPoster = null;
              } else {
                _tmpPoster = _cursor.getString(40);
              }
              _item.setPoster(_tmpPoster);
              final String _tmpPhoto;
              if (_cursor.isNull(41)) {
                _tmpPhoto = null;
              } else {
                _tmpPhoto = _cursor.getString(41);
              }
              _item.setPhoto(_tmpPhoto);
              final String _tmpLogo;
              if (_cursor.isNull(42)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(42);
              }
              _item.setLogo(_tmpLogo);
              final String _tmpTitleLogo;
              if (_cursor.isNull(43)) {
                _tmpTitleLogo = null;
              } else {
                _tmpTitleLogo = _cursor.getString(43);
              }
              _item.setTitleLogo(_tmpTitleLogo);
              final String _tmpVideoUri;
              if (_cursor.isNull(44)) {
                _tmpVideoUri = null;
              } else {
                _tmpVideoUri = _cursor.getString(44);
              }
              _item.setVideoUri(_tmpVideoUri);
              final String _tmpTrailerUri;
              if (_cursor.isNull(45)) {
                _tmpTrailerUri = null;
              } else {
                _tmpTrailerUri = _cursor.getString(45);
              }
              _item.setTrailerUri(_tmpTrailerUri);
              final String _tmpVmapUri;
              if (_cursor.isNull(46)) {
                _tmpVmapUri = null;
              } else {
                _tmpVmapUri = _cursor.getString(46);
              }
              _item.setVmapUri(_tmpVmapUri);
              final String _tmp_6;
              if (_cursor.isNull(47)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(47);
              }
              _item.setProductCodenames(__customTypeConverters.stringToStringList(_tmp_6));
              final Integer _tmp_7;
              if (_cursor.isNull(48)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(48);
              }
              final Boolean _tmpIsAdultContent;
              if (_tmp_7 == null) {
                _tmpIsAdultContent = null;
              } else {
                _tmpIsAdultContent = _tmp_7 != 0;
              }
              _item.setAdultContent(_tmpIsAdultContent);
              final Asset.AccessType _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(49));
              _item.setAccessType(_tmpAccessType);
              final String _tmp_8;
              if (_cursor.isNull(50)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(50);
              }
              // Audio, subtitle and media tracks share one converter from their stored string
              // form.
              _item.setAudioTracks(__customTypeConverters.stringToMediaTrackList(_tmp_8));
              final String _tmp_9;
              if (_cursor.isNull(51)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(51);
              }
              _item.setSubtitlesTracks(__customTypeConverters.stringToMediaTrackList(_tmp_9));
              final String _tmp_10;
              if (_cursor.isNull(52)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(52);
              }
              _item.setMediaTracks(__customTypeConverters.stringToMediaTrackList(_tmp_10));
              final Asset.RecordingStatus _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(53));
              _item.setRecordingStatus(_tmpRecordingStatus);
              final Integer _tmp_11;
              if (_cursor.isNull(54)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(54);
              }
              final Boolean _tmpWatched;
              if (_tmp_11 == null) {
                _tmpWatched = null;
              } else {
                _tmpWatched = _tmp_11 != 0;
              }
              _item.setWatched(_tmpWatched);
              final Integer _tmpWatchProgress;
              if (_cursor.isNull(55)) {
                _tmpWatchProgress = null;
              } else {
                _tmpWatchProgress = _cursor.getInt(55);
              }
              _item.setWatchProgress(_tmpWatchProgress);
              final Integer _tmp_12;
              if (_cursor.isNull(56)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(56);
              }
              final Boolean _tmpTimeshiftable;
              if (_tmp_12 == null) {
                _tmpTimeshiftable = null;
              } else {
                _tmpTimeshiftable = _tmp_12 != 0;
              }
              _item.setTimeshiftable(_tmpTimeshiftable);
              final Integer _tmpTimeshiftSeconds;
              if (_cursor.isNull(57)) {
                _tmpTimeshiftSeconds = null;
              } else {
                _tmpTimeshiftSeconds = _cursor.getInt(57);
              }
              _item.setTimeshiftSeconds(_tmpTimeshiftSeconds);
              final Integer _tmpOrder;
              if (_cursor.isNull(58)) {
                _tmpOrder = null;
              } else {
                _tmpOrder = _cursor.getInt(58);
              }
              _item.setOrder(_tmpOrder);
              final Integer _tmp_13;
              if (_cursor.isNull(59)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(59);
              }
              final Boolean _tmpLocked;
              if (_tmp_13 == null) {
                _tmpLocked = null;
              } else {
                _tmpLocked = _tmp_13 != 0;
              }
              _item.setLocked(_tmpLocked);
              final Integer _tmp_14;
              if (_cursor.isNull(60)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(60);
              }
              final Boolean _tmpBlackouted;
              if (_tmp_14 == null) {
                _tmpBlackouted = null;
              } else {
                _tmpBlackouted = _tmp_14 != 0;
              }
              _item.setBlackouted(_tmpBlackouted);
              final Integer _tmp_15;
              if (_cursor.isNull(61)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(61);
              }
              final Boolean _tmpCatchupTimeshiftable;
              if (_tmp_15 == null) {
                _tmpCatchupTimeshiftable = null;
              } else {
                _tmpCatchupTimeshiftable = _tmp_15 != 0;
              }
              _item.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
              final Integer _tmp_16;
              if (_cursor.isNull(62)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(62);
              }
              final Boolean _tmpNpvrTimeshiftable;
              if (_tmp_16 == null) {
                _tmpNpvrTimeshiftable = null;
              } else {
                _tmpNpvrTimeshiftable = _tmp_16 != 0;
              }
              _item.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
              final Integer _tmpDisabledPlayerFeatures;
              if (_cursor.isNull(63)) {
                _tmpDisabledPlayerFeatures = null;
              } else {
                _tmpDisabledPlayerFeatures = _cursor.getInt(63);
              }
              _item.setDisabledPlayerFeatures(_tmpDisabledPlayerFeatures);
              final String _tmp_17;
              if (_cursor.isNull(64)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(64);
              }
              // Time markers are decoded from their stored string form by the converter.
              _item.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmp_17));
              final Integer _tmp_18;
              if (_cursor.isNull(65)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getInt(65);
              }
              final Boolean _tmpAdProtectionEnabled;
              if (_tmp_18 == null) {
                _tmpAdProtectionEnabled = null;
              } else {
                _tmpAdProtectionEnabled = _tmp_18 != 0;
              }
              _item.setAdProtectionEnabled(_tmpAdProtectionEnabled);
              final Integer _tmp_19;
              if (_cursor.isNull(66)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getInt(66);
              }
              final Boolean _tmpSkipAdsEnabled;
              if (_tmp_19 == null) {
                _tmpSkipAdsEnabled = null;
              } else {
                _tmpSkipAdsEnabled = _tmp_19 != 0;
              }
              _item.setSkipAdsEnabled(_tmpSkipAdsEnabled);
              final Integer _tmpSkipAdsEnabledAfterSeconds;
              if (_cursor.isNull(67)) {
                _tmpSkipAdsEnabledAfterSeconds = null;
              } else {
                _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(67);
              }
              _item.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
              final Integer _tmp_20;
              if (_cursor.isNull(68)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getInt(68);
              }
              final Boolean _tmpIsLiveEvent;
              if (_tmp_20 == null) {
                _tmpIsLiveEvent = null;
              } else {
                _tmpIsLiveEvent = _tmp_20 != 0;
              }
              _item.setLiveEvent(_tmpIsLiveEvent);
              final Integer _tmp_21;
              if (_cursor.isNull(69)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getInt(69);
              }
              final Boolean _tmpIsPpv;
              if (_tmp_21 == null) {
                _tmpIsPpv = null;
              } else {
                _tmpIsPpv = _tmp_21 != 0;
              }
              _item.setPpv(_tmpIsPpv);
              final Long _tmpPpvPlayerAvailabilityStartDate;
              if (_cursor.isNull(70)) {
                _tmpPpvPlayerAvailabilityStartDate = null;
              } else {
                _tmpPpvPlayerAvailabilityStartDate = _cursor.getLong(70);
              }
              _item.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityStartDate));
              final Long _tmpPpvPlayerAvailabilityEndDate;
              if (_cursor.isNull(71)) {
                _tmpPpvPlayerAvailabilityEndDate = null;
              } else {
                _tmpPpvPlayerAvailabilityEndDate = _cursor.getLong(71);
              }
              _item.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmpPpvPlayerAvailabilityEndDate));
              final String _tmp_22;
              if (_cursor.isNull(72)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(72);
              }
              _item.setBuyableProductsCodenames(__customTypeConverters.stringToStringList(_tmp_22));
              _result.add(_item);
            }
          } catch (Exception e) {
            if (_childBdSpan != null) {
              _childBdSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _childBdSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // On failure the cursor is closed, the span is finished and the statement is released,
          // in that order, and then the error is rethrown. An Error skips the inner catch, so its
          // span finishes with no status set.
          _cursor.close();
          if (_childBdSpan != null) { _childBdSpan.finish(); }
          _statement.release();
          throw e;
        }
        // On success the cleanup is the same as on failure, but the span finishes with OK. The
        // list is returned only after the cursor is closed, because every value has already been
        // copied into Asset objects.
        _cursor.close();
        if (_childBdSpan != null) { _childBdSpan.finish(SpanStatus.OK); }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

}
