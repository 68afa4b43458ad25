/*
 * Converts NormalFriendDataModel to and from JSON objects with five keys. Delegates for the star,
 * the dates, the long and the string are looked up once from the given Moshi. fromJson routes each
 * key by its options index, and every property except endAt must be both present and non-null.
 * toJson writes all five keys in options order.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class NormalFriendDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<NormalFriendDataModel>() {
    private val options = JsonReader.Options.of("star", "startAt", "endAt", "dDay", "chatRoomId")

    private val starDataModelAdapter: JsonAdapter<StarDataModel> = moshi.adapter(
        StarDataModel::class.java, emptySet(), "star"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startAt")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "endAt")

    /**
     * Long::class.java is the primitive long type here, unlike the javaObjectType lookups used for
     * nullable numbers in the message adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "dDay")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chatRoomId")

    override fun toString() = "GeneratedJsonAdapter(NormalFriendDataModel)"

    /**
     * The locals are declared outside run and assigned inside it, and because run is inline, the
     * return inside it returns from fromJson directly. For example, an object with star, startAt,
     * "dDay":3 and "chatRoomId":"c" but no endAt yields endAt = null. Dropping dDay instead throws
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): NormalFriendDataModel {
        var star: StarDataModel? = null
        var startAt: Date? = null
        var endAt: Date? = null
        var dDay: Long? = null
        var chatRoomId: String? = null

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> star = starDataModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("star", "star", reader)
                    1 -> startAt = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startAt", "startAt", reader)
                    2 -> endAt = nullableDateAdapter.fromJson(reader)
                    3 -> dDay = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dDay", "dDay", reader)
                    4 -> chatRoomId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chatRoomId", "chatRoomId", reader)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // Named arguments are used here, so their order need not match the constructor. endAt
            // is the only value passed through without a check.
            return NormalFriendDataModel(
                star = star ?: throw Util.missingProperty("star", "star", reader),
                startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
                endAt = endAt,
                dDay = dDay ?: throw Util.missingProperty("dDay", "dDay", reader),
                chatRoomId = chatRoomId ?: throw Util.missingProperty(
                    "chatRoomId", "chatRoomId", reader
                )
            )
        }
    }

    /**
     * Null is rejected, so wrap the adapter with nullSafe() for nullable values. Whether a null
     * endAt appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NormalFriendDataModel?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        writer.run {
            beginObject()
            name("star")
            starDataModelAdapter.toJson(writer, value_.star)
            name("startAt")
            dateAdapter.toJson(writer, value_.startAt)
            name("endAt")
            nullableDateAdapter.toJson(writer, value_.endAt)
            name("dDay")
            longAdapter.toJson(writer, value_.dDay)
            name("chatRoomId")
            stringAdapter.toJson(writer, value_.chatRoomId)
            endObject()
        }
    }
}
