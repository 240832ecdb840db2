/*
 * Provides the Room database and each DAO to Hilt as application-wide singletons, so every
 * injection point shares one database and one instance of each DAO. The database is built once
 * from the application context, with the migrations from this package registered and destructive
 * fallback enabled.
 */
package com.cyleza.igo.data.local

import android.content.Context
import androidx.room.Room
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Formats a SQL statement and its bound arguments into a single Timber debug line.
     */
    private fun logSqlQuery(sqlQuery: String, bindArgs: List<*>) =
        Timber.d("SQL Query: $sqlQuery SQL Args: $bindArgs")


    // Database

    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext applicationContext: Context,
    ): Database {
        // Room finds a chain of migrations from the installed version to the current one whatever
        // order they are listed in. The name "Database" identifies the file on disk, so changing
        // it starts from an empty database.
        val builder = Room.databaseBuilder(
            applicationContext,
            Database::class.java,
            "Database"
        ).addMigrations(
            MIGRATION_20_21,
            MIGRATION_22_23,
            MIGRATION_23_24,
            MIGRATION_24_25,
            MIGRATION_25_26,
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29,
            MIGRATION_29_30,
            MIGRATION_30_31,
            MIGRATION_31_32,
            MIGRATION_32_33,
            MIGRATION_33_34,
            MIGRATION_34_35,
            MIGRATION_35_36,
            MIGRATION_36_37,
            MIGRATION_37_38,
        )
        // When no chain of registered migrations exists, for example from 21 to 22 or from 38 to
        // 40, Room drops every table and recreates the schema instead of throwing, and all stored
        // data is lost.
        builder.fallbackToDestructiveMigration()

        val database = builder.build()
        return database
    }

    // DAOs
    @Provides
    @Singleton
    fun providePageDao(db: Database) = db.pageDao(db)

    @Provides
    @Singleton
    fun provideSectionDao(db: Database) = db.sectionDao(db)

    @Provides
    @Singleton
    fun provideTileDao(db: Database) = db.tileDao(db)

    @Provides
    @Singleton
    fun provideBannerDao(db: Database) = db.bannerDao(db)

    @Provides
    @Singleton
    fun provideAssetDao(db: Database) = db.assetDao(db)

    @Provides
    @Singleton
    fun provideUserDao(db: Database) = db.userDao(db)

    @Provides
    @Singleton
    fun provideUserRightDao(db: Database) = db.userRightDao(db)

    @Provides
    @Singleton
    fun provideAgreementDao(db: Database) = db.agreementDao(db)

    @Provides
    @Singleton
    fun provideChannelDao(db: Database) = db.channelDao(db)

    @Provides
    @Singleton
    fun provideProgramDao(db: Database) = db.programDao(db)

    @Provides
    @Singleton
    fun provideProgramsForChannelDao(db: Database) = db.programsForChannelDao(db)

    @Provides
    @Singleton
    fun provideRecommendationListDao(db: Database) = db.recommendationListDao(db)

    @Provides
    @Singleton
    fun provideRecommendationTileDao(db: Database) = db.recommendationTileDao(db)
}
