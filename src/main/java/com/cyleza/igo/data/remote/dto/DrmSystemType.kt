/*
 * Lists three DRM systems, each paired with a fixed integer value.
 */
package com.cyleza.igo.data.remote.dto

enum class DrmSystemType(val value: Int) {
    PlayReady(1),
    Widevine(2),
    FairPlay(3),
}
