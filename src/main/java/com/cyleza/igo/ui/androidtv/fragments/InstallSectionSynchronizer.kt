/*
 * Hands a row's section to the configuration view model to install its data synchronizer.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.ui.androidtv.fragments.ListOfListsFragment.SectionWithListRow

suspend fun ListOfListsFragment.installSectionSynchronizer(sectionRow: SectionWithListRow) {
    configurationViewModel.installDataSynchronizer(sectionRow.section)
}
