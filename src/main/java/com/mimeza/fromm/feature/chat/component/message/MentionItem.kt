/*
 * Mention menu entry with a click callback and an onboarding-badge flag, both used in equality and
 * toString.
 */
package com.mimeza.fromm.feature.chat.component.message

data class MentionItem(
    override val onClick: () -> Unit,
    val showOnboardingBadge: Boolean
) : MessageClickHandler() {
    override fun toString(): String =
        "Mention(onClick=$onClick, showOnboardingBadge=$showOnboardingBadge)"
}
