/*
 * Keeps one page number and, when invoked, calls MentionOnboardingBottomSheetKt.PageIndicator with
 * it.
 */
package com.mimeza.fromm.feature.chat.component.onboarding;

import androidx.compose.runtime.j;

import xa.n_2;

public final class OnboardingStepLambda implements n_2 {
    public final int $step;

    public OnboardingStepLambda(int step2, int caseIndex) {
        this.$step = step2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = 1;
        j $composer = (j) p1;
        ((Integer) p2).intValue();
        int changedFlags = androidx.compose.runtime.b_2.E(i);
        // The arguments here run step, flag, composer, with the composer last.
        MentionOnboardingBottomSheetKt.PageIndicator(this.$step, changedFlags, $composer);
        return ka.g_2.a;
    }
}
