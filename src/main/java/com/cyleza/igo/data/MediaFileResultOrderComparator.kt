/*
 * Sorts media file results in ascending orderNumber order, for use with sorting calls.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.MediaFileResult

class MediaFileResultOrderComparator : Comparator<MediaFileResult> {
    override fun compare(o1: MediaFileResult, o2: MediaFileResult): Int =
        compareValues(o1.orderNumber, o2.orderNumber)
}
