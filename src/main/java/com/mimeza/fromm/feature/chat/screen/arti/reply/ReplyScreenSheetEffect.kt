package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun ReplyScreenSheetEffect(
    intent: ReplyIntent,
    onboardingSheetState: SheetState,
) {
    // Only ShowMentionOnboarding shows the sheet; every other intent hides it.
    if (intent == ShowMentionOnboarding) {
        onboardingSheetState.show()
    } else {
        onboardingSheetState.hide()
    }
}
