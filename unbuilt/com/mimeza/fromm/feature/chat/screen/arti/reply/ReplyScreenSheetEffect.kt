package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.material3.SheetState

internal suspend fun ReplyScreenSheetEffect(
    intent: ReplyIntent,
    onboardingSheetState: SheetState,
) {
    // Only ChatMentionOnboardingUseCaseImpl calls e(); every other intent calls b().
    if (intent == ChatMentionOnboardingUseCaseImpl) {
        onboardingSheetState.e()
    } else {
        onboardingSheetState.b()
    }
}
