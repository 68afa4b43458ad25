/*
 * Moshi adapter for SignInRequest's five fields. fromJson matches each name against the options
 * table, stores the value in a nullable local, and skips unknown keys. After the object closes, it
 * builds the request and throws for the first field still unset. toJson writes all five fields in
 * a fixed order, and one shared string adapter handles the four string fields.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignInRequest>() {
    /**
     * The order here sets the indices used by fromJson's when branches, so reordering entries
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "password",
        "deviceId",
        "from",
        "allowUpdateDeviceId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "username"
    )

    /**
     * Uses the primitive boolean type to match the non-null allowUpdateDeviceId property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "allowUpdateDeviceId"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SignInRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SignInRequest {
        // Null in these locals means the key has not been seen yet, which the constructor call
        // below checks.
        var username_0: String? = null
        var password_0: String? = null
        var deviceId_0: String? = null
        var from_0: String? = null
        var allowUpdateDeviceId_0: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null value fails here with unexpectedNull, unlike an absent key,
                    // which fails later with missingProperty.
                    username_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                }
                1 -> {
                    password_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                }
                2 -> {
                    deviceId_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)
                }
                3 -> {
                    from_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                        "from", reader)
                }
                4 -> {
                    // A JSON null for the flag is rejected the same way as the string fields, so
                    // it never defaults to false.
                    allowUpdateDeviceId_0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowUpdateDeviceId",
                        "allowUpdateDeviceId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so {"username":"a","password":"b"} throws
        // missingProperty for "deviceId" first.
        return SignInRequest(
            username = username_0 ?: throw Util.missingProperty("username", "username", reader),
            password = password_0 ?: throw Util.missingProperty("password", "password", reader),
            deviceId = deviceId_0 ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            from = from_0 ?: throw Util.missingProperty("from", "from", reader),
            allowUpdateDeviceId = allowUpdateDeviceId_0 ?: throw Util.missingProperty("allowUpdateDeviceId", "allowUpdateDeviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignInRequest?) {
        // A null request throws instead of writing JSON null, so nullable callers must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always contains every key, in options-table order.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("allowUpdateDeviceId")
        booleanAdapter.toJson(writer, value_.allowUpdateDeviceId)
        writer.endObject()
    }
}
