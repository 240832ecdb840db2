/*
 * Runs one app version check per WorkManager execution and chains the next execution itself,
 * giving a recurring check with a random gap. doWork waits for the shared timer, draws the gap,
 * starts the repository check without awaiting it and passes the target time to
 * enqueueNextWorkRequest, which enqueues a delayed request once this run has finished.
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

class AppVersionCheckWorker @AssistedInject constructor(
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

        Timber.d("Checking app version at ${uiStateRepository.currentTime}, local time: ${LocalDateTime.now()}")

        // nextLong includes the minimum, excludes the maximum and throws if the maximum is not
        // greater than the minimum; for example, 3600 and 7200 give a value from 3600 to 7199
        // seconds.
        val appVersionCheckIntervalSeconds = Random.nextLong(
            settings.appVersionCheckMinimumInterval.inWholeSeconds,
            settings.appVersionCheckMaximumInterval.inWholeSeconds
        )

        val scheduledNextVersionCheck = uiStateRepository.currentTime.plusSeconds(appVersionCheckIntervalSeconds)

        // The check is not awaited, so it runs in the application scope and success is returned
        // whatever the check yields.
        applicationScope.launch {
            configurationRepository.checkAppVersion()
        }

        enqueueNextWorkRequest(uiStateRepository.currentTime, scheduledNextVersionCheck)

        Timber.d("Next app version check scheduled for: $scheduledNextVersionCheck")

        return Result.success()
    }

    private fun enqueueNextWorkRequest(currentTime: LocalDateTime, nextCheck: LocalDateTime) {
        val initialDelay = Duration.between(currentTime, nextCheck)
        // The delay is measured from the current time read here, so a 3600 second interval gives a
        // 3600 second initial delay. The tag equals WORK_TAG, so stopping by tag also cancels
        // these follow-up requests.
        val appVersionCheckWorkRequest = OneTimeWorkRequestBuilder<AppVersionCheckWorker>()
            .addTag("appVersionCheckWorker")
            .setInitialDelay(initialDelay)
            .build()

        // KEEP drops a request enqueued while this run is unfinished, so wait until WorkManager
        // reports this run as finished.
        applicationScope.launch(Dispatchers.IO) {
            val workManager = WorkManager.getInstance(context)
            // get() blocks on the WorkInfo future, which is why this runs on Dispatchers.IO. A
            // null WorkInfo ends the loop, because null is not equal to false.
            while (workManager.getWorkInfoById(id).get()?.state?.isFinished == false) {
                delay(100)
            }
            enqueueAppVersionCheckWorkRequest(context, appVersionCheckWorkRequest)
        }
    }
}
