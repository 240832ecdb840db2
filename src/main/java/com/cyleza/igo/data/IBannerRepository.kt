/*
 * Contract for the guest landing page banner; success may hold no banner.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Banner
import com.cyleza.igo.utils.Result

interface IBannerRepository {

    suspend fun guestLandingPageBanner(): Result<Banner?>
}
