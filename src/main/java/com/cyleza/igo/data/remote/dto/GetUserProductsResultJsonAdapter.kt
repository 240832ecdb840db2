/*
 * Maps GetUserProductsResult to and from JSON with the keys "Products" and "Result", using a list
 * adapter for the products and a separate adapter for the result. Products is required: a JSON
 * null throws while reading, and a missing key throws once the object ends. Result may be absent,
 * in which case the constructed object's default is kept. Unknown keys are skipped, and a repeated
 * key overwrites the earlier value.
 */
package com.cyleza.igo.data.remote.dto

import com.cyleza.igo.data.remote.ServiceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserProductsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetUserProductsResult>() {
    /**
     * Index 0 is Products and 1 is Result; selectName yields -1 for any other name, which the skip
     * branch handles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Products",
            "Result")

    private val listOfUserProductResultAdapter: JsonAdapter<List<UserProductResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                UserProductResult::class.java), emptySet(), "Products")

    private val serviceResultAdapter: JsonAdapter<ServiceResponse.ServiceResult> =
        moshi.adapter(ServiceResponse.ServiceResult::class.java, emptySet(), "Result")

    /**
     * Capacity 43 matches the output: 21 prefix characters, 21 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetUserProductsResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetUserProductsResult {
        var Products: List<UserProductResult>? = null
        var Result: ServiceResponse.ServiceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> Products = listOfUserProductResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Products", "Products", reader)
                1 -> Result = this.serviceResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Result", "Result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetUserProductsResult(
            products = Products ?: throw Util.missingProperty("Products", "Products", reader)
        ).apply {
            this.result = Result ?: this.result
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetUserProductsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Products")
        listOfUserProductResultAdapter.toJson(writer, value_.products)
        writer.name("Result")
        serviceResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
