package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import ui.ChatMessageContent

/**
 * Renders items[index] as a chat message; every item in items must be a ChatMessage3.
 */
@Suppress("LongParameterList")
internal class ReplyItemContent(
    private val items: List<*>,
    private val userLevel: ChatUserLevel,
    private val translationEnabled: Boolean,
    private val translationLanguageCode: String,
    private val showMentionOnboardingBadge: Boolean,
    private val onAction: (ReplyAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Throws ClassCastException if the item is not a ChatMessage3.
        scope.ChatMessageContent(
            message = item as ChatMessage3,
            userLevel = userLevel,
            translationEnabled = translationEnabled,
            translationLanguageCode = translationLanguageCode,
            showMentionOnboardingBadge = showMentionOnboardingBadge,
            onAction = onAction,
        )
    }
}
