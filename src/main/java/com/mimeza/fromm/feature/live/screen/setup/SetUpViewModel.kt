/*
 * Runs the live set-up screen: screen callbacks become SetupAction objects, handleAction applies
 * each one in its own coroutine, and the result is either a copied SetUpState or an emitted effect
 * that opens or closes an editor or navigates away. The title and target editors work on draft
 * fields (editedLiveTitle, editedTargets), which are seeded from the committed fields when an
 * editor opens and copied back only on confirm. OnLaunch picks one starting target from the
 * accessible list and the caller's permissions, or asks the host to pick again. CreateRoom sends
 * the committed title and targets to the create-room use case and turns its outcome into an
 * effect.
 */
package com.mimeza.fromm.feature.live.screen.setup

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.domain.live.usecases.AlreadyThisChannel2
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomCancelled
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomFailed
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomParam
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomSuccess
import com.mimeza.fromm.domain.live.usecases.CreateLiveRoomUseCase
import live.room.model.RoomInfo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts with empty strings, empty lists, zero selection and no spinner, so nothing is shown until
 * OnLaunch fills the title, a target, the profile URL and the nickname.
 */
class SetUpViewModel(
    val createRoomUseCase: CreateLiveRoomUseCase,
) : BaseViewModel<SetUpState, SetupAction, MviMarker>(
    initialState = SetUpState(
        liveTitle = "",
        selectionStartAt = 0,
        selectionEndAt = 0,
        editedLiveTitle = "",
        targets = listOf(),
        editedTargets = listOf(),
        profileUrl = "",
        nickname = "",
        liveAccessible = listOf(),
        showLoadingSpinner = false
    )
) {
    /**
     * Any intent that is not a SetupAction fails this cast with a ClassCastException instead of
     * being ignored.
     */
    override fun handleIntent(intent: MviAction) {
        this.handleAction(intent as SetupAction)
    }

    /**
     *  특별히 별도로 처리하지 않음
     */
    override suspend fun handleException(throwable: Throwable) {
        // Whatever exception arrives here, the screen receives the same CancelledResult effect
        // that a cancelled room creation gives.
        emitEffect(CancelledResult)
    }

    suspend fun createRoom(
        channelID: String,
        liveTitle: String,
        targets: List<RoomInfo.Target>,
        groupProfileArtiId: String?
    ) {
        // The spinner flag is set before the suspending use-case call, so the screen can show
        // loading while the room is being created.
        reduceState(ShowLoadingSpinner.INSTANCE)
        // Outcomes map to effects: a cancelled request and an already-joined channel both give
        // CancelledResult, success gives ToBroadcast with the channel and new room IDs, and
        // failure gives PickResult so the host picks again.
        when (val response = createRoomUseCase(
            CreateLiveRoomParam(
                channelId = channelID,
                title = liveTitle,
                targets = targets,
                groupProfileArtiId = groupProfileArtiId
            )
        )) {
            CreateLiveRoomCancelled -> emitEffect(CancelledResult)

            // 이미 해당 채널에 있음
            is AlreadyThisChannel2 -> emitEffect(CancelledResult)

            // 새롭게 방을 만드는데 성공
            is CreateLiveRoomSuccess -> emitEffect(
                ToBroadcast(
                    // ChannelID, LiveRoomID
                    Pair(channelID, response.liveRoomId)
                )
            )
            // 방 만드는데 실패하여 artist를 다시 고르게 함
            CreateLiveRoomFailed -> emitEffect(PickResult)
        }
    }

    // The first commit's set-up screen calls these; each sends the action the view model handles.
    fun onLaunch(action: OnLaunch) = handleAction(action)
    fun onCloseClick() = handleAction(OnCloseClick)
    /** Back closes an open sheet, else leaves the screen. */
    fun onBackClicked(sheetShown: Boolean) {
        // The caller only says whether some sheet is open, not which one, so both hide actions are
        // sent.
        if (sheetShown) { handleAction(OnDismissTitleEditor); handleAction(OnDismissTargetEditor) } else handleAction(OnBackPressed)
    }
    fun onStartClick(channelId: String, groupProfileArtiId: String?) = handleAction(CreateRoom(channelId, groupProfileArtiId))
    /**
     * Despite its name, the action it sends opens the target editor with a fresh draft.
     */
    fun onTargetClick() = handleAction(OnConfirmEditedTargets)
    fun onTitleClick() = handleAction(OnLiveTitleSelect)
    fun onTargetSelected(target: RoomInfo.Target) = handleAction(OnClickTargetCheckBox(target))
    fun onTargetConfirm() = handleAction(OnConfirmTargets)
    fun onTargetDismiss() = handleAction(OnDismissTargetEditor)
    fun onTitleConfirm() = handleAction(OnConfirmTitle)
    fun onTitleDismiss() = handleAction(OnDismissTitleEditor)
    /**
     * Resetting closes the editor without committing; the draft is replaced from liveTitle the
     * next time the editor opens.
     */
    fun onTitleReset() = handleAction(OnDismissTitleEditor)
    /**
     * Unlike the other callbacks, this one goes straight through reduceState instead of
     * handleAction.
     */
    fun onTitleClear() = reduceState(ClearEditedLiveTitle.INSTANCE)
    fun onTitleChange(text: String, selectionStart: Int, selectionEnd: Int) = handleAction(OnLiveTitleChanged(text, selectionStart, selectionEnd))
    /** The error dialog's OK: the room wasn't made for these targets, so the host leaves to pick again. */
    fun handleErrorOKDialogClicked() { viewModelScope.launch(dispatcher) { emitEffect(SetupFinishNavigation) } }

    /**
     * Each SetupAction is handled here. State changes go through state.update, and editors or
     * navigation are driven by emitted effects. Runs in viewModelScope on dispatcher, so pending
     * work is cancelled when the view model is cleared.
     */
    fun handleAction(
        action: SetupAction
    ) {
        // Each action is launched as its own coroutine, so a suspending action such as CreateRoom
        // does not block the call that dispatched it.
        viewModelScope.launch(dispatcher) {
            when(action) {
                is OnLaunch -> {
                    val membership = RoomInfo.Target.Membership
                    val message = RoomInfo.Target.Message
                    val channel = RoomInfo.Target.Channel
                    // The first matching branch wins, so the combined cases are checked before the
                    // single targets. For example, [Membership, Message] with only hasMessage gives
                    // Message, and all three give Channel only when neither Message nor Membership is had.
                    val firstAvailableAfterMembership = when {
                        action.liveAccessible.containsAll(listOf(membership, message)) && action.liveAccessible.size == 2 -> {
                            when {
                                action.hasMessage -> message
                                action.hasMembership -> membership
                                else -> null
                            }
                        }

                        action.liveAccessible.containsAll(RoomInfo.Target.entries) -> when {
                            action.hasMessage -> message
                            action.hasMembership -> membership
                            else -> channel
                        }

                        // For example, [Channel, Membership] matches neither combined case, so
                        // Channel is chosen whatever the permissions are.
                        action.liveAccessible.contains(channel) -> channel
                        // For example, [Membership] with hasMembership false gives null, so no
                        // state is set and PickResult is emitted.
                        action.liveAccessible.contains(membership) -> membership.takeIf { action.hasMembership }
                        action.liveAccessible.contains(message) -> message.takeIf { action.hasMessage }
                        else -> null
                    }
                    // Only the committed targets receive the chosen target; editedTargets stays
                    // empty until the target editor is opened.
                    firstAvailableAfterMembership?.also { target ->
                        val currentState = state.value
                        state.update {
                            currentState.copy(
                                liveTitle = action.defaultTitle,
                                targets = listOf(target),
                                profileUrl = action.profileUrl,
                                nickname = action.nickname
                            )
                        }
                    } ?: emitEffect(PickResult)
                }
                // The draft becomes the committed title and the editor is closed; the draft itself
                // is left as it is.
                OnConfirmTitle -> {
                    val currentState = state.value
                    state.update {
                        currentState.copy(
                            liveTitle = currentState.editedLiveTitle
                        )
                    }
                    emitEffect(HideLiveTitleSelector.INSTANCE)
                }

                OnCloseClick -> emitEffect(SetupFinishNavigation)
                OnDismissTitleEditor -> emitEffect(HideLiveTitleSelector.INSTANCE)
                // For example, the title "abc" gives selection 3 to 3, so the editor opens with
                // the caret after the last character and the draft set to the committed title.
                OnLiveTitleSelect -> {
                    val currentState = state.value
                    val selectionStartAt = currentState.liveTitle.length
                    val selectionEndAt = currentState.liveTitle.length
                    state.update {
                        currentState.copy(
                            selectionStartAt = selectionStartAt,
                            selectionEndAt = selectionEndAt,
                            editedLiveTitle = currentState.liveTitle
                        )
                    }
                    emitEffect(ShowTitleEditor)
                }
                is OnLiveTitleChanged -> {
                    // The editor reports its text and caret range on each change; only the draft
                    // and the selection are updated, and liveTitle stays as it was until
                    // OnConfirmTitle.
                    val currentState = state.value
                    state.update {
                        currentState.copy(
                            selectionStartAt = action.selectionStartAt,
                            selectionEndAt = action.selectionEndAt,
                            editedLiveTitle = action.title
                        )
                    }
                }
                // Closing without confirming leaves editedTargets as it is; the draft is discarded
                // only when the editor is opened again.
                OnDismissTargetEditor -> emitEffect(HideTargetEditor)
                is OnClickTargetCheckBox -> {
                    // A checked target is unchecked and an unchecked one checked, in the draft only.
                    val currentState = state.value
                    // For example, with the draft [Channel], clicking Channel gives [] and
                    // clicking Message gives [Channel, Message]; an added target goes to the end
                    // of the list.
                    val edited = currentState.editedTargets
                    state.update {
                        currentState.copy(
                            editedTargets = if (action.target in edited) edited - action.target else edited + action.target
                        )
                    }
                }
                // The draft is reset to the committed targets before the editor opens, so edits
                // from an earlier dismissed session do not come back.
                OnConfirmEditedTargets -> {
                    val currentState = state.value
                    state.update {
                        currentState.copy(
                            editedTargets = currentState.targets
                        )
                    }
                    emitEffect(ShowTargetEditor)
                }
                // Copies the draft into the committed targets that CreateRoom will send, then
                // closes the editor.
                OnConfirmTargets -> {
                    val currentState = state.value
                    state.update {
                        currentState.copy(
                            targets = currentState.editedTargets
                        )
                    }
                    emitEffect(HideTargetEditor)
                }

                OnBackPressed -> emitEffect(SetupFinishNavigation)

                is CreateRoom -> {
                    // The committed title and targets are read, never the drafts, so changes left
                    // in an editor that was not confirmed are not sent.
                    val snapshot = state.value
                    createRoom(
                        channelID = action.channelId,
                        liveTitle = snapshot.liveTitle,
                        targets = snapshot.targets,
                        groupProfileArtiId = action.groupProfileArtiId
                    )
                }

                else -> Unit
            }
        }
    }
}
