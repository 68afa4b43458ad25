package app.chat.message

/**
 * One batch of chat changes as the chat connection reports them, each map keyed by host chat
 * room id: messages added (byId), messages deleted (byHostId) and messages whose replies were
 * added or updated (byMention).
 */
data class ChatMessage4(
    val byId: Map<String, List<ChatMessage3>>,
    val byHostId: Map<String, List<ChatMessage3>>,
    val byMention: Map<String, List<ChatMessage3>>,
)
