/*
 * Start and stop times of a live advert, both nullable Longs.
 */
package com.cyleza.igo.data

data class LiveAdvertTimeMarker( val startTime: Long?, val stopTime: Long?)
