package com.mimeza.fromm.feature.fan.auth.screen.password.component

import androidx.compose.animation.F_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.text.u_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.focus.m_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.input.G_2
import androidx.compose.ui.text.input.H_2
import androidx.compose.ui.text.input.r_2
import androidx.compose.ui.text.input.x_2

import palette.AppColors
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.component.ActionButtonContent
import com.mimeza.fromm.feature.fan.auth.screen.email.component.EmailFieldContent
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState
import app.ui.helpers.UiHelpers
import restart.RestartScopeLambda
import app.ui.support.ComposeHelpers
import app.typography.AppTypography
import app.typography.ThemeLocals
import util.HashUtil

/**
 * Password screen body. Each argument owns a 3-bit slot in $changed and $dirty, starting at bit 1:
 * direction at bits 1-3, text at 4-6, and so on up to onAction at 28-30. Bit 0 comes from the
 * caller. A slot is filled here only when the caller left it zero. A value of 4 marks the argument
 * as reported changed, and 2 marks it as unchanged.
 */
internal fun PasswordContent(
    direction: Direction?,
    text: String?,
    isValid: Boolean?,
    placeholder: String?,
    visualTransformation: x_2?,
    isEnabled: Boolean,
    errorType: PasswordState.ErrorType,
    isLoading: Boolean,
    isFocused: Boolean,
    onAction: (Any?) -> Unit,
    modifier: s_2?,
    `$composer`: j?,
    `$changed`: Int,
) {
    val composer = `$composer` as n_2
    composer.Z(-317810797)
    var `$dirty` = if ((`$changed` and 6) == 0) (if (composer.g(direction)) 4 else 2) or `$changed` else `$changed`
    if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or if (composer.g(text)) 32 else 16
    }
    if ((`$changed` and 0x180) == 0) {
        `$dirty` = `$dirty` or if (composer.g(isValid)) 256 else 128
    }
    if ((`$changed` and 0xc00) == 0) {
        `$dirty` = `$dirty` or if (composer.g(placeholder)) 2048 else 1024
    }
    if ((`$changed` and 0x6000) == 0) {
        `$dirty` = `$dirty` or if (composer.g(visualTransformation)) 16384 else 8192
    }
    if ((0x30000 and `$changed`) == 0) {
        `$dirty` = `$dirty` or if (composer.h(isEnabled)) 131072 else 65536
    }
    if ((0x180000 and `$changed`) == 0) {
        `$dirty` = `$dirty` or if (composer.g(errorType)) 1048576 else 524288
    }
    if ((0xc00000 and `$changed`) == 0) {
        `$dirty` = `$dirty` or if (composer.h(isLoading)) 8388608 else 4194304
    }
    if ((0x6000000 and `$changed`) == 0) {
        `$dirty` = `$dirty` or if (composer.h(isFocused)) 67108864 else 33554432
    }
    if ((0x30000000 and `$changed`) == 0) {
        `$dirty` = `$dirty` or if (composer.i(onAction)) 536870912 else 268435456
    }
    // When all ten slots read 2 and bit 0 is clear, $dirty and 0x12492493 equals 306783378
    // (0x12492492). modifier has no slot, so it is never part of this test.
    val currentModifier: s_2?
    // Skip when no argument changed since the last composition.
    if ((`$dirty` and 0x12492493) == 306783378 && composer.B()) {
        composer.R()
        currentModifier = modifier
    } else {
        val focusManager = composer.k(g0_2.i) as androidx.compose.ui.focus.g_2
        composer.X(1668399899)
        // The requester is created on the first run only and reused after that. Anything holding
        // it keeps pointing at the same object across recompositions.
        var rememberedRequester = composer.L()
        val empty = androidx.compose.runtime.i_2.a
        if (rememberedRequester === empty) {
            rememberedRequester = m_2()
            composer.i0(rememberedRequester)
        }
        val focusRequester = rememberedRequester as m_2
        composer.p(false)
        val isVisible = ComposeHelpers.rememberVisibleState(composer)
        val value = isVisible.value as Boolean
        composer.X(1668403937)
        // The effect block is rebuilt on the first run, or when either the isVisible object or
        // focusManager differs from the last run. It is passed to b_2.f together with the current
        // visibility value.
        val invalid = composer.g(isVisible) or composer.i(focusManager)
        var effect = composer.L()
        if (invalid || effect === empty) {
            effect = `PasswordContentKt$PasswordContent$1$1`(isVisible, focusManager, null)
            composer.i0(effect)
        }
        composer.p(false)
        androidx.compose.runtime.b_2.f(composer, value, effect as Function2<Any?, Any?, Any?>)
        // onAction goes to both the action button and the scaffold body. The body also gets
        // focusRequester and isVisible, so it works on the same objects the effect above uses.
        androidx.compose.material3.V_2.a(
            V_2.c,
            androidx.compose.runtime.internal.g_2.d(1909137751, ActionButtonContent(onAction, 1), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            androidx.compose.runtime.internal.g_2.d(
                -1998180894,
                PasswordScaffoldContent(
                    direction, isEnabled, onAction, text, isValid, placeholder, errorType,
                    visualTransformation, focusRequester, isLoading, isFocused, isVisible,
                ),
                composer,
            ),
            composer,
            805306416,
            508,
        )
        currentModifier = p_2.b
    }
    // The restart lambda gets the caller's $changed, not $dirty. It also gets the modifier that
    // was actually used: the passed one when skipped, otherwise p_2.b.
    val scope = composer.t()
    if (scope != null) {
        scope.d = PasswordContentRestart(
            direction, text, isValid, placeholder, visualTransformation, isEnabled, errorType,
            isLoading, isFocused, onAction, currentModifier, `$changed`,
        )
    }
}

