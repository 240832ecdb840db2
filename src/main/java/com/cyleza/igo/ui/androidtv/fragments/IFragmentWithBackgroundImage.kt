/*
 * Finds the full-size ImageView with a fixed id inside the given parent, or creates one and
 * inserts it there. Repeated calls on the same parent therefore reuse one background view.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.Context
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import com.cyleza.igo.ui.androidtv.R

interface IFragmentWithBackgroundImage {
    fun initBackgroundImageView(context: Context, view: ViewParent): ImageView {
        val parentViewGroup = if (view is ViewGroup) view else null
        var imageView: ImageView? = parentViewGroup?.findViewById(R.id.fragment_background_image_view)
        // When the parent is not a ViewGroup, a new ImageView is returned without being attached.
        if (imageView == null) {
            imageView = ImageView(context)
            imageView.id = R.id.fragment_background_image_view
            // The -1 values are MATCH_PARENT, so the view fills its parent.
            imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            val layoutParent = if (view is ViewGroup) view else null
            // Insert behind all other children so it acts as a background
            layoutParent?.addView(imageView, 0)
        }
        return imageView
    }
}
