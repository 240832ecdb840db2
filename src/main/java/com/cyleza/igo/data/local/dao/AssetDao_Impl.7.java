package com.cyleza.igo.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import kotlin.coroutines.Continuation;

/**
 * Room DAO for Asset rows. It runs the query off the calling thread through CoroutinesRoom and
 * records each query as a Sentry span when a parent span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  // Database that every query of this DAO runs against.
  private final RoomDatabase __db;

  // One converter instance is shared by all rows this DAO maps; it handles the timestamp, list and
  // track columns.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  // Returns every Asset whose recordingStatus equals one of the given statuses. The SQL is rebuilt
  // on each call because the number of placeholders depends on the array length.
  @Override
  protected Object _withRecordingStatus(final Asset.RecordingStatus[] recordingStatus,
      final Continuation<? super List<Asset>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Asset WHERE recordingStatus IN (");
    // The array itself must not be null: reading its length throws NullPointerException before any
    // SQL is built. An empty array gives "IN ()", which SQLite accepts and which matches no row,
    // so the result is an empty list.
    final int _inputSize = recordingStatus.length;
    // Adds one "?" per array element, comma separated; three statuses give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders added above, otherwise the
    // statement is sized for the wrong number of bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    for (Asset.RecordingStatus _item : recordingStatus) {
      // A null element binds SQL NULL, and since NULL compared with anything by IN is never true,
      // a null entry in the array matches no row; it does not find rows whose recordingStatus is
      // NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The string bound here has to be the same form the recordingStatus column stores and that
        // __RecordingStatus_stringToEnum reads back further down; if the two mappings differ, the
        // filter silently matches nothing.
        _statement.bindString(_argIndex, __RecordingStatus_enumToString(_item));
      }
      _argIndex++;
    }
    // Lets cancelling the calling coroutine abort the query in progress instead of waiting for it
    // to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument false means the Callable runs outside a transaction; it executes on
    // Room's query executor, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        // Child span of the current Sentry transaction, if any, tracing this query
        final ISpan _ISpan;
        // With no active span there is nothing to attach to, so the child stays null and every
        // later span call is guarded by a null check.
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          // The child span uses operation "db" and the DAO's class name as its description, so all
          // queries from this DAO are grouped together in traces.
          _ISpan = _parentSpan.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _ISpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name, before the loop, instead of per row.
          // getColumnIndexOrThrow throws if a column is absent from the result, which the catch
          // below records on the span.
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
          // Because the query uses SELECT *, columns named with SQL keywords such as "order" need
          // no quoting here; they are looked up in the cursor by name.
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
          // Presized to the row count so the list does not grow while rows are added.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row; with no
          // matching rows the method returns an empty list, never null.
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
            // Type is read with no isNull check, so a NULL column reaches __Type_stringToEnum as
            // whatever getString returns for it; the surrounding string columns map NULL to null
            // themselves before use.
            _tmpType = __Type_stringToEnum(_cursor.getString(_cursorIndexOfType));
            // Only id, codename and type go through the constructor; every other column is applied
            // afterwards through a setter on the new object.
            _item = new Asset(_tmpId,_tmpCodename,_tmpType);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastSync)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastSync);
            }
            // Timestamp columns are stored as integers and converted by the shared converter; a
            // NULL column passes null to fromTimestamp rather than 0.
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
            }
            // Categories are stored as one text column and rebuilt into their object form by the
            // converter.
            _item.setCategories(__customTypeConverters.stringToCategories(_tmp_2));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCountries);
            }
            final List<String> _tmp_5;
            // Countries, regions, product codenames and buyable product codenames are each stored
            // as a single text column and turned back into a List of strings by the same
            // converter.
            _tmp_5 = __customTypeConverters.stringToStringList(_tmp_4);
            _item.setCountries(_tmp_5);
            final Integer _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              // Numeric columns are kept as boxed Integer so that a NULL column stays null instead
              // of collapsing to 0.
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
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBroadcastStartTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfBroadcastStartTime);
            }
            _item.setBroadcastStartTime(__customTypeConverters.fromTimestamp(_tmp_6));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBroadcastEndTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfBroadcastEndTime);
            }
            _item.setBroadcastEndTime(__customTypeConverters.fromTimestamp(_tmp_8));
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCatchupable)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfCatchupable);
            }
            // Nullable flag mapping: NULL stays null, 0 becomes false, and any nonzero value
            // becomes true, so a stored 2 or -1 also reads as true. The same three-way rule
            // applies to every Boolean column below.
            final Boolean _tmpCatchupable;
            if (_tmp_10 == null) {
              _tmpCatchupable = null;
            } else {
              _tmpCatchupable = _tmp_10 != 0;
            }
            _item.setCatchupable(_tmpCatchupable);
            final Long _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableTo)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfCatchupAvailableTo);
            }
            _item.setCatchupAvailableTo(__customTypeConverters.fromTimestamp(_tmp_11));
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfCatchupAvailableFrom)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfCatchupAvailableFrom);
            }
            _item.setCatchupAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_13));
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfRecordable)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfRecordable);
            }
            final Boolean _tmpRecordable;
            if (_tmp_15 == null) {
              _tmpRecordable = null;
            } else {
              _tmpRecordable = _tmp_15 != 0;
            }
            _item.setRecordable(_tmpRecordable);
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfSeriesRecordable)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfSeriesRecordable);
            }
            final Boolean _tmpSeriesRecordable;
            if (_tmp_16 == null) {
              _tmpSeriesRecordable = null;
            } else {
              _tmpSeriesRecordable = _tmp_16 != 0;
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
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRegions)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRegions);
            }
            final List<String> _tmp_18;
            _tmp_18 = __customTypeConverters.stringToStringList(_tmp_17);
            _item.setRegions(_tmp_18);
            // Unlike the nullable flags, playable and favourite are read with no isNull check; an
            // Android SQLite cursor returns 0 for a NULL column, so a NULL here becomes false
            // rather than null.
            final boolean _tmpPlayable;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfPlayable);
            _tmpPlayable = _tmp_19 != 0;
            _item.setPlayable(_tmpPlayable);
            final boolean _tmpFavourite;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_20 != 0;
            _item.setFavourite(_tmpFavourite);
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfAvailableFrom);
            }
            _item.setAvailableFrom(__customTypeConverters.fromTimestamp(_tmp_21));
            final Long _tmp_23;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getLong(_cursorIndexOfAvailableTo);
            }
            _item.setAvailableTo(__customTypeConverters.fromTimestamp(_tmp_23));
            final Long _tmp_25;
            if (_cursor.isNull(_cursorIndexOfPremiere)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getLong(_cursorIndexOfPremiere);
            }
            _item.setPremiere(__customTypeConverters.fromTimestamp(_tmp_25));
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
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfProductCodenames)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfProductCodenames);
            }
            final List<String> _tmp_28;
            _tmp_28 = __customTypeConverters.stringToStringList(_tmp_27);
            _item.setProductCodenames(_tmp_28);
            final Integer _tmp_29;
            if (_cursor.isNull(_cursorIndexOfIsAdultContent)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getInt(_cursorIndexOfIsAdultContent);
            }
            final Boolean _tmpIsAdultContent;
            if (_tmp_29 == null) {
              _tmpIsAdultContent = null;
            } else {
              _tmpIsAdultContent = _tmp_29 != 0;
            }
            _item.setAdultContent(_tmpIsAdultContent);
            final Asset.AccessType _tmpAccessType;
            // Access type is read with no null check, the same as type and recordingStatus.
            _tmpAccessType = __AccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            _item.setAccessType(_tmpAccessType);
            final String _tmpAudioTracks;
            if (_cursor.isNull(_cursorIndexOfAudioTracks)) {
              _tmpAudioTracks = null;
            } else {
              _tmpAudioTracks = _cursor.getString(_cursorIndexOfAudioTracks);
            }
            // Audio, subtitle and media tracks are each stored as one text column and rebuilt into
            // a list of tracks by the same converter method.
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
            // Like type and accessType, recordingStatus is read without a null check, and must use
            // the same string form that the IN filter above binds.
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_cursor.getString(_cursorIndexOfRecordingStatus));
            _item.setRecordingStatus(_tmpRecordingStatus);
            final Integer _tmp_30;
            if (_cursor.isNull(_cursorIndexOfWatched)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getInt(_cursorIndexOfWatched);
            }
            final Boolean _tmpWatched;
            if (_tmp_30 == null) {
              _tmpWatched = null;
            } else {
              _tmpWatched = _tmp_30 != 0;
            }
            _item.setWatched(_tmpWatched);
            final Integer _tmpWatchProgress;
            if (_cursor.isNull(_cursorIndexOfWatchProgress)) {
              _tmpWatchProgress = null;
            } else {
              _tmpWatchProgress = _cursor.getInt(_cursorIndexOfWatchProgress);
            }
            _item.setWatchProgress(_tmpWatchProgress);
            final Integer _tmp_31;
            if (_cursor.isNull(_cursorIndexOfTimeshiftable)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getInt(_cursorIndexOfTimeshiftable);
            }
            final Boolean _tmpTimeshiftable;
            if (_tmp_31 == null) {
              _tmpTimeshiftable = null;
            } else {
              _tmpTimeshiftable = _tmp_31 != 0;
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
            final Integer _tmp_32;
            if (_cursor.isNull(_cursorIndexOfLocked)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getInt(_cursorIndexOfLocked);
            }
            final Boolean _tmpLocked;
            if (_tmp_32 == null) {
              _tmpLocked = null;
            } else {
              _tmpLocked = _tmp_32 != 0;
            }
            _item.setLocked(_tmpLocked);
            final Integer _tmp_33;
            if (_cursor.isNull(_cursorIndexOfBlackouted)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getInt(_cursorIndexOfBlackouted);
            }
            final Boolean _tmpBlackouted;
            if (_tmp_33 == null) {
              _tmpBlackouted = null;
            } else {
              _tmpBlackouted = _tmp_33 != 0;
            }
            _item.setBlackouted(_tmpBlackouted);
            final Integer _tmp_34;
            if (_cursor.isNull(_cursorIndexOfCatchupTimeshiftable)) {
              _tmp_34 = null;
            } else {
              _tmp_34 = _cursor.getInt(_cursorIndexOfCatchupTimeshiftable);
            }
            final Boolean _tmpCatchupTimeshiftable;
            if (_tmp_34 == null) {
              _tmpCatchupTimeshiftable = null;
            } else {
              _tmpCatchupTimeshiftable = _tmp_34 != 0;
            }
            _item.setCatchupTimeshiftable(_tmpCatchupTimeshiftable);
            final Integer _tmp_35;
            if (_cursor.isNull(_cursorIndexOfNpvrTimeshiftable)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getInt(_cursorIndexOfNpvrTimeshiftable);
            }
            final Boolean _tmpNpvrTimeshiftable;
            if (_tmp_35 == null) {
              _tmpNpvrTimeshiftable = null;
            } else {
              _tmpNpvrTimeshiftable = _tmp_35 != 0;
            }
            _item.setNpvrTimeshiftable(_tmpNpvrTimeshiftable);
            // Kept as the raw Integer from the column; any meaning of its value is left to the
            // Asset model.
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
            // Time markers are stored as one text column and rebuilt into their list form by the
            // converter.
            _item.setTimeMarkers(__customTypeConverters.stringToTimeMarkerList(_tmpTimeMarkers));
            final Integer _tmp_36;
            if (_cursor.isNull(_cursorIndexOfAdProtectionEnabled)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getInt(_cursorIndexOfAdProtectionEnabled);
            }
            final Boolean _tmpAdProtectionEnabled;
            if (_tmp_36 == null) {
              _tmpAdProtectionEnabled = null;
            } else {
              _tmpAdProtectionEnabled = _tmp_36 != 0;
            }
            _item.setAdProtectionEnabled(_tmpAdProtectionEnabled);
            final Integer _tmp_37;
            if (_cursor.isNull(_cursorIndexOfIsSkipAdsEnabled)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getInt(_cursorIndexOfIsSkipAdsEnabled);
            }
            final Boolean _tmpIsSkipAdsEnabled;
            if (_tmp_37 == null) {
              _tmpIsSkipAdsEnabled = null;
            } else {
              _tmpIsSkipAdsEnabled = _tmp_37 != 0;
            }
            _item.setSkipAdsEnabled(_tmpIsSkipAdsEnabled);
            final Integer _tmpSkipAdsEnabledAfterSeconds;
            if (_cursor.isNull(_cursorIndexOfSkipAdsEnabledAfterSeconds)) {
              _tmpSkipAdsEnabledAfterSeconds = null;
            } else {
              _tmpSkipAdsEnabledAfterSeconds = _cursor.getInt(_cursorIndexOfSkipAdsEnabledAfterSeconds);
            }
            _item.setSkipAdsEnabledAfterSeconds(_tmpSkipAdsEnabledAfterSeconds);
            final Integer _tmp_38;
            if (_cursor.isNull(_cursorIndexOfIsLiveEvent)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getInt(_cursorIndexOfIsLiveEvent);
            }
            final Boolean _tmpIsLiveEvent;
            if (_tmp_38 == null) {
              _tmpIsLiveEvent = null;
            } else {
              _tmpIsLiveEvent = _tmp_38 != 0;
            }
            _item.setLiveEvent(_tmpIsLiveEvent);
            final Integer _tmp_39;
            if (_cursor.isNull(_cursorIndexOfIsPpv)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getInt(_cursorIndexOfIsPpv);
            }
            final Boolean _tmpIsPpv;
            if (_tmp_39 == null) {
              _tmpIsPpv = null;
            } else {
              _tmpIsPpv = _tmp_39 != 0;
            }
            _item.setPpv(_tmpIsPpv);
            final Long _tmp_40;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityStartDate)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityStartDate);
            }
            // The pay-per-view window bounds are stored as timestamps and converted the same way
            // as the other time columns.
            _item.setPpvPlayerAvailabilityStartDate(__customTypeConverters.fromTimestamp(_tmp_40));
            final Long _tmp_42;
            if (_cursor.isNull(_cursorIndexOfPpvPlayerAvailabilityEndDate)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getLong(_cursorIndexOfPpvPlayerAvailabilityEndDate);
            }
            _item.setPpvPlayerAvailabilityEndDate(__customTypeConverters.fromTimestamp(_tmp_42));
            final String _tmp_44;
            if (_cursor.isNull(_cursorIndexOfBuyableProductsCodenames)) {
              _tmp_44 = null;
            } else {
              _tmp_44 = _cursor.getString(_cursorIndexOfBuyableProductsCodenames);
            }
            final List<String> _tmp_45;
            _tmp_45 = __customTypeConverters.stringToStringList(_tmp_44);
            _item.setBuyableProductsCodenames(_tmp_45);
            // One Asset per row, in the order SQLite returns them; the query has no ORDER BY, so
            // callers must not rely on any particular order.
            _result.add(_item);
          }
          // OK is set only after every row has been mapped, so a failure on any row leaves the
          // span marked as an error instead.
          if (_ISpan != null) {
            _ISpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exception) {
          if (_ISpan != null) {
            _ISpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _ISpan.setThrowable(exception);
          }
          // The exception is rethrown unchanged after being recorded, so the caller's coroutine
          // sees the same failure the span carries.
          throw exception;
        } finally {
          // Runs on both the success and the failure path. The cursor is closed before the
          // statement is released because it was produced from that statement; after release the
          // statement must not be touched again, since Room may hand it to another query.
          _cursor.close();
          if (_ISpan != null) {
            _ISpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }
}
