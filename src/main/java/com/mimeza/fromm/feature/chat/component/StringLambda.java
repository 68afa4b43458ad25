/*
 * Captures the arguments of one IconLabelButton call so that Compose can run it later as a
 * function of a Composer and an Integer. invoke casts the first argument to Composer, adjusts the
 * stored changed flags and forwards every other value unchanged.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {

    public final boolean enabled;

    public final int kind;

    public final Function0 onClick;

    public final String text;

    public final long id;

    public final int changedFlags;

    public final int defaultFlags;

    /**
     * The long argument is stored in id and becomes IconLabelButton's third argument; label
     * becomes text, and continuation becomes onClick.
     */
    public StringLambda(int option, boolean enabled, long accentColor, String label, Function0 continuation, int changed, int defaultFlags) {
        super();
        this.kind = option;
        this.enabled = enabled;
        this.id = accentColor;
        this.text = label;
        this.onClick = continuation;
        this.changedFlags = changed;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object p1, Object p2) {
        int changed;
        androidx.compose.runtime.Composer composerRef;
        composerRef = (androidx.compose.runtime.Composer) p1;
        ((Integer)p2).intValue();
        // ORing 1 into changedFlags sets its lowest bit before updateChangedFlags adjusts it; for
        // example, a stored 4 goes in as 5.
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatComponentsKtKt.IconLabelButton(this.kind, this.enabled, this.id, this.text, this.onClick, composerRef, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
