/*
 * Sorts assets earliest broadcast start first; compareValues ranks a null start time before any
 * value.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset

import kotlin.comparisons.compareValues

internal class AssetBroadcastStartAscComparator<T> : Comparator<Asset> {
    override fun compare(o1: Asset, o2: Asset): Int =
        compareValues(o1.broadcastStartTime, o2.broadcastStartTime)
}
