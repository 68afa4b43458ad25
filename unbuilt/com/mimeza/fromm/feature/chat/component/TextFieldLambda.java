/*
 * Captures every argument of one ChatInputField call and replays them in constructor order when
 * invoked with a composer and an Integer. Three flag words travel with the call: changedFlags and
 * changedFlags2 each pass through b_2.E, and defaultFlags goes through as stored.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Unit;
import functions.ComposableFunction3;
import functions.Function0;
import functions.Function2;
import kotlin.Triple;

public final class TextFieldLambda implements Function2 {

    public final androidx.compose.ui.s_2 modifier;

    public final Triple decorations;

    public final String value;

    public final MessageButtonState state;

    public final String label;

    public final boolean singleLine;

    public final androidx.compose.ui.focus.m_2 focusRequester;

    public final androidx.compose.foundation.text.u_2 textStyle;

    public final Function0 onValueChange;

    public final Function0 onFocus;

    public final Function0 onDone;

    public final Function0 onAction;

    public final Function0 onClear;

    public final ComposableFunction3 trailingIcon;

    public final int changedFlags;

    public final int changedFlags2;

    public final int defaultFlags;

    /**
     * Parameter order, field order and ChatInputField's argument order all match, so a change to
     * that signature has to be mirrored in the constructor, the fields and invoke.
     */
    public TextFieldLambda(androidx.compose.ui.s_2 modifier, Triple decorations, String value, MessageButtonState state, String label, boolean singleLine, androidx.compose.ui.focus.m_2 focusRequester, androidx.compose.foundation.text.u_2 textStyle, Function0 onValueChange, Function0 onFocus, Function0 onDone, Function0 onAction, Function0 onClear, ComposableFunction3 trailingIcon, int changedFlags, int changedFlags2, int defaultFlags) {
        super();
        this.modifier = modifier;
        this.decorations = decorations;
        this.value = value;
        this.state = state;
        this.label = label;
        this.singleLine = singleLine;
        this.focusRequester = focusRequester;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onDone = onDone;
        this.onAction = onAction;
        this.onClear = onClear;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.j composerRef;
        int changed;
        composerRef = (androidx.compose.runtime.j) p1;
        ((Integer) p2).intValue();
        // Only changedFlags gets its lowest bit set; changedFlags2 goes to b_2.E as stored. For
        // example, 0 and 0 go in as 1 and 0.
        changed = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
        // Argument order is the fourteen captured values, then the composer, then the three flag
        // values with defaultFlags last.
        ChatComponentsKt.ChatInputField(this.modifier, this.decorations, this.value, this.state, this.label, this.singleLine, this.focusRequester, this.textStyle, this.onValueChange, this.onFocus, this.onDone, this.onAction, this.onClear, this.trailingIcon, composerRef, changed, androidx.compose.runtime.b_2.E(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
