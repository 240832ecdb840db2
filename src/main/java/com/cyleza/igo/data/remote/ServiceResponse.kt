package com.cyleza.igo.data.remote

import com.squareup.moshi.JsonClass

/**
 * Shared base for service responses that carry a [ServiceResult] in `Result`.
 */
abstract class ServiceResponse {

    /**
     * Reading Result before anything has assigned it throws UninitializedPropertyAccessException
     * instead of yielding null.
     */
    lateinit var result: ServiceResult

    /**
     * Standard service result wrapper.
     *
     * @property Success Indicates if the operation was successful.
     * @property Code Result code. Zero means no error.
     * @property MessageCodename If the error is handled on the client side, codename representing specific display message.
     * @property MessageDetails Detailed message describing the error.
     * @property DisplayMessage User-friendly display message.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceResult(
        val success: Boolean = false,
        val code: Int = 0,
        val messageCodename: String? = null,
        val messageDetails: String? = null,
        val displayMessage: String? = null,
    )

    /* Commonly used result codes. */
    class ErrorCodes {
        /**
         * These are plain Int constants, not an enum, so any Code the server sends still
         * deserializes even if it is not listed here. Callers compare ServiceResult.Code against
         * these values. The numbers are neither contiguous nor grouped by meaning, so they must
         * not be renumbered.
         */
        companion object {
            /** Action performed successfully without any errors. */
            const val NoError = 0

            /** At least one validation error occurred. */
            const val ValidationFailed = 2

            /** Requested entity was not found on the server. */
            const val EntityNotFound = 1

            /** Base error when not specified. Use MessageDetails to determine error cause. */
            const val Error = 3

            /** An error occurred while calling the dependent service. */
            const val ServiceContractBroken = 4

            /** Service is not available in this mode of operation. */
            const val ServiceMode = 5

            /** Current user does not have access to the requested entity. */
            const val EntityAccessDenied = 6

            /** An error occurred while accessing the service. */
            const val ServiceNotAvailable = 7

            /** Mismatch in version of two objects. */
            const val ConcurrencyError = 8

            /** User is not valid (attempt to do any action as another user). */
            const val UserNotFound = 9002

            /** An error occurred while processing the token in the request body. */
            const val TokenNotValid = 9003

            /** Login failed: The passed login credentials were not valid. */
            const val InvalidLoginCredentials = 9006

            /** Token has expired. */
            const val TokenIsExpired = 9507

            /** The passed device has attempted to login and the current user has an already registered device. */
            const val DevicesLimitExceeded = 9104

            /** The maximum purchase quantity for the product has been exceeded. */
            const val InsufficientQuota = 9920

            /** Login failed: The passed login credentials were not valid. */
            const val InvalidLogin = 50105

            /** Login failed: This account has been locked. */
            const val AccountLocked = 50106

            /** The passed device key could not be resolved to a specific device. */
            const val InvalidDeviceKey = 9122

            /** The user pin code is invalid. */
            const val PinIsNotValid = 10601
        }
    }
}
