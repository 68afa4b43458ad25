/*
 * Reads and writes LoginRequest as a flat JSON object of five members, using one Moshi adapter per
 * value kind rather than one per field. fromJson collects each member into a nullable local as
 * names arrive in any order, then checks the two required ones once the object ends. toJson always
 * writes all five names in a fixed order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginRequest>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("loginType", "password", "userName", "verifyCode", "regTmpToken")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "loginType")

    /**
     * Shared by password, verifyCode and regTmpToken, so all three accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "userName")

    override fun toString(): String = "GeneratedJsonAdapter(${"LoginRequest"})"

    override fun fromJson(reader: JsonReader): LoginRequest {
        var loginType: Int? = null
        var password: String? = null
        var userName: String? = null
        var verifyCode: String? = null
        var regTmpToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 2 reject an explicit null; indices 1, 3 and 4 store null as given,
            // which has the same effect as the key being absent.
            when (reader.selectName(options)) {
                0 ->
                    loginType =
                        intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                            .unexpectedNull(
                                "loginType",
                                "loginType",
                                reader,
                            )
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 ->
                    userName =
                        stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util
                            .unexpectedNull(
                                "userName",
                                "userName",
                                reader,
                            )
                3 -> verifyCode = nullableStringAdapter.fromJson(reader)
                4 -> regTmpToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields don't
                    // stop parsing unless the reader is set to fail on unknown names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members missing from the JSON throw here, after the whole object has been read;
        // for example, {"userName":"a"} fails on loginType.
        return LoginRequest(
            loginType =
                loginType ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "loginType",
                    "loginType",
                    reader,
                ),
            password = password,
            userName =
                userName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "userName",
                    "userName",
                    reader,
                ),
            verifyCode = verifyCode,
            regTmpToken = regTmpToken,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoginRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are passed to the adapter as null, so whether their names appear
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("loginType")
        intAdapter.toJson(writer, value_.loginType)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("verifyCode")
        nullableStringAdapter.toJson(writer, value_.verifyCode)
        writer.name("regTmpToken")
        nullableStringAdapter.toJson(writer, value_.regTmpToken)
        writer.endObject()
    }
}
