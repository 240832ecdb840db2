// Part of the stand-in for the program-guide library (not served), written from the app's
// callers: one cell of a channel's row, a programme or an empty slot (program == null) between
// two programmes.
package com.dratarel.androidtvprogramguide.entity

import org.threeten.bp.Instant

data class ProgramGuideSchedule<T>(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val isClickable: Boolean,
    val displayTitle: String?,
    val program: T?,
) {
    val isCurrentProgram: Boolean
        get() = System.currentTimeMillis() in startsAtMillis until endsAtMillis

    companion object {
        private const val GAP_ID = -1L

        @JvmStatic
        fun <T> createScheduleWithProgram(
            id: Long,
            startsAt: Instant,
            endsAt: Instant,
            isClickable: Boolean,
            displayTitle: String?,
            program: T,
        ) = ProgramGuideSchedule(id, startsAt.toEpochMilli(), endsAt.toEpochMilli(), isClickable, displayTitle, program)

        /**
         * The schedules that overlap [fromMillis, toMillis), in start order, with an empty slot in
         * each gap between two of them; a channel with none gets one empty slot for the whole span.
         */
        @JvmStatic
        fun <T> fillGaps(schedules: List<ProgramGuideSchedule<T>>, fromMillis: Long, toMillis: Long): List<ProgramGuideSchedule<T>> {
            val inSpan = schedules.filter { it.endsAtMillis > fromMillis && it.startsAtMillis < toMillis }
                .sortedBy { it.startsAtMillis }
            if (inSpan.isEmpty()) return listOf(ProgramGuideSchedule(GAP_ID, fromMillis, toMillis, false, null, null))
            val result = ArrayList<ProgramGuideSchedule<T>>()
            for (schedule in inSpan) {
                val previousEnd = result.lastOrNull()?.endsAtMillis
                if (previousEnd != null && previousEnd < schedule.startsAtMillis) {
                    result += ProgramGuideSchedule(GAP_ID, previousEnd, schedule.startsAtMillis, false, null, null)
                }
                result += schedule
            }
            return result
        }
    }
}
