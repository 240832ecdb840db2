/*
 * Adds one loaded chunk of channels and programs to the guide and updates the guide state as
 * chunks arrive. Chunk 0 switches the guide to Content, and the chunk whose index is totalCount -
 * 1 switches it to Loaded, so chunk indexes start at 0.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.dratarel.androidtvprogramguide.AutoScrollDestination
import com.dratarel.androidtvprogramguide.ProgramGuideFragment
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule
import org.threeten.bp.LocalDate
import timber.log.Timber

internal fun GridEpgFragment.onChunkLoaded(
    uniqueId: Int,
    scrollToNow: Boolean,
    channels: List<GridEpgFragment.SimpleChannel>,
    programs: Map<String, List<ProgramGuideSchedule<GridEpgFragment.SimpleProgram>>>,
    date: LocalDate,
    time: Long,
    totalCount: Int
) {
    // The first chunk replaces the grid data, unless only the remaining data is being loaded
    if (uniqueId == 0 && !scrollToNow) {
        setData(
            channels,
            programs,
            date
        )
    } else {
        addData(
            channels,
            programs
        )
    }
    Timber.d("Chunk $uniqueId data was added to EPG after ${System.currentTimeMillis() - time}ms")
    if (uniqueId == 0) setState(ProgramGuideFragment.State.Content)
    // With totalCount 3, only chunk 2 sets Loaded. With totalCount 1, chunk 0 sets Content and
    // then Loaded.
    if (uniqueId == totalCount - 1) {
        setState(ProgramGuideFragment.State.Loaded)
        // On the last chunk, a pending refocus scrolls to the last selected channel and selects
        // its first or last entry, based on autoScrollDestination. The flag is then cleared, so
        // the refocus happens only once.
        if (refocusOnGridRequired) {
            lastSelectedChannelCodename?.let {
                scrollToChannelWithId(it, true)
                when (autoScrollDestination) {
                    AutoScrollDestination.Beginning -> setSelectedSchedule(
                        programGuideManager.getChannelEntriesMap()[it]?.first()
                    )

                    AutoScrollDestination.End -> setSelectedSchedule(
                        programGuideManager.getChannelEntriesMap()[it]?.last()
                    )

                    else -> Unit
                }
            }
            programGuideGrid.requestFocus()
            refocusOnGridRequired = false
        }
    }
}
