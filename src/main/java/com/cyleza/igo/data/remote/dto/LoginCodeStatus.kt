/*
 * Login code states, mapped to the JSON names "0" to "2"; value repeats each number.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.Json

@Suppress("unused")
enum class LoginCodeStatus(val value: Int) {
    @Json(name = "0") AuthenticationConfirmed(0),
    @Json(name = "1") WaitingForAuthentication(1),
    @Json(name = "2") TokenExpired(2)
}
