/*
 * Keeps the last shown toast so the next one can cancel it.
 */
package com.cyleza.igo.ui.androidtv.utils

import android.widget.Toast

object NavigationUtils {
    var infoToast: Toast? = null
}
