/*
 * Gives each allowed operation its own bit: Browse 1, Login 2, Purchase 4, Register 8, Watch 16.
 */
package com.cyleza.igo.data

enum class GeolocationAllowedOperations(val value: Int) {
    Browse(1 shl 0),
    Login(1 shl 1),
    Purchase(1 shl 2),
    Register(1 shl 3),
    Watch(1 shl 4),
}
