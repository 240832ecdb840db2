/*
 * Pairs a DRM scheme with the license server URI used for it.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.DrmScheme

data class DrmLicenseRequestInfo(val drmScheme: DrmScheme, val licenseServerUri: String)
