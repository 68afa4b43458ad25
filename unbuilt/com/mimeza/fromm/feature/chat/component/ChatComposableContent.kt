/*
 * Renders one of two layouts chosen by variant: 0 decorates a search field, and any other value
 * builds an onboarding sheet. The composer and a changed bitmask are passed in as explicit
 * arguments. Each branch masks the bitmask and calls R() when the masked value matches and B()
 * returns true. Otherwise it creates layout nodes through a repeated sequence of composer calls
 * and reads theme colours and typography with k(). The field branch forwards part of its bitmask
 * to the inner text field it receives. onDismiss goes to the clear icon in one branch and to the
 * button in the other.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.j
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.text.Q_2
import button.FilledButton
import com.mimeza.fromm.feature.chat.component.onboarding.OnboardingHeader
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals

/**
 * Variant 0 decorates the search field (title is the query, subtitle the hint,
 * onDismiss clears the query); variant 1 is the body of the onboarding bottom sheet.
 */
class ChatComposableContent private constructor(
    @JvmField val variant: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val onDismiss: () -> Unit,
) : (Any?, j, Int) -> Unit {

    /**
     * Argument order picks the layout: this constructor yields variant 1, and the one at the end,
     * with the lambda second, yields variant 0.
     */
    constructor(title: String, subtitle: String, onDismiss: () -> Unit) : this(1, title, subtitle, onDismiss)

    override fun invoke(content: Any?, composer: j, changed: Int) {
        when (variant) {
            0 -> {
                val innerTextField = content as (j, Int) -> Unit
                val composerImpl = composer as n_2
                // dirty stays equal to changed unless bits 2 and 4 (mask 6) are both clear. In
                // that case it gains 4 when i(innerTextField) is true and 2 otherwise, so changed
                // 16 becomes 18 or 20.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.i(innerTextField)) 4 else 2) else changed
                // Mask 0x13 keeps bits 1, 2 and 16, so only a dirty of 18 (for example changed 16
                // with i false) reaches B(). Values such as 19 or 20 mask to 19 and 16 and go
                // straight to building the row.
                if ((dirty and 0x13) == 18 && composerImpl.B()) {
                    composerImpl.R()
                } else {
                    val fieldModifier = V_2.d(V_2.a, 40f)
                    val colorsLocal: O0_2 = ThemeLocals.LocalColors
                    val background = (composerImpl.k(colorsLocal) as AppColors).textFieldBackground()
                    // corner (8) goes both into z.e_2.a for the row background and into V_2.m
                    // after the leading icon.
                    val corner = 8f
                    val rowModifier = androidx.compose.foundation.layout.b_2.v(
                        androidx.compose.foundation.g_2.f(fieldModifier, background, z.e_2.a(corner)),
                        16f, 0.0f, 2
                    )
                    val rowVerticalAlignment = androidx.compose.ui.d_2.k
                    val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.a, rowVerticalAlignment, composer, 48)
                    // Each node follows one fixed sequence. First P, m() and the materialized
                    // modifier are read before b0(). Then l(constructor) or l0() runs depending on
                    // O. Finally the policy, locals, key hash and modifier are applied through
                    // b_2.A with the setters from node.g_2. In the shown code every b0() is later
                    // matched by one p(true), and every X(key) by one p(false).
                    val rowHash = composerImpl.P
                    val rowLocals: k0_2 = composerImpl.m()
                    val materializedRow = androidx.compose.ui.a_2.c(composer, rowModifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    // These setters and the constructor above are captured once and reused for the
                    // field box below, so both nodes pass through the same b_2.A calls.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.A(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.A(composer, rowLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        A5.f_2.x(rowHash, composerImpl, rowHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.b_2.A(composer, materializedRow, setModifier)
                    val emptyModifier = androidx.compose.ui.p_2.b
                    val searchIconSize = V_2.j(emptyModifier, 18f)
                    val searchPainter = a5.m_2.v(2131231208, 0, composer)
                    x_2.a(searchPainter, null, searchIconSize, (composerImpl.k(colorsLocal) as AppColors).searchIcon(), composer, 432, 0)
                    androidx.compose.foundation.layout.b_2.e(composer, V_2.m(emptyModifier, corner))
                    val fillMaxHeight = V_2.b
                    // The weight is the constant 1.0, so this test is always false and the error
                    // call is never reached; it only matters if that constant becomes zero or
                    // less.
                    if (!(1.0f > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightedField = fillMaxHeight.e(LayoutWeightElement(1.0f, true))
                    val fieldPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.d, false)
                    val fieldHash = composerImpl.P
                    val fieldLocals: k0_2 = composerImpl.m()
                    val materializedField = androidx.compose.ui.a_2.c(composer, weightedField)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.A(composer, fieldPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.A(composer, fieldLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != fieldHash) {
                        A5.f_2.x(fieldHash, composerImpl, fieldHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.A(composer, materializedField, setModifier)
                    // This X and the p(false) before the inner field run whether or not query is
                    // empty, so the hint's bracket exists even when no hint is drawn.
                    composerImpl.X(1899710556)
                    val query = title
                    if (query.length == 0) {
                        val typographyLocal: O0_2 = ThemeLocals.LocalTypography
                        val hintStyle: Q_2 = (composerImpl.k(typographyLocal) as AppTypography).searchHint
                        val hintColor = (composerImpl.k(colorsLocal) as AppColors).secondaryContent()
                        // Only subtitle, hintColor and hintStyle carry values; the other
                        // positional slots hold zero, null or false.
                        p0_2.b(subtitle, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer,
                            0, 0, 65530)
                    }
                    composerImpl.p(false)
                    // Masking with 0xe keeps bits 2, 4 and 8 of dirty: 18 forwards 2, 20 forwards
                    // 4, and bit 16 is never passed on.
                    innerTextField.invoke(composer, dirty and 0xe)
                    composerImpl.p(true)
                    composerImpl.X(-1033181147)
                    // Clear button, only while there is a query
                    if (query.length > 0) {
                        // This runs only for a non-empty query, so the hint and the clear icon
                        // never appear together; onDismiss is handed to s.a_2.y with the 24-size
                        // modifier.
                        val clearModifier = s.a_2.y(V_2.j(emptyModifier, 24f), onDismiss)
                        x_2.a(a5.m_2.v(2131231155, 0, composer), null, clearModifier,
                            (composerImpl.k(colorsLocal) as AppColors).secondaryContent(), composer, 48, 0)
                    }
                    // Closes the X opened above the clear icon. The p(true) after it matches the
                    // row's b0(), just as the one after innerTextField matched the field box's.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            else -> {
                val composerImpl = composer as n_2
                // Mask 0x11 keeps bits 1 and 16: changed 16 reaches B(), while 0, 1 or 17 build
                // the sheet. This branch adds no bits of its own.
                if ((changed and 0x11) == 16 && composerImpl.B()) {
                    composerImpl.R()
                } else {
                    val sheetModifier = androidx.compose.foundation.layout.b_2.z(z8.a_2.n()).e(V_2.a)
                    val colorsLocal: O0_2 = ThemeLocals.LocalColors
                    val sheetColor = (composerImpl.k(colorsLocal) as AppColors).sheetBackground()
                    val radius = 24f
                    // radius fills the first two corner slots and 0 the last two; 40 is the only
                    // non-zero padding value.
                    val columnModifier = androidx.compose.foundation.layout.b_2.x(
                        androidx.compose.foundation.g_2.f(sheetModifier, sheetColor, z.e_2.c(radius, radius, 0.0f, 0.0f, 12)),
                        0.0f, 40f, 0.0f, 0.0f, 13
                    )
                    val horizontalAlignment = androidx.compose.ui.d_2.n
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c, horizontalAlignment, composer, 48
                    )
                    val columnHash = composerImpl.P
                    val columnLocals: k0_2 = composerImpl.m()
                    val materializedColumn = androidx.compose.ui.a_2.c(composer, columnModifier)
                    // Follows the same node sequence as the row in the field branch, with the
                    // setters read inline.
                    val constructor = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.A(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(composer, columnLocals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        A5.f_2.x(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.A(composer, materializedColumn, androidx.compose.ui.node.g_2.c)
                    OnboardingHeader.content(this.title, subtitle, composer, 0)
                    val spacing = 16f
                    val emptyModifier = androidx.compose.ui.p_2.b
                    androidx.compose.foundation.layout.b_2.e(composer, V_2.d(emptyModifier, spacing))
                    val imageModifier = V_2.k(emptyModifier, 327f, 220f)
                    androidx.compose.foundation.g_2.b(a5.m_2.v(2131231305, 0, composer), null, imageModifier, null, null, 0.0f,
                        null, composer, 432, 120)
                    // radius and spacing are reused here as 24, 16, 24 and 8, which ties these
                    // values to the sheet's corner and to the gap above the image.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.w(emptyModifier, radius, spacing, radius, 8f)
                    // onDismiss is the only lambda passed in this branch, so the button is the
                    // sheet's one route to it.
                    FilledButton.content(coil3.network.g_2.L(2131952472, composer), buttonModifier, 0L, 0L, null, 0L, true, 0.0f, null, onDismiss,
                        composer, 100663296, 0, 1788)
                    // This single p(true) matches the column's b0(); this branch opens no X.
                    composerImpl.p(true)
                }
            }
        }
    }

    constructor(title: String, onDismiss: () -> Unit, subtitle: String) : this(0, title, subtitle, onDismiss)
}