/**
 * Password input with title, hint and trailing icons. Unlike PasswordContent, every slot is
 * recomputed here and OR'ed over $changed. Slot 8 is set to 0x6000000 without any comparison.
 */
fun PasswordTextField(
    values: kotlin.collections.s_2?,
    title: String,
    hint: String,
    visualTransformation: x_2?,
    description: String,
    focusRequester: m_2,
    onClickClear: () -> Unit,
    onTextChanged: (Any?) -> Unit,
    modifier: s_2?,
    `$composer`: j?,
    `$changed`: Int,
) {
    val composer = `$composer` as n_2
    composer.Z(-2071300509)
    val `$dirty` = `$changed` or (if (composer.g(values)) 4 else 2) or (if (composer.g(title)) 32 else 16) or
        (if (composer.g(hint)) 256 else 128) or (if (composer.g(visualTransformation)) 2048 else 1024) or
        (if (composer.g(description)) 16384 else 8192) or (if (composer.i(onClickClear)) 1048576 else 524288) or
        (if (composer.i(onTextChanged)) 8388608 else 4194304) or 0x6000000
    val currentModifier: s_2?
    // Skip when no argument changed since the last composition.
    if ((0x2492493 and `$dirty`) == 38347922 && composer.B()) {
        composer.R()
        currentModifier = modifier
    } else {
        composer.X(-87480844)
        // Visibility starts as false and survives recomposition. The same state object is handed
        // to the decoration box, where the toggle icon reads it.
        var rememberedVisible = composer.L()
        if (rememberedVisible === androidx.compose.runtime.i_2.a) {
            rememberedVisible = androidx.compose.runtime.b_2.u(false)
            composer.i0(rememberedVisible)
        }
        val isVisible = rememberedVisible as Z_2
        composer.p(false)
        val keyboardOptions = u_2(7, 121)
        // The password is shown as typed only while the visibility toggle is on.
        val transformation: H_2 = if (isVisible.value as Boolean) G_2.a else r_2()
        // title fills the decoration box's value position and hint fills its placeholder position.
        val decorationBox = androidx.compose.runtime.internal.g_2.d(
            415646185,
            PasswordLayoutLambda(title, visualTransformation, hint, values, onClickClear, isVisible),
            composer,
        )
        val shifted = `$dirty` shr 3
        val modifierCompanion = p_2.b
        kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.p_2.a(
            visualTransformation,
            modifierCompanion,
            false,
            description,
            focusRequester,
            values,
            onTextChanged,
            keyboardOptions,
            transformation,
            decorationBox,
            composer,
            (`$dirty` shr 9 and 0xe) or 0x30c00030 or (shifted and 0x1c00) or 0x6000 or
                (`$dirty` shl 15 and 0x70000) or (shifted and 0x380000),
            4,
        )
        currentModifier = modifierCompanion
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = EmailFieldContent(
            values, title, hint, visualTransformation, description, focusRequester,
            onClickClear, onTextChanged, currentModifier, `$changed`, 1,
        )
    }
}

/**
 * Two hint lines, with the length rule above the alpha rule. hasLength is in slot 0 and hasAlpha
 * in slot 1. The modifier slot is fixed at 0x180, so the skip test never depends on it.
 */
