/*
 * Turns each chat room effect into a show or hide call on one of three sheets: the record sheet
 * through its BottomSheetController, and the mention and emoticon onboarding sheets through their
 * Material3 SheetState. SheetState.show and hide are suspending animations, so the calling
 * coroutine waits until those sheets have moved.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun handleChatRoomEffect(
    effect: ChatRoomEffect,
    recordSheetController: BottomSheetController,
    mentionOnboardingSheetState: SheetState,
    emoticonOnboardingSheetState: SheetState,
) {
    when (effect) {
        is HideRecordSheet -> {
            recordSheetController.hide()
        }

        is ShowRecordSheet -> {
            recordSheetController.show()
        }

        is HideMentionOnboarding -> {
            mentionOnboardingSheetState.hide()
        }

        is ShowMentionOnboarding -> {
            mentionOnboardingSheetState.show()
        }

        is HideEmoticonOnboarding -> {
            emoticonOnboardingSheetState.hide()
        }

        is ShowEmoticonOnboarding -> {
            emoticonOnboardingSheetState.show()
        }
    }
}
