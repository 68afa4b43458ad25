/*
 * Renders one of three chat-bar Compose elements, choosing the branch by kind and reading content
 * and flag differently in each. Kind 0 shows content as a String label whose colour depends on
 * flag. Kind 1 shows a row with an icon, a weighted label and a ToggleButton, where content is the
 * toggle callback and flag is its value. Any other kind, including the 2 set by the secondary
 * constructor, shows a clickable labelled box for a nullable action and shows nothing when the
 * action is null. Each branch reads theme colours and typography from ThemeLocals.
 */
package app.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.a_2
import androidx.compose.ui.d_2
import androidx.compose.ui.draw.e_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.p_2
import androidx.compose.ui.text.style.j
import com.mimeza.fromm.feature.chat.component.ConditionalAction
import composition.HashUtil
import app.bridge.BridgeUtils
import handlers.ChangeHandler
import modifiers.ComposeUiHelpers
import palette.AppColors
import app.ui.helpers.UiHelpers
import app.typography.AppTypography
import app.typography.ThemeLocals
import validation.Preconditions

/**
 * content is typed Any? because its real type depends on kind; a mismatched value fails at the
 * cast inside invoke.
 */
class ChatBarContent(
    val content: Any?,
    val kind: Int,
    val flag: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind at 2, which falls through to the else branch of invoke.
     */
    constructor(content: (() -> Unit)?, flag: Boolean) : this(content, 2, flag)

    /**
     * p1 is never read. p2 must be an n_2 and p3 a Number in every branch, otherwise a cast
     * throws. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as n_2
                val flags = (p3 as Number).toInt()
                val pair = composer
                // Nothing changed since the last composition: skip this group.
                if (flags and 0x11 == 16 && pair.B()) {
                    pair.R()
                    return Unit
                }
                val isHighlighted = flag
                // Each arm opens a group under its own key and closes it with p(false). true uses
                // primaryColor as is, and false passes primaryColor with 0.32 to q_2.c.
                val resolvedColor = if (isHighlighted) {
                    pair.X(-787383863)
                    val composerCast = pair
                    val dynamicProvider = ThemeLocals.LocalColors
                    val colors = composerCast.k(dynamicProvider) as AppColors
                    val color = colors.primaryColor
                    pair.p(false)
                    color
                } else {
                    pair.X(-787294955)
                    val composerCast = pair
                    val dynamicProvider = ThemeLocals.LocalColors
                    val colors = composerCast.k(dynamicProvider) as AppColors
                    val color = q_2.c(0.32f, colors.primaryColor)
                    pair.p(false)
                    color
                }
                // For kind 0 content must be a non-null String; anything else throws here.
                val text = content as String
                val textColor = resolvedColor
                val typography = ThemeLocals.LocalTypography
                val resolvedTypography = pair.k(typography).let { provided ->
                    val appTypography = provided as AppTypography
                    appTypography.body1_Medium
                }
                // Only the text, the computed colour, j(3) and body1_Medium vary; every other
                // argument is fixed.
                p0_2.b(text, null, textColor, 0L, null, null, null, 0L, null, j(3), 0L, 0, false, 0, 0, null, resolvedTypography, pair, 0, 0, 65018)
            }

            1 -> {
                // The callback may be null; it is still wrapped in a ChangeHandler below.
                val onChange = content as ((Boolean) -> Unit)?
                val value = flag
                val composer = p2 as n_2
                val i = (p3 as Number).toInt()
                // Unlike the other branches, this one falls through to the final return Unit
                // instead of returning early.
                if (i and 0x11 == 16 && composer.B()) {
                    composer.R()
                } else {
                    val row = b_2.u(V_2.a, 12f, 10f)
                    val htmlContent = d_2.k
                    val scope = S_2.a(h_2.a, htmlContent, composer, 48)
                    val reference = composer
                    val keyHash = reference.P
                    val materializedModifier = reference.m()
                    val rowModifier = a_2.c(composer, row)
                    val composableFactory = g_2.b
                    // Create the layout node on first insertion, otherwise reuse the existing one.
                    reference.b0()
                    // Node creation runs only when O is true; otherwise l0 reuses the current
                    // node. The scope and modifier setters then run on every pass.
                    if (reference.O) {
                        reference.l(composableFactory)
                    } else {
                        reference.l0()
                    }
                    androidx.compose.runtime.b_2.A(composer, scope, g_2.f)
                    androidx.compose.runtime.b_2.A(composer, materializedModifier, g_2.e)
                    val hashSetter = g_2.i
                    // The P value is written through updateIfChanged only on insertion or when the
                    // value stored by L differs from it.
                    if (reference.O || reference.L() != keyHash) {
                        HashUtil.updateIfChanged(keyHash, reference, keyHash, hashSetter)
                    }
                    androidx.compose.runtime.b_2.A(composer, rowModifier, g_2.c)
                    val toggleSize = p_2.b
                    val alignEnd = V_2.j(toggleSize, 18f)
                    // The icon size comes from V_2.j with 18, and V_2.m with 8 then adds the gap
                    // before the label.
                    val iconPainter = UiHelpers.painterResource(2131231170, 0, composer)
                    val themeColors = ThemeLocals.LocalColors
                    val themedComposer = reference
                    x_2.a(iconPainter, null, alignEnd, (themedComposer.k(themeColors) as AppColors).iconColor, composer, 432, 0)
                    b_2.e(composer, V_2.m(toggleSize, 8f))
                    val text = coil3.network.g_2.L(2131951961, composer)
                    val typography = (reference.k(ThemeLocals.LocalTypography) as AppTypography).body2_Normal
                    val color = (themedComposer.k(themeColors) as AppColors).dropdownTextColor
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val lazyColumn = composer
                    // LayoutWeightElement(1.0f, true) lets the label take the row's remaining
                    // width, so the toggle ends up at the row's end.
                    p0_2.b(text, LayoutWeightElement(1.0f, true), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, lazyColumn, 0, 0, 65528)
                    // Remembered toggle handler, recreated when the callback changes.
                    reference.X(-1897279462)
                    val inValue = reference.g(onChange)
                    var changeHandler = reference.L()
                    // A new ChangeHandler is built only when g reports a changed callback or the
                    // slot holds i_2.a. Otherwise the stored instance is reused, so onToggle stays
                    // the same object while onChange is unchanged.
                    if (inValue || changeHandler == i_2.a) {
                        changeHandler = ChangeHandler(onChange, 26)
                        reference.i0(changeHandler)
                    }
                    val onToggle = changeHandler as (Boolean) -> Unit
                    reference.p(false)
                    BridgeUtils.ToggleButton(
                        value,
                        null,
                        onToggle,
                        composer,
                        0,
                        6
                    )
                    // p(true) closes the node opened by b0, after the icon, spacer, label and
                    // toggle have been emitted inside it.
                    reference.p(true)
                }
            }

            else -> {
                val action = content as (() -> Unit)?
                val composer = p2 as n_2
                val flags = (p3 as Number).toInt()
                val cast = composer
                if (flags and 0x11 == 16 && cast.B()) {
                    cast.R()
                    return Unit
                }
                // A null action emits nothing and opens no group.
                if (action == null) return Unit
                val baseModifier = V_2.d(p_2.b, 40f)
                // Remembered click handler, recreated when the flag or the action changes.
                cast.X(722528545)
                val highlighted = flag
                // Kotlin's or on Boolean does not short-circuit, so h and g are both called on
                // every pass.
                val invalid = cast.h(highlighted) or cast.g(action)
                var handle = cast.L()
                if (invalid || handle == i_2.a) {
                    // Both highlighted and action are captured, so a change to either replaces the
                    // stored handler.
                    handle = ConditionalAction(highlighted, action, 4)
                    cast.i0(handle)
                }
                val onClick = handle as () -> Unit
                cast.p(false)
                val colors = cast
                // The box gets a height of 40 from V_2.d and is clickable whatever flag is. Only
                // the value passed to e_2.a, 1.0 or 0.32, depends on flag.
                val withFade = e_2.a(ComposeUiHelpers.clickable(baseModifier, onClick), if (highlighted) 1.0f else 0.32f)
                val paddedRow = b_2.v(withFade, 12f, 0.0f, 2)
                val box = l_2.d(d_2.e, false)
                val density = colors.P
                val baseMinimumInteractive = colors.m()
                val materializedRow = a_2.c(colors, paddedRow)
                val applier = g_2.b
                colors.b0()
                // Same insert-or-reuse sequence as kind 1, here wrapping l_2.d(d_2.e, false) and a
                // row padded by b_2.v with 12.
                if (colors.O) {
                    colors.l(applier)
                } else {
                    colors.l0()
                }
                androidx.compose.runtime.b_2.A(colors, box, g_2.f)
                androidx.compose.runtime.b_2.A(colors, baseMinimumInteractive, g_2.e)
                val composable = g_2.i
                if (colors.O || colors.L() != density) {
                    HashUtil.updateIfChanged(density, colors, density, composable)
                }
                androidx.compose.runtime.b_2.A(colors, materializedRow, g_2.c)
                val labelRes = coil3.network.g_2.L(2131952017, colors)
                val typography = (colors.k(ThemeLocals.LocalTypography) as AppTypography).body2_Medium
                val color = (colors.k(ThemeLocals.LocalColors) as AppColors).textColor
                val textComposer = colors
                // The label comes from a string resource and uses textColor with body2_Medium.
                p0_2.b(labelRes, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, textComposer, 0, 0, 65530)
                // p(true) closes the box node opened by b0.
                colors.p(true)
            }
        }
        return Unit
    }
}
