/*
 * Reads and writes MediaProxyBody as a JSON object with Moshi. fromJson collects each known field
 * into locals and tracks in _mask whether the defaulted thumbnailUrl was seen. It then builds the
 * object with the plain constructor when that field was read, or else with a reflected defaults
 * constructor. That constructor is looked up at most once per published reference and cached in
 * constructorRef. toJson writes all five fields in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaProxyBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MediaProxyBody>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing may
     * both perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MediaProxyBody>? = null

    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "url",
        "mediaType",
        "thumbnailUrl",
        "message"
    )

    /**
     * status uses a non-null adapter, while the other four fields share one nullable adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(MediaProxyBody)"

    override fun fromJson(reader: JsonReader): MediaProxyBody {
        var status: String? = null
        var url: String? = null
        var mediaType: String? = null
        var thumbnailUrl: String? = null
        var message: String? = null
        // Each set bit marks a parameter whose default should apply; starting at -1 marks all of
        // them, and only bit 3 (thumbnailUrl) is ever cleared.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null status fails here; an absent status fails later via
                    // missingProperty.
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                }

                1 -> url = nullableStringAdapter.fromJson(reader)

                2 -> mediaType = nullableStringAdapter.fromJson(reader)

                3 -> {
                    // An explicit JSON null still clears the bit, so the plain constructor
                    // receives null directly.
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Clear bit 3: thumbnailUrl was read, so its default is not used
                    _mask = _mask and 0xfffffff7.toInt()
                }

                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                else -> {
                    // Unrecognised names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with thumbnailUrl present, _mask is -1 with bit 3 cleared, which equals
        // 0xfffffff7, so the ordinary constructor is called and no reflection is needed.
        if (_mask == 0xfffffff7.toInt()) {
            return MediaProxyBody(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                url = url,
                mediaType = mediaType,
                thumbnailUrl = thumbnailUrl,
                message = message
            )
        }
        // Use the synthetic defaults constructor so missing thumbnailUrl gets its default
        val localConstructor: Constructor<MediaProxyBody> =
            this.constructorRef ?: MediaProxyBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passing _mask with bit 3 still set tells the defaults constructor to use the declared
        // default for thumbnailUrl instead of the value in that slot; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            url,
            mediaType,
            thumbnailUrl,
            message,
            _mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaProxyBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("mediaType")
        nullableStringAdapter.toJson(writer, value_.mediaType)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
