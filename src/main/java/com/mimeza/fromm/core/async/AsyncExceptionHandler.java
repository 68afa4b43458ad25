/*
 * Coroutine exception handler tied to one DelayLauncher key. When the coroutine fails, it clears
 * that key's entry before printing the stack trace.
 */
package com.mimeza.fromm.core.async;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AsyncExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final String key;

    public AsyncExceptionHandler(String key) {
        super(CoroutineExceptionHandler.Key);
        this.key = key;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The key leaves DelayLauncher's launched keys only on failure here. Nothing in this class
        // removes it after a normal completion.
        DelayLauncher.INSTANCE.getLaunchedKeys().remove(this.key);
        exception.printStackTrace();
    }
}
