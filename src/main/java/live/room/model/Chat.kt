package live.room.model

/**
 * Wraps exactly one Message per result.
 */
data class Chat(val message: Message) : LiveEvent()
