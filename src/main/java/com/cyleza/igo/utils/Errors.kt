/*
 * Builds IFailure values of the Error type for specific failure cases. Each builder looks up
 * localized text through ResourceUtils by string key and passes it, with a recoverable flag, to
 * the Error object's invoke operators. The builders are extensions on the Error object, so callers
 * write Error.generalError(context), and the overloads at the end wrap them for other call styles.
 * Where recoverable is a parameter it defaults to false; the other builders fix it themselves.
 */
package com.cyleza.igo.utils

import android.content.Context

/**
 * This object contains methods for producing IFailure instances for different error types.
 */
object Errors {

    /**
     * When a cause is given, it follows the localized text after two newlines; a null cause adds
     * nothing, so the message is just the resource string.
     */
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

    /**
     * Replaces the {model}, {os} and {osVersion} placeholders with the Device's model, OS name and
     * OS version, so "{model} ({os} {osVersion})" could become "Maker X1 (Android 12)"; never
     * recoverable.
     */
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

    /**
     * Both system-time errors are never recoverable, unlike the account and purchase errors
     * further down, which are all marked recoverable.
     */
    fun Error.systemTimeIsNotSynchronized(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.warningSystemTimeError"), recoverable = false)
    }

    fun Error.systemTimeSynchronizationError(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.warningSyncTimeError"), recoverable = false)
    }

    fun Error.authenticationRequired(context: Context): IFailure {
        return Error(message = ResourceUtils.getString(context, "atv.authenticationRequired"), recoverable = false)
    }

    /**
     * The only builder here that sets a title as well as a message, each from its own resource
     * key; always recoverable.
     */
    fun Error.insufficientQuota(context: Context): IFailure {
        return Error(
            title = ResourceUtils.getString(context, "atv.insufficientSpace"),
            message = ResourceUtils.getString(context, "atv.insufficientSpaceMessage"),
            recoverable = true
        )
    }

    /**
     * Gives the same text and flag as generalError(context) with its defaults.
     */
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

    /**
     * Like generalError, appends a non-null cause after a blank line, but this variant is always
     * recoverable.
     */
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

    // The same builders for callers that pass the Error object first, Errors.x(Error, context, …),
    // or leave it out and name the context, Errors.x(context = …).
    @JvmName("networkGeneralErrorOf") fun networkGeneralError(error: Error = Error, context: Context, recoverable: Boolean = false) = error.networkGeneralError(context, recoverable)
    /**
     * Each wrapper defaults error to the Error object, so a call that leaves error out must name
     * context. The JvmName keeps each wrapper's JVM signature apart from the extension of the same
     * name, which compiles to a method with the same parameter list.
     */
    @JvmName("incorrectConfigurationOf") fun incorrectConfiguration(error: Error = Error, context: Context, recoverable: Boolean = false) = error.incorrectConfiguration(context, recoverable)
    /**
     * Wrappers without a recoverable parameter forward only context, so the flag comes from the
     * extension they call.
     */
    @JvmName("authenticationRequiredOf") fun authenticationRequired(error: Error = Error, context: Context) = error.authenticationRequired(context)
    @JvmName("insufficientQuotaOf") fun insufficientQuota(error: Error = Error, context: Context) = error.insufficientQuota(context)
    @JvmName("accountLockedOf") fun accountLocked(error: Error = Error, context: Context) = error.accountLocked(context)
    @JvmName("inAppPurchaseProductRequestFailedOf") fun inAppPurchaseProductRequestFailed(error: Error = Error, context: Context) = error.inAppPurchaseProductRequestFailed(context)
    @JvmName("inAppPurchaseGeneralErrorOf") fun inAppPurchaseGeneralError(error: Error = Error, context: Context, cause: String? = null) = error.inAppPurchaseGeneralError(context, cause)
    @JvmName("inAppPurchaseInvalidProductOf") fun inAppPurchaseInvalidProduct(error: Error = Error, context: Context) = error.inAppPurchaseInvalidProduct(context)
    @JvmName("inAppPurchaseFailedOf") fun inAppPurchaseFailed(error: Error = Error, context: Context) = error.inAppPurchaseFailed(context)
    @JvmName("missingUuidErrorOf") fun missingUuidError(error: Error = Error, context: Context) = error.missingUuidError(context)
}
