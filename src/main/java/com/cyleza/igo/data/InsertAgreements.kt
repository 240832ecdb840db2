/*
 * Inserts the agreements in one DAO call and returns its LongArray result.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Agreement

suspend fun UserProfileRepository.insertAgreements(
    agreements: List<Agreement>
): LongArray {
    return agreementDao.insert(*agreements.toTypedArray())
}
