/*
 * Builds localized playback and session IFailure values as extensions on Error. Each one fetches a
 * message by key through ResourceUtils.getString and passes it to Error's invoke; for the device
 * limit it also fetches a title. Every builder marks the failure recoverable. The Error-receiver
 * forms are infix, so a caller can write Error capAuthFailed context. The plain functions at the
 * end delegate to them for callers that pass the Error as an argument or rely on its default.
 */
package com.cyleza.igo.utils

import android.content.Context
import com.cyleza.igo.utils.ResourceUtils.getString

object PlaybackErrors {

    fun Error.unknownPlaybackError(context: Context, cause: String? = null): IFailure {
        // A non-null cause is appended as raw text after two line breaks. For example, cause "E42"
        // gives the general error text, a blank line, then E42; null appends nothing. The
        // wrapper's descriptionCodename arrives here as this cause and is not looked up as a key.
        val cause = cause?.let { "\n\n${cause}" } ?: ""
        return invoke(message = "${getString(context, "atv.general_error")}${cause}", recoverable = true)
    }

    infix fun Error.contentUrlNotFound(context: Context): IFailure {
        return invoke(message = getString(context, "atv.noUrlFound"), recoverable = true)
    }

    infix fun Error.drmInfoNotFound(context: Context): IFailure {
        return invoke(message = getString(context, "atv.drmInfoNotFound"), recoverable = true)
    }

    infix fun Error.capInitError(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.capInitError"),
            recoverable = true
        )
    }

    infix fun Error.capCounterError(context: Context): IFailure {
        return invoke(message = getString(context, "atv.counterError"), recoverable = true)
    }

    infix fun Error.capAuthFailed(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.warningCapAuthFailed"),
            recoverable = true
        )
    }

    infix fun Error.blackouted(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.programIsBlackouted"),
            recoverable = true
        )
    }

    infix fun Error.sessionRevoked(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.capSessionRevoked"),
            recoverable = true
        )
    }

    infix fun Error.capCannotAuthorize(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.capCannotAuthorize"),
            recoverable = true
        )
    }

    infix fun Error.capSessionLimitExceeded(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.cap_session_limit_exceeded"),
            recoverable = true
        )
    }

    /**
     * This is the only builder that also sets a title; the others pass none.
     */
    infix fun Error.devicesLimitExceeded(context: Context): IFailure {
        return invoke(
            title = getString(context, "atv.deviceLimitExceededTitle"),
            message = getString(context, "atv.deviceLimitExceededMessage"),
            recoverable = true
        )
    }

    infix fun Error.registrationError(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.registrationError"),
            recoverable = true
        )
    }

    /**
     * An invalid token is reported with the session-expired text.
     */
    infix fun Error.tokenNotValid(context: Context): IFailure {
        return invoke(
            message = getString(context, "atv.sessionExpiredInfo"),
            recoverable = true
        )
    }

    // The same builders for callers that pass the Error object first, PlaybackErrors.x(Error,
    // context, …), or leave it out and name the context, PlaybackErrors.x(context = …).
    @JvmName("unknownPlaybackErrorOf") fun unknownPlaybackError(error: Error = Error, context: Context, descriptionCodename: String? = null) = error.unknownPlaybackError(context, descriptionCodename)
    @JvmName("contentUrlNotFoundOf") fun contentUrlNotFound(error: Error = Error, context: Context) = error contentUrlNotFound context
    /**
     * Because error comes first and has a default while context has none, callers that omit error
     * must pass context by name.
     */
    @JvmName("capInitErrorOf") fun capInitError(error: Error = Error, context: Context) = error capInitError context
    @JvmName("capCounterErrorOf") fun capCounterError(error: Error = Error, context: Context) = error capCounterError context
    @JvmName("capAuthFailedOf") fun capAuthFailed(error: Error = Error, context: Context) = error capAuthFailed context
    @JvmName("blackoutedOf") fun blackouted(error: Error = Error, context: Context) = error blackouted context
    @JvmName("sessionRevokedOf") fun sessionRevoked(error: Error = Error, context: Context) = error sessionRevoked context
    @JvmName("capCannotAuthorizeOf") fun capCannotAuthorize(error: Error = Error, context: Context) = error capCannotAuthorize context
    @JvmName("capSessionLimitExceededOf") fun capSessionLimitExceeded(error: Error = Error, context: Context) = error capSessionLimitExceeded context
    @JvmName("devicesLimitExceededOf") fun devicesLimitExceeded(error: Error = Error, context: Context) = error devicesLimitExceeded context
    @JvmName("registrationErrorOf") fun registrationError(error: Error = Error, context: Context) = error registrationError context
    @JvmName("tokenNotValidOf") fun tokenNotValid(error: Error = Error, context: Context) = error tokenNotValid context
}
