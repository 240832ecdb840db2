/*
 * Runs one maintenance mode check per WorkManager execution and chains the next execution with a
 * random gap. The range of that gap depends on whether maintenance mode is currently on. doWork
 * waits for the shared timer, picks the range, starts the repository check on the IO dispatcher
 * without awaiting it and passes the target time to enqueueNextWorkRequest. That method enqueues a
 * delayed request through enqueueMaintenanceCheckWorkRequest once this run has finished.
 */
package com.cyleza.igo.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.IConfigurationRepository
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.utils.Settings
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalDateTime
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class MaintenanceCheckWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val settings: Settings,
    private val uiStateRepository: IUIStateRepository,
    private val configurationRepository: IConfigurationRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Wait for the first timer emission before reading the current time.
        uiStateRepository.timer.first()

        Timber.d("Checking maintenance at ${uiStateRepository.currentTime}, local time: ${LocalDateTime.now()}")

        // Only an explicit true selects the When-On range, while false or null selects the
        // When-Off range. Each draw includes the minimum, excludes the maximum and throws if the
        // maximum is not greater than the minimum.
        val maintenanceCheckIntervalSeconds =
            if (uiStateRepository.appMaintenanceMode.value == true) {
                Random.nextLong(
                    settings.appMaintenanceModeCheckMinimumIntervalWhenOn.inWholeSeconds,
                    settings.appMaintenanceModeCheckMaximumIntervalWhenOn.inWholeSeconds
                )
            } else {
                Random.nextLong(
                    settings.appMaintenanceModeCheckMinimumIntervalWhenOff.inWholeSeconds,
                    settings.appMaintenanceModeCheckMaximumIntervalWhenOff.inWholeSeconds
                )
            }

        val scheduledNextMaintenanceModeCheck = uiStateRepository.currentTime.plusSeconds(maintenanceCheckIntervalSeconds)

        // The result of the check does not affect the Result returned below. The interval above
        // was already chosen from the mode value held before this check starts.
        applicationScope.launch(Dispatchers.IO) {
            configurationRepository.checkMaintenanceMode()
        }

        enqueueNextWorkRequest(uiStateRepository.currentTime, scheduledNextMaintenanceModeCheck)

        Timber.d("Next maintenance check scheduled for: $scheduledNextMaintenanceModeCheck")

        return Result.success()
    }

    private fun enqueueNextWorkRequest(currentTime: LocalDateTime, nextCheck: LocalDateTime) {
        // The initial delay is the drawn interval; for example, 900 seconds added to the current
        // time gives a 900 second delay.
        val initialDelay = Duration.between(currentTime, nextCheck)
        val maintenanceCheckWorkRequest = OneTimeWorkRequestBuilder<MaintenanceCheckWorker>()
            .addTag("maintenanceModeCheckWorker")
            .setInitialDelay(initialDelay)
            .build()

        // Enqueued once WorkManager reports this run as finished, so that this run is no longer
        // active.
        applicationScope.launch(Dispatchers.IO) {
            // Unlike the version check worker, this waits at least 100 ms before the first poll.
            // get() blocks, which is why this runs on IO, and a null WorkInfo ends the loop.
            val workManager = WorkManager.getInstance(context)
            do {
                delay(100)
            } while (workManager.getWorkInfoById(id).get()?.state?.isFinished == false)
            enqueueMaintenanceCheckWorkRequest(context, maintenanceCheckWorkRequest)
        }
    }
}
