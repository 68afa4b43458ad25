/*
 * Converts between JSON objects and WxAppPayBody with Moshi. fromJson reads eight string keys,
 * requires seven of them and treats signType as optional, and toJson writes all eight back in a
 * fixed order. The two string adapters are fetched once from the Moshi instance at construction
 * and reused on every call. An int bitmask records whether signType was seen. If it was, the
 * primary constructor is called directly. If not, a reflected synthetic constructor is looked up
 * once, cached in a volatile field and given the mask, so the class's own default fills signType.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WxAppPayBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WxAppPayBody>() {

    /**
     * The index of each name here must match the branch numbers in fromJson's when. "package" is
     * index 3 and feeds packageValue. Precomputed Options let the reader match key names without
     * allocating a string per key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId",
        "partnerId",
        "prepayId",
        "package",
        "nonceStr",
        "timeStamp",
        "sign",
        "signType"
    )

    /**
     * Serves the seven required fields. fromJson checks each result for null itself and throws
     * unexpectedNull, so a JSON null for any of those keys fails the parse.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "appId"
    )
    /**
     * Same String type as stringAdapter, but fromJson stores its result without a null check, so
     * "signType": null yields a null signType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "signType"
    )

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(WxAppPayBody)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("WxAppPayBody")
        append(')')
    }

    @Volatile
    private var constructorRef: Constructor<WxAppPayBody>? = null

    override fun fromJson(reader: JsonReader): WxAppPayBody {
        // Every bit starts set, meaning "use the default". signType owns bit 7 (0x80), so seeing
        // that key turns -1 into 0xFFFFFF7F, which is 0x80.inv().
        var mask0 = -1
        reader.beginObject()

        // The locals are nullable so that an absent key can be told apart from a read value.
        // Required fields are checked only after the loop.
        var appId: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var packageValue: String? = null
        var nonceStr: String? = null
        var timeStamp: String? = null
        var sign: String? = null
        var signType: String? = null

        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull(
                            "appId",
                            "appId",
                            reader
                        )
                    }
                }

                1 -> {
                    partnerId = stringAdapter.fromJson(reader)
                    if (partnerId == null) {
                        throw Util.unexpectedNull(
                            "partnerId",
                            "partnerId",
                            reader
                        )
                    }
                }

                2 -> {
                    prepayId = stringAdapter.fromJson(reader)
                    if (prepayId == null) {
                        throw Util.unexpectedNull(
                            "prepayId",
                            "prepayId",
                            reader
                        )
                    }
                }

                3 -> {
                    // The property is packageValue but the JSON key is "package", so the error
                    // names both.
                    packageValue = stringAdapter.fromJson(reader)
                    if (packageValue == null) {
                        throw Util.unexpectedNull(
                            "packageValue",
                            "package",
                            reader
                        )
                    }
                }

                4 -> {
                    nonceStr = stringAdapter.fromJson(reader)
                    if (nonceStr == null) {
                        throw Util.unexpectedNull(
                            "nonceStr",
                            "nonceStr",
                            reader
                        )
                    }
                }

                5 -> {
                    timeStamp = stringAdapter.fromJson(reader)
                    if (timeStamp == null) {
                        throw Util.unexpectedNull(
                            "timeStamp",
                            "timeStamp",
                            reader
                        )
                    }
                }

                6 -> {
                    sign = stringAdapter.fromJson(reader)
                    if (sign == null) {
                        throw Util.unexpectedNull(
                            "sign",
                            "sign",
                            reader
                        )
                    }
                }

                7 -> {
                    // The bit is cleared even when the value is null, so an explicit "signType":
                    // null overrides the default with null.
                    signType = nullableStringAdapter.fromJson(reader)
                    // signType has a default value; clear its bit to mark it as present
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // Equal only when signType's key appeared. With {"appId":…,…,"sign":…} and no signType,
        // mask0 stays -1 and the else branch runs.
        if (mask0 == 0x80.inv()) {
            // A required key that never appeared is still null here and raises missingProperty,
            // reported under its JSON name.
            return WxAppPayBody(
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                partnerId = partnerId ?: throw Util.missingProperty(
                    "partnerId",
                    "partnerId",
                    reader
                ),
                prepayId = prepayId ?: throw Util.missingProperty(
                    "prepayId",
                    "prepayId",
                    reader
                ),
                packageValue = packageValue ?: throw Util.missingProperty(
                    "packageValue",
                    "package",
                    reader
                ),
                nonceStr = nonceStr ?: throw Util.missingProperty(
                    "nonceStr",
                    "nonceStr",
                    reader
                ),
                timeStamp = timeStamp ?: throw Util.missingProperty(
                    "timeStamp",
                    "timeStamp",
                    reader
                ),
                sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
                signType = signType
            )
        } else {
            // signType was absent: use the synthetic constructor so its default value applies
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WxAppPayBody> =
                this.constructorRef ?: WxAppPayBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The getDeclaredConstructor signature above (eight Strings, an int mask, a marker)
            // must match the synthetic constructor Kotlin emits for WxAppPayBody, and it must
            // change whenever that class's parameters change. Here signType is null and mask0 is
            // -1, so the default applies, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                appId ?: throw Util.missingProperty("appId", "appId", reader),
                partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
                prepayId ?: throw Util.missingProperty("prepayId", "prepayId", reader),
                packageValue ?: throw Util.missingProperty(
                    "packageValue",
                    "package",
                    reader
                ),
                nonceStr ?: throw Util.missingProperty("nonceStr", "nonceStr", reader),
                timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader),
                sign ?: throw Util.missingProperty("sign", "sign", reader),
                signType,
                mask0,
                null
            )
        }
    }

    /**
     * Keys are written in the same order and under the same JSON names that fromJson reads, with
     * packageValue emitted as "package".
     */
    override fun toJson(writer: JsonWriter, value_: WxAppPayBody?) {
        if (value_ == null) {
            // This adapter rejects null, so callers wanting null output must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value_.prepayId)
        writer.name("package")
        stringAdapter.toJson(writer, value_.packageValue)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value_.nonceStr)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("signType")
        // The name is written even when signType is null. Whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.signType)
        writer.endObject()
    }
}
