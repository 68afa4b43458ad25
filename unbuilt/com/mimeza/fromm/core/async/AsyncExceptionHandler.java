package com.mimeza.fromm.core.async;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.v_2;
import kotlinx.coroutines.w_2;

public final class AsyncExceptionHandler extends AbstractCoroutineContextElement implements w_2 {
    public final String key;

    public AsyncExceptionHandler(String key) {
        super(v_2.a);
        this.key = key;
    }

    @Override
    public final void D(Throwable exception, CoroutineContext context) {
        // Drops the key from DelayLauncher.launchedKeys first, so the failed launch no longer
        // holds it.
        DelayLauncher.launchedKeys.remove(this.key);
        exception.printStackTrace();
    }
}
