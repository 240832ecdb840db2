/*
 * Declares the Room database: the entity classes that become tables, the schema version, the
 * converters for non-primitive columns and one abstract accessor per DAO, which Room implements.
 * It also defines hand-written migrations between older version numbers. Each migration runs raw
 * SQL on the open SQLite database to reach the next schema. Most either drop a table and re-create
 * it with the new columns, which discards that table's rows, or add nullable columns in place. A
 * migration only runs once it is registered with the builder in DatabaseModule.
 */
package com.cyleza.igo.data.local

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyleza.igo.data.local.dao.AgreementDao
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.BannerDao
import com.cyleza.igo.data.local.dao.ChannelDao
import com.cyleza.igo.data.local.dao.PageDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao
import com.cyleza.igo.data.local.dao.RecommendationListDao
import com.cyleza.igo.data.local.dao.RecommendationTileDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.TileDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.local.dao.UserRightDao
import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.data.model.Channel
import com.cyleza.igo.data.model.FeedVersion
import com.cyleza.igo.data.model.Notification
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.Program
import com.cyleza.igo.data.model.ProgramsForChannel
import com.cyleza.igo.data.model.RecommendationList
import com.cyleza.igo.data.model.RecommendationTile
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileCategory
import com.cyleza.igo.data.model.User
import com.cyleza.igo.data.model.UserRight

/**
 * Every class listed here gets a table, and changing any of them changes the schema Room expects,
 * so the version number has to be raised with it. Upgrades that have no registered path to the
 * version given here go to the destructive fallback set up in DatabaseModule.
 */
@androidx.room.Database(
    entities = [
        // FeedVersions
        FeedVersion::class,

        // Pages
        Page::class,

        // Sections
        Section::class,

        // Banners
        Banner::class,

        // Assets
        Asset::class,

        // Tiles
        Tile::class,
        TileCategory::class,

        // User
        User::class,
        UserRight::class,
        Agreement::class,

        // Channels
        Channel::class,
        Program::class,

        // Recording
        ProgramsForChannel::class,

        // LocalNotifications
        Notification::class,

        // Recommendations
        RecommendationList::class,
        RecommendationTile::class
    ],
    version = 40
)
/**
 * Registers the converters, so entity fields of type Uri, LocalDateTime and the JSON-encoded list
 * types can be read and written as single columns.
 */
@TypeConverters(CustomTypeConverters::class)
abstract class Database : RoomDatabase() {

    /**
     * Each DAO accessor takes a database parameter, and DatabaseModule calls it with the same
     * instance it is called on.
     */
    abstract fun pageDao(db: Database): PageDao

    abstract fun sectionDao(db: Database): SectionDao

    abstract fun tileDao(db: Database): TileDao

    abstract fun bannerDao(db: Database): BannerDao

    abstract fun assetDao(db: Database): AssetDao

    abstract fun userDao(db: Database): UserDao

    abstract fun userRightDao(db: Database): UserRightDao

    abstract fun agreementDao(db: Database): AgreementDao

    abstract fun channelDao(db: Database): ChannelDao

    abstract fun programDao(db: Database): ProgramDao

    abstract fun programsForChannelDao(db: Database): ProgramsForChannelDao

    abstract fun recommendationListDao(db: Database): RecommendationListDao
    abstract fun recommendationTileDao(db: Database): RecommendationTileDao
}

/**
 * Replaces the version 20 Banner table with one keyed on (id, assetId), so every banner row stored
 * before the upgrade is discarded.
 */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Banner")
        // ON DELETE CASCADE deletes banners together with their Section row, and the indexes below
        // serve lookups by sectionId and by assetId.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `size` TEXT NOT NULL, `imageUrl` TEXT, `title` TEXT, `text` TEXT, `disableText` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`id`, `assetId`), FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_sectionId` ON `Banner` (`sectionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_assetId` ON `Banner` (`assetId`)")
    }
}

/**
 * Rebuilds Banner with the primary key widened to (sectionId, id, assetId), so the same banner id
 * and asset may appear in several sections. For example, rows (1, 7, "a") and (2, 7, "a") both fit
 * now, while under the key from 20→21 both would be (7, "a") and clash.
 */
