/*
 * Builds one of two pieces of composable content, picked by kind, from three captured values and
 * the (composer, changed flags) pair it is invoked with. Kind 0 lays out icons with a 16f spacing
 * value: a clickable clear icon appears only while the captured x_2 has text, and a toggle icon's
 * image follows the Boolean held in a Z_2 state. Any other kind draws a BaseActivity's content and
 * then its dialog and snackbar hosts. The dialog and snackbar hosts are handed the same controller
 * and state that the activity content receives.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.input.x_2
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.DialogHost
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHost
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import lambdas.StateLambda
import modifiers.ComposeUiHelpers
import app.ui.helpers.UiHelpers
import shape.Shapes
import util.HashUtil

/**
 * The captured values are cast per kind. Kind 0 needs an x_2, a () -> Unit and a Z_2; any other
 * kind needs a BaseActivity, a DialogController and a FrommSnackBarHostState. A mismatch throws
 * ClassCastException on invoke.
 */
class ComposeLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val `$composer` = p1 as j
                // When the low two bits of p2 equal 2 and B() returns true, only R() runs and
                // nothing else is emitted. For example, p2 = 6 gives 6 and 3 = 2, so the outcome
                // then depends on B().
                if (((p2 as Number).toInt() and 3) == 2 && (`$composer` as n_2).B()) {
                    (`$composer` as n_2).R()
                } else {
                    val arrangement = androidx.compose.foundation.layout.h_2.g(16f)
                    val alignment = androidx.compose.ui.d_2.k
                    val value = first as x_2
                    val onClick = second as () -> Unit
                    val focusState = third as Z_2
                    val measurePolicy = S_2.a(arrangement, alignment, `$composer`, 54)
                    val composer = `$composer` as n_2
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifierCompanion = p_2.b
                    val materialized = androidx.compose.ui.a_2.c(`$composer`, modifierCompanion)
                    val factory = androidx.compose.ui.node.g_2.b
                    // b0 opens the node that p(true) closes at the end. l(factory) runs only while
                    // O is set; otherwise l0 runs.
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.l0()
                    }
                    // The measure policy, the local map and the materialized modifier are each
                    // written through b_2.A under a different g_2 key, after the node has been
                    // opened.
                    androidx.compose.runtime.b_2.A(`$composer`, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(`$composer`, localMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                    // The hash is reapplied when O is set or when L() returns something other than
                    // the hash read from P. An unchanged hash skips the call.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        HashUtil.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.A(`$composer`, materialized, androidx.compose.ui.node.g_2.c)
                    // This X group is closed by p(false) below, whether or not the clear icon was
                    // emitted.
                    composer.X(1269956066)
                    // The clear icon is shown only while there is text.
                    if (value.a.b.length > 0) {
                        // The icon is sized with 24f and shaped with Shapes.iconShape, and it
                        // calls onClick when clicked. The icon carries the content description
                        // "clear".
                        val clearModifier = ComposeUiHelpers.clickable(
                            androidx.compose.ui.draw.e_2.b(V_2.j(modifierCompanion, 24f), Shapes.iconShape),
                            onClick,
                        )
                        androidx.compose.foundation.g_2.b(
                            UiHelpers.painter(2131231155, 0, `$composer`), "clear", clearModifier, null, null, 0.0f,
                            null, `$composer`, 48, 120,
                        )
                    }
                    composer.p(false)
                    val iconModifier = androidx.compose.ui.draw.e_2.b(V_2.j(modifierCompanion, 24f), Shapes.iconShape)
                    composer.X(1269983429)
                    // A new StateLambda(focusState, 8) is built and stored through i0 only when
                    // L() returns i_2.a. Otherwise the object L() returned is reused as the toggle
                    // handler.
                    var rememberedToggle = composer.L()
                    if (rememberedToggle === androidx.compose.runtime.i_2.a) {
                        rememberedToggle = StateLambda(focusState, 8)
                        composer.i0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as () -> Unit
                    composer.p(false)
                    val toggleModifier = ComposeUiHelpers.clickable(iconModifier, onToggle)
                    androidx.compose.foundation.g_2.b(
                        UiHelpers.painter(if (focusState.value as Boolean) 2131231171 else 2131231170, 0, `$composer`),
                        null, toggleModifier, null, null, 0.0f, null, `$composer`, 48, 120,
                    )
                    composer.p(true)
                }
            }
            else -> {
                val `$composer` = p1 as j
                val `$changed` = (p2 as Number).toInt()
                val snackBarHostState = third as FrommSnackBarHostState
                val dialogController = second as DialogController
                // This uses the same low-two-bits test as kind 0: a value of 2, together with B()
                // returning true, leads only to R().
                if ((`$changed` and 3) == 2 && (`$composer` as n_2).B()) {
                    (`$composer` as n_2).R()
                } else {
                    (first as BaseActivity).ActivityContent(dialogController, snackBarHostState, `$composer`, 0)
                    DialogHost(dialogController, `$composer`, 0)
                    FrommSnackBarHost(snackBarHostState, `$composer`, 0)
                }
            }
        }
    }
}
