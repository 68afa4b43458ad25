/*
 * Converts one MerchProductItemBody to and from a JSON object with ten keys. fromJson reads keys
 * in any order: four text fields share a non-null String adapter, the three optional texts share a
 * nullable one, and the two prices share a Double adapter. Each key read clears one bit of a mask.
 * The end check then chooses between the plain constructor and a cached constructor that fills
 * defaults for missing keys. toJson writes every key in the order of the options list.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MerchProductListBody_MerchProductItemBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchProductListBody.MerchProductItemBody>() {

    /**
     * Positions in this list are the branch numbers in fromJson and fix the mask bits, from 0x1
     * for productId up to 0x200 for isSoldOut.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "title", "subTitle", "originalPrice", "basePrice", "imageUrl", "productType", "refType", "refId", "isSoldOut")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subTitle")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "originalPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSoldOut")

    @Volatile
    private var constructorRef: Constructor<MerchProductListBody.MerchProductItemBody>? = null

    /**
     * The builder's initial capacity, 63, equals the length of the finished label.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("MerchProductListBody.MerchProductItemBody").append(')')
    }

    override fun fromJson(reader: JsonReader): MerchProductListBody.MerchProductItemBody {
        // Starts with all bits set; bits still set after the loop mark keys the JSON lacked.
        var mask = -1
        var productId: String? = null
        var title: String? = null
        var subTitle: String? = null
        // Primitive slots start at placeholder values because the default-filling constructor
        // needs a non-null argument in every primitive position; for a missing key it ignores that
        // argument and uses the declared default.
        var originalPrice: Double? = 0.0
        var basePrice: Double? = 0.0
        var imageUrl: String? = null
        var productType: String? = null
        var refType: String? = null
        var refId: String? = null
        var isSoldOut: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for productId, or for any other non-null field, throws an
                    // exception naming the field rather than using its default.
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Unlike the non-null fields, a JSON null is kept here and still clears the
                    // bit, so it counts as present.
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    originalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "originalPrice", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    basePrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice", "basePrice", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    refType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isSoldOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSoldOut", "isSoldOut", reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x400 has only the low ten bits clear, so this branch runs only when all ten keys were
        // read.
        if (mask == -0x400) {
            return MerchProductListBody.MerchProductItemBody(
                productId = productId!!,
                title = title!!,
                subTitle = subTitle,
                originalPrice = originalPrice!!,
                basePrice = basePrice!!,
                imageUrl = imageUrl!!,
                productType = productType!!,
                refType = refType,
                refId = refId,
                isSoldOut = isSoldOut!!,
            )
        }
        // Example: JSON with just productId, title and isSoldOut leaves bits 0x4 through 0x100
        // set. This constructor then gives subTitle, refType and refId null, both prices 0.0, and
        // imageUrl and productType empty text. The lookup runs once, and later calls reuse the
        // cached handle.
        val localConstructor: Constructor<MerchProductListBody.MerchProductItemBody> = this.constructorRef ?: MerchProductListBody.MerchProductItemBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The last two arguments are the mask and a null for the marker parameter.
        return localConstructor.newInstance(productId, title, subTitle, originalPrice, basePrice, imageUrl, productType, refType, refId, isSoldOut, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MerchProductListBody.MerchProductItemBody?) {
        // A null item cannot be written directly; past this check, each property is written, and
        // the nullable ones go through the adapter that accepts null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("originalPrice")
        doubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("basePrice")
        doubleAdapter.toJson(writer, value_.basePrice)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("refType")
        nullableStringAdapter.toJson(writer, value_.refType)
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("isSoldOut")
        booleanAdapter.toJson(writer, value_.isSoldOut)
        writer.endObject()
    }
}
