/*
 * Captures every argument of one LabeledTextField call and replays it as a two-argument function
 * of a Composer and an Integer. The constructor only stores the values. invoke casts its first
 * argument to Composer and checks that the second is an Integer without using its value. It then
 * forwards the stored values with that composer and returns Unit.
 */
package com.mimeza.fromm.common.compose.components.textfield;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

public final class TextFieldContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final FocusRequester focusRequester;
    public final String supportingText;
    public final String errorText;
    public final int maxLines;
    public final int minLines;
    public final TextFieldInput state;
    public final KeyboardOptions keyboardOptions;
    public final kotlin.jvm.functions.Function0 leadingIcon;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final int changed;
    public final int changedNext;
    public final int defaultMask;

    /**
     * Parameters map by position: str is value, str2 label, str3 placeholder, str4 supportingText,
     * str5 errorText, i4 maxLines, i8 minLines, i9 changed, i10 changedNext and i11 defaultMask.
     */
    public TextFieldContent(Modifier modifier, String str, String str2, String str3, FocusRequester focusRequester, String str4, String str5, int i4, int i8, TextFieldInput textFieldInput, KeyboardOptions keyboardOptions, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function3 onValueChange, int i9, int i10, int i11) {
        this.modifier = modifier;
        this.value = str;
        this.label = str2;
        this.placeholder = str3;
        this.focusRequester = focusRequester;
        this.supportingText = str4;
        this.errorText = str5;
        this.maxLines = i4;
        this.minLines = i8;
        this.state = textFieldInput;
        this.keyboardOptions = keyboardOptions;
        this.leadingIcon = function0;
        this.onValueChange = onValueChange;
        this.changed = i9;
        this.changedNext = i10;
        this.defaultMask = i11;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // The cast throws ClassCastException unless the first argument is a Composer or null.
        Composer composer = (Composer) obj;
        ((Integer) num).getClass();
        // changed is passed with bit 0 forced on, so 4 becomes 5 and 5 stays 5. changedNext goes
        // through updateChangedFlags unmodified, and defaultMask is passed as is.
        TextFieldComponentsKt.LabeledTextField(this.modifier, this.value, this.label, this.placeholder, this.focusRequester, this.supportingText, this.errorText, this.maxLines, this.minLines, this.state, this.keyboardOptions, this.leadingIcon, this.onValueChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedNext), this.defaultMask);
        // Whatever LabeledTextField returns is not forwarded, and the function yields Unit
        // instead.
        return kotlin.Unit.INSTANCE;
    }
}
