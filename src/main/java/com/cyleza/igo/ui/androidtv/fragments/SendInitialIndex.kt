/*
 * Seeds the position queue with 0 so processing begins at the first row.
 */
package com.cyleza.igo.ui.androidtv.fragments

import kotlinx.coroutines.channels.Channel

suspend fun ListOfListsFragment.sendInitialIndex(positionQueue: Channel<Int>) {
    positionQueue.send(0)
}
