/*
 * Extension builders on Warning that turn banner and section problems into recoverable warning
 * failures with no title. The size, type or codename goes into the message, and a null value
 * prints as "null".
 */
package com.cyleza.igo.utils

import android.content.Context
import com.cyleza.igo.data.model.Section

object Warnings {

    fun Warning.unsupportedBannerSize(context: Context, size: String?): IFailure =
        Warning("Unsupported banner size: $size")

    fun Warning.unsupportedSectionType(context: Context, type: Section.Type, codename: String?): IFailure =
        Warning("Unsupported section type \"$type\" for codename: \"$codename\"")

    fun Warning.cacheIsStillValid(context: Context, type: Section.Type, codename: String?): IFailure =
        Warning("Cache is still valid for section of codename \"$codename\" and type \"$type\"")
}
