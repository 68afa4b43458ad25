/*
 * Converts ArtispaceDetailBody to and from a JSON object with eight known keys, handing each value
 * to an adapter obtained from the Moshi instance. fromJson walks the object key by key and clears
 * one bit of a mask for each key it reads. When all eight keys appeared, it builds the result
 * through the plain constructor. Otherwise it uses a reflective constructor that fills in defaults
 * for the keys whose bits are still set; that constructor is looked up on first need and cached in
 * constructorRef. toJson writes every property back under the same key names.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArtispaceDetailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArtispaceDetailBody>() {
    /**
     * Key order here fixes the indexes selectName returns, 0 for id through 7 for passes, matching
     * the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "iconUrl", "headerImages", "detailImages", "price", "originalPrice",
        "passes")

    /**
     * Shared by id, name and iconUrl; all three reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "headerImages")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val listOfPassItemAdapter: JsonAdapter<List<ArtispaceDetailBody.PassItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ArtispaceDetailBody.PassItem::class.java), emptySet(), "passes")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing on the
     * first lookup may each resolve it, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<ArtispaceDetailBody>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ArtispaceDetailBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ArtispaceDetailBody {
        // Starts with every bit set; bit n is cleared once the key with index n is read, so a bit
        // still set afterwards means that parameter was absent.
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var iconUrl: String? = null
        var headerImages: List<String>? = null
        var detailImages: List<String>? = null
        var price: Double? = null
        var originalPrice: Double? = null
        var passes: List<ArtispaceDetailBody.PassItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws here instead of falling
                    // back to a default; a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    headerImages = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("headerImages", "headerImages", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    detailImages = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("detailImages", "detailImages", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // price accepts JSON null and still clears its bit, so an explicit null
                    // replaces the parameter's default rather than keeping it.
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    passes = listOfPassItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("passes", "passes", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffff00 only when the low eight bits are all cleared, meaning every key was
        // read; a payload missing only passes leaves 0xffffff80 and takes the else branch.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are present.
            @Suppress("UNCHECKED_CAST")
            return ArtispaceDetailBody(
                id = id as String,
                name = name as String,
                iconUrl = iconUrl as String,
                headerImages = headerImages as List<String>,
                detailImages = detailImages as List<String>,
                price = price,
                originalPrice = originalPrice,
                passes = passes as List<ArtispaceDetailBody.PassItem>
            )
        } else {
            // Reflectively invoke the synthetic constructor when defaulted parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ArtispaceDetailBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, List::class.java, Double::class.javaObjectType,
                Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask argument tells the constructor which parameters to take from their
            // defaults; the final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                iconUrl,
                headerImages,
                detailImages,
                price,
                originalPrice,
                passes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArtispaceDetailBody?) {
        if (value_ == null) {
            // Null is rejected outright; callers that must write null values need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("headerImages")
        listOfStringAdapter.toJson(writer, value_.headerImages)
        writer.name("detailImages")
        listOfStringAdapter.toJson(writer, value_.detailImages)
        // price and originalPrice go through the nullable adapter, so a null value is handed on to
        // the writer instead of throwing.
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("originalPrice")
        nullableDoubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("passes")
        listOfPassItemAdapter.toJson(writer, value_.passes)
        writer.endObject()
    }
}
