/*
 * Converts UploadResourceBody to and from JSON with Moshi's streaming reader and writer. The
 * object has one required key, resource, whose value goes to an adapter for the nested Resource
 * type, taken from the Moshi instance at construction. Reading scans every key, keeps the last
 * resource value if the key repeats, skips all other keys, and fails if resource is absent or
 * null. Writing always emits exactly that one key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class UploadResourceBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadResourceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resource")

    private val resourceAdapter: JsonAdapter<UploadResourceBody.Resource> =
        moshi.adapter(UploadResourceBody.Resource::class.java, emptySet(), "resource")

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(UploadResourceBody).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UploadResourceBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadResourceBody {
        reader.beginObject()
        var resource: UploadResourceBody.Resource? = null

        while (reader.hasNext()) {
            // selectName gives 0 for resource and -1 for any other key, so the when needs no else
            // branch.
            when (reader.selectName(options)) {
                0 -> resource =
                    resourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resource", "resource", reader)
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UploadResourceBody(
            resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadResourceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resource")
        resourceAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }
}
