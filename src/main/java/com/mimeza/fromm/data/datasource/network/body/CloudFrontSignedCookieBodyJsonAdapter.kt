/*
 * Converts CloudFrontSignedCookieBody to and from a JSON object with Moshi's streaming reader and
 * writer. Reading matches each key against a prebuilt options table, stores the value in a local
 * variable, and checks all four only after the object closes. Writing emits the four keys in a
 * fixed order through one shared String adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CloudFrontSignedCookieBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudFrontSignedCookieBody>() {
    /**
     * This order fixes the indices 0 to 3 that fromJson's when branches rely on, so reordering
     * these names alone would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "domain",
        "policy",
        "publicKey",
        "signature"
    )

    /**
     * One String adapter, requested with no qualifier annotations, serves all four fields because
     * each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "domain"
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CloudFrontSignedCookieBody")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CloudFrontSignedCookieBody {
        var domain: String? = null
        var policy: String? = null
        var publicKey: String? = null
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once rather than being treated
                // as an absent key.
                0 -> domain = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("domain", "domain", reader)
                1 -> policy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("policy", "policy", reader)
                2 -> publicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicKey", "publicKey", reader)
                3 -> signature = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signature", "signature", reader)
                -1 -> {
                    // selectName returns -1 for keys outside options, and skipping both name and
                    // value lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so the missing-property error is
        // thrown here; if a key appears twice, the last value wins.
        return CloudFrontSignedCookieBody(
            domain = domain ?: throw Util.missingProperty("domain", "domain", reader),
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CloudFrontSignedCookieBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.name("policy")
        stringAdapter.toJson(writer, value.policy)
        writer.name("publicKey")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)
        writer.endObject()
    }
}
