/*
 * Implements a two-argument function for Compose: invoke takes a Composer and an Integer, reads
 * the integer without using its value, and passes the stored message and detail strings to one
 * composable chosen by variant. The constructor sets all three fields once, so every call on an
 * instance draws with the same pair of strings.
 */
package com.mimeza.fromm.fan.alipay.screen.result;

import androidx.compose.runtime.Composer;

import com.mimeza.fromm.fan.wxpay.screen.result.WxPayResultScreenKt;
import com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingBottomSheetKt;
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents;

import app.holder.AudioEncoder;


/**
 * A two-string lambda whose variant picks the row drawn. Values outside 0 to 3 fall through to
 * AudioEncoder.Content.
 */
public final class ResultActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Because variant is final, an instance always renders the same composable on every call.
     */
    public final int variant;
    public final String message;
    public final String detail;

    /**
     * flags is ignored and only variant selects behaviour.
     */
    public ResultActionLambda(int flags, int variant, String message, String detail) {
        this.variant = variant;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        // The first argument must be a Composer and the second an Integer, otherwise these casts
        // throw ClassCastException. A null second argument throws NullPointerException when it is
        // unboxed.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Every branch computes the same changed value and differs only in the composable called.
        switch (variant) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ResultScreen.InfoRow(message, detail, composer, changed);
                break;
            case 1:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WxPayResultScreenKt.DetailContent(message, detail, composer, changed2);
                break;
            case 2:
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MentionOnboardingBottomSheetKt.PageTitleAndDescription(message, detail, composer, changed3);
                break;
            case 3:
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComponents.ProfileInfoItem(message, detail, composer, changed4);
                break;
            default:
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AudioEncoder.Content(message, detail, composer, changed5);
                break;
        }
        // Each branch ends here, so the caller always receives Unit whichever composable was
        // drawn.
        return kotlin.Unit.INSTANCE;
    }
}
