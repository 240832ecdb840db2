/*
 * Orders per-channel program lists by date, casting both arguments to ProgramsForChannel.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.ProgramsForChannel
import kotlin.comparisons.compareValues

private class ProgramsForChannelDateComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        // compareValues returns negative, zero or positive as the first date is earlier, equal to
        // or later than the second.
        return compareValues((first as ProgramsForChannel).date, (second as ProgramsForChannel).date)
    }
}
