/*
 * Adapts a DragDropState into a no-argument callback that calls its onDragInterrupted and returns
 * Unit.INSTANCE.
 */
package com.mimeza.fromm.feature.inappweb.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackHolder implements Function0 {
    public final int variant;
    public final DragDropState dragDropState;

    public CallbackHolder(DragDropState dragDropState, int variant) {
        this.variant = variant;
        this.dragDropState = dragDropState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        DragDropState dragDropState = this.dragDropState;
        // Variant 0 and any other value lead to the same onDragInterrupted call, so the result
        // does not depend on which variant the caller passed.
        switch (variant) {
            case 0:
                dragDropState.onDragInterrupted();
                return Unit.INSTANCE;
            default:
                dragDropState.onDragInterrupted();
                return Unit.INSTANCE;
        }
    }
}
