/*
 * Reads and writes AcquireContentResponse with capitalised JSON keys, handing each field to an
 * adapter that the constructor builds once from the Moshi instance. Reading walks the object once,
 * matching names against the fixed options list, and builds the response only after endObject. The
 * Result status is set afterwards because it lives on the ServiceResponse parent rather than in
 * the constructor. Writing emits all six keys in a fixed order, and the writer's serializeNulls
 * setting decides whether keys with null values are kept.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AcquireContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcquireContentResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the branch numbers in
     * fromJson depend on it, so add new keys at the end or renumber both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MediaFiles", "Signature",
            "Cap", "DrmInfo", "AdditionalInfo", "Result")

    private val nullableListOfMediaFileResultAdapter: JsonAdapter<List<MediaFileResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaFileResult::class.java), emptySet(), "MediaFiles")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "Signature")

    private val nullableCAPSessionInfoAdapter: JsonAdapter<CAPSessionInfo?> = moshi.adapter(CAPSessionInfo::class.java, emptySet(), "Cap")

    private val nullableListOfDrmLicenseAcquisitionInfoAdapter: JsonAdapter<List<DrmLicenseAcquisitionInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DrmLicenseAcquisitionInfo::class.java), emptySet(), "DrmInfo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "AdditionalInfo")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> = moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AcquireContentResponse").append(')')
    }

    /**
     * Locals start as null, so a key missing from the JSON leaves its field null in the response.
     */
    override fun fromJson(reader: JsonReader): AcquireContentResponse {
        var MediaFiles: List<MediaFileResult>? = null
        var Signature: String? = null
        var Cap: CAPSessionInfo? = null
        var DrmInfo: List<DrmLicenseAcquisitionInfo>? = null
        var AdditionalInfo: Map<String, Any>? = null
        // Result is given an l prefix so it cannot clash with the local result built below.
        var lResult: ServiceResponse.ServiceResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> MediaFiles = nullableListOfMediaFileResultAdapter.fromJson(reader)
                1 -> Signature = nullableStringAdapter.fromJson(reader)
                2 -> Cap = nullableCAPSessionInfoAdapter.fromJson(reader)
                3 -> DrmInfo = nullableListOfDrmLicenseAcquisitionInfoAdapter.fromJson(reader)
                4 -> AdditionalInfo = nullableMapOfStringAnyAdapter.fromJson(reader)
                // A JSON null for Result is rejected with a JsonDataException naming the path,
                // unlike the other keys, where null is kept.
                5 -> lResult = serviceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AcquireContentResponse(
            mediaFiles = MediaFiles,
            signature = Signature,
            cap = Cap,
            drmInfo = DrmInfo,
            additionalInfo = AdditionalInfo
        )

        // If Result was absent, the value that ServiceResponse already holds is kept instead of
        // being overwritten with null.
        result.result = lResult ?: result.result
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AcquireContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MediaFiles")
        nullableListOfMediaFileResultAdapter.toJson(writer, value_.mediaFiles)
        writer.name("Signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("Cap")
        nullableCAPSessionInfoAdapter.toJson(writer, value_.cap)
        writer.name("DrmInfo")
        nullableListOfDrmLicenseAcquisitionInfoAdapter.toJson(writer, value_.drmInfo)
        writer.name("AdditionalInfo")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.additionalInfo)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