val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite cannot change the primary key of an existing table, so the whole table is dropped
        // and created again.
        db.execSQL("DROP TABLE Banner")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `size` TEXT NOT NULL, `imageUrl` TEXT, `title` TEXT, `text` TEXT, `disableText` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`sectionId`, `id`, `assetId`), FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_sectionId` ON `Banner` (`sectionId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_assetId` ON `Banner` (`assetId`)")
    }
}

/**
 * Moves from 23 to 24 by rebuilding Page, Channel and Asset, which empties those three tables, and
 * by creating ProgramsForChannel, whose key (channelCodename, date) allows one row per channel and
 * date value.
 */
val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Page")
        // Page ids are AUTOINCREMENT, so SQLite assigns increasing ids on insert when none is
        // given and does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`codename` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `accessRestrictions` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconUnicode` INTEGER NOT NULL)")
        // Channel keeps id, codename and order as required columns, keyed by id, and adds
        // lastSync, title, logoUrl and stbPosition as nullable ones.
        db.execSQL("DROP TABLE Channel")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `order` INTEGER NOT NULL, `lastSync` INTEGER, `title` TEXT, `logoUrl` TEXT, `stbPosition` INTEGER, PRIMARY KEY(`id`))")
        // programs is one TEXT column, so everything stored for a channel and date value sits in a
        // single cell rather than in separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramsForChannel` (`channelCodename` TEXT NOT NULL, `date` INTEGER NOT NULL, `programs` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, PRIMARY KEY(`channelCodename`, `date`))")
        db.execSQL("DROP TABLE Asset")
        // The foreign key points back into Asset itself: when the row named by watchEpisodeId is
        // deleted, SQLite sets that column to NULL instead of deleting the referring asset, as
        // long as foreign key enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recorded` INTEGER, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // The composite index covers filtering and ordering by season number and then episode
        // number. The other two indexes cover lookups by watchEpisodeId and by favourite.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
    }
}

/**
 * Rebuilds Asset with recordable, seriesRecordable, recordingId and recordingOrderId added, and
 * replaces the recorded column with recordingStatus TEXT NOT NULL. Because the table is dropped
 * first, no existing row needs a value for the new non-null column.
 */
val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Asset")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
    }
}

/**
 * Uses the same Asset layout as 24→25 except that lastSync is now nullable. The rebuild still
 * drops every stored asset.
 */
val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Asset")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
    }
}

/**
 * Rebuilds Asset with lastSync NOT NULL again and with broadcastChannelTitle and
 * broadcastChannelLogoForHomescreen added. It creates the two recommendation tables with IF NOT
 * EXISTS, so a table that already exists is left as it is.
 */
val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Asset")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastChannelTitle` TEXT, `broadcastChannelLogoForHomescreen` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
        // RecommendationList is keyed by channelId and RecommendationTile by id. Neither declares
        // a foreign key, so SQLite does not check that a tile's assetId or channelID exists
        // anywhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationList` (`channelId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `description` TEXT, `appLinkIntentUri` TEXT NOT NULL, `internalProviderId` TEXT NOT NULL, `channelUri` TEXT NOT NULL, `imageResource` INTEGER NOT NULL, `listType` TEXT NOT NULL, PRIMARY KEY(`channelId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationTile` (`id` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `imageUri` TEXT, `internalProviderId` TEXT NOT NULL, `homescreenListType` TEXT NOT NULL, `programType` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `watchNextContentType` TEXT, `assetLastEngagementTime` INTEGER, `channelID` TEXT, PRIMARY KEY(`id`))")
    }
}

/**
 * Rebuilds Asset with lastSync nullable and with isAdultContent and order added. It also shrinks
 * Channel to id, codename and order, dropping the title, logoUrl, lastSync and stbPosition columns
 * together with all channel rows.
 */
val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Asset")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastChannelTitle` TEXT, `broadcastChannelLogoForHomescreen` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `isAdultContent` INTEGER, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `order` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
        db.execSQL("DROP TABLE Channel")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Re-creates Asset, Channel, Page and Banner with their latest layouts and creates
 * ProgramsForChannel and both recommendation tables if they are absent. A version 28 database
 * therefore ends up with the same shape for these tables whatever earlier steps it went through.
 * The Asset and Channel statements are identical to those in 27→28.
 */
