package com.cyleza.igo.utils

/**
 * Result from a function call
 */
sealed class Result<out T : Any?> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Carries Nothing, so a Failure fits any Result<T>.
     */
    data class Failure(val failure: IFailure) : Result<Nothing>()
}
