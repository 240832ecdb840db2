/*
 * Hilt module that supplies the Android TV home-screen classes as application-wide singletons. The
 * content manager is built from the recommendation repository, the application coroutine scope,
 * the application context, settings, and the program and channel managers. Hilt creates those two
 * managers through the providers below, so the content manager and every other injection point
 * share one instance of each. Both managers receive only the application context and settings.
 */
package com.cyleza.igo.ui.androidtv.homescreen

import android.content.Context
import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.IRecommendationRepository
import com.cyleza.igo.utils.Settings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object HomescreenModule {

    @Provides
    @Singleton
    fun provideHomescreenContentManager(
        recommendationRepository: IRecommendationRepository,
        @ApplicationScope applicationScope: CoroutineScope,
        @ApplicationContext context: Context,
        settings: Settings,
        programManager: HomescreenProgramManager,
        channelManager: HomescreenChannelManager
    ) = HomescreenContentManager(
        recommendationRepository,
        applicationScope,
        context,
        settings,
        programManager,
        channelManager
    )

    @Provides
    @Singleton
    fun provideHomescreenChannelManager(
        @ApplicationContext applicationContext: Context,
        settings: Settings
    ): HomescreenChannelManager =
        HomescreenChannelManager(
            applicationContext,
            settings
        )

    @Provides
    @Singleton
    fun provideHomescreenProgramManager(
        @ApplicationContext applicationContext: Context,
        settings: Settings
    ): HomescreenProgramManager =
        HomescreenProgramManager(
            applicationContext,
            settings
        )
}
