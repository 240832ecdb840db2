/*
 * Schedules the adapter update for a row, then queues the next index; with 3 rows, position 2
 * closes the queue instead.
 */
package com.cyleza.igo.ui.androidtv.fragments

import com.cyleza.igo.data.model.Page
import kotlinx.coroutines.channels.Channel

suspend fun ListOfListsFragment.sendNextPosition(
    page: Page,
    position: Int,
    positionQueue: Channel<Int>
) {
    scheduleAdapterUpdate(page, position)
    if (position + 1 < rows.size) {
        positionQueue.send(position + 1)
    } else {
        positionQueue.close()
    }
}
