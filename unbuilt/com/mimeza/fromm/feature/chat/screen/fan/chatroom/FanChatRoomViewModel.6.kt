package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.net.Uri
import app.analytics.EventLogger
import androidx.core.view.D_2
import app.compose.util.ComposeScreens
import app.chat.message.AudioMessage
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.chat.MediaProxyInfo
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckChatRoomNoticeVisibleUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomPromotionChinaUrlUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.MatchedMessages
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.NoSearchResult
import com.mimeza.fromm.domain.chat.usecases.SearchAndGetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SearchMessagesParam
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateLastJoinedAtUseCase
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageListReducer
import java.util.Date
import kotlinx.coroutines.flow.first

// Fan chat room view model: it resolves the playable address of an
// audio message and runs a search over the chat messages, updating the state
// and emitting the effects that follow from the result.
class FanChatRoomViewModel(
    val enterChatRoomUseCase: EnterChatRoomUseCase,
    val sendMessageUseCase: SendFanMessageUseCase,
    val proxyModeUseCase: MediaProxyModeUseCase,
    val chatRoomDetailUseCase: GetChatRoomDetailUseCase,
    val getChatThemeUseCase: GetChatThemeUseCase,
    val noticeVisibleUseCase: CheckChatRoomNoticeVisibleUseCase,
    val autoRenewalUseCase: CheckAutoRenewalUseCase,
    val promotionUrlUseCase: GetChatRoomPromotionChinaUrlUseCase,
    val searchUseCase: SearchAndGetMessagesUseCase,
    val updateLastJoinedAtUseCase: UpdateLastJoinedAtUseCase,
    val analyticsTracker: EventLogger,
    val chatRepositoryProvider: D_2,
    val mediaProxyModeUseCase: MediaProxyModeUseCase,
) : BaseViewModel() {

    suspend fun resolveAudioResource(audio: AudioMessage): Uri {
        val messageId = audio.messageId
        // The proxy is tried only when the message has an id and proxy mode is on. Any exception,
        // a non-OK status, or a null or empty url falls through to the signed address below.
        if (messageId != null && mediaProxyModeUseCase().first()) {
            try {
                val repoKt = chatRepositoryProvider.b as ChatMessageRepositoryImpl
                val mediaInfo = repoKt.getMediaProxy(messageId)
                val proxyUrl = mediaInfo.url
                if (mediaInfo.status == MediaProxyInfo.Status.OK && proxyUrl != null && proxyUrl.isNotEmpty()) {
                    return Uri.parse(proxyUrl)
                }
            } catch (_: Throwable) {
            }
        }
        // 프록시를 쓸 수 없으면 서명된 원본 주소로 재생
        return Uri.parse(audio.audioUrl).buildUpon()
            .appendQueryParameter("Policy", ComposeScreens.policy)
            .appendQueryParameter("Signature", ComposeScreens.signature)
            .appendQueryParameter("Key-Pair-Id", ComposeScreens.keyPairId)
            .build()
    }

    /**
     * Moves the search position. With nowLatest the search starts from now using the typed query.
     * Otherwise prev searches before the current match and false searches after it.
     */
    suspend fun searching(
        prev: Boolean,
        nowLatest: Boolean
    ) {
        val state = uiState.value as FanChatRoomState

        // A blank or missing query returns before any search, state change or effect.
        val searchCond: String = (if (nowLatest) {
            state.searchQuery.value
        } else {
            (state.searchState as? FanChatRoomState.SearchState.Searching)?.query
        })?.takeIf { it.isNotBlank() } ?: return

        // 현재 메시지를 기준으로, 검색을 위한 정보를 만듦
        val roomId = state.chatRoom.id
        val loadedMessages = state.messages
        val currentMessage = (state.searchState as? FanChatRoomState.SearchState.Searching)?.currentMessage
        val currentMessageDate = currentMessage?.createdAt
        // With nowLatest, before is now and after is the current match's date, if any. With prev,
        // before is that date and after is null. Otherwise before is null and after is that date.
        val searchBeforeThisDate: Date? =
            if (nowLatest) Date() // 최신이면 now 를 기준으로
            else if (prev) currentMessageDate else null // 이전검색인경우, 현재 메시지 기준으로
        val searchAfterThisDate: Date? =
            if (prev) null // 이전 검색이면, null
            else currentMessageDate // 다음 검색이면 현재 메시지 기준으로

        val args = SearchMessagesParam(
            chatRoomId = roomId,
            query = searchCond,
            messages = loadedMessages,
            before = searchBeforeThisDate,
            after = searchAfterThisDate,
        )

        val searchResult = searchUseCase(args)

        when (searchResult) {
            // 검색 결과 있음
            is MatchedMessages -> {
                // An empty nearMessages keeps the loaded list as it is. Otherwise the pool is
                // cleared and replaced by the messages around the match.
                if (searchResult.nearMessages.isNotEmpty()) {
                    reduceState { clearPoolMessages() }
                    updateState(
                        MessageListReducer(
                            messages = searchResult.nearMessages,
                            prepend = false,
                        )
                    )
                }

                // 기존 검색어를 그대로 유지 + 위치 변경
                updateState {
                    // After a match, hasPrevious is always true, and hasNext is false only for a
                    // search started from latest.
                    copy(
                        searchState = FanChatRoomState.SearchState.Searching(
                            query = searchCond,
                            currentMessage = searchResult.matched,
                            hasPrevious = true,
                            hasNext = !nowLatest,
                        )
                    )
                }

                // 일치한 메시지의 위치로 스크롤
                val currentState = uiState.value as FanChatRoomState
                // The index is taken over messages followed by pendingMessages, read after the
                // reducer has run.
                val msg = currentState.messages + currentState.pendingMessages
                val index =
                    msg.indexOfFirst { it.messageId == searchResult.matched.messageId }

                emitEffect(effect = ScrollToCenter(index = index))
            }

            // 매칭되는 것이 없음
            NoSearchResult -> {
                if (state.chatRoom.isReadOnly) {
                    emitEffect(effect = ShowSearchEffect)
                } else {
                    emitEffect(effect = HideSearchEffect)
                }

                // A search from latest has no earlier position, so the search state is left
                // unchanged.
                if (nowLatest) return

                // This cast holds because, without nowLatest, searchCond came from a Searching
                // state, and any other state already returned.
                val searching = state.searchState as FanChatRoomState.SearchState.Searching
                val currentMsg = searching.currentMessage

                // The searched direction has no more matches: a failed previous search sets
                // hasPrevious false and hasNext true, and a failed next search does the reverse.
                updateState {
                    copy(
                        searchState = FanChatRoomState.SearchState.Searching(
                            query = searchCond,
                            currentMessage = currentMsg, // 기존 메시지 유지
                            hasPrevious = !prev,
                            hasNext = prev,
                        ),
                    )
                }
            }
        }
    }

}
