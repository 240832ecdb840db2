/*
 * Maps each connection kind to a fixed integer code, Unknown being 0.
 */
package com.cyleza.igo.data.remote.dto

enum class ConnectionType(val value: Int) {
    Unknown(0),
    Cellular3G(1),
    CellularLte(2),
    Wifi(3),
    Lan(4)
}
