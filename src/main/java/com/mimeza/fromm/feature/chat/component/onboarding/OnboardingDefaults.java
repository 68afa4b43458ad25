/*
 * Empty final class: it declares no members and cannot be extended.
 */
package com.mimeza.fromm.feature.chat.component.onboarding;

public final class OnboardingDefaults {
}
