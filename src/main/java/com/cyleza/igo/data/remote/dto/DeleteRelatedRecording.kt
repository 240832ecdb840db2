/*
 * Lists the DeleteRelatedRecordings choices, each constant holding a fixed integer value.
 */
package com.cyleza.igo.data.remote.dto

enum class DeleteRelatedRecording(
    public val `value`: Int
) {
    All(0),
    Scheduled(1),
    Recorded(2),
}
