/*
 * Lists the two log-in methods: by code or by credentials.
 */
package com.cyleza.igo.utils

enum class LogInMethod {
    LOG_IN_WITH_CODE, LOG_IN_WITH_CREDENTIALS
}
