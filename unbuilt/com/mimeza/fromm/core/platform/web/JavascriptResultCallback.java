package com.mimeza.fromm.core.platform.web;

import android.webkit.ValueCallback;

import ka.g_2;

import na.h_2;

public final class JavascriptResultCallback implements ValueCallback {

    public final h_2 continuation;

    public JavascriptResultCallback(
            h_2 continuation) {

        this.continuation = continuation;
    }

    @Override
    public final void onReceiveValue(Object obj) {

        h_2 continuation = this.continuation;
        g_2 unit = g_2.a;
        continuation.resumeWith(unit);
    }
}