fun PasswordHintRow(hasLength: Boolean, hasAlpha: Boolean, modifier: s_2?, `$composer`: j?, `$changed`: Int) {
    val composer = `$composer` as n_2
    composer.Z(1017429787)
    val `$dirty` = (if (composer.h(hasLength)) 4 else 2) or `$changed` or (if (composer.h(hasAlpha)) 32 else 16) or 0x180
    var currentModifier = modifier
    // Skip when no argument changed since the last composition.
    if ((`$dirty` and 0x93) == 146 && composer.B()) {
        composer.R()
    } else {
        val columnModifier = androidx.compose.foundation.layout.b_2.v(V_2.a, 16f, 0.0f, 2)
        val measurePolicy = q_2.a(
            androidx.compose.foundation.layout.h_2.g(2f),
            androidx.compose.ui.d_2.m,
            composer,
            6,
        )
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composer.b0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.l0()
        }
        androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
        if (composer.O || composer.L() != compositeKeyHash) {
            HashUtil.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
        // $dirty and 0xe passes hasLength's slot straight through as PasswordHintItem's slot 0
        // (isChecked). For hasAlpha, shr 3 first moves slot 1 down to slot 0. The text slot stays
        // zero, so the item compares text itself.
        PasswordHintItem(`$dirty` and 0xe, composer, null, coil3.network.g_2.L(2131952340, composer), hasLength)
        PasswordHintItem(`$dirty` shr 3 and 0xe, composer, null, coil3.network.g_2.L(2131952341, composer), hasAlpha)
        composer.p(true)
        currentModifier = p_2.b
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PasswordHintRowRestart(hasLength, hasAlpha, currentModifier, `$changed`)
    }
}

/**
 * One hint line: an icon followed by text, both tinted by isChecked. Slot 0 is isChecked and slot
 * 1 is text, even though $changed is the first parameter.
 */
fun PasswordHintItem(`$changed`: Int, `$composer`: j?, modifier: s_2?, text: String?, isChecked: Boolean) {
    val composer = `$composer` as n_2
    composer.Z(-69004397)
    var `$dirty` = if ((`$changed` and 6) == 0) (if (composer.h(isChecked)) 4 else 2) or `$changed` else `$changed`
    if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or if (composer.g(text)) 32 else 16
    }
    `$dirty` = `$dirty` or 0x180
    val currentModifier: s_2?
    // Skip when no argument changed since the last composition.
    if ((`$dirty` and 0x93) == 146 && composer.B()) {
        composer.R()
        currentModifier = modifier
    } else {
        // When checked, both the icon and the text use highlight. When unchecked, they use
        // different colours: iconInactive for the icon and textInactive for the text.
        val iconColor: Long
        if (isChecked) {
            composer.X(469178407)
            iconColor = (composer.k(ThemeLocals.LocalColors) as AppColors).highlight
            composer.p(false)
        } else {
            composer.X(469236005)
            iconColor = (composer.k(ThemeLocals.LocalColors) as AppColors).iconInactive
            composer.p(false)
        }
        // The branch picks only a target colour. What gets drawn is the value produced by F_2.a
        // from that target.
        val animatedIconColor = F_2.a(iconColor, null, null, composer, 0, 14)
        val textColor: Long
        if (isChecked) {
            composer.X(469373831)
            textColor = (composer.k(ThemeLocals.LocalColors) as AppColors).highlight
            composer.p(false)
        } else {
            composer.X(469431243)
            textColor = (composer.k(ThemeLocals.LocalColors) as AppColors).textInactive
            composer.p(false)
        }
        val animatedTextColor = F_2.a(textColor, null, null, composer, 0, 14)
        val measurePolicy = S_2.a(
            androidx.compose.foundation.layout.h_2.g(8f),
            androidx.compose.ui.d_2.k,
            composer,
            54,
        )
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val modifierCompanion = p_2.b
        val materialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
        val factory = androidx.compose.ui.node.g_2.b
        composer.b0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.l0()
        }
        androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
        if (composer.O || composer.L() != compositeKeyHash) {
            HashUtil.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
        androidx.compose.material3.x_2.a(
            UiHelpers.painter(2131231075, 0, composer),
            null,
            null,
            (animatedIconColor.value as androidx.compose.ui.graphics.q_2).a,
            composer,
            48,
            4,
        )
        // $dirty shr 3 and 0xe moves text from slot 1 to slot 0, matching text's place as the
        // first argument here.
        p0_2.b(
            text, null, (animatedTextColor.value as androidx.compose.ui.graphics.q_2).a, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, (composer.k(ThemeLocals.LocalTypography) as AppTypography).label,
            composer, `$dirty` shr 3 and 0xe, 0, 65530,
        )
        composer.p(true)
        currentModifier = modifierCompanion
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RestartScopeLambda(`$changed`, currentModifier, text, isChecked)
    }
}
