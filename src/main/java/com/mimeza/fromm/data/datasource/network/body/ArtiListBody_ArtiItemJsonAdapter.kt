/*
 * Converts ArtiListBody.ArtiItem to and from JSON with the members id, name, profile and path. id
 * and name are required and must not be null, profile may be null or absent, and only path has a
 * Kotlin default. fromJson records in mask0 whether path was read. If it was, the constructor is
 * called directly; otherwise a reflected defaults constructor, cached in constructorRef, lets path
 * take its default. toJson writes all four members in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArtiListBody_ArtiItemJsonAdapter(moshi: Moshi) : JsonAdapter<ArtiListBody.ArtiItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "profile",
            "path"
        )

    /**
     * Shared by id and name; a null from it raises unexpectedNull instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    /**
     * Shared by profile and path, both of which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "profile"
        )

    @Volatile
    private var constructorRef: Constructor<ArtiListBody.ArtiItem>? = null

    /**
     * 43 is 21 characters of prefix, 21 of the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArtiListBody.ArtiItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ArtiListBody.ArtiItem {
        var id: String? = null
        var name: String? = null
        var profile: String? = null
        var path: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                // profile has no default and clears no mask bit, so an absent key and an explicit
                // null both leave it null.
                2 -> {
                    profile = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    // path is parameter index 3, so its bit is 8; clearing it turns -1 into -9,
                    // which is the value of 0xfffffff7.toInt().
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when the path key was present, even with a null value. id and name are
        // checked for absence in both branches, so a missing one throws missingProperty either
        // way.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArtiListBody.ArtiItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                profile = profile,
                path = path,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ArtiListBody.ArtiItem> = this.constructorRef ?:
            ArtiListBody.ArtiItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // When path is absent, mask0 stays -1 and bit 3 makes the constructor use path's
            // default of null. The other set bits belong to parameters without defaults, so the
            // values passed for them are used as given.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                profile,
                path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArtiListBody.ArtiItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("profile")
        nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
