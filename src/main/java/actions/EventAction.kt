package actions

import com.mimeza.fromm.feature.chat.screen.arti.reply.ClearSelectedEmoticon

/**
 * A click ReplyScreen hands on as an event by [kind]: 22 the selected emoticon's close; the
 * others (20, 21, 23, 24) carry no event of their own.
 */
class EventAction(val onEvent: (Any) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 22) onEvent(ClearSelectedEmoticon)
    }
}
