/*
 * Hilt module that supplies app-wide singletons. Settings is built from the application context,
 * and Device from that context plus the injected Settings, so Settings is created first. The
 * module also holds three category string constants.
 */
package com.cyleza.igo.utils

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object UtilsModule {

    const val SENTRY_AUTH_CATEGORY = "authentication"
    const val SENTRY_UISTATE_CATEGORY = "UIState"
    const val SENTRY_UI_LIFECYCLE_ACTIVITY_CATEGORY = "ui.activity.lifecycle"

    @Singleton
    @Provides
    fun provideDevice(
        @ApplicationContext applicationContext: Context,
        settings: Settings
    ): Device {
        return Device(applicationContext, settings)
    }

    @Singleton
    @Provides
    fun provideSettings(
        @ApplicationContext applicationContext: Context,
    ): Settings {
        return Settings(applicationContext)
    }
}
