package com.cyleza.igo.ui.androidtv.viewmodels

/**
 * A utility class containing flags indicating various parental control states.
 */
object ParentalControl {
    /**
     * The default state where no parental controls are applied.
     */
    const val NOT_RESTRICTED = 0

    /**
     * Indicates that the content is restricted based on the user's age.
     */
    const val AGE_RESTRICTED = 0b01

    /**
     * Indicates that access to the channel is restricted.
     */
    const val CHANNEL_LOCKED = 0b10

    /**
     * Indicates that the content is intended for adults only.
     */
    const val ADULT_ONLY = 0b100
}
