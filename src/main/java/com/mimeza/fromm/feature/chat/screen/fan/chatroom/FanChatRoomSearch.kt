package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import com.mimeza.fromm.domain.chat.usecases.MatchedMessages
import com.mimeza.fromm.domain.chat.usecases.SearchMessagesParam
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageListReducer
import java.util.Date

/** The room's search bar opens (ActivateSearching); the query is typed next. */
data object OpenSearch : ChatRoomUiAction

/** The search bar closes (InactivateSearching): its query goes and the room shows no match. */
data object CloseSearch : ChatRoomUiAction

/**
 * Searches the typed query from now (nowLatest), or moves the match to the previous (prev) or the
 * next message holding the query.
 */
data class SearchResultSelected(val prev: Boolean, val nowLatest: Boolean) : ChatRoomUiAction

/**
 * Moves the search position. With nowLatest the search starts from now using the typed query.
 * Otherwise prev searches before the current match and false searches after it.
 */
internal suspend fun FanChatRoomViewModel.searching(prev: Boolean, nowLatest: Boolean) {
    val state = state.value
    // A blank or missing query returns before any search, state change or effect.
    val searchCond = (if (nowLatest) state.searchInput.first else (state.searchState as? Searching)?.query)
        ?.takeIf { it.isNotBlank() } ?: return
    val currentMessageDate = (state.searchState as? Searching)?.currentMessage?.createdAt
    // With nowLatest, before is now and after is the current match's date, if any. With prev,
    // before is that date and after is null. Otherwise before is null and after is that date.
    val searchBeforeThisDate: Date? = if (nowLatest) Date() else if (prev) currentMessageDate else null
    val searchAfterThisDate: Date? = if (prev) null else currentMessageDate
    val searchResult = searchAndGetMessagesUseCase(
        SearchMessagesParam(state.chatRoomDetail.chatRoomId, searchCond, state.recentMessages, searchBeforeThisDate, searchAfterThisDate),
    )
    if (searchResult is MatchedMessages) {
        // An empty nearMessages keeps the loaded list as it is. Otherwise the pool is cleared and
        // replaced by the messages around the match, newest first as the room lists them.
        if (searchResult.nearMessages.isNotEmpty()) {
            reduceState(ClearPoolMessages.INSTANCE)
            reduceState(MessageListReducer(2, searchResult.nearMessages.reversed(), false))
        }
        // After a match, up is always enabled, and down is not only for a search started from latest.
        reduceState { it.copy(searchState = Searching(searchCond, searchResult.matched, true, !nowLatest)) }
        // The list shows the messages being sent first, then the recent and the pooled ones.
        val current = this.state.value
        val index = (current.recentMessages + current.poolMessages).indexOfFirst { it.messageId == searchResult.matched.messageId }
        emitEffect(ScrollToCenter(current.sendingMessages.size + index))
    } else {
        // A search from latest has no earlier position, so the search state is left unchanged.
        val searching = state.searchState as? Searching ?: return
        if (nowLatest) return
        // The searched direction has no more matches: a failed previous search disables up and
        // enables down, and a failed next search does the reverse.
        reduceState { it.copy(searchState = Searching(searchCond, searching.currentMessage, !prev, prev)) }
    }
}