val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE Asset")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `type` TEXT NOT NULL, `lastSync` INTEGER, `title` TEXT, `subtitle` TEXT, `originalTitle` TEXT, `description` TEXT, `categories` TEXT, `countries` TEXT, `year` INTEGER, `duration` INTEGER, `ageRating` INTEGER, `broadcastChannel` TEXT, `broadcastChannelId` TEXT, `broadcastChannelCodename` TEXT, `broadcastChannelTitle` TEXT, `broadcastChannelLogoForHomescreen` TEXT, `broadcastStartTime` INTEGER, `broadcastEndTime` INTEGER, `catchupable` INTEGER, `catchupAvailableTo` INTEGER, `catchupAvailableFrom` INTEGER, `recordable` INTEGER, `seriesRecordable` INTEGER, `recordingId` INTEGER, `recordingOrderId` INTEGER, `seriesId` TEXT, `previousEpisodeId` TEXT, `nextEpisodeId` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `watchEpisodeId` TEXT, `regions` TEXT, `playable` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `availableFrom` INTEGER, `availableTo` INTEGER, `premiere` INTEGER, `background` TEXT, `poster` TEXT, `photo` TEXT, `logo` TEXT, `titleLogo` TEXT, `videoUri` TEXT, `trailerUri` TEXT, `vmapUri` TEXT, `productCodenames` TEXT, `isAdultContent` INTEGER, `accessType` TEXT NOT NULL, `audioTracks` TEXT, `subtitlesTracks` TEXT, `mediaTracks` TEXT, `recordingStatus` TEXT NOT NULL, `watched` INTEGER, `watchProgress` INTEGER, `timeshiftable` INTEGER, `timeshiftSeconds` INTEGER, `order` INTEGER, `timeMarkers` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`watchEpisodeId`) REFERENCES `Asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_seasonNumber_episodeNumber` ON `Asset` (`seasonNumber`, `episodeNumber`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_watchEpisodeId` ON `Asset` (`watchEpisodeId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Asset_favourite` ON `Asset` (`favourite`)")
        db.execSQL("DROP TABLE Channel")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` TEXT NOT NULL, `codename` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Page and ProgramsForChannel match the layouts from 23→24, and Banner matches 22→23,
        // keeping the three-column key.
        db.execSQL("DROP TABLE Page")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`codename` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `accessRestrictions` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconUnicode` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramsForChannel` (`channelCodename` TEXT NOT NULL, `date` INTEGER NOT NULL, `programs` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, PRIMARY KEY(`channelCodename`, `date`))")
        db.execSQL("DROP TABLE Banner")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `size` TEXT NOT NULL, `imageUrl` TEXT, `title` TEXT, `text` TEXT, `disableText` INTEGER NOT NULL, `order` INTEGER, PRIMARY KEY(`sectionId`, `id`, `assetId`), FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_sectionId` ON `Banner` (`sectionId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Banner_assetId` ON `Banner` (`assetId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationList` (`channelId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `description` TEXT, `appLinkIntentUri` TEXT NOT NULL, `internalProviderId` TEXT NOT NULL, `channelUri` TEXT NOT NULL, `imageResource` INTEGER NOT NULL, `listType` TEXT NOT NULL, PRIMARY KEY(`channelId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationTile` (`id` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `imageUri` TEXT, `internalProviderId` TEXT NOT NULL, `homescreenListType` TEXT NOT NULL, `programType` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `watchNextContentType` TEXT, `assetLastEngagementTime` INTEGER, `channelID` TEXT, PRIMARY KEY(`id`))")
    }
}

/**
 * From here on, migrations mostly add columns with ALTER TABLE. Existing rows keep their data and
 * read NULL in each new column, because no default is given.
 */
val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE User ADD `email` TEXT")
    }
}

/**
 * Adds the nullable locked column to Asset in place but rebuilds Agreement, so stored agreements,
 * including their accepted values, are discarded.
 */
val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Asset ADD `locked` INTEGER")

        // Agreement is keyed by id, and accepted is nullable, so a row can exist with no
        // acceptance value recorded.
        db.execSQL("DROP TABLE Agreement")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Agreement` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `codename` TEXT NOT NULL, `text` TEXT NOT NULL, `shortText` TEXT, `rule` TEXT NOT NULL, `groupName` TEXT, `groupCodename` TEXT, `accepted` INTEGER, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Asset ADD `blackouted` INTEGER")
    }
}

/**
 * Adds adProtectionEnabled as a nullable INTEGER, so existing assets read NULL until they are
 * written again.
 */
val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Asset ADD `adProtectionEnabled` INTEGER")
    }
}

/**
 * Each column needs its own ALTER statement, because SQLite adds one column per ALTER TABLE.
 */
val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Asset ADD `catchupTimeshiftable` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `npvrTimeshiftable` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `disabledPlayerFeatures` INTEGER")
    }
}

/**
 * Adds two nullable Asset columns, and rows saved earlier hold NULL in both.
 */
val MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Asset ADD `isSkipAdsEnabled` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `skipAdsEnabledAfterSeconds` INTEGER")
    }
}

/**
 * Keeps the Asset schema but deletes every Asset row, so no asset stored at version 35 is still
 * present at 36.
 */
val MIGRATION_35_36 = object : Migration(35, 36) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM Asset")
    }
}

/**
 * Clears Asset again for the step to 37, with no schema change.
 */
val MIGRATION_36_37 = object : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM Asset")
    }
}

/**
 * Adds isLiveEvent, isPpv, the two ppvPlayerAvailability dates and buyableProductsCodenames as
 * nullable Asset columns. It then replaces the Product table with UserRight.
 */
val MIGRATION_37_38 = object : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE Asset ADD `isLiveEvent` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `isPpv` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `ppvPlayerAvailabilityStartDate` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `ppvPlayerAvailabilityEndDate` INTEGER")
        db.execSQL("ALTER TABLE Asset ADD `buyableProductsCodenames` TEXT")

        // Product is dropped together with its rows. UserRight is keyed by transactionId, so a
        // second right with the same transaction id conflicts with the first.
        db.execSQL("DROP TABLE Product")
        // validFrom and validTo are required INTEGER columns, while contentCodename is optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserRight` (`transactionId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCodename` TEXT NOT NULL, `productType` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validTo` INTEGER NOT NULL, `contentCodename` TEXT, PRIMARY KEY(`transactionId`))")
    }
}
