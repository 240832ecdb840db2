/*
 * Tests whether a right holds at time: from validFrom inclusive, until validTo exclusive.
 */
package com.cyleza.igo.data.model.extensions

import com.cyleza.igo.data.model.UserRight
import java.time.LocalDateTime

fun UserRight.isValid(time: LocalDateTime): Boolean {
    return (!time.isBefore(validFrom) && time.isBefore(validTo))
}
