/*
 * Converts DrmLicenseAcquisitionInfo objects to and from JSON objects that use the six capitalised
 * keys in options, with Moshi. Reading walks the object once, keeps each recognised value in a
 * local and skips unknown keys. After the object closes, it checks that DrmSystem,
 * LicenseServerUrl and DrmChallengeCustomData were all seen, then builds the instance.
 * DrmSystemId, CommonKeySystemName and CertificateUrl may be null or absent. Writing emits every
 * key in a fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrmLicenseAcquisitionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmLicenseAcquisitionInfo>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; reordering one side alone maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DrmSystem",
        "DrmSystemId", "CommonKeySystemName", "LicenseServerUrl", "DrmChallengeCustomData",
        "CertificateUrl")

    private val drmSystemTypeAdapter: JsonAdapter<DrmSystemType> =
        moshi.adapter(DrmSystemType::class.java, emptySet(), "DrmSystem")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "DrmSystemId")

    /**
     * Shared by both required string fields; unlike nullableStringAdapter, each read through it is
     * checked against null immediately.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "LicenseServerUrl")

    /**
     * Capacity 47 is the exact result length: 21 characters of prefix, 25 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DrmLicenseAcquisitionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DrmLicenseAcquisitionInfo {
        reader.beginObject()
        // Every local starts null so that after the loop null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var drmSystem: DrmSystemType? = null
        var drmSystemId: String? = null
        var commonKeySystemName: String? = null
        var licenseServerUrl: String? = null
        var drmChallengeCustomData: String? = null
        var certificateUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drmSystem = drmSystemTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, at that value's path,
                    // rather than later as a missing property.
                    if (drmSystem == null) {
                        throw Util.unexpectedNull("DrmSystem", "DrmSystem", reader)
                    }
                }
                1 -> drmSystemId = nullableStringAdapter.fromJson(reader)
                2 -> commonKeySystemName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    licenseServerUrl = stringAdapter.fromJson(reader)
                    if (licenseServerUrl == null) {
                        throw Util.unexpectedNull("LicenseServerUrl", "LicenseServerUrl", reader)
                    }
                }
                4 -> {
                    drmChallengeCustomData = stringAdapter.fromJson(reader)
                    if (drmChallengeCustomData == null) {
                        throw Util.unexpectedNull("DrmChallengeCustomData",
                            "DrmChallengeCustomData", reader)
                    }
                }
                5 -> certificateUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys are reported only after endObject, checked in this order, so the
        // first missing one is the one named in the error.
        if (drmSystem == null) {
            throw Util.missingProperty("DrmSystem", "DrmSystem", reader)
        }
        if (licenseServerUrl == null) {
            throw Util.missingProperty("LicenseServerUrl", "LicenseServerUrl", reader)
        }
        if (drmChallengeCustomData == null) {
            throw Util.missingProperty("DrmChallengeCustomData",
                "DrmChallengeCustomData", reader)
        }
        return DrmLicenseAcquisitionInfo(
            drmSystem = drmSystem,
            drmSystemId = drmSystemId,
            commonKeySystemName = commonKeySystemName,
            licenseServerUrl = licenseServerUrl,
            drmChallengeCustomData = drmChallengeCustomData,
            certificateUrl = certificateUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrmLicenseAcquisitionInfo?) {
        // A null top-level value is rejected; callers that must handle null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as options, including the nullable ones.
        writer.name("DrmSystem")
        drmSystemTypeAdapter.toJson(writer, value_.drmSystem)
        writer.name("DrmSystemId")
        nullableStringAdapter.toJson(writer, value_.drmSystemId)
        writer.name("CommonKeySystemName")
        nullableStringAdapter.toJson(writer, value_.commonKeySystemName)
        writer.name("LicenseServerUrl")
        stringAdapter.toJson(writer, value_.licenseServerUrl)
        writer.name("DrmChallengeCustomData")
        stringAdapter.toJson(writer, value_.drmChallengeCustomData)
        writer.name("CertificateUrl")
        nullableStringAdapter.toJson(writer, value_.certificateUrl)
        writer.endObject()
    }
}
