/*
 * Replays one of three image composables, chosen by kind, with a stored modifier and string when
 * invoked with a composer and an Integer. Kinds 0 and 1 come from the second constructor, and the
 * first constructor fixes kind 2.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt;
import functions.Function2;

public final class EmoticonLambda implements Function2 {

    public final int kind;

    public final String code;

    public final int changedFlags;

    public final androidx.compose.ui.s_2 modifier;

    /**
     * Fixes kind 2. Its first argument fills changedFlags, which the default branch passes as a
     * plain leading argument rather than using it in the flag computation.
     */
    public EmoticonLambda(int changedFlags, androidx.compose.ui.s_2 modifier, String contentDescription, int changed) {
        super();
        this.kind = 2;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.code = contentDescription;
    }

    /**
     * Used for kinds 0 and 1. The changed argument becomes changedFlags and feeds the flag value
     * those branches compute.
     */
    public EmoticonLambda(String text, androidx.compose.ui.s_2 onTranslateClick, int changed, int kind) {
        super();
        this.kind = kind;
        this.code = text;
        this.modifier = onTranslateClick;
        this.changedFlags = changed;
    }

    public final Object invoke(Object p1, Object p2) {
        int flags;
        androidx.compose.runtime.j composer;
        composer = (androidx.compose.runtime.j) p1;
        ((Integer)p2).intValue();
        flags = this.kind;
        switch (flags) {
            case 0:
                // Kinds 0 and 1 set the lowest bit of changedFlags before passing it to b_2.E; for
                // example, 6 goes in as 7.
                flags = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
                ChatComponentsKt.BackgroundImage(flags, composer, this.modifier, this.code);
                break;
            case 1:
                flags = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
                EmoticonItemImageKt.EmoticonImage(flags, composer, this.modifier, this.code);
                break;
            default:
                // The default branch gets its flags from the constant 1 and passes changedFlags
                // through unmodified as the first argument.
                flags = androidx.compose.runtime.b_2.E(1);
                kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.b(this.changedFlags, flags, composer, this.modifier, this.code);
                break;
        }
        return Unit.INSTANCE;
    }
}
