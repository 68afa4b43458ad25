/*
 * Captures the arguments of MentionOnboardingBottomSheetKt.ConfirmationBottomSheet so that call
 * can be made again later as a Kotlin Function2 taking a Composer and an Integer. The constructor
 * stores its inputs in fields. invoke makes the call with those fields and returns
 * kotlin.Unit.INSTANCE as the Function2 result.
 */
package com.mimeza.fromm.feature.chat.component.onboarding;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OnboardingFormLambda implements Function2 {
    public final int $classId;
    public final String $subtitle;
    public final String $message;
    public final SheetState $colors;
    public final kotlin.jvm.functions.Function0 $title;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $tooltipModifier;

    /**
     * changed is kept in $tooltipModifier and caseIndex in $classId. The other five arguments
     * reach ConfirmationBottomSheet in the same order they arrive here.
     */
    public OnboardingFormLambda(String subtitle, String message, SheetState colors, kotlin.jvm.functions.Function0 title, kotlin.jvm.functions.Function0 onDismiss, int changed, int caseIndex) {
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
        // p2 is unboxed as an Integer, so an argument of any other type throws ClassCastException.
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (caseIndex) {
            case 0:
                // The stored flag gets its lowest bit set before updateChangedFlags; a stored 6
                // becomes 6 | 1 = 7.
                MentionOnboardingBottomSheetKt.ConfirmationBottomSheet(this.$subtitle, this.$message, this.$colors, this.$title, this.$onDismiss, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$tooltipModifier | 1));
                break;
            default:
                MentionOnboardingBottomSheetKt.ConfirmationBottomSheet(this.$subtitle, this.$message, this.$colors, this.$title, this.$onDismiss, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$tooltipModifier | 1));
                break;
        }
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        return result;
    }
}
