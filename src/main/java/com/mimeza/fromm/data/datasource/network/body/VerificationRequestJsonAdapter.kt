/*
 * Reads and writes VerificationRequest as a flat JSON object with Moshi's streaming API. fromJson
 * stores each of the four fields in a nullable local as its key appears, in any order. It builds
 * the object only after endObject, so a missing key is reported as missingProperty and an explicit
 * null as unexpectedNull. toJson emits the keys in a fixed order: productId, purchaseToken, to,
 * force.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationRequest>() {
    /**
     * selectName returns the index into this list, so this order must match the when branches 0 to
     * 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "purchaseToken", "to", "force")
    /**
     * One String adapter is shared by productId, purchaseToken and to.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "force")

    override fun fromJson(reader: JsonReader): VerificationRequest {
        reader.beginObject()
        var productId: String? = null
        var purchaseToken: String? = null
        var to: String? = null
        var force: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> purchaseToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "purchaseToken",
                                "purchaseToken",
                                reader
                            )
                2 -> to = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("to", "to", reader)
                // A JSON boolean is required, so "force": null throws unexpectedNull rather than
                // defaulting to false.
                3 -> force = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("force", "force", reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    // Ignore unknown names.
                }
            }
        }
        reader.endObject()
        // If a key appears twice the later value wins, since each branch overwrites its local.
        return VerificationRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            purchaseToken =
                purchaseToken
                    ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            force = force ?: throw Util.missingProperty("force", "force", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("force")
        booleanAdapter.toJson(writer, value_.force)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerificationRequest)"
}
