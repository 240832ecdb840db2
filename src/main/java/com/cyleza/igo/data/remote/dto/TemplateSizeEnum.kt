/*
 * Gives each of four template sizes an integer value, from 3 to 11.
 */
package com.cyleza.igo.data.remote.dto

enum class TemplateSizeEnum(
    val `value`: Int,
) {
    Small(3),
    Medium(5),
    Large(7),
    XLarge(11),
}
