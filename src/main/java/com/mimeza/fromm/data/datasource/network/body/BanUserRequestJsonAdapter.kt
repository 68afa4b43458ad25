/*
 * Converts BanUserRequest to and from a JSON object with three string fields through Moshi.
 * fromJson accepts the keys in any order and skips unknown ones. It throws when a known key holds
 * null or when any key never appears. toJson needs a non-null value and writes channelId, fanId
 * and message in that order.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class BanUserRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<BanUserRequest>() {
	/**
	 * Indices 0, 1 and 2 here are the branch numbers in fromJson's when, so reordering one without
	 * the other would put values in the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("channelId", "fanId",
			"message")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "channelId")

	public override fun fromJson(reader: JsonReader): BanUserRequest {
		var channelId: String? = null
		var fanId: String? = null
		var message: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the matching index in options, or -1 for a name not listed there,
			// in which case both the name and its value are skipped.
			when (reader.selectName(this.options)) {
				0 -> channelId = this.stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("channelId", "channelId", reader)
				1 -> fanId = this.stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("fanId", "fanId", reader)
				2 -> message = this.stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("message", "message", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A key that is present but null has already thrown in the loop; a key never seen throws
		// here, so {"channelId":"a","fanId":"b"} fails on message.
		return BanUserRequest(
			channelId = channelId ?: throw Util.missingProperty("channelId",
					"channelId", reader),
			fanId = fanId ?: throw Util.missingProperty("fanId", "fanId", reader),
			message = message ?: throw Util.missingProperty("message", "message", reader)
		)
	}

	public override fun toJson(writer: JsonWriter,
			value_: BanUserRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("channelId")
		this.stringAdapter.toJson(writer, value_.channelId)
		writer.name("fanId")
		this.stringAdapter.toJson(writer, value_.fanId)
		writer.name("message")
		this.stringAdapter.toJson(writer, value_.message)
		writer.endObject()
	}

	public override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("BanUserRequest").append(')') }
}
