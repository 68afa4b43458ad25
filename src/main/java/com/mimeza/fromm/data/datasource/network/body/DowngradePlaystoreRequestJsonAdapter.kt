/*
 * Reads and writes DowngradePlaystoreRequest as a JSON object with two required string fields,
 * productId and linkedPurchaseToken, both handled by one shared String adapter. Parsing stores
 * each field in a nullable local as names arrive in any order and skips unknown names. It builds
 * the request only after endObject, so an absent or null field throws.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DowngradePlaystoreRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DowngradePlaystoreRequest>() {
    /**
     * selectName returns 0 for productId, 1 for linkedPurchaseToken and -1 for any other name,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
        "linkedPurchaseToken")

    /**
     * One String adapter is reused for both fields because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DowngradePlaystoreRequest").append(')') }

    override fun fromJson(reader: JsonReader): DowngradePlaystoreRequest {
        var productId: String? = null
        var linkedPurchaseToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productId", "productId", reader)

                1 -> linkedPurchaseToken = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("linkedPurchaseToken", "linkedPurchaseToken", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input {"productId":"a"} ends with linkedPurchaseToken still null, so
        // missingProperty is thrown for it.
        return DowngradePlaystoreRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            linkedPurchaseToken = linkedPurchaseToken ?: throw Util.missingProperty("linkedPurchaseToken",
                "linkedPurchaseToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DowngradePlaystoreRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written in the same order: productId, then linkedPurchaseToken.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("linkedPurchaseToken")
        stringAdapter.toJson(writer, value_.linkedPurchaseToken)
        writer.endObject()
    }
}
