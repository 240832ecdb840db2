/*
 * Enqueues maintenance-check work through WorkManager under one unique name, so a new request is
 * dropped while an earlier one is unfinished. Starting submits a prebuilt immediate request, and
 * stopping cancels all work that carries the shared tag.
 */
@file:JvmName("MaintenanceCheckWorkerKt")

package com.cyleza.igo.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import timber.log.Timber

private const val WORK_TAG = "maintenanceModeCheckWorker"
private const val WORK_NAME = "maintenanceModeCheck"
private val maintenanceCheckWorkRequest =
    OneTimeWorkRequestBuilder<MaintenanceCheckWorker>().addTag(WORK_TAG).build()

internal fun enqueueMaintenanceCheckWorkRequest(
    context: Context,
    workRequest: OneTimeWorkRequest = maintenanceCheckWorkRequest,
) {
    Timber.d("Enqueuing MaintenanceCheck work request - ${(if (workRequest == maintenanceCheckWorkRequest) "immediate first" else "delayed next")} maintenance check.")
    // KEEP means a request is ignored, not queued, while work named WORK_NAME is still pending or
    // running.
    WorkManager.getInstance(context)
        .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
}

fun startRecurringMaintenanceCheckWorker(context: Context) {
    enqueueMaintenanceCheckWorkRequest(context)
}

fun stopRecurringMaintenanceCheckWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelAllWorkByTag(WORK_TAG)
}
