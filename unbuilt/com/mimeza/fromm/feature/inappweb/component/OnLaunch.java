/*
 * Pointer input handler that passes four callbacks to C.f on the pointer scope, all built around
 * one shared DragDropState. The first is a NavEffectHandler that also carries action and
 * dragCallback.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.foundation.gestures.C;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.callbacks.NavEffectHandler;
import drag.DragCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class OnLaunch implements PointerInputEventHandler {
    public final Function0 action;
    public final DragCallback dragCallback;
    public final DragDropState dragDropState;

    public OnLaunch(Function0 action, DragCallback dragCallback, DragDropState dragDropState) {
        this.action = action;
        this.dragCallback = dragCallback;
        this.dragDropState = dragDropState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        DragDropState dragDropState = this.dragDropState;
        // Both CallbackHolder instances call onDragInterrupted whatever their variant, so two of
        // the four slots end the drag in the same way.
        Object result = C.f(scope, new NavEffectHandler(this.action, this.dragCallback, dragDropState, 11), new CallbackHolder(dragDropState, 0), new CallbackHolder(dragDropState, 1), new androidx.navigation.compose.k(7, dragDropState), continuation);
        // If C.f suspends, the COROUTINE_SUSPENDED marker is returned so the coroutine machinery
        // resumes the caller later. Any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
