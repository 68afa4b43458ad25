package com.mimeza.fromm.core.model.common

/**
 * The onboarding guides shown once each. The order matters: legacy flags are read by position.
 */
enum class OnboardingType {
    LIVECHAT, MENTION_REPLY, MENTION, EMOTICON
}
