/*
 * Converts between JSON and GetPlaylistMediaContentsResponse with Moshi's streaming reader and
 * writer. Adapters for the media list and for ServiceResponse.ServiceResult are obtained from the
 * supplied Moshi once, at construction, and are reused by both directions. fromJson collects each
 * known key into a local variable and skips unknown keys. It then builds the object and copies the
 * result in afterwards, because result is not a constructor parameter.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPlaylistMediaContentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPlaylistMediaContentsResponse>() {
    /**
     * Order matters here: selectName returns 0 for MediaContents and 1 for Result, which matches
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MediaContents", "Result")

    private val nullableListOfPlaylistMediaContentResultAdapter:
        JsonAdapter<List<PlaylistMediaContentResult>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PlaylistMediaContentResult::class.java,
            ),
            emptySet(),
            "MediaContents",
        )

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(
            ServiceResponse.ServiceResult::class.java,
            emptySet(),
            "Result",
        )

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("GetPlaylistMediaContentsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetPlaylistMediaContentsResponse {
        var mediaContents: List<PlaylistMediaContentResult>? = null
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent key leaves mediaContents null, which the property type
                // allows.
                0 -> mediaContents = nullableListOfPlaylistMediaContentResultAdapter.fromJson(reader)
                // Result may be left out entirely, but an explicit JSON null for it is rejected
                // here, with the key named in the error.
                1 ->
                    result =
                        serviceResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetPlaylistMediaContentsResponse(mediaContents).also {
            // If Result never appeared, the object keeps the result that ServiceResponse
            // initialised.
            it.result = result ?: it.result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetPlaylistMediaContentsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MediaContents")
        nullableListOfPlaylistMediaContentResultAdapter.toJson(writer, value_.mediaContents)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
