/*
 * Switches the guide to its error state for the given date, passing null as the first argument.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.dratarel.androidtvprogramguide.ProgramGuideFragment
import org.threeten.bp.LocalDate

internal fun GridEpgFragment.setErrorState(date: LocalDate) {
    setState(ProgramGuideFragment.State.Error(null, date))
}
