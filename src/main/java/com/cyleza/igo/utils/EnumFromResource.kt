/*
 * Marks a type as exposing a single integer value.
 */
package com.cyleza.igo.utils

interface EnumFromResource {
    val value: Int
}
