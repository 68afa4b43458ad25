/*
 * Holds the friend lists and last-update time of FriendsAndChatRoomsBody without its chat rooms
 * list, which Moshi reads from and writes to JSON.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The four lists must be non-null, and only lastUpdatedAt may be null.
 */
@JsonClass(generateAdapter = true)
data class FriendsBody(
    val normalFriends: List<NormalFriendDataModel>,
    val bestFriends: List<BestFriendDataModel>,
    val reservedBestFriends: List<ReservedBestFriendDataModel>,
    val favoriteStars: List<FavoriteStarDataModel>,
    val lastUpdatedAt: Date?,
)
