/*
 * Holds the limits on sending chat; three of the fields may be absent, but chatMaxLength may not.
 */
package app.chat.message

import java.util.Date

data class SendChatRule(
    val today: Date?,
    val chatCountInterval: Int?,
    val chatMaxLength: Int,
    val maxSendChatCount: Int?,
    val forbiddenWords: List<String>,
    val showChatInputBox: Boolean,
)
