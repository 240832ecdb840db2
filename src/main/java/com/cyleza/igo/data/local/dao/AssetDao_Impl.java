package com.cyleza.igo.data.local.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleza.igo.data.local.CustomTypeConverters;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.model.Asset;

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
}
