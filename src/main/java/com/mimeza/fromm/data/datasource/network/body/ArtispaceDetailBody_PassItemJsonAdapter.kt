/*
 * Reads and writes ArtispaceDetailBody.PassItem as a JSON object with keys id, nick and
 * profileUrl. id and nick are required non-null strings. profileUrl is nullable and is the only
 * property tracked in the mask, so only it can fall back to a default. fromJson picks the direct
 * constructor when profileUrl appeared and otherwise a cached reflective constructor that applies
 * that default.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArtispaceDetailBody_PassItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArtispaceDetailBody.PassItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nick",
        "profileUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profileUrl")

    @Volatile
    private var constructorRef: Constructor<ArtispaceDetailBody.PassItem>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ArtispaceDetailBody.PassItem").append(')') }

    override fun fromJson(reader: JsonReader): ArtispaceDetailBody.PassItem {
        // Only bit 2, for profileUrl, is ever cleared; id and nick are instead checked for null
        // after the object ends.
        var mask0 = -1
        var id: String? = null
        var nick: String? = null
        var profileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit null throws at once, while an absent key is only caught by the
                // missingProperty checks below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick",
                    "nick", reader)
                2 -> {
                    // A JSON null here is accepted and clears bit 2, so it overrides the default
                    // with null.
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with bit 2 cleared, meaning profileUrl was present;
        // {"id":"a","nick":"b"} leaves the mask at -1 and goes to the reflective branch.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are present.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (nick == null) {
                throw Util.missingProperty("nick", "nick", reader)
            }
            return ArtispaceDetailBody.PassItem(
                id = id,
                nick = nick,
                profileUrl = profileUrl
            )
        } else {
            // Reflectively invoke the synthetic constructor when defaulted parameters are absent.
            val localConstructor = this.constructorRef ?:
                ArtispaceDetailBody.PassItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required checks run after the constructor lookup, so a payload without id still
            // caches the constructor before throwing.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (nick == null) {
                throw Util.missingProperty("nick", "nick", reader)
            }
            // A mask of -1 arrives with bit 2 set, telling the constructor to use profileUrl's
            // default.
            return localConstructor.newInstance(
                id,
                nick,
                profileUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArtispaceDetailBody.PassItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
