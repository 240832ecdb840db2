/*
 * Converts ProductResult to and from a JSON object keyed by the capitalised property names. The
 * constructor asks Moshi once for a delegate adapter per property type, and fromJson and toJson
 * reuse those delegates for every object. fromJson gathers matched keys into locals, skips unknown
 * keys, and builds the result after the object closes, failing if ProductId, Codename or Type is
 * null or absent. toJson writes all eleven keys in one fixed order.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResult>() {

    /**
     * Key order here fixes the indexes that selectName returns, so index 0 is ProductId and 10 is
     * RenewalPeriodCount; adding or reordering a key means renumbering the when branches. Matching
     * is exact and case-sensitive, so a key spelled productId falls to the -1 branch.
     */
    private val options = JsonReader.Options.of(
        "ProductId", "Codename", "Name", "Type",
        "CustomAttributes", "Prices", "ExternalIds",
        "Description", "ShortDescription", "RenewalPeriod", "RenewalPeriodCount"
    )

    /**
     * Int::class.java is the primitive int type, whose Moshi adapter rejects a JSON null, unlike
     * the boxed Integer adapter used for RenewalPeriodCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ProductId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Codename")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "Name")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "Type")
    /**
     * Any maps to Moshi's generic value adapter, so attribute values come back as strings,
     * booleans, doubles, nested maps, lists or null; a JSON 5 arrives as 5.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "CustomAttributes"
    )
    private val nullableListOfPriceResultAdapter: JsonAdapter<List<PriceResult>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PriceResult::class.java
        ),
        emptySet(),
        "Prices"
    )
    private val nullableListOfExternalProductIdentifierResultAdapter: JsonAdapter<List<ExternalProductIdentifierResult>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExternalProductIdentifierResult::class.java
            ),
            emptySet(),
            "ExternalIds"
        )
    private val nullableRenewalPeriodAdapter: JsonAdapter<RenewalPeriod?> =
        moshi.adapter(RenewalPeriod::class.java, emptySet(), "RenewalPeriod")
    /**
     * javaObjectType gives the boxed Integer, whose adapter passes a JSON null through as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "RenewalPeriodCount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductResult").append(')')
    }

    /**
     * Each local starts as null, so after the loop null means the key was absent or held JSON
     * null; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductResult {
        var productId: Int? = null
        var codename: String? = null
        var name: String? = null
        var type: ProductType? = null
        var customAttributes: Map<String, Any?>? = null
        var prices: List<PriceResult>? = null
        var externalIds: List<ExternalProductIdentifierResult>? = null
        var description: String? = null
        var shortDescription: String? = null
        var renewalPeriod: RenewalPeriod? = null
        var renewalPeriodCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match selectName consumes the key and returns its index; on no match it returns
            // -1 without consuming the key, which is why that branch calls skipName.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here, inside the loop; a key that is
                    // simply absent is reported later as a missing property.
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ProductId", "ProductId", reader)
                }
                1 -> {
                    codename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Codename", "Codename", reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type", reader)
                }
                4 -> {
                    customAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                5 -> {
                    prices = nullableListOfPriceResultAdapter.fromJson(reader)
                }
                6 -> {
                    externalIds = nullableListOfExternalProductIdentifierResultAdapter.fromJson(reader)
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    renewalPeriod = nullableRenewalPeriodAdapter.fromJson(reader)
                }
                10 -> {
                    renewalPeriodCount = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Drops unknown keys together with their values, including whole nested
                    // objects or arrays, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several required values are missing the error
        // names the first of ProductId, Codename and Type.
        return ProductResult(
            productId = productId ?: throw Util.missingProperty("ProductId", "ProductId", reader),
            codename = codename ?: throw Util.missingProperty("Codename", "Codename", reader),
            name = name,
            type = type ?: throw Util.missingProperty("Type", "Type", reader),
            customAttributes = customAttributes,
            prices = prices,
            externalIds = externalIds,
            description = description,
            shortDescription = shortDescription,
            renewalPeriod = renewalPeriod,
            renewalPeriodCount = renewalPeriodCount
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductResult?) {
        // A null ProductResult is refused rather than written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this code runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even for a null property; whether a null one keeps its key in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ProductId")
        intAdapter.toJson(writer, value.productId)
        writer.name("Codename")
        stringAdapter.toJson(writer, value.codename)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Type")
        productTypeAdapter.toJson(writer, value.type)
        writer.name("CustomAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value.customAttributes)
        writer.name("Prices")
        nullableListOfPriceResultAdapter.toJson(writer, value.prices)
        writer.name("ExternalIds")
        nullableListOfExternalProductIdentifierResultAdapter.toJson(writer, value.externalIds)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("ShortDescription")
        nullableStringAdapter.toJson(writer, value.shortDescription)
        writer.name("RenewalPeriod")
        nullableRenewalPeriodAdapter.toJson(writer, value.renewalPeriod)
        writer.name("RenewalPeriodCount")
        nullableIntAdapter.toJson(writer, value.renewalPeriodCount)
        writer.endObject()
    }
}
