/*
 * Captures every argument of ProfileComponents.TextInputSection, so that invoke can repeat that
 * call for a given Composer. The captured arguments are the enabled state, the text, two lengths,
 * a focus requester, a modifier, three Function0 callbacks and a Function3 trailing slot. invoke
 * forwards the fields in constructor order and then appends the composer and a mask.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    public final boolean enabled;
    public final String text;
    /**
     * Both lengths are forwarded exactly as given; this class does not relate one to the other.
     */
    public final int maxLength;
    public final int textLength;
    public final boolean singleLine;
    public final androidx.compose.ui.focus.m_2 focusRequester;
    public final androidx.compose.ui.s_2 modifier;
    public final Function0 onClick;
    public final Function0 onValueClear;
    public final Function0 onDone;
    /**
     * Forwarded as the last content argument; it is a three-argument function, unlike the three
     * Function0 callbacks.
     */
    public final Function3 trailingContent;

    public TextFieldContent(boolean enabled, String text, int maxLength, int textLength, boolean singleLine,
            androidx.compose.ui.focus.m_2 focusRequester, androidx.compose.ui.s_2 modifier, Function0 onClick,
            Function0 onValueClear, Function0 onDone, Function3 trailingContent, int unused) {
        this.enabled = enabled;
        this.text = text;
        this.maxLength = maxLength;
        this.textLength = textLength;
        this.singleLine = singleLine;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onValueClear = onValueClear;
        this.onDone = onDone;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unlike PaddedContent, this class stores no caller mask, so the value passed on is always
        // b_2.E(1).
        int changed = androidx.compose.runtime.b_2.E(1);
        ProfileComponents.TextInputSection(this.enabled, this.text, this.maxLength, this.textLength, this.singleLine,
                this.focusRequester, this.modifier, this.onClick, this.onValueClear, this.onDone, this.trailingContent,
                composer, changed);
        return Unit.INSTANCE;
    }
}
