package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

/**
 * Install a data synchronizer for current recordings section.
 *
 * @param section Recordings section.
 */
internal suspend fun SectionRepository.recordingsDataSynchronizer(section: Section) {
    Timber.d("Installing recordings data synchronizer for section \"${section.codename}\".")
    // Suspends while the recordings flow is collected, and a new emission cancels any work still
    // running for the previous one.
    recordingsRepository.recordings.collectLatest(recordingsDataSynchronizerCollector(section, this))
}
