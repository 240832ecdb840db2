/*
 * Geolocation settings configured from a bootstrap response: an EnumSet of allowed operations and
 * region strings.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.BootstrapResponse
import java.util.EnumSet

interface IGeolocationRepository {

    fun configure(response: BootstrapResponse)
    val allowedOperations: EnumSet<GeolocationAllowedOperations>

    val regions: List<String>
}
