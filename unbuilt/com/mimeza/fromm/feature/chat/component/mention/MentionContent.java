/*
 * Draws one of two small mention-area contents with a composer. For kind 0 it passes V_2.d(p_2.b,
 * 16) to layout b_2.e. It then shows either a caption-styled string resource in the infoText
 * colour, when isEmpty is true, or a TranslateButton wired to onClick. For any other kind it shows
 * a ToggleButton given isEmpty. Both kinds draw nothing and call composer.R() when the low two
 * bits of the second argument equal 2 and composer.B() returns true.
 */
package com.mimeza.fromm.feature.chat.component.mention;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.p_2;
import androidx.compose.ui.text.Q_2;

import app.bridge.BridgeUtils;

import palette.AppColors;

import coil3.network.g_2;

import com.mimeza.fromm.feature.chat.component.ChatComponentsKt;

import app.typography.AppTypography;
import app.typography.ThemeLocals;

import xa.k;
import xa.n_2;

public final class MentionContent implements n_2 {

    /**
     * 0 selects the text-or-translate content; any other value selects the toggle.
     */
    public final int kind;
    public final boolean isEmpty;
    /**
     * Loosely typed: kind 0 casts it to a_2 and the other kind casts it to k, so the object given
     * must fit the kind or the cast throws ClassCastException.
     */
    public final ka.b_2 onClick;

    public MentionContent(boolean isEmpty, ka.b_2 onClick, int kind) {
        this.kind = kind;
        this.isEmpty = isEmpty;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                j composerRef = (j) o;
                androidx.compose.runtime.n_2 composer;
                // For example, a flags value of 6 gives 6 & 3 == 2, so if composer.B() is true the
                // branch only calls composer.R(). A value of 7 gives 3 and always draws.
                if ((((Number) o1).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.n_2) composerRef).B()) {
                    composer.R();
                } else {
                    float padding = 16;
                    androidx.compose.foundation.layout.b_2.e(composerRef, V_2.d(p_2.b, padding));
                    // When true, shows the resource text in caption1 style with the infoText
                    // colour. When false, shows the translate button, using caption1 with the
                    // actionText colour.
                    if (isEmpty) {
                        androidx.compose.runtime.n_2 composer1 = (androidx.compose.runtime.n_2) composerRef;
                        // Each branch wraps its calls between X, with its own key, and p(false),
                        // so the two paths are bracketed the same way.
                        composer1.X(-77500410);
                        String text = g_2.L(2131952035, composerRef);
                        Q_2 style = ((AppTypography) composer1.k(ThemeLocals.LocalTypography)).caption1;
                        p0_2.b(text, null, ((AppColors) composer1.k(ThemeLocals.LocalColors)).infoText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerRef, 0, 0, 65530);
                        composer1.p(false);
                    } else {
                        androidx.compose.runtime.n_2 composer1 = (androidx.compose.runtime.n_2) composerRef;
                        composer1.X(-77174662);
                        ChatComponentsKt.TranslateButton(null, ((AppTypography) composer1.k(ThemeLocals.LocalTypography)).caption1, ((AppColors) composer1.k(ThemeLocals.LocalColors)).actionText(), (xa.a_2) onClick, composerRef, 0);
                        composer1.p(false);
                    }
                }
                break;
            default:
                j composerRef2 = (j) o;
                androidx.compose.runtime.n_2 composer2;
                if ((((Number) o1).intValue() & 3) == 2 && (composer2 = (androidx.compose.runtime.n_2) composerRef2).B()) {
                    composer2.R();
                } else {
                    k onClick = (k) this.onClick;
                    // Here isEmpty is handed to ToggleButton as its first argument, and the field
                    // cast to k follows the null.
                    BridgeUtils.ToggleButton(isEmpty, null, onClick, composerRef2, 0, 6);
                }
                break;
        }
        return ka.g_2.a;
    }
}
