package com.mimeza.fromm.fan.alipay.screen.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.s_2;

import com.mimeza.fromm.fan.wxpay.screen.result.WxPayResultScreenKt;
import com.mimeza.fromm.feature.live.component.ChatComponentsKt;

import xa.n_2;

/**
 * One lambda class serves three result bodies, chosen by variant. The type of content depends on
 * the variant: a modifier or a callback.
 */
public final class ResultScreenLambda implements n_2 {
    public final int variant;
    public final String message;
    public final String detail;
    public final boolean enabled;
    public final Object content;

    /**
     * flags is ignored. For variants 0 and 1, content must be an xa.a_2.
     */
    public ResultScreenLambda(int flags, int variant, String message, String detail, xa.a_2 content, boolean enabled) {
        this.variant = variant;
        this.message = message;
        this.detail = detail;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * This always uses variant 2, which takes the default branch and draws a chat message row. The
     * trailing int is ignored.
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
        // Any variant other than 0 or 1 casts content to a modifier. A callback stored under such
        // a variant therefore throws ClassCastException.
        return switch (variant) {
            default -> {
                var modifier = (s_2) content;
                var composer = (Composer) o;
                ((Integer) o2).intValue();
                var changed = b_2.E(1);
                ChatComponentsKt.messageRow(modifier, message, detail, (boolean) enabled, composer, changed);
                yield ka.g_2.a;
            }
            case 1 -> {
                var function2 = (xa.a_2) content;
                var composer = (Composer) o;
                ((Integer) o2).intValue();
                var changed = b_2.E(385);
                WxPayResultScreenKt.ErrorContent(message, detail, (boolean) enabled, function2, composer, changed);
                yield ka.g_2.a;
            }
            case 0 -> {
                var function23 = (xa.a_2) content;
                var composer2 = (Composer) o;
                ((Integer) o2).intValue();
                var changed2 = b_2.E(385);
                ResultScreen.FailureContent(message, detail, (boolean) enabled, function23, composer2, changed2);
                yield ka.g_2.a;
            }
        };
    }
}
