/*
 * Holds one channel row read from the TV provider: its nullable text columns and its row id.
 */
package com.cyleza.igo.ui.androidtv.homescreen

data class ResolverQueryChannelEntity(
    val description: String?,
    val type: String?,
    val internalProviderData: String?,
    val internalProviderId: String?,
    val displayName: String?,
    val packageName: String?,
    val _id: Long
)
