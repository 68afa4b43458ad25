package friendmapper

import app.holder.AudioEncoder
import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.ReservedBestFriendDataModel
import friends.BestFriend
import friends.NormalFriend
import friends.NotFriend
import friends.ReservedBestFriend
import friends.ScheduledGoodbye
import starmapper.toStarModel

/** Status of a normal friend with no goodbye scheduled. */
data object Friendship : AudioEncoder()

/** [chatRoomId] is the host chat room of the friend's room, when the room detail is cached. */
fun BestFriendDataModel.toBestFriendItem(chatRoomId: String? = null): BestFriend =
    toBestFriendDetail(sharedUrl = null, chatRoomId = chatRoomId)

fun BestFriendDataModel.toBestFriendDetail(sharedUrl: String?, chatRoomId: String?): BestFriend =
    BestFriend(
        arti = star.toStarModel(showFavorite = null),
        startAt = startAt,
        endAt = endAt,
        dDay = dDay.toInt(),
        ticketMonth = ticketMonth.toInt(),
        isAutoRenewal = isAutoRenewal,
        chatRoomId = this.chatRoomId,
        hostChatRoomId = chatRoomId.orEmpty(),
        sharedUrl = sharedUrl,
    )

/** A friend whose friendship has an end date has a goodbye scheduled for then. */
fun NormalFriendDataModel.toNormalFriendItem(sharedUrl: String? = null, chatRoomId: String? = null): NormalFriend =
    NormalFriend(
        arti = star.toStarModel(showFavorite = null),
        startAt = startAt,
        dDay = dDay.toInt(),
        status = endAt?.let { ScheduledGoodbye(it) } ?: Friendship,
        chatRoomId = this.chatRoomId,
        hostChatRoomId = chatRoomId.orEmpty(),
        sharedUrl = sharedUrl,
    )

fun NormalFriendDataModel.toNormalFriendDetail(sharedUrl: String?, chatRoomId: String?): NormalFriend =
    toNormalFriendItem(sharedUrl = sharedUrl, chatRoomId = chatRoomId)

fun ReservedBestFriendDataModel.toReservedBestFriendItem(): ReservedBestFriend =
    ReservedBestFriend(arti = star.toStarModel(showFavorite = null), dDay = dDay.toInt(), sharedUrl = null)

/** A favourite star that is no friend. */
fun FavoriteStarDataModel.toFavoriteStarItem(): NotFriend =
    NotFriend(
        arti = star.toStarModel(showFavorite = true),
        isFavorite = true,
        favoriteAddedAt = favoriteAddedAt,
        sharedUrl = sharedUrl,
    )
