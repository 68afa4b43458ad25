/*
 * Serves as a three-argument composable lambda whose kind is fixed by which secondary constructor
 * builds it. The six-argument text constructor gives kind 0. Kind 0 forwards the text,
 * placeholder, modifier and the received inner text field to b_2.a, together with a kind-0
 * ComposeLambda holding visualTransformation, onClick and focusState. The MessageManageLevel
 * constructor gives kind 1. Kind 1 emits a 40f spacer, then a set of TextButtonRows chosen by the
 * level's ordinal, then a 1f-high divider colored from the theme. Both constructors place their
 * values into the same generic slots, so each branch reads back the slots its own constructor
 * filled.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.input.x_2
import palette.AppColors
import com.mimeza.fromm.feature.live.component.MessageManageLevel
import com.mimeza.fromm.feature.live.component.TextButtonRow
import kotlin.collections.s_2
import app.typography.ThemeLocals
import util.HashUtil

internal class PasswordLayoutLambda private constructor(
    val kind: Int,
    val first: Any?,
    val action: () -> Unit,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The slots are filled as first = level, action = onClearClick, second = onVisibilityClick,
     * third = onSubmit, fourth = onRetry and fifth = onCancel. Kind 1 reads them back in that
     * mapping.
     */
    constructor(level: MessageManageLevel, onClearClick: () -> Unit, onVisibilityClick: () -> Unit, onSubmit: () -> Unit, onRetry: () -> Unit, onCancel: () -> Unit) : this(1, level, onClearClick, onVisibilityClick, onSubmit, onRetry, onCancel)

    /**
     * The slots are filled as first = value, action = onClick, second = placeholder, third =
     * visualTransformation, fourth = modifier and fifth = focusState. This is the order kind 0
     * reads them in.
     */
    constructor(value: String, visualTransformation: x_2?, placeholder: String, modifier: s_2?, onClick: () -> Unit, focusState: Z_2) : this(0, value, onClick, placeholder, visualTransformation, modifier, focusState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val innerTextField = p1 as Function2<*, *, *>
                val `$composer` = p2 as j
                var `$dirty` = (p3 as Number).toInt()
                // If bits 1–2 of the flags are both clear, 4 is merged in when i(innerTextField)
                // returns true and 2 otherwise. For example, p3 = 0 becomes 4 or 2.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if ((`$composer` as n_2).i(innerTextField)) 4 else 2
                }
                // The mask 0x13 keeps bits 0, 1 and 4. With $dirty = 18 the result is 18, so only
                // R() may run. With $dirty = 20 the result is 16, and the field is built.
                if ((`$dirty` and 0x13) == 18 && (`$composer` as n_2).B()) {
                    (`$composer` as n_2).R()
                } else {
                    val value = first as String?
                    val visualTransformation = third as x_2?
                    val placeholder = second as String?
                    val modifier = fourth as s_2?
                    val focusState = fifth as Z_2?
                    val onClick = action
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.a(
                        value,
                        visualTransformation,
                        placeholder,
                        modifier,
                        innerTextField,
                        androidx.compose.runtime.internal.g_2.d(
                            -901654290,
                            ComposeLambda(visualTransformation, onClick, focusState, 0),
                            `$composer`,
                        ),
                        null,
                        `$composer`,
                        `$dirty` shl 12 and 0xe000 or 0x30000,
                    )
                }
            }
            else -> {
                val `$composer` = p2 as j
                val `$changed` = (p3 as Number).toInt()
                val onCancel = fifth as () -> Unit
                val onRetry = fourth as () -> Unit
                val onSubmit = third as () -> Unit
                // The mask 0x11 keeps bits 0 and 4. A value of 16, such as $changed = 16, together
                // with B() returning true, leads only to R().
                if ((`$changed` and 0x11) == 16 && (`$composer` as n_2).B()) {
                    (`$composer` as n_2).R()
                } else {
                    val spacerHeight = 40f
                    val modifierCompanion = p_2.b
                    androidx.compose.foundation.layout.b_2.e(`$composer`, V_2.d(modifierCompanion, spacerHeight))
                    // Each level shows its own set of actions.
                    when ((first as MessageManageLevel).ordinal) {
                        0 -> {
                            val composer = `$composer` as n_2
                            // Each branch opens its own X group and closes it with p(false) before
                            // the divider is emitted.
                            composer.X(-1285515113)
                            TextButtonRow(2131231065, 0, `$composer`, coil3.network.g_2.L(2131951775, `$composer`), action)
                            TextButtonRow(2131231062, 0, `$composer`, coil3.network.g_2.L(2131951771, `$composer`), second as () -> Unit)
                            TextButtonRow(2131231063, 0, `$composer`, coil3.network.g_2.L(2131951773, `$composer`), onSubmit)
                            TextButtonRow(2131231066, 0, `$composer`, coil3.network.g_2.L(2131951776, `$composer`), onRetry)
                            TextButtonRow(2131231064, 0, `$composer`, coil3.network.g_2.L(2131951774, `$composer`), onCancel)
                            composer.p(false)
                        }
                        1 -> {
                            val composer = `$composer` as n_2
                            composer.X(-1284165652)
                            TextButtonRow(2131231063, 0, `$composer`, coil3.network.g_2.L(2131951773, `$composer`), onSubmit)
                            TextButtonRow(2131231064, 0, `$composer`, coil3.network.g_2.L(2131951774, `$composer`), onCancel)
                            composer.p(false)
                        }
                        2 -> {
                            val composer = `$composer` as n_2
                            composer.X(-1283576404)
                            TextButtonRow(2131231063, 0, `$composer`, coil3.network.g_2.L(2131951773, `$composer`), onSubmit)
                            TextButtonRow(2131231066, 0, `$composer`, coil3.network.g_2.L(2131951776, `$composer`), onRetry)
                            composer.p(false)
                        }
                        3 -> {
                            val composer = `$composer` as n_2
                            composer.X(-1282993480)
                            TextButtonRow(2131231063, 0, `$composer`, coil3.network.g_2.L(2131951773, `$composer`), onSubmit)
                            composer.p(false)
                        }
                        else -> {
                            throw HashUtil.whenBranchError(512720368, `$composer` as n_2, false)
                        }
                    }
                    // The divider modifier is set to a 1f height, combined with V_2.a, and then
                    // passed through b_2.v with 24f, 0.0f and 2.
                    val dividerModifier = androidx.compose.foundation.layout.b_2.v(
                        V_2.d(modifierCompanion, 1f).e(V_2.a),
                        24f,
                        0.0f,
                        2,
                    )
                    // The value under ThemeLocals.LocalColors is cast to AppColors to read its
                    // divider color, so a different value held there would throw.
                    androidx.compose.foundation.layout.b_2.e(
                        `$composer`,
                        androidx.compose.foundation.g_2.f(
                            dividerModifier,
                            ((`$composer` as n_2).k(ThemeLocals.LocalColors) as AppColors).divider,
                            w_2.a,
                        ),
                    )
                }
            }
        }
    }
}
