/*
 * Reports that a page of the reply onboarding was shown, with the room host, the page number
 * passed in unchanged and the screen name supplied by the caller.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.ChatRoomDetail

import org.json.JSONObject

data class ViewReplyOnboarding(
    val pageNumber: Int,
    val chatRoomDetail: ChatRoomDetail,
    val screenName: String
) : AnalyticsEvent {
    override fun getName(): String = "view_reply_onboarding"

    override fun toJson(): JSONObject {
        val jo = JSONObject()
        jo.put("star_id", chatRoomDetail.host.userId)
        jo.put("artist_name", chatRoomDetail.host.nameAdmin)
        jo.put("page_number", pageNumber)
        jo.put("screen_name", screenName)
        return jo
    }
}
