/*
 * Converts StoreMiniProgramDataModel to and from JSON objects with the keys enabled, appId and
 * path. fromJson matches each key by its index in options and reads its value through the boolean
 * or nullable string adapter. Each key read also clears one bit in a mask, and unknown keys are
 * skipped. The mask then chooses between the primary constructor and a reflective constructor that
 * fills any absent field with its declared default. toJson always writes all three keys, in a
 * fixed order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreMiniProgramDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreMiniProgramDataModel>() {

    /**
     * The index order here (0, 1, 2) must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "appId", "path")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Caches the defaults constructor after its first reflective lookup; volatile so other threads
     * see it, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreMiniProgramDataModel>? = null

    override fun fromJson(reader: JsonReader): StoreMiniProgramDataModel {
        // Starts with every bit set; bits 0, 1 and 2 are cleared when enabled, appId and path are
        // read, so a bit still set marks a missing key.
        var bits = -1
        var enabled: Boolean? = false
        var appId: String? = null
        var path: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    // A JSON null cannot fill the non-null Boolean, so it fails rather than
                    // falling back to the default.
                    if (enabled == null) {
                        throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader
                        )
                    }
                    bits = bits and 0b1.inv()
                }
                1 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    bits = bits and 0b10.inv()
                }
                2 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    bits = bits and 0b100.inv()
                }
            }
        }
        reader.endObject()

        // All three properties present: call the primary constructor, otherwise the synthetic defaults one.
        return if (bits == 0b111.inv()) {
            StoreMiniProgramDataModel(
                enabled = enabled as Boolean,
                appId = appId,
                path = path,
            )
        } else {
            // The mask tells this constructor which arguments to replace with defaults, e.g. with
            // only enabled present bits is ~0b1, so appId and path take their defaults.
            @Suppress("UNCHECKED_CAST") val constructor = constructorRef ?: StoreMiniProgramDataModel::class
                .java
                .getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            constructor
                .newInstance(
                    enabled,
                    appId,
                    path,
                    bits,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreMiniProgramDataModel?) {
        if (value == null) {
            // Only non-null values are accepted; a nullable value needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)

        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)

        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter").append('(')
        append("StoreMiniProgramDataModel")
        append(')')
    }
}
