/*
 * Builds one static composable wrapper at class initialisation around the content returned by
 * MentionOnboardingPagerContentKt.getMentionOnboardingPagerContent().
 */
package com.mimeza.fromm.feature.chat.component.onboarding;

public abstract class OnboardingLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(554911297, false, MentionOnboardingPagerContentKt.getMentionOnboardingPagerContent());
    }
}
