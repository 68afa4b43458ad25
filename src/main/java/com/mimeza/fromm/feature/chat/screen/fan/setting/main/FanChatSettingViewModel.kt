/*
 * Backs a chat-room settings screen. It loads one room's detail into state, changes the room's
 * mention filter and two media preferences, restores recent or entire messages while showing
 * loading flags, submits a report on the room, and exits the room. Each action runs in its own
 * coroutine and reports back through state reductions and one-off effects. Most handlers read ids
 * from the room detail held in state, so OnCreate has to load the room first; until then the state
 * holds ChatRoomDetail.EMPTY. The data objects at the end are the actions and effects, and several
 * of them belong to more than one marker interface.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.data.datasource.network.cache.UserLevel
import app.chat.message.ChatRoomDetail
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam2
import com.mimeza.fromm.domain.chat.usecases.RestoreCancelled
import com.mimeza.fromm.domain.chat.usecases.RestoreFailure
import com.mimeza.fromm.domain.chat.usecases.RestoreSuccess
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.NoRecentMessageResult
import com.mimeza.fromm.domain.chat.usecases.RecentMessageFoundResult
import com.mimeza.fromm.domain.chat.usecases.ReportParams
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreEntireMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SetInAppVideoPlayerUseCase
import com.mimeza.fromm.domain.chat.usecases.SetMediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.SubmitFeedbackUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomShowOnlyMyMentionParam
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomShowOnlyMyMentionUseCase
import com.mimeza.fromm.fan.ExternalLinkLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Starts with an empty room, both loading flags off and both preferences off, and keeps those
 * values until OnCreate and the two Load actions replace them. mediaProxyModeSource and
 * chatSettingsSource share one type, and each is read by a different loader.
 */
