/*
 * Adapts an InAppBrowserActivity to a Kotlin no-argument function, with kind choosing the action,
 * so one class can serve both as a web view container factory and as a close handler.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.feature.inappweb.WebViewContainer;

public final class ActivityCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final InAppBrowserActivity activity;

    public ActivityCallback(InAppBrowserActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 creates the web view container; any other kind closes the activity.
        switch (this.kind) {
            case 0:
                return new WebViewContainer(this.activity);
            default:
                this.activity.finish();
                // Unit is returned so the close branch still satisfies Function0's Object result.
                return kotlin.Unit.INSTANCE;
        }
    }
}
