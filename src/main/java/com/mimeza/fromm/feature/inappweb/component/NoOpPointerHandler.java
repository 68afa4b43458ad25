/*
 * Pointer input handler that does nothing: invoke returns Unit.INSTANCE at once, without
 * suspending or reading any pointer event, and the shared INSTANCE lets one object serve every
 * use.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
