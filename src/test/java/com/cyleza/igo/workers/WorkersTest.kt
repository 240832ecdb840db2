/*
 * Each test runs one worker directly, without enqueuing it. runWorker builds WorkerParameters,
 * asks the shared worker factory for the worker by class name and awaits its doWork in the test's
 * coroutine. The effects are then read from the backend's UI state repository, the settings and
 * the EPG repository. Each read waits on a flow until the expected value arrives, under a timeout.
 * The init block must run before any worker: WorkManager has to exist for the workers to enqueue
 * their next run, and the installed version name is set below the server's offer.
 */
package com.cyleza.igo.workers

import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cyleza.igo.data.Backend
import com.cyleza.igo.data.Repositories
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.utils.UtilsModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BootstrapArea
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The three workers as WorkManager gets them in the app: HiltWorkerFactory (hilt-work) over the
 * component's map of worker class names to the workers' assisted factories, each worker's
 * dependencies as the repositories' provide methods build them, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val backend = Backend()

    /**
     * Property initialisers and this block run in declaration order. The backend therefore exists
     * here, and the settings, repositories and factory below are built after WorkManager is set
     * up.
     */
    init {
        // The workers enqueue their next run (WorkManager stays from test to test).
        if (!WorkManager.isInitialized()) WorkManager.initialize(backend.context, Configuration.Builder().build())
        // An installed 0.9.0: older than the 1.2.0 the server offers, and below its minimum 1.0.0.
        shadowOf(backend.context.packageManager).getInternalMutablePackageInfo(backend.context.packageName).versionName = "0.9.0"
    }

    /**
     * Settings from the app's own provider on the backend context, with apiUrl pointed at the stub
     * server. The repositories below are built over them.
     */
    private val settings = UtilsModule.provideSettings(backend.context).apply { apiUrl = backend.server.url }
    private val repositories = Repositories(backend, settings = settings)

    /**
     * Each Provider is a lambda that is evaluated on every get, so the dependencies are looked up
     * whenever a worker is created.
     */
    private val workerFactory = with(backend) {
        val scope = Provider { scope }
        val settings = Provider { settings }
        val uiState = Provider { uiStateRepository }
        val configuration = Provider { repositories.configurationRepository }
        // The keys are the workers' fully qualified class names, the same names runWorker passes,
        // and the factory finds each worker by them. The cast to the map type provideFactory takes
        // cannot be checked at run time, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf(
            AppVersionCheckWorker::class.java.name to AppVersionCheckWorker_AssistedFactory_Impl.create(
                AppVersionCheckWorker_Factory.create(scope, settings, uiState, configuration)),
            MaintenanceCheckWorker::class.java.name to MaintenanceCheckWorker_AssistedFactory_Impl.create(
                MaintenanceCheckWorker_Factory.create(scope, settings, uiState, configuration)),
            SyncNowOnTvWorker::class.java.name to SyncNowOnTvWorker_AssistedFactory_Impl.create(
                SyncNowOnTvWorker_Factory.create(scope, Provider { repositories.epgRepository }, uiState,
                    Provider { repositories.userProfileRepository }, Provider { DatabaseModule.provideProgramDao(db) })),
        ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>)
    }

    private suspend fun runWorker(name: String): ListenableWorker.Result {
        // A new executor is made for each run. It serves as the background executor and, wrapped,
        // as the task executor.
        val executor = Executors.newSingleThreadExecutor()
        // The input data is empty and there are no tags. The two trailing lambdas are the progress
        // and foreground updaters, and each throws if a worker calls it.
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), workerFactory,
            { _, _, _ -> error("no progress is reported") }, { _, _, _ -> error("no foreground is asked for") })
        // createWorker looks the name up in the map and builds the worker through its assisted
        // factory. The cast assumes a CoroutineWorker, and doWork runs in the caller's coroutine.
        return (workerFactory.createWorker(backend.context, name, parameters) as CoroutineWorker).doWork()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theVersionCheckWorkerRaisesTheAppUpdateFlagWhenTheServerOffersANewerVersion() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), runWorker(AppVersionCheckWorker::class.java.name))
        // With 0.9.0 installed by init, the server's version is newer. `first { it }` suspends
        // until the flag emits true, and withTimeout fails the test after 5 s.
        withTimeout(5_000) { backend.uiStateRepository.appUpdateAvailable.first { it } }
        assertEquals("1.2.0", settings.appVersionCheckInfo!!.minimumVersion)
    }

    @Test
    fun theMaintenanceWorkerSeesTheServersMaintenanceSwitch() = runBlocking {
        // Switches maintenance on in the stub server's bootstrap area before the worker fetches
        // it.
        backend.server.area<BootstrapArea>().maintenance = true
        assertEquals(ListenableWorker.Result.success(), runWorker(MaintenanceCheckWorker::class.java.name))
        withTimeout(5_000) { backend.uiStateRepository.appMaintenanceMode.first { it } }
        // Without this line the test would return the Boolean from `first`, and JUnit runs only
        // test methods that return void.
        Unit
    }

    @Test
    fun theNowOnTvWorkerRefreshesWhatIsOnEachChannelNow() = runBlocking {
        // The worker runs once the app knows whether someone is signed in, as it does after start.
        withTimeout(10_000) { repositories.userProfileRepository.isAuthenticated.first { it != null } }
        // The worker is run only after isAuthenticated has emitted a non-null value.
        assertEquals(ListenableWorker.Result.success(), runWorker(SyncNowOnTvWorker::class.java.name))
        // The minute is read after the worker has run. Each programme kept must start at or before
        // that minute and end after it.
        val time = backend.uiStateRepository.currentMinute
        // `first { it.isNotEmpty() }` skips any empty emission and waits for a filled list.
        val onAir = repositories.epgRepository.nowOnTv.first { it.isNotEmpty() }
            .filter { it.broadcastStartTime <= time && time < it.broadcastEndTime }
        // One programme on air on each of the catalogue's five channels.
        assertEquals(5, onAir.map { it.channelId }.toSet().size)
        // Five distinct channels and five programmes together mean exactly one programme per
        // channel. A second on-air programme on any channel would push this count above five.
        assertEquals(5, onAir.size)
    }
}
