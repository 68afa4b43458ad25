package com.mimeza.fromm.common.compose.components.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

/**
 * Holds the TextFieldWithCounter arguments; state is a TextFieldInput, as in TextFieldContent,
 * so EditingState.INSTANCE fits.
 */
public final class OutlinedTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final String supportingText;
    public final FocusRequester focusRequester;
    public final String value;
    public final String errorText;
    public final Integer limit;
    public final int selectionStart;
    public final int selectionEnd;
    public final TextFieldInput state;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final int changed;
    public final int changedNext;

    public OutlinedTextFieldContent(Modifier modifier, String label, String supportingText, FocusRequester focusRequester, String value, String errorText, Integer limit, int selectionStart, int selectionEnd, TextFieldInput state, kotlin.jvm.functions.Function3 onValueChange, int changed, int changedNext) {
        this.modifier = modifier;
        this.label = label;
        this.supportingText = supportingText;
        this.focusRequester = focusRequester;
        this.value = value;
        this.errorText = errorText;
        this.limit = limit;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.state = state;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).getClass();
        // Only changed gets bit 0 set, so 6 becomes 7. changedNext, the second changed-flags int (TextFieldWithCounter has
        // no default parameters, so no defaults mask follows), goes through updateChangedFlags unchanged, and limit,
        // being an Integer, may be null.
        TextFieldComponentsKt.TextFieldWithCounter(this.modifier, this.label, this.supportingText, this.focusRequester, this.value, this.errorText, this.limit, this.selectionStart, this.selectionEnd, this.state, this.onValueChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedNext));
        return kotlin.Unit.INSTANCE;
    }
}
