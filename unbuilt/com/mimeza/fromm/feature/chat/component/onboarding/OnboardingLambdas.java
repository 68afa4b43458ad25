package com.mimeza.fromm.feature.chat.component.onboarding;

public abstract class OnboardingLambdas {
    public static final androidx.compose.runtime.internal.a_2 contentLambda;

    static {
        // Built once in the static initializer and shared by every user.
        contentLambda = new androidx.compose.runtime.internal.a_2(MentionOnboardingPagerContent.INSTANCE, 554911297, false);
    }
}
