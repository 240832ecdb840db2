package com.cyleza.igo.data.remote.dto

/**
 * Represents the general type of a device.
 *
 * @property value The integer representation of the device type.
 */
enum class GeneralDeviceType(val value: Int) {

    /**
     * Represents an unknown device type.
     */
    Unknown(0),

    /**
     * Represents a tablet device.
     */
    Tablet(1),

    /**
     * Represents a personal computer (PC).
     */
    PersonalComputer(2),

    /**
     * Represents a smartphone.
     */
    Smartphone(3),

    /**
     * Represents a television (TV).
     */
    TV(4),
}
