package com.mimeza.fromm.feature.chat.component.onboarding

/**
 * Pages of the mention onboarding sheet, in the order the pager shows them.
 */
enum class MentionOnboardingPage {
    CONTACT,
    FREE_TALK,
}
