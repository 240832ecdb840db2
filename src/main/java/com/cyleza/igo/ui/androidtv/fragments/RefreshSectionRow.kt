/*
 * Refreshes one row's section through the view model and, on success, stores the returned section
 * in the row so later work sees it.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.ui.androidtv.fragments.ListOfListsFragment.SectionWithListRow
import com.cyleza.igo.utils.Result
import kotlin.jvm.internal.Ref
import timber.log.Timber

suspend fun ListOfListsFragment.refreshSectionRow(
    sectionRow: SectionWithListRow,
    position: Ref.IntRef,
    deferred: Boolean
) {
    // The shared position counter is advanced after it has been logged
    Timber.d("Refreshing section: \"${sectionRow.section.codename}\", lastSync: ${sectionRow.section.lastSync}, position: ${position.element++}")
    val result = configurationViewModel.refreshSection(
        sectionRow.section,
        deferred
    )
    if (result is Result.Success) {
        // A success carrying null, or any failure, leaves the row's current section unchanged.
        result.value?.let { sectionRow.section = it }
    }
}
