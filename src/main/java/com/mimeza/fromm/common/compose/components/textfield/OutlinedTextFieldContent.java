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
    public final String value;
    public final String label;
    public final FocusRequester focusRequester;
    public final String placeholder;
    public final String supportingText;
    public final Integer limit;
    public final int maxLines;
    public final int minLines;
    public final TextFieldInput state;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final int changed;
    public final int changedNext;

    public OutlinedTextFieldContent(Modifier modifier, String str, String str2, FocusRequester focusRequester, String str3, String str4, Integer num, int i4, int i8, TextFieldInput textFieldComponents, kotlin.jvm.functions.Function3 onValueChange, int i9, int i10) {
        this.modifier = modifier;
        this.value = str;
        this.label = str2;
        this.focusRequester = focusRequester;
        this.placeholder = str3;
        this.supportingText = str4;
        this.limit = num;
        this.maxLines = i4;
        this.minLines = i8;
        this.state = textFieldComponents;
        this.onValueChange = onValueChange;
        this.changed = i9;
        this.changedNext = i10;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).getClass();
        // Only changed gets bit 0 set, so 6 becomes 7. changedNext, the second changed-flags int (TextFieldWithCounter has
        // no default parameters, so no defaults mask follows), goes through updateChangedFlags unchanged, and limit,
        // being an Integer, may be null.
        TextFieldComponentsKt.TextFieldWithCounter(this.modifier, this.value, this.label, this.focusRequester, this.placeholder, this.supportingText, this.limit, this.maxLines, this.minLines, this.state, this.onValueChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedNext));
        return kotlin.Unit.INSTANCE;
    }
}
