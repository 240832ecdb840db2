/*
 * Converts between JSON and GetProductsV2Result with Moshi. Adapters for the product list and for
 * ServiceResponse.ServiceResult are built once from the given Moshi and are shared by fromJson and
 * toJson. fromJson reads keys into nullable locals and ignores unknown keys. Only after endObject
 * does it check that Products was present and construct the object. Result is assigned afterwards
 * because it lives on ServiceResponse, not in the constructor.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetProductsV2ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductsV2Result>() {
    /**
     * The position of each name in this list is the index that selectName returns, so reordering
     * the names breaks the branch mapping below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Products", "Result")

    private val listOfProductResultAdapter: JsonAdapter<List<ProductResult>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductResult::class.java),
            emptySet(),
            "Products",
        )

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(
            ServiceResponse.ServiceResult::class.java,
            emptySet(),
            "Result",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("GetProductsV2Result").append(')')
        }

    override fun fromJson(reader: JsonReader): GetProductsV2Result {
        var products: List<ProductResult>? = null
        var result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for Products fails here, and the error names the JSON key.
                0 ->
                    products =
                        listOfProductResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("Products", "Products", reader)

                1 ->
                    result =
                        serviceResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("Result", "Result", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing Products key is only detected at this point, so a payload carrying only Result
        // fails with a missing-property error.
        return GetProductsV2Result(
            products ?: throw Util.missingProperty("Products", "Products", reader),
        ).also {
            // When Result is absent, the default result from ServiceResponse is kept.
            it.result = result ?: it.result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetProductsV2Result?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Products")
        listOfProductResultAdapter.toJson(writer, value_.products)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
