/*
 * Lets one class serve as several composable bodies through a three-argument function type. invoke
 * reads the composer and change mask from untyped arguments, may skip, then runs exactly one
 * branch. It keeps no state beyond its two constructor values, so an instance always draws the
 * same body and variant.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.O0_2
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals
import com.mimeza.fromm.feature.live.component.ChatComponentsKt

/**
 * Composable item and text button bodies of the reply screen; [kind] selects the body,
 * [flag] switches its spacing, style, color or text.
 */
class ReplyContentLambda(
    val flag: Boolean,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The composer must come second and a Number third; scope is never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Throws if composerArg is null or not this composer type.
        val composer = composerArg as androidx.compose.runtime.j
        val changed = (changedArg as Number).toInt()
        // Skip the body when nothing changed and the composer can skip.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n_2).B()) {
            (composer as androidx.compose.runtime.n_2).R()
            return Unit
        }
        // Only 0, 1 and 2 have their own bodies; any other value, negative included, falls to the
        // notice text.
        when (kind) {
            0 -> {
                // The only difference between the flag cases is the number given to V_2.d: 0 when
                // flag is true, 124 when false.
                androidx.compose.foundation.layout.b_2.e(
                    composer,
                    androidx.compose.foundation.layout.V_2.d(
                        androidx.compose.animation.o_2.a(),
                        if (flag) 0 else 124,
                    ),
                )
            }
            1 -> {
                val fillWidth: FillElement = androidx.compose.foundation.layout.V_2.a
                // Both flag cases show the same string resource; only the style below changes.
                val text = coil3.network.g_2.L(2131952711, composer)
                val style: androidx.compose.ui.text.Q_2
                val composerImpl = composer as androidx.compose.runtime.n_2
                // Both branches build the style from buttonLabel in the same way and differ only
                // in color: activeText when flag is true, inactiveText when false.
                if (flag) {
                    composerImpl.X(1046168511)
                    style = androidx.compose.ui.text.Q_2.a(
                        (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).buttonLabel,
                        (composerImpl.k(ThemeLocals.LocalColors) as AppColors).activeText(),
                        0L, null, null, 0L, null, 0, 0L, null, null,
                        16777214,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.X(1046171865)
                    style = androidx.compose.ui.text.Q_2.a(
                        (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).buttonLabel,
                        (composerImpl.k(ThemeLocals.LocalColors) as AppColors).inactiveText(),
                        0L, null, null, 0L, null, 0, 0L, null, null,
                        16777214,
                    )
                    composerImpl.p(false)
                }
                androidx.compose.material3.p0_2.b(
                    text, fillWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composer, 48, 0, 65532,
                )
            }
            2 -> {
                val text = coil3.network.g_2.L(2131952733, composer)
                // When flag is true, q_2.d is used as is; when false, the color is derived from
                // q_2.d with 0.32f, so both share one base.
                val color = if (flag) {
                    androidx.compose.ui.graphics.q_2.d
                } else {
                    androidx.compose.ui.graphics.q_2.c(0.32f, androidx.compose.ui.graphics.q_2.d)
                }
                val typographyLocal: O0_2 = ThemeLocals.LocalTypography
                // Unlike kind 1, the style is secondaryButtonLabel unchanged, and the color is
                // passed separately.
                val style = ((composer as androidx.compose.runtime.n_2).k(typographyLocal) as AppTypography).secondaryButtonLabel
                androidx.compose.material3.p0_2.b(
                    text,
                    androidx.compose.foundation.layout.V_2.p(androidx.compose.ui.p_2.b, null, 3), color, 0L,
                    null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0,
                    null, style, composer, 48, 0, 65016,
                )
            }
            else -> {
                // flag only chooses between two string resources; the rest of the call is fixed.
                ChatComponentsKt.noticeText(
                    0, composer, null,
                    coil3.network.g_2.L(if (flag) 2131951780 else 2131951781, composer),
                )
            }
        }
        // Every path, skipped or drawn, yields Unit; the Any? return type only satisfies the
        // function type.
        return Unit
    }
}
