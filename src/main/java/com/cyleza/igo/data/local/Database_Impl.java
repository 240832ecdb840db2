/*
 * Provides the Room database behind the app's local cache. It builds the SQLite open helper whose
 * delegate creates, drops, opens and validates fifteen tables, sets up an invalidation tracker
 * over the same tables, and hands out one DAO per getter, each created lazily. Room drives the
 * delegate: a new file gets createAllTables and then onCreate; a version change runs onPreMigrate,
 * the migrations and onValidateSchema; every open ends in onOpen, which turns foreign keys on.
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * each list the tables separately, so they must be kept in step. DAO fields are shared across
 * threads, and each is set at most once under the instance lock.
 */
package com.cyleza.igo.data.local;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyleza.igo.data.local.dao.AgreementDao;
import com.cyleza.igo.data.local.dao.AgreementDao_Impl;
import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.AssetDao_Impl;
import com.cyleza.igo.data.local.dao.BannerDao;
import com.cyleza.igo.data.local.dao.BannerDao_Impl;
import com.cyleza.igo.data.local.dao.ChannelDao;
import com.cyleza.igo.data.local.dao.ChannelDao_Impl;
import com.cyleza.igo.data.local.dao.PageDao;
import com.cyleza.igo.data.local.dao.PageDao_Impl;
import com.cyleza.igo.data.local.dao.ProgramDao;
import com.cyleza.igo.data.local.dao.ProgramDao_Impl;
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao;
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao_Impl;
import com.cyleza.igo.data.local.dao.RecommendationListDao;
import com.cyleza.igo.data.local.dao.RecommendationListDao_Impl;
import com.cyleza.igo.data.local.dao.RecommendationTileDao;
import com.cyleza.igo.data.local.dao.RecommendationTileDao_Impl;
import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.local.dao.SectionDao_Impl;
import com.cyleza.igo.data.local.dao.TileDao;
import com.cyleza.igo.data.local.dao.TileDao_Impl;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.local.dao.UserDao_Impl;
import com.cyleza.igo.data.local.dao.UserRightDao;
import com.cyleza.igo.data.local.dao.UserRightDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates. It supplies the schema callbacks, the table-change
 * tracker and the DAO instances. Every DAO it creates receives this instance, so all DAOs share
 * one open helper, one connection pool and one invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Each DAO field starts null and is assigned once by its getter further down. volatile lets the
  // unlocked first check in a getter see a fully constructed DAO that another thread published
  // inside the synchronized block.
  private volatile PageDao _pageDao;

  private volatile SectionDao _sectionDao;

  private volatile TileDao _tileDao;

  private volatile BannerDao _bannerDao;

  private volatile AssetDao _assetDao;

  private volatile UserDao _userDao;

  private volatile UserRightDao _userRightDao;

  private volatile AgreementDao _agreementDao;

  private volatile ChannelDao _channelDao;

  private volatile ProgramDao _programDao;

  private volatile ProgramsForChannelDao _programsForChannelDao;

  private volatile RecommendationListDao _recommendationListDao;

  private volatile RecommendationTileDao _recommendationTileDao;

  // Called by Room while the database is being built. The helper it returns does not open the file
  // yet; SQLite is touched only when a readable or writable database is first requested, and that
  // triggers the delegate callbacks below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version argument, 38, is the schema version that RoomOpenHelper compares with
    // the version stored in the file to choose between creating and migrating. The two hash
    // strings passed after the delegate are checked against the row in room_master_table on open;
    // a mismatch makes opening fail, so schema edits must come with a matching hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(38) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Page ids use AUTOINCREMENT, so SQLite records the highest id in sqlite_sequence and
        // never reuses an id, even after rows are deleted. codename is the only nullable column
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`codename` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `accessRestrictions` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconUnicode` INTEGER NOT NULL)");
        // Join table between Page and Section with a composite key, so one page can list a given
        // section at most once. Both foreign keys cascade on delete: removing a page or a section
        // also removes its link rows. Section is created later in this method, which SQLite
        // accepts because a foreign key's parent is only resolved when rows are written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PageSection` (`pageId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`pageId`, `sectionId`), FOREIGN KEY(`pageId`) REFERENCES `Page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two foreign-key columns each get their own index, so lookups by pageId or sectionId,
        // and the checks SQLite makes on parent deletes, do not scan the whole link table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageSection_pageId` ON `PageSection` (`pageId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PageSection_sectionId` ON `PageSection` (`sectionId`)");
        // `limit`, like `order` elsewhere, is an SQL keyword and only works as a column name
        // because it is quoted with backticks; any hand-written query on these columns needs the
        // same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`type` TEXT NOT NULL, `lastSync` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codename` TEXT, `text` TEXT, `limit` INTEGER, `size` TEXT NOT NULL)");
        // The unique index keeps codenames distinct, but because codename is nullable and SQLite
        // treats NULLs as distinct in a unique index, any number of sections may have no codename.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Section_codename` ON `Section` (`codename`)");
        // Tiles hang off both a section and an asset, and deleting either removes the tile through
        // ON DELETE CASCADE. Asset is defined a few statements later; the forward reference is
        // valid for the same reason as in PageSection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tile` (`sectionId` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `size` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`assetId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tile_sectionId` ON `Tile` (`sectionId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tile_assetId` ON `Tile` (`assetId`)");
        // Banner rows are keyed by the triple (sectionId, id, assetId), so the same id may appear
        // in different sections or with different assets. Only sectionId is a foreign key; assetId
        // is a plain column, so deleting an Asset leaves its banners in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `size` TEXT NOT NULL, `imageUrl` TEXT, `title` TEXT, `text` TEXT, `disableText` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`sectionId`, `id`, `assetId`), FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_sectionId` ON `Banner` (`sectionId`)");
        // assetId is indexed even though it has no foreign key, which still speeds up queries that
        // filter banners by asset.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_assetId` ON `Banner` (`assetId`)");
        // Asset uses a text primary key supplied by the caller, not an autoincrement id.
        // watchEpisodeId is a self-reference: when the asset it points at is deleted, SQLite sets
        // it to NULL instead of deleting the referring asset. Only accessType, recordingStatus,
        // id, codename, type, playable and favourite are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastChannelTitle` TEXT, `broadcastChannelLogoForHomescreen` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `isAdultContent` INTEGER, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `order` INTEGER, `locked` INTEGER, `blackouted` INTEGER, `catchupTimeshiftable` INTEGER, `npvrTimeshiftable` INTEGER, `disabledPlayerFeatures` INTEGER, `timeMarkers` TEXT, `adProtectionEnabled` INTEGER, `isSkipAdsEnabled` INTEGER, `skipAdsEnabledAfterSeconds` INTEGER, `isLiveEvent` INTEGER, `isPpv` INTEGER, `ppvPlayerAvailabilityStartDate` INTEGER, `ppvPlayerAvailabilityEndDate` INTEGER, `buyableProductsCodenames` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // A composite index over (seasonNumber, episodeNumber) in that order; it helps queries
        // that filter on seasonNumber alone or on both columns, but not on episodeNumber alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)");
        // Indexing the self-referencing column means the SET NULL action can find the affected
        // rows without a full table scan when an asset is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)");
        // favourite is NOT NULL, so every asset has a value here and the index covers all rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)");
        // Join table between Asset and Section; each pair can occur once, and a delete on either
        // side cascades to the link rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AssetSection` (`assetId` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, PRIMARY KEY(`assetId`, `sectionId`), FOREIGN KEY(`assetId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssetSection_assetId` ON `AssetSection` (`assetId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AssetSection_sectionId` ON `AssetSection` (`sectionId`)");
        // User id is a plain INTEGER primary key without AUTOINCREMENT, so the caller decides the
        // id and a freed id can be used again. userId is a separate NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `token` TEXT, `tokenExpirationTime` INTEGER, `refreshToken` TEXT, `userId` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`id`))");
        // Keyed by transactionId alone, so inserting the same transaction twice hits the primary
        // key and is handled by whatever conflict strategy the DAO uses. validFrom and validTo are
        // both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserRight` (`transactionId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCodename` TEXT NOT NULL, `productType` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validTo` INTEGER NOT NULL, `contentCodename` TEXT, PRIMARY KEY(`transactionId`))");
        // Agreement has no foreign keys or extra indexes; accepted is a nullable integer, so it
        // can be unset as well as true or false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Agreement` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `codename` TEXT NOT NULL, `text` TEXT NOT NULL, `shortText` TEXT, `rule` TEXT NOT NULL, `groupName` TEXT, `groupCodename` TEXT, `accepted` INTEGER, PRIMARY KEY(`id`))");
        // Unlike `order` in Tile, Banner, PageSection and Asset, the channel's `order` is NOT
        // NULL, so every channel must be inserted with a position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each program belongs to one channel, and deleting a channel deletes its programs.
        // broadcastStartTime and broadcastEndTime are required here, whereas the columns with the
        // same names in Asset are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Program` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `channelId` TEXT NOT NULL, `broadcastStartTime` INTEGER NOT NULL, `broadcastEndTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`channelId`) REFERENCES `Channel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Program_channelId` ON `Program` (`channelId`)");
        // One row per (channelCodename, date) pair, with the whole program list stored in a single
        // TEXT column. This table is not linked by foreign key to Channel or Program, so it is
        // unaffected when those rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramsForChannel` (`channelCodename` TEXT NOT NULL, `date` INTEGER NOT NULL, `programs` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, PRIMARY KEY(`channelCodename`, `date`))");
        // Keyed by an integer channelId that is not a foreign key to Channel, whose id is TEXT;
        // rows are managed independently of the channel tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationList` (`channelId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `description` TEXT, `appLinkIntentUri` TEXT NOT NULL, `internalProviderId` TEXT NOT NULL, `channelUri` TEXT NOT NULL, `imageResource` INTEGER NOT NULL, `listType` TEXT NOT NULL, PRIMARY KEY(`channelId`))");
        // RecommendationTile stores an assetId without a foreign key, so its rows remain when the
        // referenced asset is removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationTile` (`id` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `imageUri` TEXT, `internalProviderId` TEXT NOT NULL, `homescreenListType` TEXT NOT NULL, `programType` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `watchNextContentType` TEXT, `assetLastEngagementTime` INTEGER, `channelID` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table Room reads on open to compare the stored identity hash with the one
        // this class was built with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed primary key overwrites the single existing row, so
        // running createAllTables again leaves one identity row rather than adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b39a414162d746411faf7f6b01df9e7')");
      }

      // Room calls this when it falls back to a destructive rebuild, then recreates the tables
      // through createAllTables. Indexes are dropped with their tables. room_master_table is not
      // dropped; its row is overwritten by the INSERT OR REPLACE on recreation.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Page`");
        db.execSQL("DROP TABLE IF EXISTS `PageSection`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `Tile`");
        db.execSQL("DROP TABLE IF EXISTS `Banner`");
        db.execSQL("DROP TABLE IF EXISTS `Asset`");
        db.execSQL("DROP TABLE IF EXISTS `AssetSection`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `UserRight`");
        db.execSQL("DROP TABLE IF EXISTS `Agreement`");
        db.execSQL("DROP TABLE IF EXISTS `Channel`");
        db.execSQL("DROP TABLE IF EXISTS `Program`");
        db.execSQL("DROP TABLE IF EXISTS `ProgramsForChannel`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendationList`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendationTile`");
        // Registered callbacks are told about the destructive migration only after every table is
        // gone, so a callback sees an empty schema, not a half-dropped one.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist in a newly created file, so callbacks that seed data can
      // insert into them. It does not run for a database that already existed on disk.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order of steps matters: the
      // connection is stored first, then foreign keys are enabled, then the tracker is set up, and
      // the user callbacks run last, against a fully prepared connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection in the inherited field so the base class's transaction and query
        // helpers operate on this open database.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off on each new connection and does not remember
        // the setting, so it is enabled on every open. Without this line none of the CASCADE or
        // SET NULL rules declared in createAllTables would take effect.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection so that later writes to the tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before migrations change tables, Room's full-text sync triggers are dropped so they cannot
      // fire against a schema that is in flux.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty; createAllTables declares no full-text tables, so there are no sync triggers to
      // rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each table with what is actually on disk and stops at the
      // first table that differs. The failure text names the table and prints the expected and
      // found descriptions, which Room surfaces when opening fails. Returning a positive result
      // means every table matched.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, type affinity, not-null flag, primary-key position,
        // default value and origin. Position 0 means the column is not part of the key; values
        // from 1 upward give its place in the key.
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(6);
        _columnsPage.put("codename", new TableInfo.Column("codename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("accessRestrictions", new TableInfo.Column("accessRestrictions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the whole primary key, so its position is 1; every other Page column has 0.
        _columnsPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPage.put("iconUnicode", new TableInfo.Column("iconUnicode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets are expectations too: if Page on disk had a foreign key or index, the
        // comparison would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPage = new TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(db, "Page");
        // A mismatch returns immediately, so later tables are not checked and only the first
        // differing table is reported.
        if (!_infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, "Page(com.cyleza.igo.data.model.Page).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        // PageSection has two key columns, two cascading foreign keys and two plain indexes, all
        // of which must match the CREATE statements exactly.
        final HashMap<String, TableInfo.Column> _columnsPageSection = new HashMap<String, TableInfo.Column>(3);
        // PRIMARY KEY(pageId, sectionId) gives pageId position 1 and sectionId position 2;
        // swapping them in the CREATE statement without changing these numbers would fail
        // validation.
        _columnsPageSection.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageSection.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageSection = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns, in that order.
        _foreignKeysPageSection.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("id")));
        _foreignKeysPageSection.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPageSection = new HashSet<TableInfo.Index>(2);
        // Index arguments are the index name, the unique flag, the indexed columns and one sort
        // order per column.
        _indicesPageSection.add(new TableInfo.Index("index_PageSection_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        _indicesPageSection.add(new TableInfo.Index("index_PageSection_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final TableInfo _infoPageSection = new TableInfo("PageSection", _columnsPageSection, _foreignKeysPageSection, _indicesPageSection);
        final TableInfo _existingPageSection = TableInfo.read(db, "PageSection");
        if (!_infoPageSection.equals(_existingPageSection)) {
          return new RoomOpenHelper.ValidationResult(false, "PageSection(com.cyleza.igo.data.model.PageSection).\n"
                  + " Expected:\n" + _infoPageSection + "\n"
                  + " Found:\n" + _existingPageSection);
        }
        // Section's expected layout; `limit`, codename, text and lastSync are nullable here,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(7);
        _columnsSection.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("lastSync", new TableInfo.Column("lastSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("codename", new TableInfo.Column("codename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(1);
        // The unique flag is true only for this index; a database in which index_Section_codename
        // was created without UNIQUE would fail here.
        _indicesSection.add(new TableInfo.Index("index_Section_codename", true, Arrays.asList("codename"), Arrays.asList("ASC")));
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.cyleza.igo.data.model.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // In Tile only id carries a key position; sectionId and assetId are ordinary columns that
        // the two foreign keys point from.
        final HashMap<String, TableInfo.Column> _columnsTile = new HashMap<String, TableInfo.Column>(5);
        _columnsTile.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTile.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTile.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTile.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTile = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTile.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        _foreignKeysTile.add(new TableInfo.ForeignKey("Asset", "CASCADE", "NO ACTION", Arrays.asList("assetId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTile = new HashSet<TableInfo.Index>(2);
        _indicesTile.add(new TableInfo.Index("index_Tile_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesTile.add(new TableInfo.Index("index_Tile_assetId", false, Arrays.asList("assetId"), Arrays.asList("ASC")));
        final TableInfo _infoTile = new TableInfo("Tile", _columnsTile, _foreignKeysTile, _indicesTile);
        final TableInfo _existingTile = TableInfo.read(db, "Tile");
        if (!_infoTile.equals(_existingTile)) {
          return new RoomOpenHelper.ValidationResult(false, "Tile(com.cyleza.igo.data.model.Tile).\n"
                  + " Expected:\n" + _infoTile + "\n"
                  + " Found:\n" + _existingTile);
        }
        // Key positions follow the PRIMARY KEY clause, not the order of the puts: the clause
        // (sectionId, id, assetId) gives sectionId 1, id 2 and assetId 3, even though id is put
        // into the map first.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(9);
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("disableText", new TableInfo.Column("disableText", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only the Section reference is expected, which matches the CREATE statement having no
        // foreign key on assetId.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBanner.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(2);
        _indicesBanner.add(new TableInfo.Index("index_Banner_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        _indicesBanner.add(new TableInfo.Index("index_Banner_assetId", false, Arrays.asList("assetId"), Arrays.asList("ASC")));
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(db, "Banner");
        if (!_infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(com.cyleza.igo.data.model.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Expected Asset shape. Any column added to the entity needs the same name, affinity and
        // nullability here, in createAllTables and in a migration, because a single differing
        // column makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(73);
        _columnsAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("lastSync", new TableInfo.Column("lastSync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("countries", new TableInfo.Column("countries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("ageRating", new TableInfo.Column("ageRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastChannel", new TableInfo.Column("broadcastChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastChannelId", new TableInfo.Column("broadcastChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastChannelCodename", new TableInfo.Column("broadcastChannelCodename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastChannelTitle", new TableInfo.Column("broadcastChannelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastChannelLogoForHomescreen", new TableInfo.Column("broadcastChannelLogoForHomescreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastStartTime", new TableInfo.Column("broadcastStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("broadcastEndTime", new TableInfo.Column("broadcastEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("catchupable", new TableInfo.Column("catchupable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("catchupAvailableTo", new TableInfo.Column("catchupAvailableTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("catchupAvailableFrom", new TableInfo.Column("catchupAvailableFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("recordable", new TableInfo.Column("recordable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("seriesRecordable", new TableInfo.Column("seriesRecordable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("recordingId", new TableInfo.Column("recordingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("recordingOrderId", new TableInfo.Column("recordingOrderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("previousEpisodeId", new TableInfo.Column("previousEpisodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("nextEpisodeId", new TableInfo.Column("nextEpisodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("watchEpisodeId", new TableInfo.Column("watchEpisodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("regions", new TableInfo.Column("regions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("playable", new TableInfo.Column("playable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("availableFrom", new TableInfo.Column("availableFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("availableTo", new TableInfo.Column("availableTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("premiere", new TableInfo.Column("premiere", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("titleLogo", new TableInfo.Column("titleLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("videoUri", new TableInfo.Column("videoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("trailerUri", new TableInfo.Column("trailerUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("vmapUri", new TableInfo.Column("vmapUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("productCodenames", new TableInfo.Column("productCodenames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("isAdultContent", new TableInfo.Column("isAdultContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("accessType", new TableInfo.Column("accessType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("audioTracks", new TableInfo.Column("audioTracks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("subtitlesTracks", new TableInfo.Column("subtitlesTracks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("mediaTracks", new TableInfo.Column("mediaTracks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("recordingStatus", new TableInfo.Column("recordingStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("watched", new TableInfo.Column("watched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("watchProgress", new TableInfo.Column("watchProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("timeshiftable", new TableInfo.Column("timeshiftable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("timeshiftSeconds", new TableInfo.Column("timeshiftSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("blackouted", new TableInfo.Column("blackouted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("catchupTimeshiftable", new TableInfo.Column("catchupTimeshiftable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("npvrTimeshiftable", new TableInfo.Column("npvrTimeshiftable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("disabledPlayerFeatures", new TableInfo.Column("disabledPlayerFeatures", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("timeMarkers", new TableInfo.Column("timeMarkers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("adProtectionEnabled", new TableInfo.Column("adProtectionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("isSkipAdsEnabled", new TableInfo.Column("isSkipAdsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("skipAdsEnabledAfterSeconds", new TableInfo.Column("skipAdsEnabledAfterSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("isLiveEvent", new TableInfo.Column("isLiveEvent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("isPpv", new TableInfo.Column("isPpv", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("ppvPlayerAvailabilityStartDate", new TableInfo.Column("ppvPlayerAvailabilityStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("ppvPlayerAvailabilityEndDate", new TableInfo.Column("ppvPlayerAvailabilityEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsset.put("buyableProductsCodenames", new TableInfo.Column("buyableProductsCodenames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(1);
        // The parent table is Asset itself, and SET NULL is the delete action for watchEpisodeId,
        // mirroring the self-reference in createAllTables.
        _foreignKeysAsset.add(new TableInfo.ForeignKey("Asset", "SET NULL", "NO ACTION", Arrays.asList("watchEpisodeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(3);
        // Column and sort-order lists are paired by position, so the two ASC entries belong to
        // seasonNumber and episodeNumber respectively.
        _indicesAsset.add(new TableInfo.Index("index_Asset_seasonNumber_episodeNumber", false, Arrays.asList("seasonNumber", "episodeNumber"), Arrays.asList("ASC", "ASC")));
        _indicesAsset.add(new TableInfo.Index("index_Asset_watchEpisodeId", false, Arrays.asList("watchEpisodeId"), Arrays.asList("ASC")));
        _indicesAsset.add(new TableInfo.Index("index_Asset_favourite", false, Arrays.asList("favourite"), Arrays.asList("ASC")));
        final TableInfo _infoAsset = new TableInfo("Asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
        final TableInfo _existingAsset = TableInfo.read(db, "Asset");
        if (!_infoAsset.equals(_existingAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "Asset(com.cyleza.igo.data.model.Asset).\n"
                  + " Expected:\n" + _infoAsset + "\n"
                  + " Found:\n" + _existingAsset);
        }
        // AssetSection's key positions give assetId 1 and sectionId 2, matching PRIMARY
        // KEY(assetId, sectionId).
        final HashMap<String, TableInfo.Column> _columnsAssetSection = new HashMap<String, TableInfo.Column>(2);
        _columnsAssetSection.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetSection = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAssetSection.add(new TableInfo.ForeignKey("Asset", "CASCADE", "NO ACTION", Arrays.asList("assetId"), Arrays.asList("id")));
        _foreignKeysAssetSection.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAssetSection = new HashSet<TableInfo.Index>(2);
        _indicesAssetSection.add(new TableInfo.Index("index_AssetSection_assetId", false, Arrays.asList("assetId"), Arrays.asList("ASC")));
        _indicesAssetSection.add(new TableInfo.Index("index_AssetSection_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final TableInfo _infoAssetSection = new TableInfo("AssetSection", _columnsAssetSection, _foreignKeysAssetSection, _indicesAssetSection);
        final TableInfo _existingAssetSection = TableInfo.read(db, "AssetSection");
        if (!_infoAssetSection.equals(_existingAssetSection)) {
          return new RoomOpenHelper.ValidationResult(false, "AssetSection(com.cyleza.igo.data.model.AssetSection).\n"
                  + " Expected:\n" + _infoAssetSection + "\n"
                  + " Found:\n" + _existingAssetSection);
        }
        // User has no indexes or foreign keys; token, refreshToken, tokenExpirationTime and email
        // are nullable, while id and userId are not.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tokenExpirationTime", new TableInfo.Column("tokenExpirationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.cyleza.igo.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // UserRight is keyed by transactionId alone; contentCodename is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsUserRight = new HashMap<String, TableInfo.Column>(7);
        _columnsUserRight.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("productCodename", new TableInfo.Column("productCodename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("validTo", new TableInfo.Column("validTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRight.put("contentCodename", new TableInfo.Column("contentCodename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRight = new TableInfo("UserRight", _columnsUserRight, _foreignKeysUserRight, _indicesUserRight);
        final TableInfo _existingUserRight = TableInfo.read(db, "UserRight");
        if (!_infoUserRight.equals(_existingUserRight)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRight(com.cyleza.igo.data.model.UserRight).\n"
                  + " Expected:\n" + _infoUserRight + "\n"
                  + " Found:\n" + _existingUserRight);
        }
        // Agreement expectation; shortText, groupName, groupCodename and accepted may be NULL,
        // every other column is required.
        final HashMap<String, TableInfo.Column> _columnsAgreement = new HashMap<String, TableInfo.Column>(9);
        _columnsAgreement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("shortText", new TableInfo.Column("shortText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("rule", new TableInfo.Column("rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("groupCodename", new TableInfo.Column("groupCodename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreement.put("accepted", new TableInfo.Column("accepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgreement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgreement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgreement = new TableInfo("Agreement", _columnsAgreement, _foreignKeysAgreement, _indicesAgreement);
        final TableInfo _existingAgreement = TableInfo.read(db, "Agreement");
        if (!_infoAgreement.equals(_existingAgreement)) {
          return new RoomOpenHelper.ValidationResult(false, "Agreement(com.cyleza.igo.data.model.Agreement).\n"
                  + " Expected:\n" + _infoAgreement + "\n"
                  + " Found:\n" + _existingAgreement);
        }
        // Channel's `order` is expected to be NOT NULL, unlike the `order` columns checked in the
        // other tables.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(3);
        _columnsChannel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(db, "Channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "Channel(com.cyleza.igo.data.model.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // Program must have its cascading reference to Channel and the index on channelId, as
        // declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(5);
        _columnsProgram.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("codename", new TableInfo.Column("codename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("broadcastStartTime", new TableInfo.Column("broadcastStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("broadcastEndTime", new TableInfo.Column("broadcastEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProgram.add(new TableInfo.ForeignKey("Channel", "CASCADE", "NO ACTION", Arrays.asList("channelId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(1);
        _indicesProgram.add(new TableInfo.Index("index_Program_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
        final TableInfo _infoProgram = new TableInfo("Program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(db, "Program");
        if (!_infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "Program(com.cyleza.igo.data.model.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // Composite key with channelCodename at position 1 and date at position 2; all four
        // columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProgramsForChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsProgramsForChannel.put("channelCodename", new TableInfo.Column("channelCodename", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsForChannel.put("date", new TableInfo.Column("date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsForChannel.put("programs", new TableInfo.Column("programs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramsForChannel.put("lastSync", new TableInfo.Column("lastSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramsForChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramsForChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramsForChannel = new TableInfo("ProgramsForChannel", _columnsProgramsForChannel, _foreignKeysProgramsForChannel, _indicesProgramsForChannel);
        final TableInfo _existingProgramsForChannel = TableInfo.read(db, "ProgramsForChannel");
        if (!_infoProgramsForChannel.equals(_existingProgramsForChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgramsForChannel(com.cyleza.igo.data.model.ProgramsForChannel).\n"
                  + " Expected:\n" + _infoProgramsForChannel + "\n"
                  + " Found:\n" + _existingProgramsForChannel);
        }
        // RecommendationList expects an integer key and no foreign keys or indexes; description is
        // its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsRecommendationList = new HashMap<String, TableInfo.Column>(8);
        _columnsRecommendationList.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("appLinkIntentUri", new TableInfo.Column("appLinkIntentUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("internalProviderId", new TableInfo.Column("internalProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("channelUri", new TableInfo.Column("channelUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("imageResource", new TableInfo.Column("imageResource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationList.put("listType", new TableInfo.Column("listType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendationList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendationList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendationList = new TableInfo("RecommendationList", _columnsRecommendationList, _foreignKeysRecommendationList, _indicesRecommendationList);
        final TableInfo _existingRecommendationList = TableInfo.read(db, "RecommendationList");
        if (!_infoRecommendationList.equals(_existingRecommendationList)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendationList(com.cyleza.igo.data.model.RecommendationList).\n"
                  + " Expected:\n" + _infoRecommendationList + "\n"
                  + " Found:\n" + _existingRecommendationList);
        }
        // RecommendationTile is the last table checked; it declares no foreign keys or indexes, so
        // reaching the success result below requires every earlier table to match as well.
        final HashMap<String, TableInfo.Column> _columnsRecommendationTile = new HashMap<String, TableInfo.Column>(12);
        _columnsRecommendationTile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("internalProviderId", new TableInfo.Column("internalProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("homescreenListType", new TableInfo.Column("homescreenListType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("programType", new TableInfo.Column("programType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("watchNextContentType", new TableInfo.Column("watchNextContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("assetLastEngagementTime", new TableInfo.Column("assetLastEngagementTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecommendationTile.put("channelID", new TableInfo.Column("channelID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendationTile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendationTile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendationTile = new TableInfo("RecommendationTile", _columnsRecommendationTile, _foreignKeysRecommendationTile, _indicesRecommendationTile);
        final TableInfo _existingRecommendationTile = TableInfo.read(db, "RecommendationTile");
        if (!_infoRecommendationTile.equals(_existingRecommendationTile)) {
          return new RoomOpenHelper.ValidationResult(false, "RecommendationTile(com.cyleza.igo.data.model.RecommendationTile).\n"
                  + " Expected:\n" + _infoRecommendationTile + "\n"
                  + " Found:\n" + _existingRecommendationTile);
        }
        // Reached only when every table matched; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b39a414162d746411faf7f6b01df9e7", "6c0a766efe3a8c9657f92a3bef74fd69");
    // The configuration carries the app context, the database file name and the RoomOpenHelper
    // callback; the callback is what routes SQLite's create, upgrade and open events into the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified when any of the listed tables changes. A table added to the schema but
  // left out of this list would still work for queries, but observers would not be told about its
  // changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text tables with shadow tables and
    // no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same fifteen tables as createAllTables; names must match those in the schema exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Page","PageSection","Section","Tile","Banner","Asset","AssetSection","User","UserRight","Agreement","Channel","Program","ProgramsForChannel","RecommendationList","RecommendationTile");
  }

  // Empties every table while keeping the schema, the identity row and the DAOs. Ids in the
  // AUTOINCREMENT tables continue from their previous maximum, because DELETE does not reset
  // sqlite_sequence.
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    // Opening the writable database here may trigger the creation or migration callbacks if the
    // file has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is only relied on from API 21; older devices take the path that switches
    // enforcement off entirely.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes run in one transaction, so a failure part way through rolls back and leaves
      // every table as it was.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Each table is deleted by name; a new table must be added here too, or its rows would
      // survive a clear.
      _db.execSQL("DELETE FROM `Page`");
      _db.execSQL("DELETE FROM `PageSection`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Tile`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `Asset`");
      _db.execSQL("DELETE FROM `AssetSection`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserRight`");
      _db.execSQL("DELETE FROM `Agreement`");
      _db.execSQL("DELETE FROM `Channel`");
      _db.execSQL("DELETE FROM `Program`");
      _db.execSQL("DELETE FROM `ProgramsForChannel`");
      _db.execSQL("DELETE FROM `RecommendationList`");
      _db.execSQL("DELETE FROM `RecommendationTile`");
      // Marks the transaction for commit; if any DELETE throws first, this is skipped and the
      // transaction ends with a rollback instead.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices; otherwise the connection would keep ignoring
        // foreign keys after the clear.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; the freed space is then reclaimed only on a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, which Room checks
  // against the converters supplied when the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TileDao.class, TileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRightDao.class, UserRightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AgreementDao.class, AgreementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramsForChannelDao.class, ProgramsForChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendationListDao.class, RecommendationListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendationTileDao.class, RecommendationTileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty: no auto-migration spec classes are needed for this schema.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined, so a version change relies on migrations supplied when
  // the database is built or, if that is allowed, on the destructive path through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO quickly, and the
  // locked section creates one only if none exists yet. Two threads racing here end up with the
  // same instance.
  @Override
  public PageDao pageDao(final Database db) {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      // Locking on this instance means all DAO getters share a single lock, so the first creation
      // of different DAOs is serialized.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and taking the lock.
        if(_pageDao == null) {
          // The DAO is given this database, so its queries go through this helper, its
          // transactions and this invalidation tracker.
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  // Same lazy, single-instance pattern as pageDao, holding the SectionDao_Impl in _sectionDao.
  @Override
  public SectionDao sectionDao(final Database db) {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Returns the one TileDao for this database, creating it on first use under the shared lock.
  @Override
  public TileDao tileDao(final Database db) {
    if (_tileDao != null) {
      return _tileDao;
    } else {
      synchronized(this) {
        if(_tileDao == null) {
          _tileDao = new TileDao_Impl(this);
        }
        return _tileDao;
      }
    }
  }

  // Lazily creates the BannerDao once; later calls take the unlocked fast path.
  @Override
  public BannerDao bannerDao(final Database db) {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  // AssetDao follows the same double-checked creation; the instance stays cached for the life of
  // this database object.
  @Override
  public AssetDao assetDao(final Database db) {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  // Hands out the single UserDao, creating it only when no instance has been published yet.
  @Override
  public UserDao userDao(final Database db) {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // UserRightDao is created on first request and reused afterwards, with the same locking as the
  // other getters.
  @Override
  public UserRightDao userRightDao(final Database db) {
    if (_userRightDao != null) {
      return _userRightDao;
    } else {
      synchronized(this) {
        if(_userRightDao == null) {
          _userRightDao = new UserRightDao_Impl(this);
        }
        return _userRightDao;
      }
    }
  }

  // Returns the cached AgreementDao, or builds it under the instance lock on first use.
  @Override
  public AgreementDao agreementDao(final Database db) {
    if (_agreementDao != null) {
      return _agreementDao;
    } else {
      synchronized(this) {
        if(_agreementDao == null) {
          _agreementDao = new AgreementDao_Impl(this);
        }
        return _agreementDao;
      }
    }
  }

  // ChannelDao getter; concurrent first calls produce one instance because creation is re-checked
  // inside the lock.
  @Override
  public ChannelDao channelDao(final Database db) {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  // ProgramDao is built lazily and bound to this database like the other DAOs.
  @Override
  public ProgramDao programDao(final Database db) {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // The ProgramsForChannelDao instance is created once and then returned through the volatile fast
  // path.
  @Override
  public ProgramsForChannelDao programsForChannelDao(final Database db) {
    if (_programsForChannelDao != null) {
      return _programsForChannelDao;
    } else {
      synchronized(this) {
        if(_programsForChannelDao == null) {
          _programsForChannelDao = new ProgramsForChannelDao_Impl(this);
        }
        return _programsForChannelDao;
      }
    }
  }

  // Lazily creates and caches the RecommendationListDao using the shared lock.
  @Override
  public RecommendationListDao recommendationListDao(final Database db) {
    if (_recommendationListDao != null) {
      return _recommendationListDao;
    } else {
      synchronized(this) {
        if(_recommendationListDao == null) {
          _recommendationListDao = new RecommendationListDao_Impl(this);
        }
        return _recommendationListDao;
      }
    }
  }

  // Last DAO getter; like the others, it never clears its field, so the same RecommendationTileDao
  // is returned for the lifetime of this object.
  @Override
  public RecommendationTileDao recommendationTileDao(final Database db) {
    if (_recommendationTileDao != null) {
      return _recommendationTileDao;
    } else {
      synchronized(this) {
        if(_recommendationTileDao == null) {
          _recommendationTileDao = new RecommendationTileDao_Impl(this);
        }
        return _recommendationTileDao;
      }
    }
  }
}
