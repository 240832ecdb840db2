/*
 * Adds and strips image resizer query parameters on a Uri. resize strips any earlier ones first,
 * so repeated calls do not stack duplicates.
 */
package com.cyleza.igo.ui.androidtv.utils

import android.net.Uri

fun Uri.removeResizerServiceQueryParams(): Uri = this.buildUpon().apply {
    clearQuery()

    // queryParameterNames here is read from the original Uri, not the cleared builder, and every
    // value of a repeated kept name is appended again.
    val queryParamsToKeep =
        queryParameterNames.mapNotNull {
            it.takeUnless { param ->
                listOf("m", "w", "h", "q", "resolution") // parameters added via addResizerServiceQueryParams
                    .contains(param)
            }
        }

    queryParamsToKeep.forEach {
        this@removeResizerServiceQueryParams.getQueryParameters(it).forEach { value ->
            appendQueryParameter(it, value)
        }
    }
}.build()

fun Uri.addResizerServiceQueryParams(mode: String, width: Int, height: Int) =
    this.buildUpon().apply {
        appendQueryParameter("m", mode)
        appendQueryParameter("w", width.toString())
        appendQueryParameter("h", height.toString())

        // default quality value
        appendQueryParameter("q", "90")

        // For width 300 and height 200 this appends m, w=300, h=200, q=90 and resolution=300x200.
        appendQueryParameter("resolution", "${width}x$height")
    }.build()

/*
 * Adds resize query params to resize URI param into expected width and height
 */
fun Uri.resize(width: Int, height: Int): Uri =
    this.removeResizerServiceQueryParams()
        .addResizerServiceQueryParams("resize", width, height)
