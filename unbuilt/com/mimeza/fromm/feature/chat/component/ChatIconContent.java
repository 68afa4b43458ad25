/*
 * Draws one of two icons, chosen by kind: the CancelIcon singleton uses kind 0 and the DefaultIcon
 * singleton uses kind 1. Each branch loads a drawable resource, sizes it with a modifier and draws
 * it with a colour read from the composer. CancelIcon is size 24 with the description cancel, and
 * DefaultIcon is size 14 with a null description.
 */
package com.mimeza.fromm.feature.chat.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.p_2;
import androidx.compose.ui.s_2;

public final class ChatIconContent implements xa.n_2 {
    public static final ChatIconContent CancelIcon = new ChatIconContent(0);
    public static final ChatIconContent DefaultIcon = new ChatIconContent(1);
    public final int kind;

    public ChatIconContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                j composerRef = (j) obj;
                int intValue = ((Number) obj2).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((intValue & 3) == 2 && ((n_2) composerRef).B()) {
                    ((n_2) composerRef).R();
                } else {
                    M.b_2 painterResource = a5.m_2.v(2131231084, 0, composerRef);
                    s_2 iconModifier = V_2.j(p_2.b, 24);
                    x_2.a(painterResource, "cancel", iconModifier, ((R5.a_2) ((n_2) composerRef).k(Q5.f_2.a)).h(), composerRef, 432, 0);
                }
                return ka.g_2.a;
            default:
                j composerRef2 = (j) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This is the same skip test as in the first branch, on the low two bits of the
                // flag int: flags 6 (binary 110) give 2 and qualify, while 7 gives 3 and draws.
                if ((intValue2 & 3) == 2 && ((n_2) composerRef2).B()) {
                    ((n_2) composerRef2).R();
                } else {
                    M.b_2 painterResource2 = a5.m_2.v(2131231194, 0, composerRef2);
                    s_2 iconModifier2 = V_2.j(p_2.b, 14);
                    x_2.a(painterResource2, (String) null, iconModifier2, ((R5.a_2) ((n_2) composerRef2).k(Q5.f_2.a)).h(), composerRef2, 432, 0);
                }
                return ka.g_2.a;
        }
    }
}
