package com.cyleza.igo.utils

import android.content.Context

/**
 * This object contains methods for producing IFailure instances for different error types.
 */
object Errors {

    fun Error.generalError(
        context: Context,
        cause: String? = null,
        recoverable: Boolean = false
    ): IFailure {
        return Error(
            message = ResourceUtils.getString(context, "atv.general_error") +
                    (cause?.let { "\n\n" + it } ?: ""),
            recoverable = recoverable
        )
    }

    fun Error.networkGeneralError(context: Context, recoverable: Boolean = false): IFailure {
        return Error(
            message = ResourceUtils.getString(context, "atv.warningNetworkError"),
            recoverable = recoverable
        )
    }

    fun Error.deviceIsNotAllowed(context: Context, device: Device): IFailure {
        return Error(
            message = ResourceUtils.getString(context, "atv.deviceIsNotAllowedMobile")
                .replace("{model}", device.model)
                .replace("{os}", device.operatingSystem)
                .replace("{osVersion}", device.operatingSystemVersion),
            recoverable = false
        )
    }

    fun Error.incorrectConfiguration(context: Context, recoverable: Boolean = false): IFailure {
        return Error(
            message = ResourceUtils.getString(context, "atv.configurationError"),
            recoverable = recoverable
        )
    }

    fun Error.systemTimeIsNotSynchronized(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.warningSystemTimeError"), recoverable = false)
    }

    fun Error.systemTimeSynchronizationError(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.warningSyncTimeError"), recoverable = false)
    }

    fun Error.authenticationRequired(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.authenticationRequired"), recoverable = false)
    }

    fun Error.insufficientQuota(context: Context): IFailure {
        return Error(
            title = ResourceUtils.getString(context, "atv.insufficientSpace"),
            message = ResourceUtils.getString(context, "atv.insufficientSpaceMessage"),
            recoverable = true
        )
    }

    fun Error.cannotCheckAppVersion(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.general_error"), recoverable = false)
    }

    fun Error.accountLocked(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.error50106"), recoverable = true)
    }

    fun Error.inAppPurchaseGooglePlayUnavailable(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.inAppPurchaseGooglePlayUnavailable"), recoverable = true)
    }

    fun Error.inAppPurchaseProductRequestFailed(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.inAppPurchaseProductRequestFailed"), recoverable = true)
    }

    fun Error.inAppPurchaseGeneralError(context: Context, cause: String? = null): IFailure {
        return Error(
            message = ResourceUtils.getString(context, "atv.inAppPurchaseGeneralError") +
                    (cause?.let { "\n\n" + it } ?: ""),
            recoverable = true
        )
    }

    fun Error.inAppPurchaseInvalidProduct(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.inAppPurchaseInvalidProduct"), recoverable = true)
    }

    fun Error.inAppPurchaseFailed(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.inAppPurchaseFailed"), recoverable = true)
    }

    fun Error.missingUuidError(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.missingUuidError"), recoverable = true)
    }
}
