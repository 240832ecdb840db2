/*
 * Turns any exception into a ResponseErrorDescription. When the exception is a Retrofit
 * HttpException, it also records the HTTP status and a result code read from the error body.
 */
package com.cyleza.igo.data.remote.utils

import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

object ResponseUtils {
    fun getResponseErrorDescription(exception: Exception): ResponseErrorDescription {
        val responseErrorDescription = ResponseErrorDescription(exception.javaClass.typeName)

        if (exception is HttpException) {
            responseErrorDescription.responseErrorCode = exception.code()
            exception.response()?.let { resp ->
                resp.errorBody()?.let { body ->
                    if (body.contentLength() > 0) {
                        try {
                            val contentString =
                                body.charStream().readText()
                            val json = JSONObject(contentString)
                            // Expects a body shaped like {"Result":{"Code":42}}, which yields 42.
                            // Any other shape is logged and leaves resultErrorCode at -1.
                            responseErrorDescription.resultErrorCode =
                                json.getJSONObject("Result").getInt("Code")
                        } catch (e: Exception) {
                            Timber.e(e, "Error while parsing response result error code")
                        }
                    }
                }
            }
        }

        return responseErrorDescription
    }
}
