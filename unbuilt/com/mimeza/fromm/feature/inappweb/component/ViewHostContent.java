/*
 * Replays one of two composables from a single stored target whose type depends on variant.
 * Variant 0 casts it to WebView for WebViewHost, and any other value casts it to Function0 for
 * SubscribeFooter.
 */
package com.mimeza.fromm.feature.inappweb.component;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewHostContent implements Function2 {
    public final int variant;
    public final Object target;
    public final int changed;

    /**
     * Arguments arrive as changed, target, variant. The target's type must match the variant,
     * since a mismatch only appears as a ClassCastException in invoke.
     */
    public ViewHostContent(int changed, Object target, int variant) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 hosts a WebView; the other renders the subscription footer.
        switch (this.variant) {
            case 0:
                WebView webView = (WebView) this.target;
                Composer composer = (Composer) composerArg;
                // Both branches OR bit 1 into changed before updateChangedFlags, so changed 8
                // becomes 9. The changedArg from the composer is not used.
                InAppWebComposables.WebViewHost(webView, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Function0 function0 = (Function0) this.target;
                Composer composer2 = (Composer) composerArg;
                SubscriptionScreenKt.SubscribeFooter(function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
