/*
 * Reads and writes GenVerifyCodeRequest as a JSON object with an integer "action" and a string
 * "key". fromJson skips unknown names, rejects explicit nulls and records in a bit mask whether
 * "action" appeared. If it did, the primary constructor is called directly. If not, a cached
 * reflective call to Kotlin's default-argument constructor lets the class apply its own default
 * for action. toJson always writes both fields, action first.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GenVerifyCodeRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GenVerifyCodeRequest>() {

    @Volatile
    private var constructorRef: Constructor<GenVerifyCodeRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("action", "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GenVerifyCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GenVerifyCodeRequest {
        // Starts at 0 rather than null so that a primitive int can still be passed to the default
        // constructor when "action" is absent; the set mask bit tells that constructor to ignore
        // it.
        var action: Int? = 0
        var key: String? = null
        // Bit 0 is cleared once "action" is read; if it stays set the constructor default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"action":3,"key":"k"} leaves mask0 at -2 and takes this direct path, while
        // {"key":"k"} leaves it at -1 and falls through to the reflective call.
        if (mask0 == 0xfffffffe.toInt()) {
            return GenVerifyCodeRequest(
                    action = action as Int,
                    key = key ?: throw Util.missingProperty("key", "key", reader)
            )
        }
        val localConstructor: Constructor<GenVerifyCodeRequest> = this.constructorRef
                ?: GenVerifyCodeRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the default constructor's order: the field values, the mask of
        // parameters to default, then null for the marker. A missing key throws here just as on
        // the direct path.
        return localConstructor.newInstance(
                action,
                key ?: throw Util.missingProperty("key", "key", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenVerifyCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        intAdapter.toJson(writer, value_.action)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
