/*
 * Draws one of two clickable tab icons, picked by variant. Variant 0 shows the image described as
 * "recent emoticon", and any other value shows the one described as "recommend emoticon"; both are
 * tinted with iconTint. Each branch wraps onSelect in a TabClickAction, tagged 8 for variant 0 and
 * 9 otherwise. The action goes through ComposeUiHelpers.clickable on the incoming modifier, and
 * b_2.u(…, 10, 8) is applied to the result.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.material3.x_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.s_2
import callbacks.TabClickAction
import palette.AppColors
import resources.ImageResources
import app.typography.ThemeLocals
import ui.ComposeUiHelpers
import xa.o_2

class EmoticonTabIcon(
    val onSelect: xa.k,
    val variant: Int
) : o_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val innerModifier = o as s_2
                val composer = o1 as j
                val changed = (o2 as Number).toInt()
                // g(innerModifier) adds 4 or 2 only when changed and 6 is zero. For example,
                // changed 16 with g false gives dirty 18, which passes the mask test below, so R()
                // runs if B() is true.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n_2).g(innerModifier)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n_2).B()) {
                    composer.R()
                } else {
                    // The painter is loaded before X opens the section. The else branch instead
                    // loads it inside the x_2.a call, after p(false).
                    val painter = ImageResources.painter(2131231123, 0, composer)
                    val currentComposer = composer as n_2
                    currentComposer.X(-646579620)
                    val onSelect = this.onSelect
                    val inputsChanged = currentComposer.g(onSelect)
                    var remembered = currentComposer.L()
                    if (inputsChanged || remembered === androidx.compose.runtime.i_2.a) {
                        // A new action is built and stored with i0 only when g(onSelect) reports a
                        // change or L() holds i_2.a. Otherwise the value from L() is reused.
                        remembered = TabClickAction(onSelect, 8)
                        currentComposer.i0(remembered)
                    }
                    val onClick = remembered as xa.a_2
                    currentComposer.p(false)
                    x_2.a(
                        painter, "recent emoticon", androidx.compose.foundation.layout.b_2.u(ComposeUiHelpers.clickable(innerModifier, onClick), 10, 8),
                        (currentComposer.k(ThemeLocals.LocalColors) as AppColors).iconTint, currentComposer, 48, 0
                    )
                }
                return ka.g_2.a
            }
            else -> {
                val innerModifier = o as s_2
                val composer = o1 as j
                val changed = (o2 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n_2).g(innerModifier)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n_2).B()) {
                    composer.R()
                } else {
                    val currentComposer = composer as n_2
                    currentComposer.X(-386108352)
                    val onSelect = this.onSelect
                    val inputsChanged = currentComposer.g(onSelect)
                    var remembered = currentComposer.L()
                    if (inputsChanged || remembered === androidx.compose.runtime.i_2.a) {
                        // Tag 9 is the only difference in the action compared with variant 0,
                        // which passes 8 with the same onSelect.
                        remembered = TabClickAction(onSelect, 9)
                        currentComposer.i0(remembered)
                    }
                    val onClick = remembered as xa.a_2
                    currentComposer.p(false)
                    // The clickable goes onto innerModifier first, and b_2.u(10, 8) is applied to
                    // that result, in the same order as in variant 0.
                    val iconModifier = androidx.compose.foundation.layout.b_2.u(ComposeUiHelpers.clickable(innerModifier, onClick), 10, 8)
                    x_2.a(
                        ImageResources.painter(2131231111, 0, currentComposer), "recommend emoticon", iconModifier,
                        (currentComposer.k(ThemeLocals.LocalColors) as AppColors).iconTint, currentComposer, 48, 0
                    )
                }
                return ka.g_2.a
            }
        }
    }
}
