/*
 * Keeps the arguments of one SetUpScreen call so the composable can be run again with the same
 * values. invoke forwards all ten stored fields, in the order the composable takes them, together
 * with the Composer it is given. The view model, texts, two booleans, item list and two callbacks
 * are held as final fields.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetupScreenContent implements Function2 {
    public final String hint;
    public final String label;
    /**
     * The list is stored as given and passed on as the same object, so later changes to it show up
     * in the next call.
     */
    public final ArrayList items;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final String subtitle;
    public final String title;
    public final SetUpViewModel store;
    public final boolean enabled;
    public final boolean visible;

    public SetupScreenContent(SetUpViewModel viewModel, String title, String subtitle, String hint, boolean enabled, boolean visible, ArrayList items, String label, Function1 onClick, Function1 onDismiss, int flags) {
        this.store = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.label = label;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    /**
     * Returns Unit after the call, as Function2 requires; the composer argument must be a Composer
     * or the cast throws.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The caller's changed value is only unboxed, which fails on a null or a non-Integer. The
        // composable is always passed the fixed E(1) instead, and no defaults.
        SetUpScreenComposables.SetUpScreen(this.store, this.title, this.subtitle, this.hint, this.enabled, this.visible, this.items, this.label, this.onClick, this.onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
