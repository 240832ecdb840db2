package com.cyleza.igo.data.remote.dto

/**
 * Fixed numeric codes; changing a value stops matching codes received elsewhere.
 */
object CapErrorCodes {
  const val InvalidSession: Int = 9801
  const val SessionLimitExceeded: Int = 9811
  const val NoTimeLeft: Int = 9812
  const val MediaContentIsBlackouted: Int = 9813
  const val SessionRevoked: Int = 9814
  const val UnavailablePpv: Int = 9815
}
