/*
 * Flow collector that calls g_2.a on one fixed focusRequester for every emitted Boolean,
 * regardless of the value or kind.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import kotlinx.coroutines.flow.FlowCollector;

public final class FocusRequestCollector implements FlowCollector {
    public final androidx.compose.ui.focus.g_2 focusRequester;
    public final int kind;

    public FocusRequestCollector(androidx.compose.ui.focus.g_2 focusRequester, int i) {
        this.kind = i;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object emit(Object value, na.b_2 continuation) {
        ((Boolean) value).getClass();
        // All four branches, including the default, make the same call and return the same value,
        // so kind does not change the outcome.
        switch (kind) {
            case 0:
                androidx.compose.ui.focus.g_2.a(focusRequester);
                return ka.g_2.a;
            case 1:
                androidx.compose.ui.focus.g_2.a(focusRequester);
                return ka.g_2.a;
            case 2:
                androidx.compose.ui.focus.g_2.a(focusRequester);
                return ka.g_2.a;
            default:
                androidx.compose.ui.focus.g_2.a(focusRequester);
                return ka.g_2.a;
        }
    }
}
