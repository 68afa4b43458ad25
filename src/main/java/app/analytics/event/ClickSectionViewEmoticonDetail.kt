/*
 * Reports a tap on the emoticon-detail section of a chat room, naming the room's host and
 * identifying the pack by the id passed in rather than by an EmoticonPack.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.ChatRoomDetail

import org.json.JSONObject

data class ClickSectionViewEmoticonDetail(
    val chatRoomDetail: ChatRoomDetail,
    val packId: String
) : AnalyticsEvent {
    override fun getName(): String = "click_section_view_emoticon_detail"

    override fun toJson(): JSONObject {
        val jo = JSONObject()
        jo.put("star_id", chatRoomDetail.host.userId)
        jo.put("artist_name", chatRoomDetail.host.nameAdmin)
        jo.put("emoticon_pack_id", packId)
        return jo
    }
}
