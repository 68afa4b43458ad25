package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.lifecycle.viewModelScope
import chatmodel.InfoDivider
import chatmodel.LocalChatItem
import app.chat.message.ChatMessage.Divider.Info.InfoType
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam2
import com.mimeza.fromm.domain.chat.usecases.MessagePageRequest
import com.mimeza.fromm.domain.chat.usecases.MessageRangeRequest
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountParam
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [FanChatRoomViewModel.action] 의 `when` 분기 본체를 추출한 핸들러.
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
                // This nested `when` covers lifecycle and audio UI events only. Other intents are
                // handled in the outer branches.
                when (launchAction) {
                    ResumeEvent -> {
                        viewModel.showDialog(BlockedDialog)
                    }

                    PauseEvent -> {
                        viewModel.showDialog(PauseDialog)
                    }

                    ForegroundEvent -> {
                        // Foreground with a hidden screen is a distinct state, set by
                        // ScreenHiddenEvent below.
                        viewModel.updateLifecycleState(isForeground = true, isScreenVisible = true)
                    }

                    BackgroundEvent -> {
                        viewModel.updateLifecycleState(isForeground = false, isScreenVisible = false)
                    }

                    ScreenHiddenEvent -> {
                        viewModel.updateLifecycleState(isForeground = true, isScreenVisible = false)
                    }

                    is AudioPlaybackChanged -> {
                        val current = viewModel.mutableState.value
                        viewModel.mutableState.update {
                            current.copy(audioPlaybackState = launchAction.triple)
                        }
                    }
                }
            }

            is ChatRoomAction -> {
                viewModel.handleMessageOptionsAction(action = launchAction)
            }

            OnMediaPickerClick -> {
                viewModel.sendEffect(OpenMediaPicker)
            }

            OnBackClick -> {
                // The back effect is sent before the leave dialog is requested.
                viewModel.sendEffect(NavigateBack)
                viewModel.showDialog(LeaveDialog)
            }

            OnRetryClick -> {
                viewModel.showDialog(ConfirmDialog)
                viewModel.sendEffect(ShowRetryToast)
            }

            OnConfirmClick -> {
                viewModel.showDialog(ConfirmDialog)
                viewModel.showDialog(SubscriptionDialog)
                viewModel.showDialog(NoticeDialog)
            }

            OnRefresh -> {
                viewModel.refresh()
            }

            is OnInputChanged -> {
                val maxLength = viewModel.mutableState.value.chatRoom.policy?.maxMessageLength
                // A value longer than the policy limit only raises a toast. The input is still
                // stored below, so with a limit of 100, a 101-character second component shows the
                // toast and is kept as typed. No policy means no limit check.
                if (maxLength != null && launchAction.textFieldValue.second.length > maxLength) {
                    viewModel.sendEffect(ShowMaxLengthToast(maxLength))
                }
                val current = viewModel.mutableState.value
                viewModel.mutableState.update {
                    current.copy(inputText = launchAction.textFieldValue)
                }
            }

            is OnLaunch -> {
                val chatRoom = viewModel.mutableState.value.chatRoom
                // 이미 입장한 채팅방이면 무시
                if (chatRoom.hostChatRoomId == launchAction.hostChatRoomId) return
                // An empty id in the action falls back to the id already held in state. The room
                // is entered before messages are observed.
                val hostChatRoomId = launchAction.hostChatRoomId.ifEmpty { chatRoom.hostChatRoomId }
                val chatRoomId = launchAction.chatRoomId.ifEmpty { chatRoom.chatRoomId }
                viewModel.enterChatRoom(hostChatRoomId, chatRoomId)
                viewModel.observeMessages()
            }

            OnNewMessagesClick -> {
                viewModel.scrollToLatest()
            }

            is OnKeyboardVisibilityChanged -> {
                val current = viewModel.mutableState.value
                viewModel.mutableState.update {
                    current.copy(isKeyboardVisible = launchAction.isVisible)
                }
            }

            OnScrollBottom -> {
                val state = viewModel.mutableState.value
                // Both lists must be non-empty, or no gap request is made.
                val lastMessage = state.messages.lastOrNull() ?: return
                val firstNewMessage = state.newMessages.firstOrNull() ?: return
                val firstNewDate = firstNewMessage.date
                // 기존 목록과 새 메시지 사이의 구간을 불러온다
                if (firstNewDate != null && lastMessage.date >= firstNewDate) {
                    val chatRoom = state.chatRoom
                    viewModel.fetchMessages(
                        MessageRangeRequest(
                            chatRoom.hostChatRoomId,
                            chatRoom.chatRoomId,
                            false,
                            lastMessage.date,
                            firstNewDate,
                        ),
                    ) { messages -> viewModel.onNewerMessagesLoaded(messages) }
                }
            }

            OnScrollTop -> {
                val state = viewModel.mutableState.value
                val lastMessage = state.messages.lastOrNull()
                // Paging stops once the last item is the NO_MORE_MESSAGES divider. An empty list
                // also sends no request.
                if (lastMessage != null &&
                    (lastMessage !is InfoDivider || lastMessage.infoType != InfoType.NO_MORE_MESSAGES)
                ) {
                    // The cursor is the last pending new message if there is one, otherwise the
                    // last loaded message.
                    val date = state.newMessages.lastOrNull()?.date ?: lastMessage.date
                    val chatRoom = state.chatRoom
                    viewModel.fetchMessages(
                        MessagePageRequest(chatRoom.hostChatRoomId, chatRoom.chatRoomId, date, false),
                    ) { messages -> viewModel.onOlderMessagesLoaded(messages) }
                }
            }

            OnLoadMore -> {
                val state = viewModel.mutableState.value
                if (state.hasMoreMessages) {
                    // Local-only items are skipped when picking the paging cursor. If only local
                    // items remain, hasMoreMessages is cleared, so later OnLoadMore actions do
                    // nothing.
                    val lastMessage = (state.messages + state.newMessages).lastOrNull { it !is LocalChatItem }
                    if (lastMessage == null) {
                        val current = viewModel.mutableState.value
                        viewModel.mutableState.update {
                            current.copy(hasMoreMessages = false)
                        }
                    } else {
                        val chatRoom = state.chatRoom
                        viewModel.fetchMessages(
                            MessagePageRequest(chatRoom.hostChatRoomId, chatRoom.chatRoomId, lastMessage.date, true),
                        ) { messages -> viewModel.onMoreMessagesLoaded(messages) }
                    }
                }
            }

            OnRefreshMessages -> {
                // Order matters here: reload, then sync, then observe again.
                viewModel.reloadMessages()
                viewModel.syncMessages()
                viewModel.observeMessages()
            }

            OnLeaveClick -> {
                val hostChatRoomId = viewModel.mutableState.value.chatRoom.hostChatRoomId
                // This room's unread count is saved as 0 before navigating to the chat list.
                viewModel.saveUnreadMessageCountUseCase(
                    SaveUnreadMessageCountParam(mapOf(hostChatRoomId to 0)),
                )
                viewModel.sendEffect(NavigateToChatList)
            }

            OnProfileClick -> {
                // An empty nickname on the view model falls back to the one from the user session.
                val nickname = viewModel.nickname.takeIf { it.isNotEmpty() }
                    ?: viewModel.userSession.getNickname()
                viewModel.sendEffect(OpenProfile(nickname))
            }

            OnReadAll -> {
                val hostChatRoomId = viewModel.mutableState.value.chatRoom.hostChatRoomId
                // This marks the room read through its host room id.
                viewModel.hostChatRoomUseCase(HostChatRoomIdParam2(hostChatRoomId))
            }

            OnTranslateClick -> {
                viewModel.translate()
            }

            OnDownloadClick -> {
                viewModel.download()
            }

            is OnLinkClick -> {
                viewModel.openLink(launchAction.url)
            }

            OnSettingsClick -> {
                viewModel.sendEffect(OpenSettings)
            }

            OnNoticeClick -> {
                viewModel.sendEffect(OpenNotice)
            }

            OnGalleryClick -> {
                viewModel.sendEffect(OpenGallery)
            }

            OnReportClick -> {
                viewModel.sendEffect(OpenReport)
            }

            OnScreenShown -> {
                // The pending message is shown at most once. It is cleared after sending so the
                // next OnScreenShown stays silent.
                if (viewModel.pendingMessage.isEmpty()) return
                viewModel.sendEffect(ShowToast(viewModel.pendingMessage))
                viewModel.pendingMessage = ""
            }

            is OnAudioPause -> {
                // Pausing stops the ticker and drops this message's entry from audioProgress.
                // Unlike completion, it sends no effect.
                viewModel.audioTimerJob?.cancel()
                viewModel.audioTimerJob = null
                val messageId = launchAction.message.messageId
                val current = viewModel.mutableState.value
                viewModel.mutableState.update {
                    current.copy(audioProgress = current.audioProgress - messageId)
                }
            }

            is OnAudioComplete -> {
                // Same cleanup as pause, followed by a completion effect.
                viewModel.audioTimerJob?.cancel()
                viewModel.audioTimerJob = null
                val messageId = launchAction.message.messageId
                val current = viewModel.mutableState.value
                viewModel.mutableState.update {
                    current.copy(audioProgress = current.audioProgress - messageId)
                }
                viewModel.sendEffect(AudioPlaybackCompleted)
            }

            is OnAudioPlay -> {
                val message = launchAction.message
                val current = viewModel.mutableState.value
                viewModel.mutableState.update {
                    current.copy(playingAudio = message)
                }
                // Any earlier ticker is cancelled before a new one starts, so at most one playback
                // timer runs through audioTimerJob.
                viewModel.audioTimerJob?.cancel()
                viewModel.audioTimerJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.tickAudioPlayback(message)
                }
            }

            OnRestrictionClick -> {
                viewModel.showDialog(RestrictionDialog)
            }

            is ChatRoomMainEvent -> {
                viewModel.handleBatchTranslationAction(action = launchAction)
            }

            is ChatRoomInvokeEvent -> {
                viewModel.handleAction(action = launchAction)
            }

            OnMediaClick -> {
                val state = viewModel.mutableState.value
                // Checks run in priority order. A restriction wins over an expired membership,
                // which wins over a non-active chat status. The picker opens only when all three
                // pass.
                when {
                    state.restriction != null -> viewModel.showDialog(RestrictionDialog)
                    state.membership.isExpired -> viewModel.showDialog(SubscriptionDialog)
                    state.chatStatus != ActiveChatStatus -> viewModel.showDialog(BlockedDialog)
                    else -> viewModel.sendEffect(OpenMediaPicker)
                }
            }

            OnTranslationClick -> {
                viewModel.sendEffect(OpenTranslation)
            }

            OnSubscribeClick -> {
                viewModel.showDialog(SubscriptionDialog)
            }

            OnPremiumClick -> {
                // An expired membership gets the subscription dialog instead of the premium
                // screen.
                if (viewModel.mutableState.value.membership.isExpired) {
                    viewModel.showDialog(SubscriptionDialog)
                } else {
                    viewModel.sendEffect(OpenPremium)
                }
            }
        }
    }
}
