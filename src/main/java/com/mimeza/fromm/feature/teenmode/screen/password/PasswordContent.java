/*
 * Callback that captures the mode, the view model, the event callback and the back callback. Each
 * invoke hands them, with the given Composer, to Utf8Processor.PasswordScreen.
 */
package com.mimeza.fromm.feature.teenmode.screen.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds the screen's arguments so Utf8Processor.PasswordScreen can be called again with the same values.
 */
public final class PasswordContent implements Function2 {
    public final PasswordMode mode;
    public final TeenModePasswordViewModel store;
    public final Function1 onEvent;
    public final Function1 onBack;

    public PasswordContent(PasswordMode passwordMode, TeenModePasswordViewModel passwordViewModel, Function1 function1, Function1 function12, int i8) {
        this.mode = passwordMode;
        this.store = passwordViewModel;
        this.onEvent = function1;
        this.onBack = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // The second invoke argument is ignored. The changed flags are always the constant 7
        // passed through updateChangedFlags, and the constructor's int is not stored.
        Utf8Processor.PasswordScreen(this.mode, this.store, this.onEvent, this.onBack, composerRef, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
