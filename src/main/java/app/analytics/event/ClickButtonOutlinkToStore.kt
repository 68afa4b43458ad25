/*
 * Reports a tap from an emoticon pack's detail screen out to the store, naming the pack and the
 * outbound link.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.EmoticonPack

import org.json.JSONObject

data class ClickButtonOutlinkToStore(
    val emoticonPack: EmoticonPack,
    val url: String
) : AnalyticsEvent {
    override fun getName(): String = "click_button_outlink_to_store"

    override fun toJson(): JSONObject {
        val jo = JSONObject()
        jo.put("emoticon_pack_id", emoticonPack.id)
        jo.put("emoticon_name", emoticonPack.nameAdmin)
        // Logs the given url with a fixed tracking query appended, not the url as it was passed
        // in.
        jo.put(
            "outlink_url",
            "${url}?utm_source=in-app-general&utm_medium=general&utm_campaign=onsite_emoticon_detail&utm_content=-&utm_term=view_detail_emoticon"
        )
        jo.put("screen_name", "emoticon_detail")
        return jo
    }
}
