/*
 * Sorts assets latest broadcast start first; swapping arguments to compareValues puts null start
 * times last.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset

import kotlin.comparisons.compareValues

internal class AssetBroadcastStartDescComparator<T> : Comparator<Asset> {
    override fun compare(o1: Asset, o2: Asset): Int =
        compareValues(o2.broadcastStartTime, o1.broadcastStartTime)
}
