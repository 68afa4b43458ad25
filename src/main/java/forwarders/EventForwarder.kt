package forwarders

import androidx.compose.ui.unit.IntSize
import app.chat.message.EmoticonItem
import app.compose.lambda2.TabType
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnClickItem
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnClickTab

/**
 * A value ReplyScreen hands on as an event by [kind]: 10 the emoticon panel's tab, 11 its emoticon,
 * 12 a long press (no event), 13 the list's size as its height.
 */
class EventForwarder<T>(val onEvent: (T) -> Unit, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> onEvent(OnClickTab(value as TabType) as T)
            11 -> onEvent(OnClickItem(value as EmoticonItem) as T)
            13 -> onEvent((value as IntSize).height as T)
        }
    }
}
