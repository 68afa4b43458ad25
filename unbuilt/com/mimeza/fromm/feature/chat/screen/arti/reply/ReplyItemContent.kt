/*
 * Renders items[index] as a chat message by calling ComposeUiHelpers.ChatMessageContent with the
 * stored settings, and takes the Composer and a changed bitmask as explicit arguments. The bitmask
 * decides, through composer.O, whether the content is emitted or composer.R is called instead.
 * Every item must be a ChatMessage, or the cast throws.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.mimeza.fromm.core.model.chat.ChatUserLevel
import message.ChatMessage
import ui.ComposeUiHelpers

@Suppress("LongParameterList")
internal class ReplyItemContent(
    private val items: List<*>,
    private val userLevel: ChatUserLevel,
    private val translationEnabled: Boolean,
    private val translationLanguageCode: String,
    private val showMentionOnboardingBadge: Boolean,
    private val onAction: (ReplyAction) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var i = changed
        if ((changed and 0x6) == 0) {
            i = i or (if (composer.g(scope)) 0x4 else 0x2)
        }
        if ((changed and 0x30) == 0) {
            i = i or (if (composer.e(index)) 0x20 else 0x10)
        }
        // Example: changed 0x92 already has both bit groups set, so neither check runs; 0x92 and
        // 0x93 equals 0x92, which passes false. Changed 0 with both checks false yields 0x12,
        // which passes true.
        if (composer.O(i and 0x1, (i and 0x93) != 0x92)) {
            val item = items[index]
            composer.X(-553296876)
            ComposeUiHelpers.ChatMessageContent(
                message = item as ChatMessage,
                userLevel = userLevel,
                translationEnabled = translationEnabled,
                translationLanguageCode = translationLanguageCode,
                showMentionOnboardingBadge = showMentionOnboardingBadge,
                onAction = onAction,
                composer = composer,
                changed = 0,
            )
            composer.p(false)
        } else {
            composer.R()
        }
    }
}
