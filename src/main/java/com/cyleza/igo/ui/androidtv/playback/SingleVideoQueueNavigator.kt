/*
 * Gives the media session one fixed description for a single video asset. TimelineQueueNavigator
 * asks for a description for each timeline window, and every window gets the same one built from
 * the asset.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.content.Context
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.utils.formatTitle

class SingleVideoQueueNavigator(private val context: Context, asset: Asset, mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {

    /**
     * Built from the constructor's asset on the first request, then reused.
     */
    private val mediaDescriptionCompat: MediaDescriptionCompat by lazy {
        getMediaDescription(asset)
    }

    /**
     * Both arguments are ignored, so every queue item shows the same title, description and media
     * id.
     */
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat = mediaDescriptionCompat

    fun getMediaDescription(asset: Asset): MediaDescriptionCompat =
            MediaDescriptionCompat.Builder()
                    .setTitle(asset.formatTitle(context = context))
                    .setDescription(asset.description)
                    .setMediaId(asset.id)
                    .build()
}