class FanChatSettingViewModel(
    private val getRoomMemberUseCase: RestoreEntireMessagesUseCase,
    private val getRecentMessageUseCase: RestoreRecentMessagesUseCase,
    updateChatRoomDetailUseCase: UpdateChatRoomDetailUseCase,
    private val updateShowOnlyMyMentionUseCase: UpdateChatRoomShowOnlyMyMentionUseCase,
    private val getChatRoomDetailUseCase: GetChatRoomDetailUseCase,
    private val observeChatSettingsUseCase: ExitChatRoomUseCase,
    private val submitReportUseCase: SubmitFeedbackUseCase,
    private val mediaProxyModeSource: MediaProxyModeUseCase,
    private val updateMediaProxyModeUseCase: SetMediaProxyModeUseCase,
    private val chatSettingsSource: MediaProxyModeUseCase,
    private val updateInAppVideoPlayerUseCase: SetInAppVideoPlayerUseCase,
    private val appFeature: ExternalLinkLauncher
) : BaseViewModel<FanChatSettingState, MainSettingAction, MainSettingEffect>(
    FanChatSettingState(ChatRoomDetail.EMPTY, showEntireMessageLoading = false, showRecentMessageLoading = false, mediaProxyModeEnabled = false, inAppVideoPlayerEnabled = false)
) {
    /**
     * AuthorizationFailed becomes AuthorizationFailedEffect, and every other throwable becomes the
     * generic ErrorEffect.
     */
    override suspend fun handleException(throwable: Throwable) = if (throwable is AppException.AuthorizationFailed) {
        emitEffect(AuthorizationFailedEffect)
    } else {
        emitEffect(ErrorEffect)
    }

    override fun action(action: MainSettingAction) {
        // Each action gets its own coroutine on the shared dispatcher, so two actions sent quickly
        // can interleave and finish in any order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnCreate -> {
                    // A null chatRoomId falls back to the host id. For example, chatRoomId null
                    // with host "h1" loads ("h1", "h1").
                    getChatRoomDetail(action.chatRoomId ?: action.hostChatRoomId, action.hostChatRoomId)
                }

                is OnToggleShowOnlyMyMention -> {
                    updateShowOnlyMyMention(action.enabled)
                }

                is RefreshRecentMessages -> {
                    refreshRecentMessage()
                }

                is RestoreEntireMessage -> {
                    restoreEntireMessage()
                }

                is OnClickReportConfirm -> {
                    submitReport(action.content)
                }

                is OnToggleMediaProxyMode -> {
                    updateMediaProxyMode(action.enabled)
                }

                is LoadMediaProxyMode -> {
                    loadMediaProxyMode()
                }

                is OnToggleInAppVideoPlayer -> {
                    updateInAppVideoPlayer(action.enabled)
                }

                is LoadInAppVideoPlayer -> {
                    loadInAppVideoPlayer()
                }

                // The ids come from the detail in state, so this depends on OnCreate having loaded
                // the room.
                ExitChatRoom -> {
                    val chatRoom = state.value.chatRoomDetail
                    observeChatSettingsUseCase.invoke(ChatRoomParam2(chatRoom.chatRoomId, chatRoom.hostChatRoomId))
                    // Emitted only after the exit call returns.
                    emitEffect(CloseScreenAction)
                }
            }
        }
    }

    private suspend fun getChatRoomDetail(chatRoomId: String, hostChatRoomId: String) {
        val result = getChatRoomDetailUseCase(
            ChatRoomIdsParam(
                chatRoomId = chatRoomId,
                hostChatRoomId = hostChatRoomId
            )
        )

        // Replaces the whole detail, not single fields, so every field reflects the latest fetch.
        reduceState { it.copy(chatRoomDetail = result.chatRoomDetail) }
    }

    private suspend fun updateShowOnlyMyMention(showOnlyMyMention: Boolean) {
        // The snapshot is taken before the update. The same ids are then used to fetch the detail
        // again, so state shows the stored flag instead of setting it locally.
        val currentState = state.value
        updateShowOnlyMyMentionUseCase(
            UpdateChatRoomShowOnlyMyMentionParam(
                hostChatRoomId = currentState.chatRoomDetail.hostChatRoomId,
                showOnlyMyMention = showOnlyMyMention
            )
        )

        getChatRoomDetail(
            chatRoomId = currentState.chatRoomDetail.chatRoomId,
            hostChatRoomId = currentState.chatRoomDetail.hostChatRoomId
        )
    }

    private suspend fun refreshRecentMessage() {
        val currentState = state.value
        // The flag is hidden on both the failure path and the success path. On failure the
        // exception is rethrown, so it still reaches the caller after the flag clears.
        reduceState(ShowRecentMessageLoading.INSTANCE)

        val result = try {
            getRecentMessageUseCase(
                RestoreRecentMessagesParam(
                    hostChatRoomId = currentState.chatRoomDetail.hostChatRoomId
                )
            )
        } catch (exception: Exception) {
            reduceState(HideRecentMessageLoading.INSTANCE)
            throw exception
        }

        reduceState(HideRecentMessageLoading.INSTANCE)

        // A found result emits two effects in a fixed order: RecentMessageEffect first, then
        // CompleteRecentMessageEffect.
        when (result) {
            NoRecentMessageResult -> {
                emitEffect(NoRecentMessageEffect)
            }

            RecentMessageFoundResult -> {
                emitEffect(RecentMessageEffect)
                emitEffect(CompleteRecentMessageEffect)
            }
        }
    }

    /**
     * Holds the running restore job and is cleared once the restore call returns.
     */
    private var entireMessageJob: Job? = null
    private suspend fun restoreEntireMessage() {
        val currentState = state.value

        reduceState(ShowEntireMessageLoading.INSTANCE)

        // The restore runs in a separate coroutine, so the action's own coroutine ends right away
        // while this one carries on. The ids are captured from the snapshot taken before launch.
        entireMessageJob = viewModelScope.launch(dispatcher) {
            val result = getRoomMemberUseCase(
                RestoreEntireMessagesParam(
                    hostChatRoomId = currentState.chatRoomDetail.hostChatRoomId
                )
            )

            entireMessageJob = null

            reduceState(HideEntireMessageLoading.INSTANCE)

            // The loading flag is already hidden before the branch runs, so a cancelled restore
            // needs no effect of its own.
            when (result) {
                RestoreSuccess -> {
                    emitEffect(EntireMessageCompletedEffect)
                }

                RestoreCancelled -> {
                    // Do nothing
                }

                RestoreFailure -> {
                    emitEffect(ErrorEffect)
                }
            }
        }
    }

    private suspend fun submitReport(content: String) {
        // Failures are caught here and turned into ReportFailedEffect, so a failed report never
        // reaches handleException. The report's target is the loaded room's chatRoomId.
        try {
            submitReportUseCase.submitFeedback(ReportParams(content = content, targetId = state.value.chatRoomDetail.chatRoomId))
            emitEffect(ReportSubmittedEffect)
        } catch (exception: Exception) {
            emitEffect(ReportFailedEffect)
        }
    }

    private suspend fun updateMediaProxyMode(enabled: Boolean) {
        // State changes only after the write returns. If the write throws, the toggle keeps its
        // old value.
        updateMediaProxyModeUseCase(enabled)
        reduceState { it.copy(mediaProxyModeEnabled = enabled) }
    }

    private suspend fun loadMediaProxyMode() {
        // first() takes only the current value, so later changes to the preference are not
        // observed. The screen must send LoadMediaProxyMode again to refresh.
        val value = mediaProxyModeSource.getMediaProxyModeFlow().first()
        reduceState { it.copy(mediaProxyModeEnabled = value) }
    }

    private suspend fun updateInAppVideoPlayer(enabled: Boolean) {
        updateInAppVideoPlayerUseCase(enabled)
        reduceState { it.copy(inAppVideoPlayerEnabled = enabled) }
    }

    private suspend fun loadInAppVideoPlayer() {
        // The cast needs the repository to be ChatRoomRepositoryImpl, because the preference
        // stores are read from its fields. Any other type fails with ClassCastException.
        val repository = chatSettingsSource.chatRoomRepository as ChatRoomRepositoryImpl
        // The cached user level picks the store. FAN reads the fan preference flow, and the other
        // two levels read the arti one.
        val flow = when (repository.cacheDataSource.getUserLevel()) {
            UserLevel.FAN -> repository.fanPreferenceDataSource.inAppVideoPlayerEnabledFlow
            // STAR and MANAGER share the arti preference store.
            UserLevel.STAR, UserLevel.MANAGER -> repository.artiPreferenceDataSource.getInAppVideoPlayerEnabledFlow()
        }

        // Like the media proxy loader, this reads one value and does not keep observing.
        val value = flow.first()
        reduceState { it.copy(inAppVideoPlayerEnabled = value) }
    }
}

