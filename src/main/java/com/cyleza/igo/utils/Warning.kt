package com.cyleza.igo.utils

/**
 * Both overloads always flag the failure for Sentry. The message-only form leaves the title null.
 */
object Warning : Failure() {
    operator fun invoke(title: String, message: String): IFailure =
        FailureData(title, message, Type.Warning, shouldBeSendToSentry = true)

    operator fun invoke(message: String): IFailure =
        FailureData(null, message, Type.Warning, shouldBeSendToSentry = true)
}
