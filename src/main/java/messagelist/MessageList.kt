package messagelist

import app.chat.message.ChatMessage3
import app.chat.message.HiddenMessage
import app.chat.message.HiddenMessage2
import app.chat.message.InfoMessage
import java.util.Date

/** A message the fan hid: it stays stored but no list shows it. */
val ChatMessage3.isHidden: Boolean get() = this is HiddenMessage || this is HiddenMessage2

/**
 * A page of a room's messages as a list shows it, in the order it is sorted in: its info lines mark
 * where the fan last read ([setLastReadMessage]) and that the room has no older message
 * ([setLast]); [callback] hears of each change.
 */
class MessageList(messages: List<ChatMessage3>, val hostChatRoomId: String) {
    private val list = ArrayList(messages)
    private var callback: ((List<ChatMessage3>) -> Unit)? = null
    private var comparator: Comparator<ChatMessage3> = compareBy { it.createdAt }

    val messages: List<ChatMessage3> get() = list
    val items: List<ChatMessage3> get() = list

    fun setCallback(callback: ((List<ChatMessage3>) -> Unit)?) {
        this.callback = callback
    }

    fun sortWith(comparator: Comparator<ChatMessage3>) {
        this.comparator = comparator
        list.sortWith(comparator)
        callback?.invoke(list)
    }

    /** The line under the message the fan last read; none for null. */
    fun setLastReadMessage(message: ChatMessage3?) {
        val removed = list.removeAll { it is InfoMessage && it.infoType == InfoMessage.InfoType.LAST_READ }
        val at = message?.createdAt
        if (at == null) {
            if (removed) callback?.invoke(list)
            return
        }
        addInfo(InfoMessage(null, hostChatRoomId, at, InfoMessage.InfoType.LAST_READ))
    }

    /**
     * A page that holds the room's oldest message ([lastMessage]), with all of the room's messages
     * on the device ([lastChat]), ends with the line saying there is nothing older.
     * [messageBlinder] is the room's start as the caller reads it ([app.chat.message.ChatRoomSettings.currentStartAt]).
     */
    fun setLast(lastMessage: ChatMessage3, lastChat: Boolean, messageBlinder: Date?) {
        val oldest = list.filter { it !is InfoMessage }.minByOrNull { it.createdAt?.time ?: Long.MAX_VALUE } ?: return
        val holdsLast = list.any { it.messageId != null && it.messageId == lastMessage.messageId }
        if (lastChat && holdsLast) {
            addInfo(InfoMessage(null, hostChatRoomId, Date((oldest.createdAt?.time ?: 0L) - 1), InfoMessage.InfoType.NO_MORE_MESSAGES))
        }
    }

    /**
     * The room's latest message as stored ([rawMessage]) takes the place of the page's copy of it;
     * the room's and its host's names are those it is shown under.
     */
    fun applyLatestMessage(rawMessage: ChatMessage3, hostChatRoomName: String?, senderName: String) {
        val at = list.indexOfFirst { it.messageId != null && it.messageId == rawMessage.messageId }
        if (at >= 0) {
            list[at] = rawMessage
            callback?.invoke(list)
        }
    }

    private fun addInfo(info: InfoMessage) {
        list.add(info)
        list.sortWith(comparator)
        callback?.invoke(list)
    }
}

/** A room's messages under the name the search knows them by. */
typealias ChatMessageList = MessageList
