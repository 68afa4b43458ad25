/*
 * Converts the network data models for chat rooms, room details and hosts into the app's
 * chat-message models. Both the room-list and room-detail conversions build their host through
 * toHost, so relationship strings map the same way in each.
 */
package chatroom.mapper

import app.chat.message.Host
import com.mimeza.fromm.data.datasource.network.model.ChatRoomDataModel
import com.mimeza.fromm.data.datasource.network.model.HostDataModel

import java.util.ArrayList

import app.chat.message.ChatRoomSettings
import app.chat.message.ChatRoom

/**
 * An empty input list gives an empty ArrayList. Every room built here gets the same trailing
 * arguments, 0, null and "Normal", so only the id, host and settings differ between rooms.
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
        // map returns a read-only List, so its elements are spread into a new ArrayList to match
        // the declared return type.
        arrayListOf(*it.toTypedArray())
    }
}

/**
 * The relationship match is exact and case-sensitive, so "Best_Friend", any unknown value or a
 * null relationship all become NOT_FRIEND.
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

/** Server timestamps of the chat-room list (RFC 3339). */
val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", java.util.Locale.US)

/**
 * The cached arti-side room detail: translation and live flags start off and are filled by the
 * callers; the notice type "subscription" or "promotion" picks the notice, any other gives none.
 */
fun com.mimeza.fromm.data.datasource.network.model.ChatRoomDetailDataModel.toChatRoomDetail(): app.chat.message.ChatRoomDetail {
    // A null notice ends the safe call and yields null, the same result as an unrecognised type.
    return app.chat.message.ChatRoomDetail(
        id,
        hostChatRoomId,
        host.toHost(),
        ChatRoomSettings(chatRoomName = chatRoomName, nick = nick, pushEnabled = pushEnabled, currentStartAt = currentStartAt),
        sendChatRules?.let {
            // When sendChatRules is null the whole rule is null; a null interval or maximum send
            // count stays null, while chatMaxLength is always converted.
            app.chat.message.SendChatRule(
                it.today, it.chatCountInterval?.toInt(), it.chatMaxLength.toInt(),
                it.maxSendChatCount?.toInt(), it.forbiddenWords, true
            )
        },
        false,
        false,
        null,
        when (notice?.type) {
            "subscription" -> app.chat.message.ChatRoomDetail.Notice.SUBSCRIPTION
            "promotion" -> app.chat.message.ChatRoomDetail.Notice.PROMOTION
            else -> null
        },
        true,
    )
}
