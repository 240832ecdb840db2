/*
 * Adds the MaintenanceCheckWorker assisted factory to a multibound map keyed by the worker's fully
 * qualified class name, the string used to look it up.
 */
package com.cyleza.igo.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MaintenanceCheckWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.cyleza.igo.workers.MaintenanceCheckWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MaintenanceCheckWorker_AssistedFactory factory);
}
