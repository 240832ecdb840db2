/*
 * Marks SyncNowOnTvWorker's WorkManager factory contract as a Dagger assisted factory.
 */
package com.cyleza.igo.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncNowOnTvWorker_AssistedFactory extends WorkerAssistedFactory<SyncNowOnTvWorker> {
}
