/*
 * The four recording states; Moshi reads and writes them by constant name.
 */
package com.cyleza.igo.data.remote.dto

enum class RecordingStatus {
    Scheduled, Recorded, Failed, Canceled
}
