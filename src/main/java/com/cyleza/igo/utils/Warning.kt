package com.cyleza.igo.utils

/**
 * Both overloads build a recoverable failure. The message-only form leaves the title null.
 */
object Warning : Failure() {
    operator fun invoke(title: String, message: String): IFailure =
        FailureData(title, message, Type.Warning, recoverable = true)

    operator fun invoke(message: String): IFailure =
        FailureData(null, message, Type.Warning, recoverable = true)
}
