/*
 * Callback for the PIN pad that keeps its title, PIN length, event callback, three zero-argument
 * callbacks, a visibility flag and a flags value. On each invoke it passes them unchanged, with
 * the given Composer, to Utf8Processor.PasswordPinPad.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds the pin pad's arguments so Utf8Processor.PasswordPinPad can be called again with the same values.
 */
public final class PasswordPinPadContent implements Function2 {
    public final String title;
    public final int pinLength;
    public final Function1 onEvent;
    public final Function0 onDigit;
    public final Function0 onDelete;
    public final Function0 onClear;
    public final boolean visible;
    /**
     * Only read as the changed flags for the repeated call.
     */
    public final int flags;

    public PasswordPinPadContent(String str, int i8, Function1 function1, Function0 function0, Function0 function02, Function0 function03, boolean z2, int i10) {
        this.title = str;
        this.pinLength = i8;
        this.onEvent = function1;
        this.onDigit = function0;
        this.onDelete = function02;
        this.onClear = function03;
        this.visible = z2;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // The low bit is always set before updateChangedFlags: stored flags of 6 become 7, and 7
        // stays 7.
        Utf8Processor.PasswordPinPad(this.title, this.pinLength, this.onEvent, this.onDigit, this.onDelete, this.onClear, this.visible, composerRef, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
