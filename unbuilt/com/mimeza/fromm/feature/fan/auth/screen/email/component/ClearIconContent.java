/*
 * Composable trailing content that draws a "clear" image only while state.a.b holds text. onClear
 * is passed into the s.a_2.y modifier wrapped around a 24-size modifier.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import app.ui.helpers.m_2;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.text.input.x_2;

import xa.n_2;

public final class ClearIconContent implements n_2 {
    /**
     * Read on every invoke; the length of state.a.b alone decides whether anything is drawn.
     */
    public final x_2 state;
    public final int kind;
    public final xa.a_2 onClear;

    public ClearIconContent(x_2 state, xa.a_2 onClear, int i) {
        this.kind = i;
        this.state = state;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        int changed = ((Number) obj2).intValue();
        // Both cases run the same code, so any kind value produces identical output.
        switch (kind) {
            case 0:
                // Early exit: when the low two bits equal 2 (for example changed = 6) and B()
                // returns true, R() is called and nothing is drawn.
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.R();
                        return ka.g_2.a;
                    }
                }
                if (state.a.b.length() > 0) {
                    // onClear is attached only here, so no handler is present while the text is
                    // empty.
                    androidx.compose.foundation.g_2.b(m_2.v(2131231155, 0, composer), "clear", s.a_2.y(androidx.compose.ui.draw.e_2.b(V_2.j(p_2.b, 24), z.e_2.a), onClear), null, null, 0.0F, null, composer, 48, 120);
                    break;
                }
                break;
            default:
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.n_2 composerImpl = (androidx.compose.runtime.n_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.R();
                        return ka.g_2.a;
                    }
                }
                if (state.a.b.length() > 0) {
                    androidx.compose.foundation.g_2.b(m_2.v(2131231155, 0, composer), "clear", s.a_2.y(androidx.compose.ui.draw.e_2.b(V_2.j(p_2.b, 24), z.e_2.a), onClear), null, null, 0.0F, null, composer, 48, 120);
                    break;
                }
                break;
        }
        return ka.g_2.a;
    }
}
