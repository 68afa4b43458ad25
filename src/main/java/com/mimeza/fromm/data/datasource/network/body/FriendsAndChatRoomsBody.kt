/*
 * Holds a response made of four lists of friend records, one list of chat rooms and an optional
 * last-update time, which Moshi reads from and writes to JSON.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * All five lists must be present and non-null, while lastUpdatedAt may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class FriendsAndChatRoomsBody(
    val normalFriends: List<NormalFriendDataModel>,
    val bestFriends: List<BestFriendDataModel>,
    val reservedBestFriends: List<ReservedBestFriendDataModel>,
    val favoriteStars: List<FavoriteStarDataModel>,
    val chatRooms: List<ChatRoomDataModel>,
    val lastUpdatedAt: Date?,
)
