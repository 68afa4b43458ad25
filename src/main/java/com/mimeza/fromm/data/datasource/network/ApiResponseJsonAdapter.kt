/*
 * Converts ApiResponse to and from JSON with Moshi, accepting its five known keys in any order.
 * The constructor takes the type argument for data and builds one adapter per field up front.
 * fromJson routes each key through the options table to its adapter, then builds the response once
 * the object closes. toJson writes all five keys in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused")
class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ApiResponse<T>>() {
    init {
        // Exactly one type is needed, because types[0] becomes the adapter for data.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * The order of these names fixes the indexes 0 to 4 that fromJson switches on, so reordering
     * them misroutes fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "message", "errorType", "errorData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "code")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], setOf(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "message")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            setOf(),
            "errorData",
        )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var code: Int? = null
        var data: T? = null
        var message: String? = null
        var errorType: String? = null
        var errorData: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code throws here; a missing code key throws later,
                // when the response is built.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // If data is absent or null, it stays null, and the unchecked cast below passes
                // that null through whatever T is.
                1 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> errorType = nullableStringAdapter.fromJson(reader)
                4 -> errorData = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // A key outside the table, such as "traceId", is skipped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data as T,
            message = message,
            errorType = errorType,
            errorData = errorData,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiResponse<T>?,
    ) {
        if (value_ ==
            null
        ) {
            // A null response can't be written directly and must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is handed to its adapter, including null message, errorType and errorData.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errorType")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.name("errorData")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.errorData)
        writer.endObject()
    }
}
