/*
 * Orders assets by their order field, casting both arguments to Asset before comparing.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import kotlin.comparisons.compareValues

private class AssetOrderComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        // compareValues returns negative, zero or positive as the first order is below, equal to
        // or above the second.
        return compareValues((first as Asset).order, (second as Asset).order)
    }
}
