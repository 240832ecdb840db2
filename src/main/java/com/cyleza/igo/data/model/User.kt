package com.cyleza.igo.data.model

import java.time.LocalDateTime

/**
 * The signed-in user and the tokens of the session.
 */
data class User(val id: Long = 1) {
    var token: String? = null
    var tokenExpirationTime: LocalDateTime? = null
    var refreshToken: String? = null
    var userId: Int = 0
    var email: String? = null
}