/**
 * Object actions carry no data, because their handlers read everything they need from the current
 * state.
 */
data object RefreshRecentMessages : MainSettingAction

data object RestoreEntireMessage : MainSettingAction

data object LoadMediaProxyMode : MainSettingAction

data object LoadInAppVideoPlayer : MainSettingAction

/**
 * Matched in action without "is", because it is a single object.
 */
data object ExitChatRoom : MainSettingAction

/**
 * The view model's effects by kind, as [fanChatSettingLifecycleEffect] collects them: a restore that
 * the room is told of (Execute) and what leaves the page (Navigation).
 */
interface FanChatSettingEffect {
    interface Execute : FanChatSettingEffect
    interface Navigation : FanChatSettingEffect
}

/**
 * Also a MainSettingState and a Navigation effect, so besides being emitted on an authorization
 * failure it belongs to the navigation kind.
 */
data object AuthorizationFailedEffect : MainSettingEffect, MainSettingState, FanChatSettingEffect.Navigation

/**
 * Emitted by handleException for any non-authorization failure and by a RestoreFailure result.
 */
data object ErrorEffect : MainSettingEffect

/**
 * Emitted when the recent-message restore finds nothing, with no follow-up effect.
 */
data object NoRecentMessageEffect : MainSettingEffect, MainSettingSideEffect

data object RecentMessageEffect : MainSettingEffect, MainSettingSideEffect

/**
 * Both completion effects are Execute effects. This one follows RecentMessageEffect when recent
 * messages are found.
 */
data object CompleteRecentMessageEffect : MainSettingEffect, MainSettingEvent, FanChatSettingEffect.Execute

/**
 * Emitted only on RestoreSuccess. Cancelled or failed restores do not send it.
 */
data object EntireMessageCompletedEffect : MainSettingEffect, MainSettingEvent, FanChatSettingEffect.Execute

/**
 * ReportSubmittedEffect follows a report call that returns, and ReportFailedEffect replaces it
 * when the call throws.
 */
data object ReportSubmittedEffect : MainSettingEffect, MainSettingSideEffect

data object ReportFailedEffect : MainSettingEffect, MainSettingSideEffect

/** Snack bars that [showSettingSnackBar] names and this view model does not send. */
data object SettingSheetRequest : MainSettingSideEffect

data object OnboardingSheetRequest : MainSettingSideEffect

/**
 * Dialogs that [showSettingDialog] names beside [ErrorEffect] and this view model does not send,
 * and the actions their buttons send, which it leaves alone.
 */
data object DialogRequestClosed : MainSettingEffect

data object ChatMessageComposables : MainSettingEffect

data object DialogRequestInfo : MainSettingEffect

data object ArtiProfileArgs : MainSettingEffect, MainSettingAction

data object DialogCloseConfirmed : MainSettingAction

data object ToChat : MainSettingAction

data object DialogCloseClosed : MainSettingAction
