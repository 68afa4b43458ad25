/*
 * Turns a dismiss callback and a MutableState flag into one no-argument function: each call runs
 * the callback and then sets the state to false.
 */
package com.mimeza.fromm.feature.chat.component.message;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int changedFlags;

    public final Function0 onDismissRequest;

    public final MutableState visibleState;

    public DismissAction(Function0<Unit> onDismissRequest, MutableState visibleState, int changedFlags) {
        this.changedFlags = changedFlags;
        this.onDismissRequest = onDismissRequest;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Every value of changedFlags, whether 0, 1 or any other, runs the same two steps:
        // onDismissRequest first, then visibleState set to Boolean.FALSE, so the callback still
        // sees the earlier state.
        switch (changedFlags) {
            case 0:
                onDismissRequest.invoke();
                visibleState.setValue(Boolean.FALSE);
                break;
            case 1:
                onDismissRequest.invoke();
                visibleState.setValue(Boolean.FALSE);
                break;
            default:
                onDismissRequest.invoke();
                visibleState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
