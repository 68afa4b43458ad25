/*
 * Reads and writes StarProfileRequest as a JSON object through Moshi. fromJson walks the object's
 * keys once, matches each against the options table by index and keeps its value in a local; after
 * endObject it builds the request and fails if nick never appeared. toJson writes all six keys in
 * a fixed order, null optional fields included. Both string adapters are taken from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StarProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarProfileRequest>() {

    override fun toString(): String = "GeneratedJsonAdapter(StarProfileRequest)"

    /**
     * The index order here must match the when branches in fromJson (0 is nick, 5 is
     * welcomeMessage); reordering one without the other puts values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "nick", "backgroundUrl", "profileUrl", "profileUrlThumbnail", "statusMessage",
        "welcomeMessage"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nick"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "backgroundUrl"
    )

    override fun fromJson(reader: JsonReader): StarProfileRequest {
        reader.beginObject()

        var nick: String? = null
        var backgroundUrl: String? = null
        var profileUrl: String? = null
        var profileUrlThumbnail: String? = null
        var statusMessage: String? = null
        var welcomeMessage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for nick throws here at once, while an absent nick is only
                // caught after the loop.
                0 -> nick = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nick", "nick", reader
                )
                1 -> backgroundUrl = this.nullableStringAdapter.fromJson(reader)
                2 -> profileUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> profileUrlThumbnail = this.nullableStringAdapter.fromJson(reader)
                4 -> statusMessage = this.nullableStringAdapter.fromJson(reader)
                5 -> welcomeMessage = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // nick is checked here because a key that never appears never enters the loop; absent
        // optional fields simply stay null.
        return StarProfileRequest(
            nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
            backgroundUrl = backgroundUrl,
            profileUrl = profileUrl,
            profileUrlThumbnail = profileUrlThumbnail,
            statusMessage = statusMessage,
            welcomeMessage = welcomeMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarProfileRequest?) {
        if (value_ == null) {
            // A null request is rejected; an adapter wrapped with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.name("profileUrlThumbnail")
        nullableStringAdapter.toJson(writer, value_.profileUrlThumbnail)
        writer.name("statusMessage")
        nullableStringAdapter.toJson(writer, value_.statusMessage)
        writer.name("welcomeMessage")
        nullableStringAdapter.toJson(writer, value_.welcomeMessage)
        writer.endObject()
    }
}
