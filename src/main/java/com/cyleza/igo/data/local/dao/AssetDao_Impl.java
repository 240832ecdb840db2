package com.cyleza.igo.data.local.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.Asset;
import androidx.room.CoroutinesRoom;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;
import android.os.CancellationSignal;
import java.time.LocalDateTime;
import androidx.annotation.NonNull;
import java.util.Collections;

/**
 * Room data access implementation for the Asset table. Every write goes through one of the
 * adapters or shared statements built in the constructor, and each converts Asset fields into
 * SQLite column values.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  // A single converter instance serves every bind call of this object. Lists, dates, categories,
  // media tracks and time markers all pass through it before binding.
  private final CustomTypeConverters __customTypeConverters = new CustomTypeConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __deletionAdapterOfAsset;

  private final EntityDeletionOrUpdateAdapter<Asset> __updateAdapterOfAsset;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWatchProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsWatched;

  // The same database is handed to the superclass and kept here. Every adapter and shared
  // statement below is bound to it, so all of them run against one connection pool.
  public AssetDao_Impl(Database __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a row that breaks a uniqueness constraint is skipped, not
        // overwritten, and no error is raised. Use the update adapter to change an existing asset.
        // The column list has 73 entries, and bind() fills placeholders 1 to 73 in exactly this
        // order. Adding, removing or reordering a column means changing the list, the placeholder
        // count and every bind index together. `order` is quoted with backticks because ORDER is
        // an SQL keyword.
        return "INSERT OR IGNORE INTO `Asset` (`id`,`codename`,`type`,`lastSync`,`title`,`subtitle`,`originalTitle`,`description`,`categories`,`countries`,`year`,`duration`,`ageRating`,`broadcastChannel`,`broadcastChannelId`,`broadcastChannelCodename`,`broadcastChannelTitle`,`broadcastChannelLogoForHomescreen`,`broadcastStartTime`,`broadcastEndTime`,`catchupable`,`catchupAvailableTo`,`catchupAvailableFrom`,`recordable`,`seriesRecordable`,`recordingId`,`recordingOrderId`,`seriesId`,`previousEpisodeId`,`nextEpisodeId`,`seasonNumber`,`episodeNumber`,`watchEpisodeId`,`regions`,`playable`,`favourite`,`availableFrom`,`availableTo`,`premiere`,`background`,`poster`,`photo`,`logo`,`titleLogo`,`videoUri`,`trailerUri`,`vmapUri`,`productCodenames`,`isAdultContent`,`accessType`,`audioTracks`,`subtitlesTracks`,`mediaTracks`,`recordingStatus`,`watched`,`watchProgress`,`timeshiftable`,`timeshiftSeconds`,`order`,`locked`,`blackouted`,`catchupTimeshiftable`,`npvrTimeshiftable`,`disabledPlayerFeatures`,`timeMarkers`,`adProtectionEnabled`,`isSkipAdsEnabled`,`skipAdsEnabledAfterSeconds`,`isLiveEvent`,`isPpv`,`ppvPlayerAvailabilityStartDate`,`ppvPlayerAvailabilityEndDate`,`buyableProductsCodenames`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Asset value) {
        // Each nullable field binds SQL NULL when absent. Calling bindString or bindLong with a
        // null reference would fail, so every nullable getter is checked first.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodename());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // Enum fields are stored as the text the helper produces for them. A null enum stays
          // NULL and never becomes an empty string.
          stmt.bindString(3, __Type_enumToString(value.getType()));
        }
        // Dates are stored as the Long returned by the converter. When the converter returns null,
        // the column is left NULL instead of holding 0.
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getLastSync());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getOriginalTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // Categories use their own converter, while plain string lists use stringListToString.
        // Each column must be read back with the matching reverse conversion.
        final String _tmp_1 = __customTypeConverters.categoriesToString(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __customTypeConverters.stringListToString(value.getCountries());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getYear() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getYear());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        if (value.getAgeRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAgeRating());
        }
        if (value.getBroadcastChannel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBroadcastChannel());
        }
        if (value.getBroadcastChannelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBroadcastChannelId());
        }
        if (value.getBroadcastChannelCodename() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBroadcastChannelCodename());
        }
        if (value.getBroadcastChannelTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBroadcastChannelTitle());
        }
        if (value.getBroadcastChannelLogoForHomescreen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBroadcastChannelLogoForHomescreen());
        }
        final Long _tmp_3 = __customTypeConverters.dateToTimestamp(value.getBroadcastStartTime());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Long _tmp_4 = __customTypeConverters.dateToTimestamp(value.getBroadcastEndTime());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        // Nullable Booleans are stored as three states: true becomes 1, false becomes 0 and null
        // becomes NULL. A missing flag can therefore be told apart from an explicit false.
        final Integer _tmp_5;
        if (value.getCatchupable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCatchupable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        final Long _tmp_6 = __customTypeConverters.dateToTimestamp(value.getCatchupAvailableTo());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Long _tmp_7 = __customTypeConverters.dateToTimestamp(value.getCatchupAvailableFrom());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getRecordable() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getRecordable() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getSeriesRecordable() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getSeriesRecordable() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_9);
        }
        if (value.getRecordingId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getRecordingId());
        }
        if (value.getRecordingOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRecordingOrderId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSeriesId());
        }
        if (value.getPreviousEpisodeId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPreviousEpisodeId());
        }
        if (value.getNextEpisodeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNextEpisodeId());
        }
        if (value.getSeasonNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getSeasonNumber());
        }
        if (value.getEpisodeNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getEpisodeNumber());
        }
        if (value.getWatchEpisodeId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWatchEpisodeId());
        }
        final String _tmp_10 = __customTypeConverters.stringListToString(value.getRegions());
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_10);
        }
        // Unlike the flags above, playable and favourite get no null branch. They are always
        // written as 1 or 0, so these two columns never receive NULL from this adapter.
        final int _tmp_11;
        _tmp_11 = value.getPlayable() ? 1 : 0;
        stmt.bindLong(35, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(36, _tmp_12);
        final Long _tmp_13 = __customTypeConverters.dateToTimestamp(value.getAvailableFrom());
        if (_tmp_13 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_13);
        }
        final Long _tmp_14 = __customTypeConverters.dateToTimestamp(value.getAvailableTo());
        if (_tmp_14 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_14);
        }
        final Long _tmp_15 = __customTypeConverters.dateToTimestamp(value.getPremiere());
        if (_tmp_15 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_15);
        }
        if (value.getBackground() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBackground());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPoster());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPhoto());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLogo());
        }
        if (value.getTitleLogo() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTitleLogo());
        }
        if (value.getVideoUri() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVideoUri());
        }
        if (value.getTrailerUri() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTrailerUri());
        }
        if (value.getVmapUri() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getVmapUri());
        }
        // Product codenames, countries, regions and buyable product codenames all share one
        // list-to-string conversion.
        final String _tmp_16 = __customTypeConverters.stringListToString(value.getProductCodenames());
        if (_tmp_16 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.isAdultContent() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.isAdultContent() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, _tmp_17);
        }
        if (value.getAccessType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, __AccessType_enumToString(value.getAccessType()));
        }
        // Audio, subtitle and media tracks share one converter but go to three separate columns,
        // 51, 52 and 53.
        final String _tmp_18 = __customTypeConverters.mediaTrackListToString(value.getAudioTracks());
        if (_tmp_18 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_18);
        }
        final String _tmp_19 = __customTypeConverters.mediaTrackListToString(value.getSubtitlesTracks());
        if (_tmp_19 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_19);
        }
        final String _tmp_20 = __customTypeConverters.mediaTrackListToString(value.getMediaTracks());
        if (_tmp_20 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_20);
        }
        if (value.getRecordingStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, __RecordingStatus_enumToString(value.getRecordingStatus()));
        }
        final Integer _tmp_21;
        if (value.getWatched() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = value.getWatched() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_21);
        }
        if (value.getWatchProgress() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, value.getWatchProgress());
        }
        final Integer _tmp_22;
        if (value.getTimeshiftable() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getTimeshiftable() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, _tmp_22);
        }
        if (value.getTimeshiftSeconds() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getTimeshiftSeconds());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, value.getOrder());
        }
        final Integer _tmp_23;
        if (value.getLocked() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getLocked() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_23);
        }
        final Integer _tmp_24;
        if (value.getBlackouted() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = value.getBlackouted() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_24);
        }
        final Integer _tmp_25;
        if (value.getCatchupTimeshiftable() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = value.getCatchupTimeshiftable() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, _tmp_25);
        }
        final Integer _tmp_26;
        if (value.getNpvrTimeshiftable() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = value.getNpvrTimeshiftable() ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, _tmp_26);
        }
        if (value.getDisabledPlayerFeatures() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getDisabledPlayerFeatures());
        }
        // Time markers are flattened into a single text column. The converter's null result maps
        // to NULL here.
        final String _tmp_27 = __customTypeConverters.timeMarkerListToString(value.getTimeMarkers());
        if (_tmp_27 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_27);
        }
        final Integer _tmp_28;
        if (value.getAdProtectionEnabled() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = value.getAdProtectionEnabled() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, _tmp_28);
        }
        final Integer _tmp_29;
        if (value.isSkipAdsEnabled() == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = value.isSkipAdsEnabled() ? 1 : 0;
        }
        if (_tmp_29 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, _tmp_29);
        }
        if (value.getSkipAdsEnabledAfterSeconds() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, value.getSkipAdsEnabledAfterSeconds());
        }
        final Integer _tmp_30;
        if (value.isLiveEvent() == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = value.isLiveEvent() ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindLong(69, _tmp_30);
        }
        final Integer _tmp_31;
        if (value.isPpv() == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = value.isPpv() ? 1 : 0;
        }
        if (_tmp_31 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, _tmp_31);
        }
        final Long _tmp_32 = __customTypeConverters.dateToTimestamp(value.getPpvPlayerAvailabilityStartDate());
        if (_tmp_32 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, _tmp_32);
        }
        final Long _tmp_33 = __customTypeConverters.dateToTimestamp(value.getPpvPlayerAvailabilityEndDate());
        if (_tmp_33 == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindLong(72, _tmp_33);
        }
        // Index 73 is the last placeholder of the insert statement. A new column would take index
        // 74 here.
        final String _tmp_34 = __customTypeConverters.stringListToString(value.getBuyableProductsCodenames());
        if (_tmp_34 == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, _tmp_34);
        }
      }
    };
    // Deletion matches on `id` only. No other field of the passed Asset affects which row is
    // removed.
    this.__deletionAdapterOfAsset = new EntityDeletionOrUpdateAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Asset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Asset value) {
        // If the id is null, `id = NULL` is never true in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAsset = new EntityDeletionOrUpdateAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 73 columns in the same order, and `id` is the 74th
        // placeholder in the WHERE clause. OR REPLACE means a uniqueness conflict raised by the
        // update removes the conflicting row rather than aborting the statement.
        return "UPDATE OR REPLACE `Asset` SET `id` = ?,`codename` = ?,`type` = ?,`lastSync` = ?,`title` = ?,`subtitle` = ?,`originalTitle` = ?,`description` = ?,`categories` = ?,`countries` = ?,`year` = ?,`duration` = ?,`ageRating` = ?,`broadcastChannel` = ?,`broadcastChannelId` = ?,`broadcastChannelCodename` = ?,`broadcastChannelTitle` = ?,`broadcastChannelLogoForHomescreen` = ?,`broadcastStartTime` = ?,`broadcastEndTime` = ?,`catchupable` = ?,`catchupAvailableTo` = ?,`catchupAvailableFrom` = ?,`recordable` = ?,`seriesRecordable` = ?,`recordingId` = ?,`recordingOrderId` = ?,`seriesId` = ?,`previousEpisodeId` = ?,`nextEpisodeId` = ?,`seasonNumber` = ?,`episodeNumber` = ?,`watchEpisodeId` = ?,`regions` = ?,`playable` = ?,`favourite` = ?,`availableFrom` = ?,`availableTo` = ?,`premiere` = ?,`background` = ?,`poster` = ?,`photo` = ?,`logo` = ?,`titleLogo` = ?,`videoUri` = ?,`trailerUri` = ?,`vmapUri` = ?,`productCodenames` = ?,`isAdultContent` = ?,`accessType` = ?,`audioTracks` = ?,`subtitlesTracks` = ?,`mediaTracks` = ?,`recordingStatus` = ?,`watched` = ?,`watchProgress` = ?,`timeshiftable` = ?,`timeshiftSeconds` = ?,`order` = ?,`locked` = ?,`blackouted` = ?,`catchupTimeshiftable` = ?,`npvrTimeshiftable` = ?,`disabledPlayerFeatures` = ?,`timeMarkers` = ?,`adProtectionEnabled` = ?,`isSkipAdsEnabled` = ?,`skipAdsEnabledAfterSeconds` = ?,`isLiveEvent` = ?,`isPpv` = ?,`ppvPlayerAvailabilityStartDate` = ?,`ppvPlayerAvailabilityEndDate` = ?,`buyableProductsCodenames` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Asset value) {
        // Index 1 writes the id back into the row it is matched on, so the key does not change.
        // For an asset with id "a", placeholders 1 and 74 both receive "a".
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCodename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodename());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __Type_enumToString(value.getType()));
        }
        final Long _tmp = __customTypeConverters.dateToTimestamp(value.getLastSync());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getOriginalTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final String _tmp_1 = __customTypeConverters.categoriesToString(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __customTypeConverters.stringListToString(value.getCountries());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getYear() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getYear());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDuration());
        }
        if (value.getAgeRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAgeRating());
        }
        if (value.getBroadcastChannel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBroadcastChannel());
        }
        if (value.getBroadcastChannelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBroadcastChannelId());
        }
        if (value.getBroadcastChannelCodename() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBroadcastChannelCodename());
        }
        if (value.getBroadcastChannelTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBroadcastChannelTitle());
        }
        if (value.getBroadcastChannelLogoForHomescreen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBroadcastChannelLogoForHomescreen());
        }
        final Long _tmp_3 = __customTypeConverters.dateToTimestamp(value.getBroadcastStartTime());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Long _tmp_4 = __customTypeConverters.dateToTimestamp(value.getBroadcastEndTime());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getCatchupable() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getCatchupable() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        final Long _tmp_6 = __customTypeConverters.dateToTimestamp(value.getCatchupAvailableTo());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Long _tmp_7 = __customTypeConverters.dateToTimestamp(value.getCatchupAvailableFrom());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getRecordable() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getRecordable() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.getSeriesRecordable() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.getSeriesRecordable() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_9);
        }
        if (value.getRecordingId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getRecordingId());
        }
        if (value.getRecordingOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRecordingOrderId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSeriesId());
        }
        if (value.getPreviousEpisodeId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPreviousEpisodeId());
        }
        if (value.getNextEpisodeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNextEpisodeId());
        }
        if (value.getSeasonNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getSeasonNumber());
        }
        if (value.getEpisodeNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getEpisodeNumber());
        }
        if (value.getWatchEpisodeId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWatchEpisodeId());
        }
        final String _tmp_10 = __customTypeConverters.stringListToString(value.getRegions());
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_10);
        }
        // As in insertion, playable and favourite are always written as 1 or 0 here.
        final int _tmp_11;
        _tmp_11 = value.getPlayable() ? 1 : 0;
        stmt.bindLong(35, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(36, _tmp_12);
        final Long _tmp_13 = __customTypeConverters.dateToTimestamp(value.getAvailableFrom());
        if (_tmp_13 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_13);
        }
        final Long _tmp_14 = __customTypeConverters.dateToTimestamp(value.getAvailableTo());
        if (_tmp_14 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_14);
        }
        final Long _tmp_15 = __customTypeConverters.dateToTimestamp(value.getPremiere());
        if (_tmp_15 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_15);
        }
        if (value.getBackground() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBackground());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPoster());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPhoto());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLogo());
        }
        if (value.getTitleLogo() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTitleLogo());
        }
        if (value.getVideoUri() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVideoUri());
        }
        if (value.getTrailerUri() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTrailerUri());
        }
        if (value.getVmapUri() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getVmapUri());
        }
        final String _tmp_16 = __customTypeConverters.stringListToString(value.getProductCodenames());
        if (_tmp_16 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_16);
        }
        final Integer _tmp_17;
        if (value.isAdultContent() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = value.isAdultContent() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, _tmp_17);
        }
        if (value.getAccessType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, __AccessType_enumToString(value.getAccessType()));
        }
        final String _tmp_18 = __customTypeConverters.mediaTrackListToString(value.getAudioTracks());
        if (_tmp_18 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_18);
        }
        final String _tmp_19 = __customTypeConverters.mediaTrackListToString(value.getSubtitlesTracks());
        if (_tmp_19 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_19);
        }
        final String _tmp_20 = __customTypeConverters.mediaTrackListToString(value.getMediaTracks());
        if (_tmp_20 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_20);
        }
        if (value.getRecordingStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, __RecordingStatus_enumToString(value.getRecordingStatus()));
        }
        final Integer _tmp_21;
        if (value.getWatched() == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = value.getWatched() ? 1 : 0;
        }
        if (_tmp_21 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_21);
        }
        if (value.getWatchProgress() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, value.getWatchProgress());
        }
        final Integer _tmp_22;
        if (value.getTimeshiftable() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getTimeshiftable() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, _tmp_22);
        }
        if (value.getTimeshiftSeconds() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.getTimeshiftSeconds());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, value.getOrder());
        }
        final Integer _tmp_23;
        if (value.getLocked() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getLocked() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_23);
        }
        final Integer _tmp_24;
        if (value.getBlackouted() == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = value.getBlackouted() ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_24);
        }
        final Integer _tmp_25;
        if (value.getCatchupTimeshiftable() == null) {
          _tmp_25 = null;
        } else {
          _tmp_25 = value.getCatchupTimeshiftable() ? 1 : 0;
        }
        if (_tmp_25 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, _tmp_25);
        }
        final Integer _tmp_26;
        if (value.getNpvrTimeshiftable() == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = value.getNpvrTimeshiftable() ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, _tmp_26);
        }
        if (value.getDisabledPlayerFeatures() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getDisabledPlayerFeatures());
        }
        final String _tmp_27 = __customTypeConverters.timeMarkerListToString(value.getTimeMarkers());
        if (_tmp_27 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_27);
        }
        final Integer _tmp_28;
        if (value.getAdProtectionEnabled() == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = value.getAdProtectionEnabled() ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindLong(66, _tmp_28);
        }
        final Integer _tmp_29;
        if (value.isSkipAdsEnabled() == null) {
          _tmp_29 = null;
        } else {
          _tmp_29 = value.isSkipAdsEnabled() ? 1 : 0;
        }
        if (_tmp_29 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, _tmp_29);
        }
        if (value.getSkipAdsEnabledAfterSeconds() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, value.getSkipAdsEnabledAfterSeconds());
        }
        final Integer _tmp_30;
        if (value.isLiveEvent() == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = value.isLiveEvent() ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindLong(69, _tmp_30);
        }
        final Integer _tmp_31;
        if (value.isPpv() == null) {
          _tmp_31 = null;
        } else {
          _tmp_31 = value.isPpv() ? 1 : 0;
        }
        if (_tmp_31 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, _tmp_31);
        }
        final Long _tmp_32 = __customTypeConverters.dateToTimestamp(value.getPpvPlayerAvailabilityStartDate());
        if (_tmp_32 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, _tmp_32);
        }
        final Long _tmp_33 = __customTypeConverters.dateToTimestamp(value.getPpvPlayerAvailabilityEndDate());
        if (_tmp_33 == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindLong(72, _tmp_33);
        }
        final String _tmp_34 = __customTypeConverters.stringListToString(value.getBuyableProductsCodenames());
        if (_tmp_34 == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, _tmp_34);
        }
        // Placeholder 74 feeds the WHERE clause. A null id binds NULL, which matches no row, so
        // the update affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getId());
        }
      }
    };
    // Removes every row of Asset in one statement. Other tables are untouched.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Asset";
        return _query;
      }
    };
    // Shared statements are compiled once and reused across calls, so each call must bind both
    // arguments again.
    this.__preparedStmtOfUpdateWatchProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the new watchProgress and argument 2 is the asset id. Swapping them
        // updates the wrong column or matches no row. Only this column changes; the rest of the
        // row stays as stored.
        final String _query = "UPDATE Asset SET watchProgress = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsWatched = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the watched flag, stored as 1 or 0 in the same form the adapters use, and
        // argument 2 is the id. An id with no matching row changes nothing.
        final String _query = "UPDATE Asset SET watched = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Asset obj, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction dispatcher rather than the calling
    // coroutine's thread. The callable also opens its own transaction around the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        // Sentry.getSpan() is null when no span is active on this scope. In that case no child
        // span is made, and every later span call is guarded on null.
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted row.
          long _result = __insertionAdapterOfAsset.insertAndReturnId(obj);
          // Marking success is what makes endTransaction commit. The catch path never reaches this
          // line, so a throwing write is rolled back in finally.
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          // Rethrown after the span records it, so the suspending caller still receives the
          // failure.
          throw throwable;
        } finally {
          // The transaction is ended before the span finishes, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Asset[] obj, final Continuation<? super long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // One row id per array element, in the same order as the input. The whole batch commits
          // or rolls back together.
          long[] _result = __insertionAdapterOfAsset.insertAndReturnIdsArray(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Asset obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Matches the row by the entity's primary key. The affected-row count is discarded, so
          // deleting a row that is not stored completes without error.
          __deletionAdapterOfAsset.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Asset[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so a failure partway leaves none of them applied.
          __deletionAdapterOfAsset.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Asset obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Matches the row by primary key. An entity with no stored row changes nothing and
          // raises no error.
          __updateAdapterOfAsset.handle(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Asset[] obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        __db.beginTransaction();
        try {
          // Every update in the array commits together or not at all.
          __updateAdapterOfAsset.handleMultiple(obj);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object truncate(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        // The shared statement is taken before the transaction and the try block. If acquire
        // throws, no transaction has begun and there is nothing to release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is not returned. The caller cannot tell an empty table from a
          // cleared one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          // Released last, in finally, so the cached statement goes back for reuse whether the
          // update committed or threw. Skipping this on any path would leave the statement marked
          // in use.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a progress value for one asset id. Whether any row matched is not reported to the
  // caller.
  @Override
  public Object updateWatchProgress(final String assetId, final int progress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWatchProgress.acquire();
        // Placeholder indexes are 1-based and must follow the statement's placeholder order:
        // progress is first and assetId is second. Swapping them would write the id into the
        // progress column.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 2;
        // A null id is bound as SQL NULL rather than rejected.
        if (assetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, assetId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          __preparedStmtOfUpdateWatchProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the watched flag for one asset id. As with progress, an id that matches nothing completes
  // silently.
  @Override
  public Object updateIsWatched(final String assetId, final boolean isWatched,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan _sentry_child;
        if (span != null) {
          _sentry_child = span.startChild("db", "com.cyleza.igo.data.local.dao.AssetDao");
        } else {
          _sentry_child = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsWatched.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. Reads
        // must treat 1 as watched.
        final int _tmp = isWatched ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (assetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, assetId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          __preparedStmtOfUpdateIsWatched.release(_stmt);
        }
      }
    }, $completion);
  }

    /**
     * One converter instance per DAO object, shared by every run of every flow this DAO creates.
     */

    /**
     * Used both to run the query and to observe invalidation of the Asset table for the flow.
     */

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

  /**
   * One converter instance is shared by every column conversion in this DAO.
   */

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
                    _stmt.close();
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
                    _stmt.close();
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
                    _stmt.close();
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
                    _stmt.close();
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
