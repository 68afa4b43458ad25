package com.mimeza.fromm.feature.chat.component.onboarding;

import androidx.compose.material3.b0_2;
import androidx.compose.runtime.j;

import xa.n_2;

/**
 * Field names do not match their use here. $tooltipModifier carries the changed flags, and $title
 * is a callback passed fourth to ConfirmationBottomSheet.
 */
public final class OnboardingFormLambda implements n_2 {
    public final int $classId;
    public final String $subtitle;
    public final String $message;
    public final b0_2 $colors;
    public final xa.a_2 $title;
    public final xa.a_2 $onDismiss;
    public final int $tooltipModifier;

    public OnboardingFormLambda(String subtitle, String message, b0_2 colors, xa.a_2 title, xa.a_2 onDismiss, int changed, int caseIndex) {
        this.$classId = caseIndex;
        this.$subtitle = subtitle;
        this.$message = message;
        this.$colors = colors;
        this.$title = title;
        this.$onDismiss = onDismiss;
        this.$tooltipModifier = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.$classId;
        j $composer = (j) p1;
        ((Integer) p2).intValue();
        // Both branches make the identical call, so caseIndex does not change behaviour.
        switch (caseIndex) {
            case 0:
                // The low bit of the stored flags is set on each restart.
                MentionOnboardingBottomSheetKt.ConfirmationBottomSheet(this.$subtitle, this.$message, this.$colors, this.$title, this.$onDismiss, $composer, androidx.compose.runtime.b_2.E(this.$tooltipModifier | 1));
                break;
            default:
                MentionOnboardingBottomSheetKt.ConfirmationBottomSheet(this.$subtitle, this.$message, this.$colors, this.$title, this.$onDismiss, $composer, androidx.compose.runtime.b_2.E(this.$tooltipModifier | 1));
                break;
        }
        ka.g_2 result = ka.g_2.a;
        return result;
    }
}
