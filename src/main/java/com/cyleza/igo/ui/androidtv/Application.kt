/*
 * Sets up app-wide services when the process starts. onCreate first initializes the time-zone
 * library and runs the overridable onConfigure hook. It then starts Sentry when a DSN is
 * configured and requests the configuration repository through a Hilt entry point. Finally it
 * installs a Coil image loader with memory caching disabled. WorkManager gets its configuration
 * from here, using the injected Hilt worker factory so workers can receive dependencies.
 * Configuration and memory callbacks are only logged.
 */
package com.cyleza.igo.ui.androidtv

import android.net.Uri
import android.os.StrictMode

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy

import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.IConfigurationRepository
import com.cyleza.igo.utils.Settings
import com.jakewharton.threetenabp.AndroidThreeTen

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

open class Application : android.app.Application(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var settings: Settings

    /**
     * Lets code without field injection obtain the singleton configuration repository from the
     * Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryModuleEntryPoint {
        fun configurationRepository(): IConfigurationRepository
    }

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        // Subclasses hook in here, after the time library is ready and before Sentry starts.
        onConfigure()
        initializeSentry()

        EntryPointAccessors.fromApplication(applicationContext,
            RepositoryModuleEntryPoint::class.java)
            .configurationRepository()

        Coil.setImageLoader(
            ImageLoader.Builder(applicationContext).
            memoryCachePolicy(CachePolicy.DISABLED).build()
        )
    }

    open fun onConfigure() {}

    private fun initializeSentry() {
        // With a null or blank DSN, Sentry is not initialized at all, and the debug tag below is
        // not set either.
        if (settings.sentryDsn.isNullOrBlank()) return

        // Initializing Sentry can be done synchronously
        // but it may require disk writes, in this case,
        // we temporarily enable thread policy here
        val oldThreadPolicy = StrictMode.allowThreadDiskWrites()

        try {
            SentryAndroid.init(this) { options ->
                options.dsn = settings.sentryDsn
                // The environment is the host part of apiUrl, so events are grouped by backend
                // server. A URL without a host gives null.
                options.environment = Uri.parse(settings.apiUrl).host

                options.isEnableUserInteractionTracing = true
                options.isEnableUserInteractionBreadcrumbs = true
                options.isAttachViewHierarchy = true
                // Events whose logger is "Timber" are dropped, and all others pass through
                // unchanged.
                options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
                    if (event.logger == "Timber")
                        null
                    else
                        event
                }
                options.beforeSendTransaction = SentryOptions.BeforeSendTransactionCallback { transaction, hint ->
                    transaction
                }
            }
        } finally {
            // Restores the previous thread policy even if init throws, so the disk-write allowance
            // lasts only for initialization.
            StrictMode.setThreadPolicy(oldThreadPolicy)
            Sentry.setTag("debug", "false")
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("onConfigurationChanged")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.d("onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Timber.d("onTrimMemory - level $level")
    }

    private fun enableStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build()
        )

        Timber.v("Strict mode enabled")
    }

    /**
     * WorkManager asks for this configuration, so workerFactory must already be injected by the
     * time it does.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

}
