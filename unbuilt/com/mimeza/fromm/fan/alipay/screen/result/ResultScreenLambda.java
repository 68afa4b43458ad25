/*
 * Function of a Composer and a boxed int that renders one of three result views, chosen by
 * variant. Variant 0 calls ResultScreen.FailureContent and variant 1 calls
 * WxPayResultScreenKt.ErrorContent, each with message, detail, enabled and the Function0 held in
 * content. Any other variant reads content as an s_2 and calls ChatComponentsKt.messageRow. The
 * second constructor always produces that last case. The changed flags passed on are built from
 * fixed constants, not from the int argument.
 */
package com.mimeza.fromm.fan.alipay.screen.result;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.fan.wxpay.screen.result.WxPayResultScreenKt;
import com.mimeza.fromm.feature.live.component.ChatComponentsKt;


public final class ResultScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String message;
    public final String detail;
    public final boolean enabled;
    /**
     * Holds a Function0 for variants 0 and 1 and an s_2 for the rest; only the cast in invoke
     * checks the type.
     */
    public final Object content;

    /**
     * flags is ignored. For variants 0 and 1, content must be an kotlin.jvm.functions.Function0.
     */
    public ResultScreenLambda(int flags, int variant, String message, String detail, kotlin.jvm.functions.Function0 content, boolean enabled) {
        this.variant = variant;
        this.message = message;
        this.detail = detail;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Always sets variant 2, which reaches the default branch; n is not stored.
     */
    public ResultScreenLambda(s_2 modifier, String message, String detail, boolean enabled, int n) {
        this.variant = 2;
        this.content = modifier;
        this.message = message;
        this.detail = detail;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Default is listed first but catches only variants other than 0 and 1.
        return switch (variant) {
            default -> {
                var modifier = (s_2) content;
                var composer = (Composer) o;
                ((Integer) o2).intValue();
                // updateChangedFlags gets a constant, so the caller's int never reaches
                // messageRow.
                var changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComponentsKt.messageRow(modifier, message, detail, (boolean) enabled, composer, changed);
                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // Content that is not a Function0 throws ClassCastException at this cast.
                var function2 = (kotlin.jvm.functions.Function0) content;
                var composer = (Composer) o;
                ((Integer) o2).intValue();
                var changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                WxPayResultScreenKt.ErrorContent(message, detail, (boolean) enabled, function2, composer, changed);
                yield kotlin.Unit.INSTANCE;
            }
            case 0 -> {
                var function23 = (kotlin.jvm.functions.Function0) content;
                var composer2 = (Composer) o;
                ((Integer) o2).intValue();
                var changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ResultScreen.FailureContent(message, detail, (boolean) enabled, function23, composer2, changed2);
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
