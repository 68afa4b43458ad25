/*
 * Calls b on the sheet state for OnboardingRequested and e for ClearRequested; no other work is
 * done for either event.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.material3.SheetState

/** 이모티콘 온보딩 이벤트에 따라 온보딩 시트 상태를 바꾼다. */
suspend fun emoticonOnboardingEffect(
    event: EmoticonOnboardingEvent,
    emoticonOnboardingSheetState: SheetState,
) {
    when (event) {
        EmoticonOnboardingEvent.OnboardingRequested -> emoticonOnboardingSheetState.b()
        EmoticonOnboardingEvent.ClearRequested -> emoticonOnboardingSheetState.e()
    }
}
