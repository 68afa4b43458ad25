package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.domain.live.models.RoomInfo
import kotlinx.coroutines.flow.update

/**
 * Each SetupAction is handled here. State changes go through state.update, and editors or
 * navigation are driven by emitted effects.
 */
internal suspend fun SetUpViewModel.handleAction(action: SetupAction) {
    when(action) {
        is OnLaunch -> {
            val membership = RoomInfo.Target.Membership
            val message = RoomInfo.Target.Message
            val channel = RoomInfo.Target.Channel
            // The first matching branch wins, so Channel is chosen whenever it is accessible. For
            // example, [Membership, Message] with hasMembership false gives null, not Message.
            val firstAvailableAfterMembership = when {
                action.liveAccessible.contains(channel) -> channel
                action.liveAccessible.contains(membership) -> membership.takeIf { action.hasMembership }
                action.liveAccessible.contains(message) -> message.takeIf { action.hasMessage }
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

                else -> null
            }
            // A found target seeds the title, a one-item target list, the profile and the
            // nickname. A null target leaves state unchanged and emits PickResult instead.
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
        OnConfirmTitle -> {
            val currentState = state.value
            state.update {
                currentState.copy(
                    liveTitle = currentState.editedLiveTitle
                )
            }
            emitEffect(HideTitleEditor)
        }

        OnCloseClick -> emitEffect(SetupFinishNavigation)
        OnDismissTitleEditor -> emitEffect(HideTitleEditor)
        // The caret goes to the end of the title with no selection, so "abc" gives 3..3. The draft
        // is seeded before the editor is shown.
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
            // Only the draft and caret change here. liveTitle stays untouched until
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
        OnDismissTargetEditor -> emitEffect(HideTargetEditor)
        is OnClickTargetCheckBox -> {
            val toggleTarget = ToggleTarget(action.target)
            val currentState = state.value
            state.update { toggleTarget(currentState) }
        }
        // The draft is copied from the committed targets so the editor opens on the current
        // selection.
        OnConfirmEditedTargets -> {
            val currentState = state.value
            state.update {
                currentState.copy(
                    editedTargets = currentState.targets
                )
            }
            emitEffect(ShowTargetEditor)
        }
        // The draft targets are committed, then the editor is hidden.
        OnConfirmTargets -> {
            val currentState = state.value
            state.update {
                currentState.copy(
                    targets = currentState.editedTargets
                )
            }
            emitEffect(HideTargetEditor)
        }

        OnClickNext -> reduceState(MoveToNextStep)
        OnBackPressed -> emitEffect(SetupFinishNavigation)

        is CreateRoom -> {
            // Title and targets are read from one snapshot, so they come from the same state.
            val snapshot = state.value
            createRoom(
                channelId = action.channelId,
                title = snapshot.liveTitle,
                targets = snapshot.targets,
                groupProfileArtistId = action.groupProfileArtiId
            )
        }
    }
}
