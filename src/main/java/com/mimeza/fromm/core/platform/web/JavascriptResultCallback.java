/*
 * Adapts an android.webkit ValueCallback to a Kotlin coroutine by resuming a stored continuation
 * once a value arrives.
 */
package com.mimeza.fromm.core.platform.web;

import android.webkit.ValueCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JavascriptResultCallback implements ValueCallback {

    public final Continuation continuation;

    public JavascriptResultCallback(
            Continuation continuation) {

        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {

        // The received value is discarded, so resuming only signals completion.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
