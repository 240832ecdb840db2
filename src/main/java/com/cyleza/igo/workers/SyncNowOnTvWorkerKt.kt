/*
 * Enqueues SyncNowOnTvWorker runs under one unique name with KEEP, so a request is dropped while
 * earlier sync work is unfinished. Starting submits a prebuilt immediate request, the worker
 * chains its own delayed requests, and stopping cancels all tagged work.
 */
@file:JvmName("SyncNowOnTvWorkerKt")

package com.cyleza.igo.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import timber.log.Timber

private const val WORK_TAG = "syncNowOnTvWorker"
private const val WORK_NAME = "syncNowOnTv"
private const val WORK_DATA_NEXT_SYNC = "nextSync"
/**
 * Carries no input data, so the worker reads nextSync as 0, treats it as missing and fetches
 * without jitter.
 */
private val syncNowOnTvWorkRequest = OneTimeWorkRequestBuilder<SyncNowOnTvWorker>()
    .addTag(WORK_TAG)
    .build()

internal fun enqueueSyncNowOnTvWorkRequest(
    context: Context,
    workRequest: OneTimeWorkRequest = syncNowOnTvWorkRequest
) {
    Timber.d("Enqueuing SyncNowOnTv work request - ${(if (workRequest == syncNowOnTvWorkRequest) "immediate first" else "delayed next")} sync.")
    WorkManager
        .getInstance(context)
        .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
}

fun startRecurringSyncNowOnTvWorker(context: Context) {
    enqueueSyncNowOnTvWorkRequest(context)
}

fun stopRecurringSyncNowOnTvWorker(context: Context) {
    WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
}
