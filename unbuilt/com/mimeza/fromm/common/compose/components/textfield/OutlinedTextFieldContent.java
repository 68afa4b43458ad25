package com.mimeza.fromm.common.compose.components.textfield;

import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.s_2;

/**
 * Holds the TextFieldWithCounter arguments. state is typed TextFieldComponents here, not
 * TextFieldInput as in TextFieldContent, so EditingState.INSTANCE fits.
 */
public final class OutlinedTextFieldContent implements xa.n_2 {
    public final s_2 modifier;
    public final String value;
    public final String label;
    public final m_2 focusRequester;
    public final String placeholder;
    public final String supportingText;
    public final Integer limit;
    public final int maxLines;
    public final int minLines;
    public final TextFieldComponents state;
    public final xa.o_2 onValueChange;
    public final int changed;
    public final int defaultMask;

    public OutlinedTextFieldContent(s_2 modifier, String str, String str2, m_2 focusRequester, String str3, String str4, Integer num, int i4, int i8, TextFieldComponents textFieldComponents, xa.o_2 onValueChange, int i9, int i10) {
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
        this.defaultMask = i10;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        j composer = (j) obj;
        ((Integer) num).getClass();
        // Only changed gets bit 0 set, so 6 becomes 7. defaultMask goes to E unchanged, and limit,
        // being an Integer, may be null.
        TextFieldComponents.TextFieldWithCounter(this.modifier, this.value, this.label, this.focusRequester, this.placeholder, this.supportingText, this.limit, this.maxLines, this.minLines, this.state, this.onValueChange, composer, androidx.compose.runtime.b_2.E(this.changed | 1), androidx.compose.runtime.b_2.E(this.defaultMask));
        return ka.g_2.a;
    }
}
