package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomCacheParam
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessageUseCase
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabOther
import app.compose.lambda2.TabSelected
import app.compose.lambda2.TabType
import app.errors.ChatRoomError
import app.errors.ErrorLogger
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import message.ChatMessageItem
import message.TextMessage

class FanChatRoomViewModel(
    val chatMessageUseCase: EnterChatRoomUseCase,
    val sendMessageUseCase: GetChatThemeUseCase,
    val blockUserUseCase2: MediaProxyModeUseCase,
    val loadMessagesUseCase: RemoveChatRoomBackgroundImageUseCase,
    val emoticonUseCase: SendFanMessageUseCase,
    val chatRoomFlowUseCase: GetChatRoomDetailUseCase,
    val cancellationUseCase: CheckAutoRenewalUseCase,
    val blockUserUseCase3: TranslateMessageUseCase,
    private val blockUserUseCase4: GetTranslatableArtiMessagesUseCase,
    val chatStateUseCase: BatchTranslateMessagesUseCase,
    private val chatReplyUseCase: ChatRoomEmoticonUseCase,
    private val emoticonItemsUseCase: GetEmoticonItemsUseCase,
    private val chatRepositoryUseCaseE: MediaProxyModeUseCase,
    private val chatRoomBackgroundStore: ErrorLogger
) : BaseViewModel() {

    private var audioJob: Job? = null
    private lateinit var roomId: String
    private lateinit var inputText: String

    private suspend fun updateEmoticonItems(tabType: TabType) {
        when (tabType) {
            EmoticonAllTab -> {
                updateState {
                    copy(
                        emoticonState = emoticonState.copy(
                            items = this.emoticonState.recentItems
                        )
                    )
                }
            }

            is TabSelected -> {
                val packId = tabType.packId
                // Items are only loaded for packs that are available; the tab is selected either way.
                if (state.value.emoticonState.isPackDownloaded(packId)) {
                    val items = emoticonItemsUseCase(EmoticonPackParam(packId)).items
                    updateState {
                        copy(emoticonState = emoticonState.copy(items = items))
                    }
                }
            }

            TabOther -> Unit
        }
        // This runs for every tab type, including TabOther, so the selection changes even when the
        // items do not.
        updateState {
            copy(emoticonState = emoticonState.copy(selectedTab = tabType))
        }
    }

    private suspend fun updateEmoticons() {
        val currentState = state.value
        val currentInput = currentState.input.text
        // With empty input nothing is fetched and the items and selected tab stay as they are.
        if (currentInput.isEmpty()) return

        val emoticonState = chatReplyUseCase.fetchEmoticons(
            HostChatRoomCacheParam(
                keyword = currentInput,
                emoticonPackResolved = false
            )
        )
        processEmoticonResult(emoticonState)
        // This uses the tab read before the fetch, so the tab selected when the call started is
        // the one refreshed.
        updateEmoticonItems(currentState.emoticonState.selectedTab)
    }

    override fun handleIntent(action: MviAction) {
        // Any action that is not a ChatRoomIntent fails here with a ClassCastException.
        dispatchAction(action as ChatRoomIntent)
    }

    override suspend fun handleException(throwable: Throwable) {
        // Loading is hidden first, whatever the error, so no failure leaves the spinner showing.
        reduceState(HideLoading)
        // Authorization, missing user level and permission errors ask the screen to reload instead
        // of being logged and shown as an error.
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(ChatRoomReloadEvent)
            is ChatException.UserLevelIsNull -> emitEffect(ChatRoomReloadEvent)
            is ChatException.FirestorePermissionDenied -> emitEffect(ChatRoomReloadEvent)
            else -> {
                chatRoomBackgroundStore.handleError(ChatRoomError(throwable))
                emitEffect(ShowErrorEffect)
            }
        }
    }

    fun dispatchAction(action: ChatRoomIntent) {
        // Each intent runs in its own coroutine in viewModelScope, so a slow action does not hold
        // up later ones, and all of them are cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) { runChatRoomAction(action, this@FanChatRoomViewModel) }
    }

    private suspend fun addToRecentMessages(list: List<ChatMessageItem>) {
        val updated = state.value

        // This is read before the list changes, so the keyboard check uses the state from when the
        // messages arrived.
        val shouldHideKeyboard = updated.keyboardVisible
        val currentMessageIds = updated.messages.map { it.messageId }.toSet()
        val currentCodes = updated.messages.mapNotNull { (it as? TextMessage)?.code }.toSet()

        // Keep only incoming messages whose id and code are not known yet.
        val latestItems = list.filter { item ->
            val code = (item as? TextMessage)?.code
            // A non-text item has a null code, which is never in currentCodes, so it is matched by
            // id alone.
            code !in currentCodes && item.messageId !in currentMessageIds
        }
        val codes = latestItems.mapNotNull { (it as? TextMessage)?.code }.toSet()
        updateState {
            copy(messages = messages.filterNot { (it as? TextMessage)?.code in codes }.toImmutableList())
        }
        updateState {
            // The merged list is oldest first, and when two items share an id only the first one
            // after sorting is kept.
            copy(
                messages = (latestItems + messages)
                    .sortedBy { it.createdAt }
                    .distinctBy { it.messageId }
                    .toImmutableList()
            )
        }
        if (!shouldHideKeyboard) {
            emitEffect(ShowKeyboardAction)
        }
    }

}
