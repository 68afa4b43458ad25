/*
 * Composable content that forwards its stored arguments unchanged to either
 * EmailContentKt.EmailTextField or PasswordContentKt.PasswordTextField, so one class serves both
 * the email and the password field.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import com.mimeza.fromm.feature.fan.auth.screen.password.component.PasswordContentKt;

import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.text.input.x_2;

import kotlin.collections.s_2;

import xa.k;
import xa.n_2;

public final class EmailFieldContent implements n_2 {
    public final String label;
    public final int kind;
    public final s_2 options;
    public final String value;
    public final x_2 keyboardOptions;
    public final String placeholder;
    public final m_2 focusManager;
    public final xa.a_2 onClick;
    public final androidx.compose.ui.s_2 modifier;
    public final k onValueChange;

    public EmailFieldContent(s_2 options, String str, String str2, x_2 textFieldValue, String str3, m_2 focus, xa.a_2 onClick, k onValueChange, androidx.compose.ui.s_2 modifier, int i, int i2) {
        // kind is taken from the last constructor argument.
        this.kind = i2;
        this.options = options;
        // Fields are filled in constructor order and passed to the text field in that same order.
        // Reordering constructor arguments at a call site therefore changes which parameter slot
        // each value reaches.
        this.value = str;
        this.placeholder = str2;
        this.keyboardOptions = textFieldValue;
        this.label = str3;
        this.focusManager = focus;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        ((Number) obj2).intValue();
        // The incoming changed value is read and then discarded; both calls get the fixed flags
        // from b_2.E(196609) instead.
        int changedFlags = androidx.compose.runtime.b_2.E(196609);
        // kind 0 draws the email field, and any other value draws the password field with exactly
        // the same arguments.
        switch (kind) {
            case 0:
                EmailContentKt.EmailTextField(options, value, placeholder, keyboardOptions, label, focusManager, onClick, onValueChange, modifier, composer, changedFlags);
                break;
            default:
                PasswordContentKt.PasswordTextField(options, value, placeholder, keyboardOptions, label, focusManager, onClick, onValueChange, modifier, composer, changedFlags);
                break;
        }
        return ka.g_2.a;
    }
}
