package friends

import com.mimeza.fromm.data.datasource.network.model.BestFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import com.mimeza.fromm.data.datasource.network.model.NormalFriendDataModel
import com.mimeza.fromm.data.datasource.network.model.StarDataModel
import java.util.Date

/** Missing texts become empty; a missing service start is epoch 0. */
fun StarDataModel.toArti(isFavorite: Boolean?): Arti = Arti(
    id = id,
    adminName = adminName,
    name = nameOverseas?.getValue().orEmpty().ifEmpty { adminName },
    nick = nick.orEmpty(),
    profileUrl = profileUrl.orEmpty(),
    profileUrlThumbnail = profileUrlThumbnail.orEmpty(),
    backgroundUrl = backgroundUrl.orEmpty(),
    defaultBackgroundUrl = defaultBackgroundUrl.orEmpty(),
    representativeProfileUrl = representativeProfileUrl.orEmpty(),
    storeUrl = storeUrl.orEmpty(),
    statusMessage = statusMessage.orEmpty(),
    groupIds = group.map { it.id },
    keywords = keywords,
    serviceStartAt = serviceStartAt ?: Date(0),
    addBestFriendOnly = addBestFriendOnly,
    nameOverseas = nameOverseas?.toMap(),
    isFavorite = isFavorite,
)

/** The host room id is looked up by the caller (the server model carries only the room id). */
fun BestFriendDataModel.toBestFriend(hostChatRoomId: String, sharedUrl: String?): BestFriend = BestFriend(
    star.toArti(null), startAt, endAt, dDay.toInt(), ticketMonth.toInt(), isAutoRenewal,
    chatRoomId, hostChatRoomId, sharedUrl,
)

/** A normal friend with an end date is leaving: its status is ScheduledGoodbye. */
fun NormalFriendDataModel.toNormalFriend(hostChatRoomId: String, sharedUrl: String?): NormalFriend = NormalFriend(
    star.toArti(null), startAt, dDay.toInt(), endAt?.let { ScheduledGoodbye(it) } ?: ActiveFriendship,
    chatRoomId, hostChatRoomId, sharedUrl,
)

fun List<FavoriteStarDataModel>.toNotFriends(): List<NotFriend> =
    map { NotFriend(it.star.toArti(true), true, it.favoriteAddedAt, it.sharedUrl) }
