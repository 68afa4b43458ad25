package chatroom.mapper

import com.mimeza.fromm.core.model.chat.Host
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.HostDataModel

import app.format.LazyProviders

import java.util.ArrayList

import app.chat.message.ChatRoomSettings
import app.chat.message.HostInfo
import app.chat.message.ChatRoom

val lazyPageSize = lazy(LazyProviders(7))

/**
 * Each room starts with 0, null and "Normal" as its last three constructor arguments. An empty
 * input gives an empty ArrayList.
 */
fun List<ChatRoomDataModel>.toChatRooms(): ArrayList<ChatRoom> {
    return map {
        ChatRoom(
            it.id,
            it.hostChatRoomId,
            it.host.toHost(),
            ChatRoomSettings(
                name = it.chatRoomName,
                hostNick = it.nick,
                currentStartDate = it.currentStartAt,
                pushEnabled = it.pushEnabled
            ),
            0,
            null,
            "Normal"
        )
    }.let {
        // map returns a List, so the result is copied into a new ArrayList to match the declared
        // return type.
        arrayListOf(*it.toTypedArray())
    }
}

/**
 * Only "normal_friend" and "best_friend" are recognised. Any other relationship string becomes
 * NOT_FRIEND.
 */
fun HostDataModel.toHost(): HostInfo {
    return HostInfo(
        userId = userId,
        userType = userType,
        profileMainImageUrl = profileUrl,
        profileThumbnailImageUrl = profileUrlThumbnail,
        defaultProfileMainImageUrl = defaultProfileUrl,
        firstName = defaultNameOverseas.value,
        lastName = nick,
        stageName = nameAdmin,
        relationship = when (relationship) {
            "normal_friend" -> Host.Relationship.NORMAL_FRIEND
            "best_friend" -> Host.Relationship.BEST_FRIEND
            else -> Host.Relationship.NOT_FRIEND
        }
    )
}
