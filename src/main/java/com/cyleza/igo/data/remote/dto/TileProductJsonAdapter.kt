/*
 * Converts TileProduct to and from a JSON object keyed Codename, Type and Prices, handing each
 * value to a child adapter fetched once from the Moshi instance in the constructor. fromJson fills
 * local nullable variables as keys are matched and builds the product only after the object
 * closes. toJson writes the three keys in a fixed order. Codename and Type are required, while
 * Prices may be absent or null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TileProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Codename", "Type", "Prices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "Codename")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter<ProductType>(ProductType::class.java,
            emptySet(), "Type")

    private val nullableListOfTilePriceAdapter: JsonAdapter<List<TilePrice>> =
            moshi.adapter<List<TilePrice>>(Types.newParameterizedType(List::class.java, TilePrice::class.java),
            emptySet(), "Prices")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TileProduct").append(')')
    }

    public override fun fromJson(reader: JsonReader): TileProduct {
        var Codename: String? = null
        var Type: ProductType? = null
        var Prices: List<TilePrice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, so branches 0, 1 and 2
            // must stay in the same order as the names given to JsonReader.Options.of; a repeated
            // key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> Codename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Codename",
                        "Codename", reader)
                1 -> Type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type", reader)
                // No null check here, so an explicit null and a missing Prices key both leave
                // prices as null.
                2 -> Prices = nullableListOfTilePriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TileProduct(
            codename = Codename ?: throw Util.missingProperty("Codename", "Codename", reader),
            type = Type ?: throw Util.missingProperty("Type", "Type", reader),
            prices = Prices
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TileProduct?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Codename")
        stringAdapter.toJson(writer, value_.codename)
        writer.name("Type")
        productTypeAdapter.toJson(writer, value_.type)
        writer.name("Prices")
        nullableListOfTilePriceAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }
}
