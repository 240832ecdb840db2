package com.cyleza.igo.data.local

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
 * Changing any entity in this list needs a version bump and a migration. Without a migration path,
 * the destructive fallback in DatabaseModule wipes every table on upgrade.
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
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(CustomTypeConverters::class)
abstract class Database : RoomDatabase() {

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

    /**
     * The recommendation DAOs use the RecommendationList and RecommendationTile entities
     * registered above.
     */
    abstract fun recommendationListDao(db: Database): RecommendationListDao
    abstract fun recommendationTileDao(db: Database): RecommendationTileDao
}
