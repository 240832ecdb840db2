/*
 * Formats the hash code as eight hex digits, e.g. [0x00000abc].
 */
package com.cyleza.igo.ui.androidtv.utils

import androidx.fragment.app.Fragment

fun Fragment.formatHashCode(): String {
    return String.format("[0x%08x]", this.hashCode())
}
