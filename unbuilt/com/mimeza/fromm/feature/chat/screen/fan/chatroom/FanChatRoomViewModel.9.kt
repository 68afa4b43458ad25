package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.analytics.EventLogger
import androidx.core.view.D_2
import chat.ChatMessageItem
import chat.ChatRoomInfo
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage2
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRepositoryUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomAfterParam
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonCancelled
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonResults
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonSuccess
import com.mimeza.fromm.domain.chat.usecases.DownloadEmoticonUseCase
import com.mimeza.fromm.domain.chat.usecases.EnterChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.FetchMessagesForSyncUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatThemeUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesResult
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.GetTranslatableArtiMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageMeta
import com.mimeza.fromm.domain.chat.usecases.PackIdParam
import com.mimeza.fromm.domain.chat.usecases.SaveUnreadMessageCountUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMentionMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessagesParam
import com.mimeza.fromm.domain.chat.usecases.UpdateBatchTranslateMessagesUseCase
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// View model of the fan chat room. Among others it handles batch translation of
// messages, checking whether a reply may be sent, stopping playback when messages
// are deleted, downloading emoticon packs and loading messages.
@HiltViewModel
class FanChatRoomViewModel @Inject constructor(
    private val enterChatRoomUseCase: EnterChatRoomUseCase,
    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val chatRepositoryUseCase: ChatRepositoryUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val getChatThemeUseCase: GetChatThemeUseCase,
    private val getTranslatableArtiMessagesUseCase: GetTranslatableArtiMessagesUseCase,
    private val batchTranslateMessagesUseCase: BatchTranslateMessagesUseCase,
    private val saveUnreadMessageCountUseCase: SaveUnreadMessageCountUseCase,
    private val translateMentionMessageUseCase: TranslateMentionMessageUseCase,
    private val updateBatchTranslateMessagesUseCase: UpdateBatchTranslateMessagesUseCase,
    private val fetchMessagesForSyncUseCase: FetchMessagesForSyncUseCase,
    private val mediaProxyModeUseCase: MediaProxyModeUseCase,
    private val emoticonDownloadUseCase: DownloadEmoticonUseCase,
    private val batchTranslationInfoUseCase: ChatRepositoryUseCase,
    private val eventLogger: EventLogger,
    private val proxyCallback: D_2,
    private val chatPreferenceUseCase: ChatRepositoryUseCase
) : BaseViewModel<FanChatRoomState, FanChatRoomEvent, FanChatRoomEffect>(FanChatRoomState()) {

    private var inputText: String? = null

    /**
     * Stops currently playing audio for messages that are being deleted
     * and drops their playback state.
     */
    suspend fun deletePlayingMessages(selectedStableIds: Set<String>) {
        // One snapshot drives the loop, but each removal goes through reduceState on the current
        // state, so other state changes made meanwhile are kept. An empty selection, or one with
        // no audio entries, changes nothing.
        val state = state.value

        for (messageId in state.audioStates.keys.intersect(selectedStableIds)) {
            val audioState = state.audioStates[messageId] ?: continue
            if (audioState.mode == AudioPlaybackState.Mode.PLAYING) {
                // The effect carries no message id and is sent once per playing message, so
                // deleting two playing messages emits it twice.
                emitEffect(StopPlayingAudio)
            }
            // The entry is dropped whether or not it was playing, so paused or idle states of
            // deleted messages go too.
            reduceState { current ->
                current.copy(audioStates = current.audioStates - messageId)
            }
        }
    }

    suspend fun downloadEmoticonItems(packId: String) {
        val currentState = state.value

        // The progress indicator is set before the download and removed after whichever of the
        // three outcomes returns.
        reduceState { FanChatRoomState.EmoticonDownloadProgressSet }

        val toBeResult = emoticonDownloadUseCase(PackIdParam(packId))

        when (toBeResult) {
            DownloadEmoticonCancelled -> {
                emitEffect(FanChatRoomEffect.EmoticonDownloadCancelled)
            }
            DownloadEmoticonResults -> {
                emitEffect(FanChatRoomEffect.EmoticonDownloadFailed)
            }
            DownloadEmoticonSuccess -> {
                updateEmoticons()
            }
        }

        reduceState { FanChatRoomState.EmoticonDownloadProgressRemoved }
    }

    private var isFetchingMessages: Boolean = false

    suspend fun getMessages(messageMeta: MessageMeta, onComplete: suspend (GetMessagesResult) -> Unit) {
        // A call made while a fetch is in flight returns at once and its onComplete is never
        // invoked.
        if (isFetchingMessages) return
        isFetchingMessages = true
        val toBeMessages = getMessagesUseCase(messageMeta)
        onComplete(toBeMessages)
        // The flag is cleared only after onComplete returns, so a fetch started from inside
        // onComplete is dropped.
        isFetchingMessages = false
    }

    /**
     * Checks run in order: missing rule, length, remaining count, forbidden words. Only the first
     * failure is reported. A missing rule rejects with no effect. A message exactly chatMaxLength
     * long passes; with a max of 100, 101 characters fail.
     */
    private suspend fun checkReplySendable(chatRoomInfo: ChatRoomInfo, message: String, sendCount: Int): Boolean {
        val chatRule = chatRoomInfo.sendChatRule ?: return false
        if (message.length > chatRule.chatMaxLength) {
            emitEffect(FanChatRoomEffect.MessageLengthExceeded(chatRule.chatMaxLength))
            return false
        }
        if (sendCount <= 0) {
            refreshCountdown()
            return false
        }
        // Substring match, so a forbidden word inside a longer word also rejects. The first match
        // in list order is the one stored.
        val forbiddenWord = chatRule.forbiddenWords.firstOrNull { message.contains(it) }
        if (forbiddenWord != null) {
            emitEffect(FanChatRoomEffect.ForbiddenWordIncluded)
            reduceState { current ->
                current.copy(
                    newMessageForbiddenWord = forbiddenWord
                )
            }
            return false
        }
        return true
    }

    /**
     * Collects messages created after the given message's time. Mentions are paired with their
     * mentioned content, text messages with null, and other types are skipped.
     */
    private suspend fun batchTranslate(chatRoomId: String, message: ChatMessageItem, targetLanguage: String) {
        val allMessages = getTranslatableArtiMessagesUseCase(
            ChatRoomAfterParam(chatRoomId, message.createdAt.time)
        ).messages.mapNotNull { message2Item -> when(message2Item) {
            is MentionMessage2 -> message2Item.messageId to message2Item.mentionedMessage.content
            is TextMessage2 -> message2Item.messageId to null
            else -> null
        } }

        // translates the collected messages in one batch
        val translatableMessages =
            batchTranslateMessagesUseCase(TranslateMessagesParam(targetLanguage, allMessages))

        // if the size of the translatable messages is small (< 3) then this is
        // more or less a single message translation case
        if (translatableMessages.translatedMessages.size < 3) {
            return translate(message, targetLanguage)
        }

        // The repository behind this use case must be ChatRoomRepositoryImpl, or the cast throws.
        if ((batchTranslationInfoUseCase.chatRoomRepository as ChatRoomRepositoryImpl)
                .fanPreferenceDataSource
                .isBatchTranslationInfoShown()
        ) {
            emitEffect(FanChatRoomEffect.BatchTranslationInfo(translatableMessages.translatedMessages))
        } else {
            handleBatchTranslatedMessages(translatableMessages.translatedMessages)
        }
    }

}
