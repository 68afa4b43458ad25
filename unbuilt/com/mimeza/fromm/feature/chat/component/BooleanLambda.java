/*
 * Replays an UploadingIndicator call for a stored visibility flag when invoked with a composer and
 * an Integer.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import functions.Function2;

public final class BooleanLambda implements Function2 {

    public final boolean visible;

    public final int kind;

    public BooleanLambda(boolean visible, int changed, int kind) {
        super();
        this.kind = kind;
        this.visible = visible;
    }

    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.j composer;
        int changed;
        int i;
        composer = (androidx.compose.runtime.j) p1;
        ((Integer)p2).intValue();
        // The flags come from the constant 1, not from any stored value.
        changed = androidx.compose.runtime.b_2.E(1);
        i = this.kind;
        // Kind 0, kind 1 and any other kind all reach the same UploadingIndicator call with the
        // same arguments.
        switch (i) {
            case 0:
            default:
                ChatComponentsKt.UploadingIndicator(this.visible, composer, changed);
                break;
            case 1:
                ChatComponentsKt.UploadingIndicator(this.visible, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
