/*
 * Holds a toast's text and whether it shows Short or Long.
 */
package com.cyleza.igo.data

data class ToastMessage(val message: String, val duration: Duration) {
    enum class Duration {
        Short, Long
    }
}
