/*
 * Converts a friends-and-chat-rooms JSON object to and from FriendsAndChatRoomsBody, using one
 * Moshi adapter per property that is looked up once when this adapter is built. fromJson accepts
 * the keys in any order and hands each value to the adapter for its property. Only after it has
 * read the whole object does it check that the five lists were present. toJson writes the six keys
 * back in a fixed order through the same adapters, so the options table, the when branches and the
 * names written must stay in step.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class FriendsAndChatRoomsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsAndChatRoomsBody>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers 0
     * to 5 in fromJson, and any key not listed gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "normalFriends",
            "bestFriends",
            "reservedBestFriends",
            "favoriteStars",
            "chatRooms",
            "lastUpdatedAt"
        )
    /**
     * Each list adapter is resolved for the full parameterized type, for example
     * List<NormalFriendDataModel>, so every item is read by the element adapter, and the last
     * argument is the JSON name of the property it serves.
     */
    private val listOfNormalFriendDataModelAdapter =
        moshi.adapter<List<NormalFriendDataModel>>(
            Types.newParameterizedType(
                List::class.java,
                NormalFriendDataModel::class.java
            ), emptySet(), "normalFriends"
        )
    private val listOfBestFriendDataModelAdapter =
        moshi.adapter<List<BestFriendDataModel>>(
            Types.newParameterizedType(
                List::class.java, BestFriendDataModel::class.java
            ), emptySet(), "bestFriends"
        )
    private val listOfReservedBestFriendDataModelAdapter =
        moshi.adapter<List<ReservedBestFriendDataModel>>(
            Types.newParameterizedType(
                List::class.java, ReservedBestFriendDataModel::class.java
            ), emptySet(), "reservedBestFriends"
        )
    private val listOfFavoriteStarDataModelAdapter =
        moshi.adapter<List<FavoriteStarDataModel>>(
            Types.newParameterizedType(
                List::class.java, FavoriteStarDataModel::class.java
            ), emptySet(), "favoriteStars"
        )
    private val listOfChatRoomDataModelAdapter =
        moshi.adapter<List<ChatRoomDataModel>>(
            Types.newParameterizedType(
                List::class.java, ChatRoomDataModel::class.java
            ), emptySet(), "chatRooms"
        )

    /**
     * Unlike the list adapters, this adapter's result may be null, and fromJson stores it without
     * a check.
     */
    private val nullableDateAdapter =
        moshi.adapter<Date?>(
            Date::class.java, emptySet(), "lastUpdatedAt"
        )

    /**
     * Throws if any of the five list keys is missing or holds JSON null, whereas a missing or null
     * lastUpdatedAt simply stays null. If a key appears twice, the later value replaces the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): FriendsAndChatRoomsBody {
        // Null here means the key has not been seen yet, and the list values are checked against
        // this only after endObject.
        var normalFriendsValue: List<NormalFriendDataModel>? = null
        var bestFriendsValue: List<BestFriendDataModel>? = null
        var reservedBestFriendsValue: List<ReservedBestFriendDataModel>? = null
        var favoriteStarsValue: List<FavoriteStarDataModel>? = null
        var chatRoomsValue: List<ChatRoomDataModel>? = null
        var lastUpdatedAtValue: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"chatRooms":[],"foo":1}, "chatRooms" selects branch 4 and "foo" selects -1.
            when (reader.selectName(options)) {
                0 -> { // normalFriends
                    // An explicit null for a list fails at once with unexpectedNull, which names
                    // the property and the reader's path, instead of being treated as a missing
                    // key.
                    normalFriendsValue =
                        listOfNormalFriendDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "normalFriends",
                                "normalFriends",
                                reader
                            )
                }

                1 -> { // bestFriends
                    bestFriendsValue =
                        listOfBestFriendDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bestFriends",
                                "bestFriends",
                                reader
                            )
                }

                2 -> { // reservedBestFriends
                    reservedBestFriendsValue =
                        listOfReservedBestFriendDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "reservedBestFriends",
                                "reservedBestFriends",
                                reader
                            )
                }

                3 -> { // favoriteStars
                    favoriteStarsValue =
                        listOfFavoriteStarDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "favoriteStars",
                                "favoriteStars",
                                reader
                            )
                }

                4 -> { // chatRooms
                    chatRoomsValue =
                        listOfChatRoomDataModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "chatRooms",
                                "chatRooms",
                                reader
                            )
                }

                5 -> { // lastUpdatedAt
                    lastUpdatedAtValue = nullableDateAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next pass would find the unknown
                    // value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so an object that holds only lastUpdatedAt fails on
        // normalFriends, the first missing list.
        return FriendsAndChatRoomsBody(
            normalFriends = normalFriendsValue
                ?: throw Util.missingProperty(
                    "normalFriends",
                    "normalFriends",
                    reader
                ),
            bestFriends = bestFriendsValue
                ?: throw Util.missingProperty(
                    "bestFriends",
                    "bestFriends",
                    reader
                ),
            reservedBestFriends = reservedBestFriendsValue
                ?: throw Util.missingProperty(
                    "reservedBestFriends",
                    "reservedBestFriends",
                    reader
                ),
            favoriteStars = favoriteStarsValue
                ?: throw Util.missingProperty(
                    "favoriteStars",
                    "favoriteStars",
                    reader
                ),
            chatRooms = chatRoomsValue
                ?: throw Util.missingProperty("chatRooms", "chatRooms", reader),
            lastUpdatedAt = lastUpdatedAtValue
        )
    }

    /**
     * Writes every property, empty lists included, in the order of the options table, whatever
     * order the JSON was read in.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: FriendsAndChatRoomsBody?
    ) {
        // A null body is refused instead of being written, so callers that need a JSON null must
        // wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("normalFriends")
        listOfNormalFriendDataModelAdapter.toJson(
            writer,
            value_.normalFriends
        )
        writer.name("bestFriends")
        listOfBestFriendDataModelAdapter.toJson(
            writer,
            value_.bestFriends
        )
        writer.name("reservedBestFriends")
        listOfReservedBestFriendDataModelAdapter.toJson(
            writer,
            value_.reservedBestFriends
        )
        writer.name("favoriteStars")
        listOfFavoriteStarDataModelAdapter.toJson(
            writer,
            value_.favoriteStars
        )
        writer.name("chatRooms")
        listOfChatRoomDataModelAdapter.toJson(
            writer,
            value_.chatRooms
        )
        // A null lastUpdatedAt is passed to the date adapter unchanged, so how it appears in the
        // output depends on that adapter.
        writer.name("lastUpdatedAt")
        nullableDateAdapter.toJson(
            writer,
            value_.lastUpdatedAt
        )
        writer.endObject()
    }

    /**
     * The capacity of 45 equals the length of the returned text.
     */
    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(FriendsAndChatRoomsBody)") }
    }
}
