package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section

import kotlin.comparisons.compareValues

/**
 * Comparator for ordering [Section]s.
 *
 * @property orderByIndex Sections order.
 */
internal class SectionsOrderComparator(private val orderByIndex: Map<String, Int>) : Comparator<Section> {

    /**
     * @see [Comparator.compare]
     */
    override fun compare(o1: Section, o2: Section) = compareValues(orderByIndex[o1.codename], orderByIndex[o2.codename])
}
