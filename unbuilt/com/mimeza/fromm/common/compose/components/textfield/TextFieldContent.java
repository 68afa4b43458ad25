package com.mimeza.fromm.common.compose.components.textfield;

import androidx.compose.foundation.text.u_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.s_2;

/**
 * Holds every LabeledTextField argument and passes them in declaration order each time invoke
 * runs.
 */
public final class TextFieldContent implements xa.n_2 {
    public final s_2 modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final m_2 focusRequester;
    public final String supportingText;
    public final String errorText;
    public final int maxLines;
    public final int minLines;
    public final TextFieldInput state;
    public final u_2 keyboardOptions;
    public final xa.a_2 leadingIcon;
    public final xa.o_2 onValueChange;
    public final int changed;
    public final int changedNext;
    public final int defaultMask;

    public TextFieldContent(s_2 modifier, String str, String str2, String str3, m_2 focusRequester, String str4, String str5, int i4, int i8, TextFieldInput textFieldInput, u_2 keyboardOptions, xa.a_2 function0, xa.o_2 onValueChange, int i9, int i10, int i11) {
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
        j composer = (j) obj;
        ((Integer) num).getClass();
        // changed is passed with bit 0 forced on, so 4 becomes 5 and 5 stays 5. changedNext goes
        // to E unmodified, and defaultMask is passed as is.
        TextFieldComponents.LabeledTextField(this.modifier, this.value, this.label, this.placeholder, this.focusRequester, this.supportingText, this.errorText, this.maxLines, this.minLines, this.state, this.keyboardOptions, this.leadingIcon, this.onValueChange, composer, androidx.compose.runtime.b_2.E(this.changed | 1), androidx.compose.runtime.b_2.E(this.changedNext), this.defaultMask);
        return ka.g_2.a;
    }
}
