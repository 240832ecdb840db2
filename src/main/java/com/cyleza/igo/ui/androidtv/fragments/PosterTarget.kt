/*
 * Receives a loaded poster from the image loader and places it on the details row through a
 * crossfade from an empty start drawable. The fade lasts for the poster fade duration resource,
 * and the start and error callbacks do nothing.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.graphics.drawable.Drawable

import androidx.leanback.widget.DetailsOverviewRow

import coil.drawable.CrossfadeDrawable
import coil.target.Target

import com.cyleza.igo.ui.androidtv.R

class PosterTarget(private val row: DetailsOverviewRow, private val fragment: AssetFragment): Target {

    override fun onSuccess(result: Drawable) {
        CrossfadeDrawable(
            null,
            result,
            durationMillis = fragment.resources.getInteger(R.integer.asset_poster_fade_duration),
            fadeStart = false,
        ).apply {
            start()
            row.imageDrawable = this
        }
    }

    override fun onError(error: Drawable?) {}

    override fun onStart(placeholder: Drawable?) {}
}
