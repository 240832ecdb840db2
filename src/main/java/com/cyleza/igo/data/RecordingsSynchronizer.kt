/*
 * Synchronizes a recordings section against the full list of recording assets. The ids are chosen
 * by section type: all assets, only Recorded ones, or only Scheduled ones. The chosen ids drive
 * the cached-asset lookup and repository.synchronize. After that, the section's lastSync is set to
 * the current minute with seconds and nanoseconds dropped, and then saved. The lambda at the end
 * lets this run as a collector for each new list.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Section

import timber.log.Timber

suspend fun synchronizeRecordings(
    section: Section,
    repository: SectionRepository,
    assets: List<Asset>
) {
    Timber.d("Synchronize recordings data for section \"${section.codename}\".")

    // For example, a MyScheduledRecordings section given three assets, one of them Scheduled, gets
    // one id. Any other section type gets null.
    val ids: List<String>? = when (section.type) {
        Section.Type.MyRecordings -> assets.map { it.id }

        Section.Type.MyRecordedRecordings -> assets.filter { it.recordingStatus == Asset.RecordingStatus.Recorded }
            .map { it.id }

        Section.Type.MyScheduledRecordings -> assets.filter { it.recordingStatus == Asset.RecordingStatus.Scheduled }
            .map { it.id }

        else -> null
    }

    // Only null skips the sync. An empty list still runs the lookup, synchronize and lastSync
    // update.
    if (ids != null) {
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

        repository.sectionDao.update(section)
    }

    // Logged for every call, including skipped section types.
    Timber.d("Recordings data for section \"${section.codename}\" synchronized.")
}

/**
 * The collector of a recordings section's data synchronizer: synchronizes the section with each
 * list of recordings.
 */
internal fun recordingsDataSynchronizerCollector(section: Section, repository: SectionRepository): suspend (List<Asset>) -> Unit =
    { assets -> synchronizeRecordings(section, repository, assets) }
