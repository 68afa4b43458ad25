package chatroom.mapper

import app.chat.message.Host
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.HostDataModel

import java.util.ArrayList

import app.chat.message.ChatRoomSettings
import app.chat.message.ChatRoom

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
                chatRoomName = it.chatRoomName,
                nick = it.nick,
                currentStartAt = it.currentStartAt,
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
fun HostDataModel.toHost(): Host {
    return Host(
        userId = userId,
        userType = userType,
        profileUrl = profileUrl,
        profileUrlThumbnail = profileUrlThumbnail,
        defaultProfileUrl = defaultProfileUrl,
        defaultName = defaultNameOverseas.getValue(),
        nick = nick,
        nameAdmin = nameAdmin,
        relationship = when (relationship) {
            "normal_friend" -> Host.Relationship.NORMAL_FRIEND
            "best_friend" -> Host.Relationship.BEST_FRIEND
            else -> Host.Relationship.NOT_FRIEND
        }
    )
}
