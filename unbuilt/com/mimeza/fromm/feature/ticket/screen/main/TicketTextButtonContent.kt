/*
 * Singleton three-argument function that depends on its int argument and on composer.B(). It
 * either passes the R.string.text_feed_dialog_cdn text, the theme's buttonText color and its
 * body2_Medium style to p0_2.b, or it calls composer.R().
 */
package com.mimeza.fromm.feature.ticket.screen.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composer
import coil3.network.g_2
import com.mimeza.fromm.feature.ticket.R
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals

// Label of the ticket screen's text button, styled from the app theme.
object TicketTextButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composerRef: Composer,
        i: Int
    ) {
        // The cast throws if composerRef is not an n_2.
        val composer = composerRef as androidx.compose.runtime.n_2

        // R() is reached only when i and 0x11 equals 16 and B() is true; for example, i = 17 gives
        // 17, so the first branch runs.
        if (i and 0x11 != 16 || !composer.B()) {
            val text = g_2.L(R.string.text_feed_dialog_cdn, composerRef)
            val style =
                (composer.k(ThemeLocals.LocalTypography) as AppTypography).body2_Medium

            p0_2.b(
                text,
                null,
                (composer.k(ThemeLocals.LocalColors) as AppColors).buttonText(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composerRef,
                0,
                0,
                65530
            )
        } else {
            composer.R()
        }
    }
}
