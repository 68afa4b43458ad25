package ordering

import app.chat.message.ChatMessage3

/**
 * The order a page of messages is shown in; [kind] 13, the order of a room's pages, is newest first
 * (a message without a time last). Another kind is oldest first.
 */
class MessageOrder(val kind: Int) : Comparator<ChatMessage3> {
    override fun compare(a: ChatMessage3, b: ChatMessage3): Int {
        val order = compareValues(a.createdAt?.time ?: Long.MIN_VALUE, b.createdAt?.time ?: Long.MIN_VALUE)
        return if (kind == 13) -order else order
    }
}
