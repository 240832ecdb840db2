package com.cyleza.igo.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.cyleza.igo.coroutines.ApplicationScope
import com.cyleza.igo.data.IEpgRepository
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.utils.DateTimeUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalDateTime
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class SyncNowOnTvWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val epgRepository: IEpgRepository,
    private val uiStateRepository: IUIStateRepository,
    private val userProfileRepository: IUserProfileRepository,
    private val programDao: ProgramDao,
    ) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        Timber.d("doWork - waiting for timer")
        // Suspends until the timer emits, so currentTime and currentMinute read below come after
        // it is set.
        uiStateRepository.timer.first()
        Timber.d("doWork - timer set")
        Timber.d("Synchronizing NowOnTv at ${uiStateRepository.currentTime} (local time: ${LocalDateTime.now()})")
        val nextSync: LocalDateTime? =
            DateTimeUtils.dateTimeFromMillis(inputData.getLong("nextSync", 0L).takeIf { it != 0L })
        Timber.d("NowOnTv next sync scheduled for: $nextSync")

        epgRepository.refreshNowOnTv()

        // Deferred only when nextSync is after the start of the current minute: with currentMinute
        // 10:05, a nextSync of 10:05 fetches now and 10:06 waits.
        if (nextSync != null && !nextSync.isBefore(uiStateRepository.currentMinute.plusNanos(1))) {
            // If nextSync is set in the future, enqueue next sync at this time
            // and return Result.success
            // (to handle cases when the worker was started before the next sync time).
            enqueueNextWorkRequest(uiStateRepository.currentTime, nextSync)
            return Result.success()
        }

        val fetchJitter =
            // Random delay only when the sync is due in the current minute;
            // no delay when nextSync is missing or already in the past.
            if (nextSync != null && !nextSync.isBefore(uiStateRepository.currentMinute))
                Random.nextLong(0, 55.seconds.inWholeMilliseconds)
            else
                0L
        val token = userProfileRepository.token
        val fetchResult = epgRepository.fetchNowOnTv(fetchJitter, token)
        if (fetchResult is com.cyleza.igo.utils.Result.Failure) {
            // Fetch failed: keep the previous next sync time.
            enqueueNextWorkRequest(uiStateRepository.currentTime, nextSync)
            return Result.failure()
        }
        val shortestProgram = programDao.programsAfterTime(uiStateRepository.currentMinute)
            .minByOrNull { it.broadcastEndTime }
        // Picks a random whole minute inside the program that ends soonest: 20:00–20:30 gives
        // 0..28 minutes, so 20:00 to 20:28; a program of one minute or less gives its start.
        val newNextSync: LocalDateTime? = shortestProgram?.let {
            val programDurationMinutes =
                Duration.between(it.broadcastStartTime, it.broadcastEndTime.minusMinutes(1))
                    .toMinutes()
            it.broadcastStartTime
                .plusMinutes(
                    if (programDurationMinutes > 0) {
                        Random.nextLong(0, programDurationMinutes)
                    } else {
                        0
                    }
                )
                ?: uiStateRepository.currentMinute.plusMinutes(Random.nextLong(15, 30))
        } ?: uiStateRepository.currentMinute.plusMinutes(Random.nextLong(15, 30))
        // If all programs in the fetched data are in the past, the shortestProgram
        // will be null. Reset nextSync to current time + jitter (15 - 30 min).
        Timber.d("NowOnTv next shortest program: $shortestProgram")
        Timber.d("NowOnTv next sync at: $newNextSync")
        epgRepository.refreshNowOnTv(true)
        enqueueNextWorkRequest(uiStateRepository.currentTime, newNextSync)
        return Result.success()
    }

    private fun enqueueNextWorkRequest(
        currentTime: LocalDateTime,
        nextSync: LocalDateTime?,
    ) {
        // Delay to the next whole minute: 10:05:42.3 waits 17.7 s; exactly 10:05:00 waits a full
        // 60 s.
        val workDelay = Duration.between(
            currentTime,
            (currentTime.plusMinutes(1).withSecond(0).withNano(0)),
        )
        Timber.d("enqueueNextWorkRequest - current time: $currentTime, next sync: $nextSync")
        Timber.d("NowOnTv next sync work delay: $workDelay")
        val syncWorkRequest = OneTimeWorkRequestBuilder<SyncNowOnTvWorker>()
            .addTag("syncNowOnTvWorker")
            .setInitialDelay(workDelay)
            .setInputData(
                workDataOf("nextSync" to DateTimeUtils.dateTimeToMillis(nextSync))
            )
            .build()
        // Enqueued from the application scope once WorkManager reports this run as finished; KEEP
        // drops a request while work under the same unique name is still uncompleted.
        applicationScope.launch(Dispatchers.IO) {
            val workManager = WorkManager.getInstance(context)
            while (workManager.getWorkInfoById(id).get()?.state?.isFinished == false) {
                delay(100)
            }
            enqueueSyncNowOnTvWorkRequest(context, syncWorkRequest)
            Timber.d("NowOnTv next sync enqueued")
        }
    }
}
