/*
 * Holds every argument of a PostContent call so the call can be replayed with a Composer. invoke
 * casts its first argument to Composer, ignores the second and forwards all stored values in the
 * order they were captured.
 */
package com.mimeza.fromm.feature.inappweb.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.Modifier;

import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostContentHost implements Function2 {
    public final Modifier modifier;
    public final FocusRequester focusManager;
    public final SoftwareKeyboardController keyboard;
    public final InAppBrowserUiState uiState;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function3 content;
    public final Function1 onValueChange;
    public final Function1 onSubmit;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function1 onRemove;
    public final Function2 onMove;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Two flag words are kept because PostContent takes two changed-flag arguments, and each one
     * goes through updateChangedFlags on its own.
     */
    public final int changed;
    public final int changed1;

    /**
     * Each parameter is assigned to the field of the same name with no checks, so null values are
     * stored as given.
     */
    public PostContentHost(Modifier modifier, FocusRequester focusManager, SoftwareKeyboardController keyboard, InAppBrowserUiState uiState, boolean enabled, kotlin.jvm.functions.Function3 content, Function1 onValueChange, Function1 onSubmit, Function0 onOpen, Function0 onClose, Function1 onRemove, Function2 onMove, Function1 onSelect, Function0 onConfirm, Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.focusManager = focusManager;
        this.keyboard = keyboard;
        this.uiState = uiState;
        this.enabled = enabled;
        this.content = content;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRemove = onRemove;
        this.onMove = onMove;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets bit 1 ORed in before updateChangedFlags, while the second
        // is passed through as it is. For example, changed 4 and changed1 4 become 5 and 4 before
        // conversion.
        InAppWebComposablesKt.PostContent(this.modifier, this.focusManager, this.keyboard, this.uiState, this.enabled, this.content, this.onValueChange, this.onSubmit, this.onOpen, this.onClose, this.onRemove, this.onMove, this.onSelect, this.onConfirm, this.onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
