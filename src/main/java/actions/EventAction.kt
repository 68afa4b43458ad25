package actions

import com.mimeza.fromm.feature.chat.screen.arti.reply.ClearSelectedEmoticon
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnClickScrollToBottom

/**
 * A click ReplyScreen hands on as an event by [kind]: 22 the selected emoticon's close, 23 the
 * scroll-to-bottom button; the others (20, 21, 24) carry no event of their own.
 */
class EventAction(val onEvent: (Any) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 22) onEvent(ClearSelectedEmoticon)
        if (kind == 23) onEvent(OnClickScrollToBottom)
    }
}
