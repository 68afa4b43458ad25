package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.DividerMessageV2 as LocalChatItem
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest as MessagePageRequest
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.TextInputTransform
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState

/**
 * [FanChatRoomViewModel.action] 의 `when` 분기 본체를 추출한 핸들러.
 *
 * The first commit's branches for what this version's room sends come under the room's names:
 * its back (OnBackClick), settings (OnSettingsClick), album (OnGalleryClick) and jump to the new
 * messages (OnNewMessagesClick). Its other branches are of another version's intents (lifecycle,
 * dialog, link, premium, restriction and audio-timer events, a refresh, the read-all and leave
 * buttons) that nothing in this version sends, over state and effects it doesn't have; those are
 * left out.
 */
internal class ChatRoomActionHandler(
    private val viewModel: FanChatRoomViewModel,
    private val action: ChatRoomIntent,
) {
    suspend operator fun invoke() {
        // launchAction is a stable local copy of action, so the `is` checks smart-cast it in each
        // branch.
        when (val launchAction = action) {
            is ChatRoomOverlayAction -> {
                viewModel.handleBFFNoticeAction(action = launchAction)
            }

            is ChatRoomUiAction -> {
                // This nested `when` covers the search bar's UI events only. Other intents are
                // handled in the outer branches.
                when (launchAction) {
                    OpenSearch -> viewModel.reduceState(ActivateSearching.INSTANCE)
                    CloseSearch -> viewModel.reduceState(InactivateSearching.INSTANCE)
                    is OnQueryChanged -> viewModel.reduceState { it.copy(searchInput = launchAction.inputTextAndCursor) }
                    is SearchResultSelected -> viewModel.searching(launchAction.prev, launchAction.nowLatest)
                }
            }

            OnLoadMore -> {
                val state = viewModel.state.value
                if (state.hasMoreMessages) {
                    // Local-only items are skipped when picking the paging cursor. If only local
                    // items remain, hasMoreMessages is cleared, so later OnLoadMore actions do
                    // nothing.
                    val lastMessage = (state.recentMessages + state.poolMessages).lastOrNull { it !is LocalChatItem && it.createdAt != null }
                    if (lastMessage == null) {
                        viewModel.reduceState { it.copy(hasMoreMessages = false) }
                    } else {
                        val chatRoom = state.chatRoomDetail
                        viewModel.fetchMessages(
                            MessagePageRequest(chatRoom.hostChatRoomId, chatRoom.chatRoomId, lastMessage.createdAt, false),
                        )
                    }
                }
            }

            Back -> {
                // The first commit asks to leave once the back effect is sent; this version's room
                // has no leave dialog on back, so the back effect alone goes out.
                viewModel.emitEffect(ChatRoomBackEvent)
            }

            OpenSetting -> {
                viewModel.emitEffect(ChatRoomMainEvent)
            }

            OpenAlbum -> {
                viewModel.emitEffect(OpenAlbum)
            }

            ScrollToUnread -> {
                viewModel.scrollToUnread()
            }

            is ChatRoomAction -> {
                viewModel.handleMessageOptionsAction(action = launchAction)
            }

            is OnInputMessageChanged -> {
                // The input is cut at the room's longest message.
                viewModel.reduceState(TextInputTransform(launchAction.inputTextAndCursor, 1))
            }

            is OnLaunch -> {
                val chatRoom = viewModel.state.value.chatRoomDetail
                // 이미 입장한 채팅방이면 무시
                if (chatRoom.hostChatRoomId == launchAction.hostChatRoomId) return
                // An empty id in the action falls back to the id already held in state. The room
                // is entered, and its messages observed from there.
                val hostChatRoomId = launchAction.hostChatRoomId.ifEmpty { chatRoom.hostChatRoomId }
                val chatRoomId = launchAction.chatRoomId.ifEmpty { chatRoom.chatRoomId }
                viewModel.enterChatRoom(hostChatRoomId, chatRoomId)
            }

            is OnClickHideConfirm -> viewModel.hideMessage(launchAction.messageId)

            is OnAudioPrepared -> viewModel.reduceState { it.copy(playingMessages = it.playingMessages + (launchAction.message.messageId to AudioPlaybackState(AudioPlaybackState.Mode.PLAYING, 0L))) }

            is OnAudioCompleted -> viewModel.reduceState { it.copy(playingMessages = it.playingMessages - launchAction.message.messageId) }

            is OnAudioError -> viewModel.reduceState { it.copy(playingMessages = it.playingMessages - launchAction.message.messageId) }

            is ChatRoomPickerAction -> {
                viewModel.handleBatchTranslationAction(action = launchAction)
            }

            is ChatRoomPreviewAction -> {
                viewModel.handleEmoticonAction(action = launchAction)
            }

            else -> Unit
        }
    }
}

/** The body of [FanChatRoomViewModel]'s action dispatch. */
internal suspend fun runChatRoomAction(action: ChatRoomIntent, viewModel: FanChatRoomViewModel) =
    ChatRoomActionHandler(viewModel, action)()
