/*
 * Describes the theme color payload read from the network with Moshi, mapping each snake_case JSON
 * key to a Kotlin property; the splash and profile colors arrive as plain strings, while the
 * chat-screen colors are nested ColorModeDataModel objects.
 */
package com.mimeza.fromm.data.datasource.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeColorTypeDataModel(
    @Json(name = "splash_background") val splashBackground: String?,
    @Json(name = "profile_background") val profileBackground: String?,
    @Json(name = "profile_text") val profileText: String?,
    @Json(name = "message_background") val messageBackground: ColorModeDataModel?,
    @Json(name = "message_text") val messageText: ColorModeDataModel?,
    @Json(name = "chat_room_background") val chatRoomBackground: ColorModeDataModel?,
    @Json(name = "received_message_background") val receivedMessageBackground: ColorModeDataModel?,
    @Json(name = "received_message_text") val receivedMessageText: ColorModeDataModel?,
    @Json(name = "star_nick_text") val starNickText: ColorModeDataModel?,
    @Json(name = "time_text") val timeText: ColorModeDataModel?,
    @Json(name = "divider_background") val dividerBackground: ColorModeDataModel?,
    @Json(name = "divider_text") val dividerText: ColorModeDataModel?,
    @Json(name = "mentioned_message_text") val mentionedMessageText: ColorModeDataModel?,
    @Json(name = "mentioned_message_background") val mentionedMessageBackground: ColorModeDataModel?,
    @Json(name = "mentioned_message_more_text") val mentionedMessageMoreText: ColorModeDataModel?,
    @Json(name = "translate_icon") val translateIcon: ColorModeDataModel?,
    @Json(name = "translate_background") val translateBackground: ColorModeDataModel?,
    @Json(name = "translate_tool_text") val translateToolText: ColorModeDataModel?,
    @Json(name = "arti_mention_message_title_to_me") val artiMentionMessageToMeTitle: ColorModeDataModel?
)
