/*
 * Names six integer error codes as constants, so checks compare against names, not bare numbers.
 */
package com.cyleza.igo.data.remote.dto

object CapErrorCodes {
  const val invalidSession: Int = 9801
  const val sessionLimitExceeded: Int = 9811
  const val noTimeLeft: Int = 9812
  const val mediaContentIsBlackouted: Int = 9813
  const val sessionRevoked: Int = 9814
  const val unavailablePpv: Int = 9815
}
