/*
 * Parcelable failure contract: an optional title, a message, a severity type and a recoverable
 * flag.
 */
package com.cyleza.igo.utils

import android.os.Parcelable

interface IFailure : Parcelable {
    val title: String?
    val message: String
    val type: Failure.Type
    val recoverable: Boolean
}
