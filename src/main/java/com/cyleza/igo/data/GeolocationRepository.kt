/*
 * Keeps the geolocation limits from a bootstrap response, namely which operations are allowed and
 * which region codenames apply. configure must run before either property is read.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.BootstrapResponse
import java.util.EnumSet

internal class GeolocationRepository : IGeolocationRepository {
    /**
     * lateinit: reading this before configure throws UninitializedPropertyAccessException.
     */
    override lateinit var allowedOperations: EnumSet<GeolocationAllowedOperations>
    override lateinit var regions: List<String>

    override fun configure(response: BootstrapResponse) {
        // A fresh set on each call means a repeated configure replaces the earlier operations
        // instead of adding to them.
        allowedOperations = EnumSet.noneOf(GeolocationAllowedOperations::class.java)
        // When the response has no operations object, the set stays empty and nothing is allowed.
        response.geolocalizationOperations?.let {
            if (it.browse) allowedOperations.add(GeolocationAllowedOperations.Browse)
            if (it.login) allowedOperations.add(GeolocationAllowedOperations.Login)
            if (it.purchase) allowedOperations.add(GeolocationAllowedOperations.Purchase)
            if (it.register) allowedOperations.add(GeolocationAllowedOperations.Register)
            if (it.watch) allowedOperations.add(GeolocationAllowedOperations.Watch)
        }
        // Missing regions become an empty list.
        regions = response.regions?.map { it.codename } ?: listOf()
    }
}
