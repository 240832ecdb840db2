/*
 * Orders PrimeTime entries by their time field in ascending order, so sorting puts the earliest
 * entry first.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.dratarel.androidtvprogramguide.ProgramGuideFragment

class PrimeTimeComparator<T> : java.util.Comparator<ProgramGuideFragment.PrimeTime> {
    override fun compare(
        o1: ProgramGuideFragment.PrimeTime,
        o2: ProgramGuideFragment.PrimeTime
    ): Int {
        return compareValues(o1.time, o2.time)
    }
}
