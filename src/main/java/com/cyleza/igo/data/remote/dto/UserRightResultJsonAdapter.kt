/*
 * Converts UserRightResult to and from a JSON object whose keys are the PascalCase names listed in
 * options. The constructor asks the supplied Moshi instance for one adapter per value type, and
 * each adapter serves every field of that type. fromJson routes each key by its index in options
 * into a local variable. It rejects a JSON null for a required field as soon as it is read, and it
 * rejects a missing required field only after the whole object has been consumed. toJson writes
 * all nineteen keys in the same order as options.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Moshi adapter for [UserRightResult].
 * LocalDateTime values are read and written by whatever adapter the given Moshi instance provides.
 */
class UserRightResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserRightResult>() {
    /**
     * The position of each name here is the number that selectName returns and that fromJson's
     * when branches match on, so "ProductType" maps to 3 and "EndDateOfAvailability" to 18.
     * Inserting or reordering a name without renumbering those branches would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TransactionId",
        "ProductId",
        "ProductCodename",
        "ProductType",
        "DateFrom",
        "DateTo",
        "ContentId",
        "ContentCodename",
        "ContentLimit",
        "ContentUsage",
        "ProductAttributes",
        "IsAdultProduct",
        "IsProductRenewable",
        "PaymentOrderId",
        "CanCancelPaymentOrder",
        "RenewalFirstPaymentDate",
        "RenewalNextPaymentDate",
        "StartDateOfAvailability",
        "EndDateOfAvailability"
    )

    /**
     * The third argument only names a field for Moshi's lookup messages; this single adapter reads
     * and writes all five Int properties that may not be null.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "TransactionId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "ProductCodename")
    private val productTypeAdapter = moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "ProductType")
    private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "DateFrom")
    /**
     * The boxed Int class is used instead of the primitive one so that ContentId and
     * PaymentOrderId can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ContentId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ContentCodename")
    /**
     * Values inside the map come from whatever adapter Moshi has for Any. With Moshi's built-in
     * one, a JSON number such as 5 arrives as the Double 5.0.
     */
    private val mapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "ProductAttributes"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "IsAdultProduct")
    /**
     * Serves the four optional dates, while localDateTimeAdapter serves the required DateFrom and
     * DateTo.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "RenewalFirstPaymentDate")

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserRightResult").append(')')
    }

    /**
     * Throws as soon as a required key carries a JSON null, and throws after endObject when a
     * required key never appeared. Optional keys that are absent or null end up as null in the
     * result. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserRightResult {
        // Each local stays null until its key is read, so null here means "not seen yet" for
        // required fields.
        var TransactionId: Int? = null
        var ProductId: Int? = null
        var ProductCodename: String? = null
        var ProductType_: ProductType? = null
        var DateFrom: LocalDateTime? = null
        var DateTo: LocalDateTime? = null
        var ContentId: Int? = null
        var ContentCodename: String? = null
        var ContentLimit: Int? = null
        var ContentUsage: Int? = null
        var ProductAttributes: Map<String, Any>? = null
        var IsAdultProduct: Boolean? = null
        var IsProductRenewable: Boolean? = null
        var PaymentOrderId: Int? = null
        var CanCancelPaymentOrder: Boolean? = null
        var RenewalFirstPaymentDate: LocalDateTime? = null
        var RenewalNextPaymentDate: LocalDateTime? = null
        var StartDateOfAvailability: LocalDateTime? = null
        var EndDateOfAvailability: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    TransactionId = intAdapter.fromJson(reader)
                    // This check catches an explicit null while the reader still points at that
                    // value, which is a different error from the missingProperty raised later for
                    // an absent key.
                    if (TransactionId == null) {
                        throw Util.unexpectedNull("TransactionId", "TransactionId", reader)
                    }
                }
                // Same null rejection as the block above, written as a let expression.
                1 -> ProductId = intAdapter.fromJson(reader)
                    .let { if (it == null) throw Util.unexpectedNull("ProductId", "ProductId", reader) else it }
                2 -> {
                    ProductCodename = stringAdapter.fromJson(reader)
                    if (ProductCodename == null) {
                        throw Util.unexpectedNull("ProductCodename", "ProductCodename", reader)
                    }
                }
                3 -> {
                    ProductType_ = productTypeAdapter.fromJson(reader)
                    if (ProductType_ == null) {
                        throw Util.unexpectedNull("ProductType_", "ProductType", reader)
                    }
                }
                4 -> {
                    DateFrom = localDateTimeAdapter.fromJson(reader)
                    if (DateFrom == null) {
                        throw Util.unexpectedNull("DateFrom", "DateFrom", reader)
                    }
                }
                5 -> {
                    DateTo = localDateTimeAdapter.fromJson(reader)
                    if (DateTo == null) {
                        throw Util.unexpectedNull("DateTo", "DateTo", reader)
                    }
                }
                // ContentId accepts a JSON null and an absent key alike, and both give null in the
                // result.
                6 -> ContentId = nullableIntAdapter.fromJson(reader)
                7 -> ContentCodename = nullableStringAdapter.fromJson(reader)
                // ContentLimit and ContentUsage are required, even though ContentId and
                // ContentCodename next to them are optional.
                8 -> ContentLimit = intAdapter.fromJson(reader)
                    .let { if (it == null) throw Util.unexpectedNull("ContentLimit", "ContentLimit", reader) else it }
                9 -> ContentUsage = intAdapter.fromJson(reader)
                    .let { if (it == null) throw Util.unexpectedNull("ContentUsage", "ContentUsage", reader) else it }
                10 -> {
                    ProductAttributes = mapOfStringAnyAdapter.fromJson(reader)
                    if (ProductAttributes == null) {
                        throw Util.unexpectedNull("ProductAttributes", "ProductAttributes", reader)
                    }
                }
                11 -> {
                    IsAdultProduct = booleanAdapter.fromJson(reader)
                    if (IsAdultProduct == null) {
                        throw Util.unexpectedNull("IsAdultProduct", "IsAdultProduct", reader)
                    }
                }
                12 -> {
                    IsProductRenewable = booleanAdapter.fromJson(reader)
                    if (IsProductRenewable == null) {
                        throw Util.unexpectedNull("IsProductRenewable", "IsProductRenewable", reader)
                    }
                }
                // PaymentOrderId is optional, unlike the required CanCancelPaymentOrder that
                // follows it.
                13 -> PaymentOrderId = nullableIntAdapter.fromJson(reader)
                14 -> {
                    CanCancelPaymentOrder = booleanAdapter.fromJson(reader)
                    if (CanCancelPaymentOrder == null) {
                        throw Util.unexpectedNull("CanCancelPaymentOrder", "CanCancelPaymentOrder", reader)
                    }
                }
                // The four date keys from here down are all optional and need no null check.
                15 -> RenewalFirstPaymentDate = nullableLocalDateTimeAdapter.fromJson(reader)
                16 -> RenewalNextPaymentDate = nullableLocalDateTimeAdapter.fromJson(reader)
                17 -> StartDateOfAvailability = nullableLocalDateTimeAdapter.fromJson(reader)
                18 -> EndDateOfAvailability = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 for an unknown key, the name has not been
                    // consumed, so skipName has to run before skipValue can discard the value that
                    // follows.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop and before the required-field checks, so the error
        // locations point past the whole object.
        reader.endObject()
        // Every required property is checked with an elvis throw that names both the Kotlin
        // property and its JSON key. For example, an object without "DateTo" fails here, even if
        // all its other keys were valid.
        return UserRightResult(
            transactionId = TransactionId ?: throw Util.missingProperty("TransactionId", "TransactionId", reader),
            productId = ProductId ?: throw Util.missingProperty("ProductId", "ProductId", reader),
            productCodename = ProductCodename ?: throw Util.missingProperty("ProductCodename", "ProductCodename", reader),
            productType = ProductType_ ?: throw Util.missingProperty("ProductType_", "ProductType", reader),
            dateFrom = DateFrom ?: throw Util.missingProperty("DateFrom", "DateFrom", reader),
            dateTo = DateTo ?: throw Util.missingProperty("DateTo", "DateTo", reader),
            contentId = ContentId,
            contentCodename = ContentCodename,
            contentLimit = ContentLimit ?: throw Util.missingProperty("ContentLimit", "ContentLimit", reader),
            contentUsage = ContentUsage ?: throw Util.missingProperty("ContentUsage", "ContentUsage", reader),
            productAttributes = ProductAttributes ?: throw Util.missingProperty("ProductAttributes", "ProductAttributes", reader),
            isAdultProduct = IsAdultProduct ?: throw Util.missingProperty("IsAdultProduct", "IsAdultProduct", reader),
            isProductRenewable = IsProductRenewable ?: throw Util.missingProperty("IsProductRenewable", "IsProductRenewable", reader),
            paymentOrderId = PaymentOrderId,
            canCancelPaymentOrder = CanCancelPaymentOrder ?: throw Util.missingProperty("CanCancelPaymentOrder", "CanCancelPaymentOrder", reader),
            renewalFirstPaymentDate = RenewalFirstPaymentDate,
            renewalNextPaymentDate = RenewalNextPaymentDate,
            startDateOfAvailability = StartDateOfAvailability,
            endDateOfAvailability = EndDateOfAvailability
        )
    }

    /**
     * A null value_ is refused outright. Callers that need to write null must use the nullSafe
     * wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: UserRightResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys go out in the same order as options, but fromJson does not depend on that
        // order.
        writer.beginObject()
        writer.name("TransactionId")
        intAdapter.toJson(writer, value_.transactionId)
        writer.name("ProductId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("ProductCodename")
        stringAdapter.toJson(writer, value_.productCodename)
        writer.name("ProductType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("DateFrom")
        localDateTimeAdapter.toJson(writer, value_.dateFrom)
        writer.name("DateTo")
        localDateTimeAdapter.toJson(writer, value_.dateTo)
        writer.name("ContentId")
        // For a null optional value the name is written before the nullable adapter handles the
        // null. Whether the pair appears in the output then depends on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value_.contentId)
        writer.name("ContentCodename")
        nullableStringAdapter.toJson(writer, value_.contentCodename)
        writer.name("ContentLimit")
        intAdapter.toJson(writer, value_.contentLimit)
        writer.name("ContentUsage")
        intAdapter.toJson(writer, value_.contentUsage)
        writer.name("ProductAttributes")
        // The map's values are written by Moshi's Any adapter, which picks a writer for each value
        // according to its runtime type.
        mapOfStringAnyAdapter.toJson(writer, value_.productAttributes)
        writer.name("IsAdultProduct")
        booleanAdapter.toJson(writer, value_.isAdultProduct)
        writer.name("IsProductRenewable")
        booleanAdapter.toJson(writer, value_.isProductRenewable)
        writer.name("PaymentOrderId")
        nullableIntAdapter.toJson(writer, value_.paymentOrderId)
        writer.name("CanCancelPaymentOrder")
        booleanAdapter.toJson(writer, value_.canCancelPaymentOrder)
        writer.name("RenewalFirstPaymentDate")
        // All four optional dates go through the nullable adapter, so a null date never reaches
        // localDateTimeAdapter.
        nullableLocalDateTimeAdapter.toJson(writer, value_.renewalFirstPaymentDate)
        writer.name("RenewalNextPaymentDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.renewalNextPaymentDate)
        writer.name("StartDateOfAvailability")
        nullableLocalDateTimeAdapter.toJson(writer, value_.startDateOfAvailability)
        writer.name("EndDateOfAvailability")
        nullableLocalDateTimeAdapter.toJson(writer, value_.endDateOfAvailability)
        // The closing endObject matches the beginObject above. Without it the writer would be left
        // inside an open object.
        writer.endObject()
    }
}
