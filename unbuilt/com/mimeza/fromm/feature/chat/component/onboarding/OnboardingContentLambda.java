/*
 * Holds a pager state and two callbacks. When invoked with a composer and an Integer, it passes
 * them to MentionOnboardingBottomSheetKt.MentionOnboardingContent and returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.chat.component.onboarding;

import androidx.compose.material3.b0_2;
import androidx.compose.runtime.j;

import xa.k;
import xa.n_2;

public final class OnboardingContentLambda implements n_2 {
    public final int $classId;
    public final b0_2 $pagerState;
    public final k $onPageChange;
    public final xa.a_2 $onBack;

    /**
     * caseIndex selects the switch branch in invoke; the pager state and callbacks are stored and
     * later passed on unchanged.
     */
    public OnboardingContentLambda(b0_2 pagerState, k onPageChange, xa.a_2 onBack, int changed, int caseIndex) {
        this.$classId = caseIndex;
        this.$pagerState = pagerState;
        this.$onPageChange = onPageChange;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.$classId;
        j $composer = (j) p1;
        ((Integer) p2).intValue();
        switch (caseIndex) {
            case 0:
                // The last argument is b_2.E(1), built from the constant 1 rather than from a
                // stored flag. Both branches make this same call.
                MentionOnboardingBottomSheetKt.MentionOnboardingContent(this.$pagerState, this.$onPageChange, this.$onBack, $composer, androidx.compose.runtime.b_2.E(1));
                break;
            default:
                MentionOnboardingBottomSheetKt.MentionOnboardingContent(this.$pagerState, this.$onPageChange, this.$onBack, $composer, androidx.compose.runtime.b_2.E(1));
                break;
        }
        ka.g_2 result = ka.g_2.a;
        return result;
    }
}
