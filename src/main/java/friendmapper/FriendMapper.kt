/*
 * Adapts the network friend models to the friends types through the mappers in the friends
 * package. A null chatRoomId is turned into an empty host room id.
 */
package friendmapper

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import friends.BestFriend
import friends.NormalFriend
import friends.NotFriend
import friends.ReservedBestFriend
import friends.toArti
import friends.toBestFriend
import friends.toNormalFriend
import friends.toNotFriends

// [chatRoomId] is the host chat room of the friend's room, when the room detail is cached.

fun BestFriendDataModel.toBestFriendItem(chatRoomId: String? = null): BestFriend = toBestFriend(chatRoomId.orEmpty(), null)

/**
 * Unlike toBestFriendItem, which always passes a null sharedUrl, this passes the caller's
 * sharedUrl.
 */
fun BestFriendDataModel.toBestFriendDetail(sharedUrl: String?, chatRoomId: String?): BestFriend =
    toBestFriend(chatRoomId.orEmpty(), sharedUrl)

/**
 * With no arguments, this gives an empty host room id and no shared url.
 */
fun NormalFriendDataModel.toNormalFriendItem(sharedUrl: String? = null, chatRoomId: String? = null): NormalFriend =
    toNormalFriend(chatRoomId.orEmpty(), sharedUrl)

fun NormalFriendDataModel.toNormalFriendDetail(sharedUrl: String?, chatRoomId: String?): NormalFriend =
    toNormalFriend(chatRoomId.orEmpty(), sharedUrl)

/**
 * Built directly: the arti is not marked as a favourite (null), there is no shared url, and dDay
 * is narrowed to an Int.
 */
fun ReservedBestFriendDataModel.toReservedBestFriendItem(): ReservedBestFriend =
    ReservedBestFriend(arti = star.toArti(null), dDay = dDay.toInt(), sharedUrl = null)

/** A favourite star that is no friend. */
fun FavoriteStarDataModel.toFavoriteStarItem(): NotFriend = listOf(this).toNotFriends().single()
