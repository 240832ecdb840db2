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

    /**
     * Runs action on a failure, which fits any Result, so `onFailure { return it }` hands it on.
     */
    inline fun onFailure(action: (Failure) -> Unit): Result<T> {
        if (this is Failure) action(this)
        return this
    }

    fun getOrNull(): T? = (this as? Success)?.value
}
