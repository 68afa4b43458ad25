/*
 * Converts MerchProductListBody to and from a JSON object. fromJson accepts keys in any order. It
 * hands the list to an item-list adapter and the three numbers to one shared Int adapter, and
 * records in a bit mask which keys it saw. It then uses the plain constructor when all keys were
 * present, or a cached default-filling constructor otherwise. toJson always writes all four keys
 * in fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MerchProductListBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchProductListBody>() {

    /**
     * Index order here matches the when branches in fromJson: 0 items, 1 page, 2 pageSize, 3
     * total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "page", "pageSize", "total")

    private val listOfMerchProductItemBodyAdapter: JsonAdapter<List<MerchProductListBody.MerchProductItemBody>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MerchProductListBody.MerchProductItemBody::class.java), emptySet(), "items",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * Cached after the first reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MerchProductListBody>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MerchProductListBody").append(')')
    }

    override fun fromJson(reader: JsonReader): MerchProductListBody {
        // All bits start set, and each key read clears its bit (items 0x1, page 0x2, pageSize 0x4,
        // total 0x8), so bits still set mark missing keys.
        var mask = -1
        var items: List<MerchProductListBody.MerchProductItemBody>? = null
        var page: Int? = 0
        var pageSize: Int? = 0
        var total: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null field throws an exception naming the
                    // field instead of falling back to the default.
                    items = listOfMerchProductItemBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when the low four bits are all cleared, meaning every key was present.
        if (mask == 0xfffffff0.toInt()) {
            return MerchProductListBody(
                items = items!!,
                page = page!!,
                pageSize = pageSize!!,
                total = total!!,
            )
        }
        // Example: a body with only items and total leaves mask 0xfffffff6, so bits 0x2 and 0x4
        // tell this constructor to use page 1 and pageSize 20. The trailing null fills the marker
        // parameter.
        val localConstructor: Constructor<MerchProductListBody> = this.constructorRef ?: MerchProductListBody::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(items, page, pageSize, total, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MerchProductListBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfMerchProductItemBodyAdapter.toJson(writer, value_.items)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
