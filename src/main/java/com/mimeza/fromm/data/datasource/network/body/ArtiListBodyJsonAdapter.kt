/*
 * Converts ArtiListBody to and from JSON; both of its members, arti and isLast, have Kotlin
 * defaults. fromJson clears one bit of mask0 for each member it reads. If both were read, it calls
 * the constructor directly. Otherwise it calls the defaults constructor through reflection and
 * passes the mask, so the members whose bits are still set take their defaults. The reflected
 * constructor is cached in constructorRef after the first lookup, and toJson always writes both
 * members.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ArtiListBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArtiListBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "arti",
            "isLast"
        )

    private val listOfArtiItemAdapter: JsonAdapter<List<ArtiListBody.ArtiItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ArtiListBody.ArtiItem::class.java
            ), emptySet(), "arti"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "isLast"
        )

    /**
     * Holds the reflected defaults constructor so that later calls skip the lookup; concurrent
     * first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ArtiListBody>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArtiListBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ArtiListBody {
        reader.beginObject()
        var arti: List<ArtiListBody.ArtiItem>? = null
        // The initial false is only a placeholder: when the isLast key is absent, its bit stays
        // set and the defaults constructor puts in true.
        var isLast: Boolean? = false
        // All bits start set; bit 0 stands for arti and bit 1 for isLast, and a set bit means the
        // default is used.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arti =
                        listOfArtiItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "arti", "arti",
                            reader
                        )
                    // Clears bit 0, so -1 becomes -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLast",
                        "isLast", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were read and the non-null
        // assertions below cannot fail. For example, an object with only arti leaves mask0 at -2
        // and takes the reflective branch.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ArtiListBody(
                arti = arti!!,
                isLast = isLast!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ArtiListBody> = this.constructorRef ?:
            ArtiListBody::class.java.getDeclaredConstructor(
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        Integer::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. With mask0 at -2, arti is kept as read
            // and isLast becomes true; with -1, both defaults apply, giving an empty list and
            // true.
            return localConstructor.newInstance(
                arti,
                isLast,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArtiListBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("arti")
        listOfArtiItemAdapter.toJson(writer, value_.arti)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value_.isLast)
        writer.endObject()
    }
}
