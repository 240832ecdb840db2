/*
 * Holds three banner slot template names as compile-time string constants, each equal to its own
 * name.
 */
package com.cyleza.igo.data.remote.dto

object BannerSlotTemplates {
    const val BannerCategories = "BannerCategories"
    const val BannerExtravaganza = "BannerExtravaganza"
    const val BannerExtravaganzaWithCarousel = "BannerExtravaganzaWithCarousel"
}
