/*
 * Holds chat limits: a maximum send count, a duration and a list of forbidden words.
 */
package live.room.model

data class ChatPolicy(
    val maxSendCount: Int,
    val duration: Int,
    val forbiddenWords: List<String>,
)
