/*
 * Reports that an emoticon pack's detail screen was shown, with the pack's id and name and whether
 * the user can already use it.
 */
package app.analytics.event

import app.analytics.AnalyticsEvent
import app.chat.message.EmoticonPack.PurchaseState

import app.chat.message.EmoticonPack

import org.json.JSONObject

data class ViewEmoticonDetail(
    val emoticonPack: EmoticonPack
) : AnalyticsEvent {
    override fun getName(): String = "view_emoticon_detail"

    override fun toJson(): JSONObject {
        val jo = JSONObject()
        jo.put("emoticon_pack_id", emoticonPack.id)
        jo.put("emoticon_name", emoticonPack.nameAdmin)
        // Any purchase state other than NEED_PURCHASE counts as access.
        jo.put("has_access", emoticonPack.purchaseState != PurchaseState.NEED_PURCHASE)
        return jo
    }
}
