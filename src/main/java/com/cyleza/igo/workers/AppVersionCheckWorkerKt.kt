/*
 * Enqueues app version check work under one unique name with KEEP, so at most one unfinished
 * request exists under that name. Stopping cancels every request that carries the tag.
 */
@file:JvmName("AppVersionCheckWorkerKt")

package com.cyleza.igo.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import timber.log.Timber

private const val WORK_NAME = "appVersionCheck"
private const val WORK_TAG = "appVersionCheckWorker"

/**
 * The request is built once with no delay, so starting runs the first check as soon as WorkManager
 * allows.
 */
private val appVersionCheckWorkRequest = OneTimeWorkRequestBuilder<AppVersionCheckWorker>()
    .addTag(WORK_TAG)
    .build()

internal fun enqueueAppVersionCheckWorkRequest(
    context: Context,
    workRequest: OneTimeWorkRequest = appVersionCheckWorkRequest
) {
    // The label only tells this shared default request apart from a delayed follow-up that the
    // worker builds.
    Timber.d(
        "Enqueuing AppVersionCheck work request - ${
            if (workRequest == appVersionCheckWorkRequest) "immediate first" else "delayed next"
        } version check."
    )

    WorkManager.getInstance(context).enqueueUniqueWork(
        WORK_NAME,
        ExistingWorkPolicy.KEEP, // Do not replace work request if already running/enqueued.
        workRequest
    )
}

fun startRecurringAppVersionCheckWorker(context: Context) {
    enqueueAppVersionCheckWorkRequest(context)
}

fun stopRecurringAppVersionCheckWorker(context: Context) {
    WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
}
