/*
 * Keeps a section in step with the now-on-TV program list. Each emitted list becomes a list of
 * ids, cached assets for those ids are loaded, and the section is synchronized. Its last-sync
 * minute is then saved. collectLatest cancels an unfinished pass when a newer list arrives.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

/**
 * Does not return until the nowOnTv flow completes or the caller's coroutine is cancelled.
 */
suspend fun installNowOnTvDataSynchronizer(
    section: Section,
    repository: SectionRepository
) {
    Timber.d("Installing NowOnTv data synchronizer for section \"${section.codename}\".")

    repository.epgRepository.nowOnTv.collectLatest {
        Timber.d("Synchronize NowOnTv data for section \"${section.codename}\".")

        val ids = it.map { program -> program.id }.toList()
        val data = repository.assetDao.cached(
            repository.uiStateRepository.currentMinute,
            repository.settings.programRetentionPeriod,
            *ids.toTypedArray()
        )

        repository.synchronize(
            section,
            data,
            ids
        )

        // Remember time of the last sync.
        section.lastSync = repository.uiStateRepository.currentMinute
            .withSecond(0).withNano(0)

        // Persists the new lastSync, which until here was set only on the in-memory section.
        repository.sectionDao.update(section)

        Timber.d("NowOnTv data for section \"${section.codename}\" synchronized.")
    }
}
