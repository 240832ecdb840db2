/*
 * Named integer constants for two acquire-content error codes.
 */
package com.cyleza.igo.data.remote.dto

object AcquireContentErrorCodes {
    const val InvalidDeviceKey = 9122
    const val Blackouted = 9506
}
