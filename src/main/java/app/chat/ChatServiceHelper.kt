/*
 * Passes every paging argument unchanged to the repository's open-interval message query, with the
 * latest and old inclusion flags defaulting to false.
 */
package app.chat

suspend fun ChatMessageRepository.fetchMessagesPage(
    hasPrevPage: String,
    hasNextPage: Boolean,
    lastMessageIndex: Long?,
    lastMessageAt: Long?,
    count: Int,
    includeLatest: Boolean = false,
    includeOld: Boolean = false
): Any? = getMessagesByOpenInterval(
    hasPrevPage,
    hasNextPage,
    lastMessageIndex,
    lastMessageAt,
    count,
    includeLatest,
    includeOld
)
