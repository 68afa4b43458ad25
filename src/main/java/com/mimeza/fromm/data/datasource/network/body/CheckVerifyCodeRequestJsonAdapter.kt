/*
 * Converts CheckVerifyCodeRequest to and from JSON with the keys action, code, key and
 * regTmpToken. fromJson collects the values into locals, tracking in mask0 whether action was
 * seen. It then builds the request through the normal constructor, or through the default-argument
 * constructor so that a missing action becomes 1. code and key must be present and non-null, and
 * regTmpToken may be absent or null. toJson always writes all four keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** A [JsonAdapter] that can be created via its own constructor */
class CheckVerifyCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVerifyCodeRequest>() {

    /**
     * selectName returns 0, 1, 2 or 3 in this order for action, code, key and regTmpToken, and -1
     * for any other name; the when branches below depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "code", "key",
            "regTmpToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "action")

    /**
     * A single adapter serves both code and key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "regTmpToken")


    @Volatile
    private var constructorRef: Constructor<CheckVerifyCodeRequest>? = null


    /**
     * 44 is the exact length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckVerifyCodeRequest").append(')')
    }


    override fun fromJson(reader: JsonReader): CheckVerifyCodeRequest {
        var action: Int? = 0
        var code: String? = null
        var key: String? = null
        var regTmpToken: String? = null

        reader.beginObject()
        // Each set bit asks for a default. -1 sets every bit, and -2 clears bit 0, so action's
        // default is no longer wanted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                    // action was present, so its default value is not needed
                    mask0 = -2
                }
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                // Both an absent key and an explicit null leave regTmpToken null.
                3 -> regTmpToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 becomes -2 only after action was read as non-null, so the !! cannot fail here.
        if (mask0 == -2) {
            return CheckVerifyCodeRequest(
                    action = action!!,
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    regTmpToken = regTmpToken
            )
        } else {
            // Example: {"code":"123","key":"k"} leaves mask0 at -1. The 0 in action is then passed
            // with bit 0 set, and Kotlin substitutes the default 1. The trailing null fills the
            // marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CheckVerifyCodeRequest> =
                    this.constructorRef ?:
                    CheckVerifyCodeRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    action,
                    code ?: throw Util.missingProperty("code", "code", reader),
                    key ?: throw Util.missingProperty("key", "key", reader),
                    regTmpToken,
                    mask0,
            null
        )
        }
    }


    override fun toJson(writer: JsonWriter, value_: CheckVerifyCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        intAdapter.toJson(writer, value_.action)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("regTmpToken")
        nullableStringAdapter.toJson(writer, value_.regTmpToken)
        writer.endObject()
    }
}
