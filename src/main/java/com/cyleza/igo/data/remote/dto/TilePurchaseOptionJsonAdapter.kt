/*
 * Converts TilePurchaseOption to and from JSON with the keys PlatformCodename, FreeAccessType and
 * Products. Products is a list of TileProduct objects read by a list adapter from the Moshi
 * instance, and that list adapter decodes each element with the TileProduct adapter. The reading
 * loop matches keys by their position in options, stores values in locals and builds the option
 * after the object closes.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TilePurchaseOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TilePurchaseOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PlatformCodename", "FreeAccessType",
            "Products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "PlatformCodename")

    private val freeAccessTypeAdapter: JsonAdapter<FreeAccessType> =
            moshi.adapter<FreeAccessType>(FreeAccessType::class.java, emptySet(), "FreeAccessType")

    /**
     * Built with Types.newParameterizedType because erasure removes the element type of
     * List<TileProduct> at runtime; a lookup by List::class.java alone would not know to decode
     * TileProduct elements.
     */
    private val nullableListOfTileProductAdapter: JsonAdapter<List<TileProduct>> =
            moshi.adapter<List<TileProduct>>(Types.newParameterizedType(List::class.java, TileProduct::class.java),
            emptySet(), "Products")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TilePurchaseOption").append(')')
    }

    public override fun fromJson(reader: JsonReader): TilePurchaseOption {
        var PlatformCodename: String? = null
        var FreeAccessType_: FreeAccessType? = null
        var Products: List<TileProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> PlatformCodename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlatformCodename",
                        "PlatformCodename", reader)
                1 -> FreeAccessType_ = freeAccessTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FreeAccessType_",
                        "FreeAccessType", reader)
                // Products is optional, so an absent key or a null leaves products null, while an
                // empty array gives an empty list and lets callers tell the two cases apart.
                2 -> Products = nullableListOfTileProductAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TilePurchaseOption(
            platformCodename = PlatformCodename ?: throw Util.missingProperty("PlatformCodename",
                    "PlatformCodename", reader),
            freeAccessType = FreeAccessType_ ?: throw Util.missingProperty("FreeAccessType_",
                    "FreeAccessType", reader),
            products = Products
        )
    }

    /**
     * Keys are written in the same order as in options, and a null value must be handled by a
     * nullSafe() wrapper before this method is reached.
     */
    public override fun toJson(writer: JsonWriter, value_: TilePurchaseOption?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformCodename")
        stringAdapter.toJson(writer, value_.platformCodename)
        writer.name("FreeAccessType")
        freeAccessTypeAdapter.toJson(writer, value_.freeAccessType)
        writer.name("Products")
        nullableListOfTileProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
