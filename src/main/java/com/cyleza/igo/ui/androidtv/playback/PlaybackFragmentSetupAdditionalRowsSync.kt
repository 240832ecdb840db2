package com.cyleza.igo.ui.androidtv.playback

import com.cyleza.igo.data.model.Section

/**
 * Installs the configuration view model's data synchronizer for the given section.
 */
internal suspend fun PlaybackFragment.syncNowOnTvSection(section: Section) {
    configurationViewModel.installDataSynchronizer(section)
}
