/*
 * Draws a single text label from a string resource, coloured with labelText and styled with
 * body4_SemiBold from the theme locals.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.material3.p0_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.p_2
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals
import xa.o_2

object EmoticonSectionLabel : o_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as j
        val changed = (o2 as Number).toInt()
        // The first argument o is never read. When the masked bits of changed equal 16 and B() is
        // true, R() runs instead of drawing the label.
        if ((changed and 0x11) == 16 && (composer as n_2).B()) {
            composer.R()
        } else {
            val text = coil3.network.g_2.L(2131952144, composer)
            val modifier = androidx.compose.foundation.layout.b_2.v(p_2.b, 0.0f, 8, 1)
            val colorsLocal = ThemeLocals.LocalColors
            val currentComposer = composer as n_2
            // Both the colour and the typography are read from ThemeLocals through k on every pass
            // that draws the label.
            p0_2.b(
                text, modifier, (currentComposer.k(colorsLocal) as AppColors).labelText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (currentComposer.k(ThemeLocals.LocalTypography) as AppTypography).body4_SemiBold, composer, 48, 0, 65528
            )
        }
        return ka.g_2.a
    }
}
