/*
 * Maps a code string to an age-rating country, falling back to Default when no entry's value
 * matches.
 */
package com.cyleza.igo.utils

enum class AgeRatingCountry(val value: String) {
    // @formatter:off
    Default("default"),
    Poland("pl"),
    None("none"),
    // @formatter:on
        ;

    companion object {

        fun fromValue(value: String): AgeRatingCountry {
            return AgeRatingCountry.values().find { it.value == value } ?: Default
        }
    }
}
