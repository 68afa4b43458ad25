/*
 * Reports a tap on a chat room's subscription status with the host's details, a friend status, the
 * caller's renewal type and fixed screen and service names.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.Host.Relationship

import app.chat.message.ChatRoomDetail

import org.json.JSONObject

data class ClickSubscriptionStatus(
    val chatRoomDetail: ChatRoomDetail,
    val renewalType: String
) : AnalyticsEvent {
    override fun getName(): String = "click_subscription_status"

    override fun toJson(): JSONObject {
        // Inside apply the host is the receiver, so userId, nameAdmin and relationship are the
        // host's, and the return leaves toJson itself.
        chatRoomDetail.host.apply {
            val jo = JSONObject()
            jo.put("star_id", userId)
            jo.put("artist_name", nameAdmin)
            // Only BEST_FRIEND maps to best; every other relationship, including NOT_FRIEND, reports
            // general.
            jo.put("friend_status", if(relationship == Relationship.BEST_FRIEND) "best" else "general")
            jo.put("renewal_type", renewalType)
            jo.put("screen_name", "chatroom")
            jo.put("service_name", "message")
            return jo
        }
    }
}
