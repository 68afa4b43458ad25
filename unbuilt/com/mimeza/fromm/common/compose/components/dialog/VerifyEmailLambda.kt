/*
 * Draws one of four Compose UIs from a single three-argument function object: a dialog card, a
 * verification code decoration box, a verify email screen body, or a mention message input. Each
 * of the four constructors fixes variant and stores its arguments in the same eight untyped
 * fields. invoke casts those fields back according to variant, so the field a value lands in
 * differs from one variant to the next. invoke takes the composer as p2 and the changed flags as
 * p3, and reads p1 only in variants 1 and 2. Nodes are opened with b0() and closed with matching
 * p(true) calls, and every callback passed to a child composable is read from the composer with
 * L(), rebuilt only when its captured inputs changed or the slot holds the empty marker, and
 * written back with i0().
 */
package com.mimeza.fromm.common.compose.components.dialog

import actions.ActionLambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.text.input.x_2
import callbacks.CallbackLambda
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.mention.MentionMessageSendViewKt
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.SequencedAction
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.TextInputDispatcher
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NavigateAction
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerificationCodeComposablesKt
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerificationCodeMode
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerifyEmailEventLambda
import helpers.ComposerHelpers
import inputs.InputState
import java.io.Serializable
import labels.ButtonLabelLambda
import modifiers.ModifierExtensions
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals
import utils.ToStringHelper
import androidx.compose.ui.platform.LocalContext

/**
 * Composable content shared by several screens; [variant] selects which one is drawn:
 * 0 = dialog card, 1 = verification code decoration box, 2 = verify email screen body,
 * 3 = mention message input.
 */
class ComposableContentLambda : xa.o_2<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the dialog card, 1 for the decoration box, 2 for the
     * verify email body and 3 for the mention input. invoke reads nothing else to choose its
     * branch.
     */
    val variant: Int
    /**
     * Holds the dismiss label in variant 0, the supporting text in variant 1, the Direction in
     * variant 2 and the mention event callback in variant 3.
     */
    val target: Any?
    val state: Any?
    val content: Serializable
    /**
     * The only field that may hold null, and only in variant 0, where a null annotatedMessage
     * makes the card draw the plain message instead. The other variants store the mode, the field
     * value or the keyboard controller here.
     */
    val extra: Any?
    val onPrimary: Any?
    val onSecondary: Any?
    val label: Any?

    constructor(
        direction: Direction,
        errorType: VerifyEmailState.ErrorType,
        displayText: String,
        fieldValue: x_2,
        focusRequester: androidx.compose.ui.focus.m_2,
        onEvent: xa.k<*, *>,
        email: String
    ) {
        // These assignments must mirror the casts in branch 2 of invoke.
        variant = 2
        // The Direction stored here picks the heading by its ordinal. It is also captured by the
        // submit, code-change and help callbacks, so a new Direction rebuilds all three.
        target = direction
        state = errorType
        content = displayText
        extra = fieldValue
        onPrimary = focusRequester
        onSecondary = onEvent
        label = email
    }

    /**
     * p2 is always the composer and p3 the changed flags. p1 is the decoration's inner text field
     * in variant 1, the scaffold padding in variant 2, and unused in variants 0 and 3. The result
     * is always unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rectangleShape = w_2.a
        val modifier = p_2.b
        // The empty marker is compared by identity (===). A cached slot that was never written
        // holds exactly this object.
        val empty: Q_2 = androidx.compose.runtime.i_2.a
        val unit = ka.g_2.a
        // Only 0, 1 and 2 have their own branch. Any other variant value falls to the mention
        // input branch.
        when (variant) {
            // The dialog card is a padded column holding an optional title, the message, and a row
            // with an optional dismiss button followed by the confirm button.
            0 -> {
                val composer = p2 as androidx.compose.runtime.j
                // Worked case: flags 16 give 16 and 0x11 = 16, so B() is asked and, if it returns
                // true, R() runs and the card is not redrawn. Flags 17 give 17, so the card is
                // always drawn.
                val changedFlags = (p3 as Number).toInt()
                // Masking with 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear.
                // Only then may the composer skip this pass through B() and R().
                if ((changedFlags and 0x11) == 16) {
                    val skipComposer = composer as n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // The colors and typography read through k() are cast to AppColors and
                // AppTypography, so any other value provided for these locals ends in a
                // ClassCastException here.
                val localColors: O0_2 = ThemeLocals.LocalColors
                val composerImpl = composer as n_2
                // The chain applies the surface color first, then fillMaxWidth, then the 16
                // spacing. The colored background therefore spans the whole card, including its
                // padded edge.
                val backgroundModifier = androidx.compose.foundation.g_2.f(
                    modifier,
                    (composerImpl.k(localColors) as AppColors).surface(),
                    rectangleShape
                )
                val fillMaxWidth: FillElement = V_2.a
                val filledModifier = backgroundModifier.e(fillMaxWidth)
                // The same 16 pads the card and offsets the title and the message. The button row
                // uses 24 instead.
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(filledModifier, spacing)
                // These casts rely on the dialog constructor's field layout. The other
                // constructors put different types in these fields, so an object built for another
                // variant with variant 0 would fail on the first mismatched cast.
                val title = content as String
                val annotatedMessage = extra as androidx.compose.ui.text.g_2?
                val message = label as String
                val dismissLabel = target as String
                // Both callbacks are cast on every pass, even when an empty dismissLabel means
                // onDismiss is never attached to a button.
                val onDismiss = onPrimary as xa.a_2<*>
                val onConfirm = onSecondary as xa.a_2<*>
                val confirmLabel = state as String
                // Column
                val columnPolicy: r_2 = q_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    androidx.compose.ui.d_2.m,
                    composer,
                    0
                )
                // The key hash and the local map are captured before b0() opens the node, so that
                // after the node exists the hash can be compared with L() and written only when O
                // is true or the values differ.
                val columnKeyHash = composerImpl.P
                val columnLocalMap: k0_2 = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                // When O is true the node is built through nodeConstructor, otherwise l0() is
                // called. Both paths then run the same four setters in the same order: policy,
                // local map, key hash, modifier.
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(composer, columnLocalMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(composer, columnModifier, setModifier)
                // X(-438621597) and the p(false) after the title's if form a pair, so the title
                // group is opened and closed on every pass whether or not a title is drawn.
                composerImpl.X(-438621597)
                // An empty title draws nothing, so the message becomes the first child of the
                // column.
                if (title.length > 0) {
                    // The title and the message build the same modifier from fillMaxWidth with
                    // spacing as the second value and 13 as the last argument. The button row
                    // below keeps that form and only swaps spacing for 24.
                    val titleModifier = androidx.compose.foundation.layout.b_2.x(
                        fillMaxWidth, 0.0f, spacing, 0.0f, 0.0f, 13
                    )
                    val titleComposer = composer as n_2
                    val titleColor = (titleComposer.k(localColors) as AppColors).textPrimary()
                    val titleStyle = (titleComposer.k(ThemeLocals.LocalTypography) as AppTypography).title
                    // The title goes in as a plain String through p0_2.b, while the message below
                    // goes through p0_2.c as an annotated value, which lets a caller's
                    // annotatedMessage keep its styling.
                    p0_2.b(
                        title, titleModifier, titleColor, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.j(3), 0L, 2, false, 0, 0, null, titleStyle,
                        composer, 48, 48, 62968
                    )
                }
                composerImpl.p(false)
                // A non-null annotatedMessage wins, and the plain message is wrapped only when it
                // is null. An empty message with a null annotatedMessage still draws an empty
                // Text.
                val messageText = annotatedMessage ?: androidx.compose.ui.text.g_2(message)
                val messageModifier = androidx.compose.foundation.layout.b_2.x(
                    fillMaxWidth, 0.0f, spacing, 0.0f, 0.0f, 13
                )
                val messageComposer = composer as n_2
                val messageColor = (messageComposer.k(localColors) as AppColors).textSecondary()
                val messageStyle = (messageComposer.k(ThemeLocals.LocalTypography) as AppTypography).body
                // The message uses textSecondary and the body style, and the title uses
                // textPrimary and the title style, both read from the same theme locals.
                p0_2.c(
                    messageText, messageModifier, messageColor, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, null, messageStyle,
                    composer, 48, 0, 130552
                )
                val buttonRowModifier = androidx.compose.foundation.layout.b_2.x(
                    fillMaxWidth, 0.0f, 24f, 0.0f, 0.0f, 13
                )
                // Row of buttons
                val rowPolicy: T_2 = S_2.a(
                    androidx.compose.foundation.layout.h_2.g,
                    androidx.compose.ui.d_2.j,
                    composer,
                    6
                )
                val rowKeyHash = composerImpl.P
                val rowLocalMap: k0_2 = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composer, buttonRowModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, rowModifier, setModifier)
                // X(-1683453433) and the p(false) after the dismiss block pair up like the title
                // group, keeping the row's group structure identical whether or not the dismiss
                // button appears.
                composerImpl.X(-1683453433)
                val dismissLength = dismissLabel.length
                val rowScope: U_2 = U_2.a
                // The dismiss button and its 8-wide spacer are drawn only for a non-empty
                // dismissLabel. The confirm button is always drawn, even with an empty
                // confirmLabel.
                if (dismissLength > 0) {
                    // Each button takes its modifier from U_2.b on rowScope and 48f, built the
                    // same way for both. Only the callback and the label differ between the two
                    // buttons.
                    val dismissModifier = V_2.d(U_2.b(rowScope, modifier), 48f)
                    val dismissPadding: N_2 = androidx.compose.material3.d_2.a
                    // Each label is wrapped in ButtonLabelLambda: dismissLabel with the value 1
                    // here, and confirmLabel with the value 2 below. Each wrapper is passed
                    // through g_2.d with its own key.
                    androidx.compose.material3.f_2.f(
                        onDismiss, dismissModifier, false, null,
                        androidx.compose.material3.d_2.b(androidx.compose.ui.graphics.q_2.h, 0L, 0L, 0L, composer, 14),
                        null, null, null, null,
                        androidx.compose.runtime.internal.g_2.d(-500797352, ButtonLabelLambda(dismissLabel, 1), composer),
                        composer,
                        805306368, 492
                    )
                    // The 8-wide spacer sits after the dismiss button and before the confirm
                    // button, so with no dismiss button the confirm button starts at the row's
                    // leading edge.
                    androidx.compose.foundation.layout.b_2.e(composer, V_2.m(modifier, 8f))
                }
                composerImpl.p(false)
                val confirmModifier = V_2.d(U_2.b(rowScope, modifier), 48f)
                val confirmPadding: N_2 = androidx.compose.material3.d_2.a
                androidx.compose.material3.f_2.f(
                    onConfirm, confirmModifier, false, null,
                    androidx.compose.material3.d_2.b(androidx.compose.ui.graphics.q_2.h, 0L, 0L, 0L, composer, 14),
                    null, null, null, null,
                    androidx.compose.runtime.internal.g_2.d(1337261245, ButtonLabelLambda(confirmLabel, 2), composer),
                    composer, 805306368,
                    492
                )
                // There is one call for the button row and one for the outer column opened above,
                // so the count must match the two b0() calls.
                composerImpl.p(true)
                composerImpl.p(true)
                // Returning right after the two closes keeps the node count balanced. Any child
                // added after them would land outside the card's column.
                return unit
            }

            // The decoration box draws no layout of its own. It hands every stored field and the
            // inner text field from p1 to VerificationCodeDecoration.
            1 -> {
                val innerTextField = p1 as xa.n_2<*, *, *>
                val composer = p2 as androidx.compose.runtime.j
                var changedFlags = (p3 as Number).toInt()
                // When neither bit of 6 is set, the flags get 4 if i(innerTextField) reports a
                // change and 2 otherwise. The check below (mask 0x13 equal to 18) then requires
                // 0x10 and 0x02 set and 0x01 clear.
                if ((changedFlags and 6) == 0) {
                    // Worked case: incoming flags 16 with i() returning false become 18, and 18
                    // and 0x13 = 18 lets B() decide on a skip. With i() returning true they become
                    // 20, and 20 and 0x13 = 16, so the decoration is always redrawn.
                    changedFlags = changedFlags or (if ((composer as n_2).i(innerTextField)) 4 else 2)
                }
                if ((changedFlags and 0x13) == 18) {
                    val skipComposer = composer as n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                // Unlike branch 2, this branch reads the text field value from state and the mode
                // from extra, matching the decoration constructor's layout.
                VerificationCodeComposablesKt.VerificationCodeDecoration(
                    content as String, label as String,
                    state as x_2, target as String, extra as VerificationCodeMode,
                    onPrimary as xa.a_2<*>, onSecondary as xa.a_2<*>, innerTextField, composer,
                    (changedFlags shl 21) and 0x1c00000
                )
                return unit
            }

            // The verify email body is an outer column sized to the screen, holding an inner
            // padded column with heading, spacer, code input, spacer and help link, in that order.
            2 -> {
                val innerPadding = p1 as M_2
                val composer = p2 as androidx.compose.runtime.j
                val changedFlags = (p3 as Number).toInt()
                // This is the same flag completion as branch 1, but it is tested with
                // g(innerPadding) instead of i(). Flags 16 with g() false become 18 and may be
                // skipped, while 16 with g() true become 20 and always draw.
                val dirtyFlags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as n_2).g(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirtyFlags and 0x13) == 18) {
                    val skipComposer = composer as n_2
                    if (skipComposer.B()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val fillMaxSize: FillElement = V_2.c
                val localColors: O0_2 = ThemeLocals.LocalColors
                val composerImpl = composer as n_2
                // The background is applied to fillMaxSize before innerPadding, so the background
                // color also fills the area covered by the padding, and the content starts inside
                // it.
                val screenModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.g_2.f(
                        fillMaxSize,
                        (composerImpl.k(localColors) as AppColors).background(),
                        rectangleShape
                    ),
                    innerPadding
                )
                val direction = target as Direction
                val errorType = state as VerifyEmailState.ErrorType
                val displayText = content as String
                val fieldValue = extra as x_2
                val focusRequester = onPrimary as androidx.compose.ui.focus.m_2
                val onEvent = onSecondary as xa.k<*, *>
                val email = label as String
                // Both columns share this arrangement and start alignment. Only the help link
                // overrides the alignment, later, with its own end alignment.
                val verticalArrangement: androidx.compose.foundation.layout.c_2 = androidx.compose.foundation.layout.h_2.c
                val startAlignment: androidx.compose.ui.j = androidx.compose.ui.d_2.m
                // Outer column
                val outerPolicy: r_2 = q_2.a(verticalArrangement, startAlignment, composer, 0)
                // The outer column follows the same node sequence as the dialog card: capture hash
                // and local map, b0(), build or l0(), then the four setters.
                val outerKeyHash = composerImpl.P
                val outerLocalMap: k0_2 = composerImpl.m()
                val outerModifier = androidx.compose.ui.a_2.c(composer, screenModifier)
                val nodeConstructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(composer, outerLocalMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.L() != outerKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(composer, outerModifier, setModifier)
                // The same 24 is the inner column padding and the height of the spacer under the
                // heading.
                val padding = 24f
                // paddedModifier starts from the bare modifier, not screenModifier, so the 24
                // padding belongs to the inner column alone and sits inside the outer column's
                // background and innerPadding.
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier, padding)
                // Inner padded column
                val innerPolicy: r_2 = q_2.a(verticalArrangement, startAlignment, composer, 0)
                val innerKeyHash = composerImpl.P
                val innerLocalMap: k0_2 = composerImpl.m()
                val innerModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composer, innerPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, innerLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != innerKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, innerModifier, setModifier)
                // The Direction ordinal chooses the heading: 0 gives an empty string, 1 reads
                // resource 2131952354 and 2 reads 2131952355.
                val directionOrdinal = direction.ordinal
                var errorText = ""
                val heading: String
                // Ordinal 0 shows an empty heading, ordinals 1 and 2 load different strings, and
                // any other ordinal throws.
                if (directionOrdinal != 0) {
                    if (directionOrdinal != 1) {
                        if (directionOrdinal != 2) {
                            throw ComposerHelpers.noWhenBranch(1468525061, composerImpl, false)
                        }
                        // Each lookup is wrapped in startReplaceGroup and endReplaceGroup with its
                        // own key, and reads the string through the context from LocalContext.
                        heading = composerImpl.run { startReplaceGroup(1468531487); val text = composer.consume(LocalContext).resources.getString(2131952355); endReplaceGroup(); text }
                    } else {
                        heading = composerImpl.run { startReplaceGroup(1468528414); val text = composer.consume(LocalContext).resources.getString(2131952354); endReplaceGroup(); text }
                    }
                } else {
                    // Even with no string to load, ordinal 0 opens and closes a group with X and
                    // p(false), so that every direction leaves a group in this position.
                    composerImpl.X(-1720308309)
                    composerImpl.p(false)
                    heading = ""
                }
                val headingComposer = composer as n_2
                val headingColor = (headingComposer.k(localColors) as AppColors).textPrimary()
                val localTypography: O0_2 = ThemeLocals.LocalTypography
                // The heading Text is emitted on every pass, even when the heading is empty for
                // ordinal 0, so the 24 spacer below always follows a Text node.
                p0_2.b(
                    heading, null, headingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (headingComposer.k(localTypography) as AppTypography).headline, composer, 0, 0, 65530
                )
                androidx.compose.foundation.layout.b_2.e(composer, V_2.d(modifier, padding))
                // The mode uses the ErrorType ordinal, and the errorText mapping below reads the
                // same ordinal again. Ordinals 2 to 4 share one mode but each gets its own error
                // string.
                val errorOrdinal = errorType.ordinal
                val mode: VerificationCodeMode
                // Ordinal 0 maps to Editing and 1 to Timeout, while 2, 3 and 4 all map to Error. A
                // new ErrorType entry throws until it is added here.
                if (errorOrdinal != 0) {
                    if (errorOrdinal != 1) {
                        if (errorOrdinal != 2 && errorOrdinal != 3 && errorOrdinal != 4) {
                            throw NoWhenBranchMatchedException()
                        }
                        mode = VerificationCodeMode.Error
                    } else {
                        mode = VerificationCodeMode.Timeout
                    }
                } else {
                    mode = VerificationCodeMode.Editing
                }
                // Worked case: with FINISH_TIMER, resend is disabled and the helper text is
                // resource 2131952359. With any type other than FINISH_TIMER or TIME_OUT, resend
                // is enabled and the helper text is 2131952365.
                val finishTimer = VerifyEmailState.ErrorType.FINISH_TIMER
                // Resend stays enabled for every error type except FINISH_TIMER and TIME_OUT.
                val resendEnabled = errorType != finishTimer && errorType != VerifyEmailState.ErrorType.TIME_OUT
                val placeholder = coil3.network.g_2.L(2131952366, composer)
                // FINISH_TIMER uses resource 2131952359 as helper text, the same id errorText uses
                // for ordinal 3.
                val helperText = if (errorType == finishTimer) {
                    composerImpl.run { startReplaceGroup(-1719059565); val text = composer.consume(LocalContext).resources.getString(2131952359); endReplaceGroup(); text }
                } else {
                    composerImpl.run { startReplaceGroup(-1718962411); val text = composer.consume(LocalContext).resources.getString(2131952365); endReplaceGroup(); text }
                }
                // errorText starts as the empty string, so the VerificationCodeInput call receives
                // an empty error text for ordinal 0 and a resource string for ordinals 1 to 4.
                val errorTextOrdinal = errorType.ordinal
                // Ordinal 0 leaves errorText as the empty string, and ordinals above 4 throw.
                if (errorTextOrdinal != 0) {
                    if (errorTextOrdinal != 1) {
                        if (errorTextOrdinal != 2) {
                            if (errorTextOrdinal != 3) {
                                if (errorTextOrdinal != 4) {
                                    throw ComposerHelpers.noWhenBranch(1468575891, composerImpl, false)
                                }
                                errorText = composerImpl.run { startReplaceGroup(1468590687); val text = composer.consume(LocalContext).resources.getString(2131952360); endReplaceGroup(); text }
                            } else {
                                errorText = composerImpl.run { startReplaceGroup(1468587103); val text = composer.consume(LocalContext).resources.getString(2131952359); endReplaceGroup(); text }
                            }
                        } else {
                            errorText = composerImpl.run { startReplaceGroup(1468583647); val text = composer.consume(LocalContext).resources.getString(2131952358); endReplaceGroup(); text }
                        }
                    } else {
                        errorText = composerImpl.run { startReplaceGroup(1468580127); val text = composer.consume(LocalContext).resources.getString(2131952357); endReplaceGroup(); text }
                    }
                } else {
                    // Ordinal 0 reads no string but still opens and closes a group here, matching
                    // the replace groups the other ordinals create.
                    composerImpl.X(-1718727061)
                    composerImpl.p(false)
                }
                // X(1468595760) opens a group around the three cached callbacks for the code
                // input, closed by the p(false) just before VerificationCodeInput is called.
                composerImpl.X(1468595760)
                // The submit callback is rebuilt only when onEvent, direction or email changed, or
                // when the stored slot still holds the empty marker. Otherwise the instance read
                // back from the composer is reused, so VerificationCodeInput sees the same lambda.
                val submitChanged = composerImpl.g(onEvent) or composerImpl.g(direction) or composerImpl.g(email)
                // Each L() call reads the next cached slot in call order. The submit, code-change
                // and resend pairs therefore have to keep this order on every pass, or a callback
                // would be read back from another callback's slot.
                var submitCallback: Any? = composerImpl.L()
                if (submitChanged || submitCallback === empty) {
                    submitCallback = VerifyEmailEventLambda(onEvent, direction, email, 0)
                    composerImpl.i0(submitCallback)
                }
                val onSubmit = submitCallback as xa.a_2<*>
                // Boolean `or` does not short-circuit, so every check here runs on every pass and
                // the reads stay in the same order. Turning these into `||` would skip later
                // checks after the first change.
                val codeChanged = ToStringHelper.restartGroupChanged(composerImpl, false, 1468600988, onEvent) or
                    composerImpl.g(direction) or composerImpl.g(email)
                var codeCallback: Any? = composerImpl.L()
                if (codeChanged || codeCallback === empty) {
                    // Like onSubmit, this callback captures onEvent, direction and email, so the
                    // change check covers all three. Its first check goes through
                    // restartGroupChanged with its own key rather than a plain g().
                    codeCallback = CallbackLambda(onEvent, direction, email, 8)
                    composerImpl.i0(codeCallback)
                }
                val onCodeChange = codeCallback as xa.k<*, *>
                // This callback is keyed on onEvent alone because NavigateAction captures neither
                // direction nor email.
                val resendChanged = ToStringHelper.restartGroupChanged(composerImpl, false, 1468606542, onEvent)
                var resendCallback: Any? = composerImpl.L()
                if (resendChanged || resendCallback === empty) {
                    resendCallback = NavigateAction(onEvent, 12)
                    composerImpl.i0(resendCallback)
                }
                val onResend = resendCallback as xa.a_2<*>
                composerImpl.p(false)
                // The code input gets mode, resend state, texts, field value, focus requester and
                // the three callbacks, with null for one argument and a fixed flags value instead
                // of the incoming flags.
                VerificationCodeComposablesKt.VerificationCodeInput(
                    mode, resendEnabled, displayText, placeholder, helperText, fieldValue,
                    errorText, focusRequester, onSubmit, onCodeChange, onResend, null, composer, 12582912
                )
                // The 16 spacer separates the code input from the help link. Together with the 24
                // under the heading, these are the only vertical gaps in the inner column.
                androidx.compose.foundation.layout.b_2.e(composer, V_2.d(modifier, 16f))
                val endAlignment: androidx.compose.ui.j = androidx.compose.ui.d_2.n
                // The help link sits at the end edge of the column, and its click handler is
                // attached before the padding.
                val alignElement = HorizontalAlignElement(endAlignment)
                // X(1468619035) and the p(false) below bracket only the help callback's cached
                // slot, separating it from the three callbacks cached for the input.
                composerImpl.X(1468619035)
                // Like onSubmit, the help callback captures onEvent, direction and email, so it is
                // keyed on all three.
                val helpChanged = composerImpl.g(onEvent) or composerImpl.g(direction) or composerImpl.g(email)
                var helpCallback: Any? = composerImpl.L()
                if (helpChanged || helpCallback === empty) {
                    helpCallback = VerifyEmailEventLambda(onEvent, direction, email, 1)
                    composerImpl.i0(helpCallback)
                }
                val onHelp = helpCallback as xa.a_2<*>
                composerImpl.p(false)
                // The modifier chain applies the end alignment first, then the click handler from
                // onHelp, then the 12 and 10 values.
                val helpModifier = androidx.compose.foundation.layout.b_2.u(
                    ModifierExtensions.clickable(alignElement, onHelp), 12f,
                    10f
                )
                // The help link text comes from resource 2131952368. It is drawn in the textLink
                // color with the caption style, both read through the same composer as the
                // heading.
                p0_2.b(
                    coil3.network.g_2.L(2131952368, composer), helpModifier,
                    (headingComposer.k(localColors) as AppColors).textLink(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    (headingComposer.k(localTypography) as AppTypography).caption, composer, 0, 0, 65528
                )
                // The first p(true) closes the inner padded column and the second closes the outer
                // column, matching the two b0() calls made above.
                composerImpl.p(true)
                composerImpl.p(true)
                return unit
            }

            else -> {
                // This branch reads neither p1 nor p3 and has no skip check, so it runs on every
                // pass.
                val composer = p2 as androidx.compose.runtime.j
                // Here onPrimary holds onClose, state the focus requester and extra the keyboard
                // controller, following the mention constructor's layout.
                val onClose = onPrimary as xa.a_2<*>
                val keyboardController = extra as M0_2
                val focusRequester = state as androidx.compose.ui.focus.m_2
                val replyTarget = content as Triple<*, *, *>
                val buttonState = label as MessageButtonState
                val composerImpl = composer as n_2
                // X(889918658) opens the group for the first four cached callbacks. The tertiary
                // and close callbacks each get their own X and p(false) pair below.
                composerImpl.X(889918658)
                val onMentionEvent = target as xa.k<*, *>
                // The primary and secondary callbacks both wrap onMentionEvent in ActionLambda,
                // with the values 11 and 12. The first is checked with g(), the second with
                // restartGroupChanged under its own key.
                val primaryChanged = composerImpl.g(onMentionEvent)
                var primaryCallback: Any? = composerImpl.L()
                if (primaryChanged || primaryCallback === empty) {
                    primaryCallback = ActionLambda(onMentionEvent, 11)
                    composerImpl.i0(primaryCallback)
                }
                val primaryAction = primaryCallback as xa.a_2<*>
                val secondaryChanged = ToStringHelper.restartGroupChanged(composerImpl, false, 889920870, onMentionEvent)
                var secondaryCallback: Any? = composerImpl.L()
                if (secondaryChanged || secondaryCallback === empty) {
                    secondaryCallback = ActionLambda(onMentionEvent, 12)
                    composerImpl.i0(secondaryCallback)
                }
                val secondaryAction = secondaryCallback as xa.a_2<*>
                // The focus callback also captures focusRequester and keyboardController, so a
                // change to either rebuilds it.
                val focusChanged = ToStringHelper.restartGroupChanged(composerImpl, false, 889923452, onMentionEvent) or
                    composerImpl.g(focusRequester) or composerImpl.g(keyboardController)
                var focusCallback: Any? = composerImpl.L()
                if (focusChanged || focusCallback === empty) {
                    // The focus callback is built from onMentionEvent, focusRequester and
                    // keyboardController with the value 10, matching the three inputs its change
                    // check covers.
                    focusCallback = androidx.room.d_2(onMentionEvent, focusRequester, keyboardController, 10)
                    composerImpl.i0(focusCallback)
                }
                val focusAction = focusCallback as xa.a_2<*>
                val textChanged = ToStringHelper.restartGroupChanged(composerImpl, false, 889931976, onMentionEvent)
                var textCallback: Any? = composerImpl.L()
                if (textChanged || textCallback === empty) {
                    // The text callback is the only one cast to the four-type-parameter function
                    // type, because MentionMessageSendView takes it where the other slots take
                    // callbacks with fewer parameters.
                    textCallback = TextInputDispatcher(onMentionEvent, 5)
                    composerImpl.i0(textCallback)
                }
                val textAction = textCallback as xa.o_2<*, *, *, *>
                composerImpl.p(false)
                val inputState = onSecondary as InputState
                composerImpl.X(889929451)
                val tertiaryChanged = composerImpl.g(onMentionEvent)
                var tertiaryCallback: Any? = composerImpl.L()
                if (tertiaryChanged || tertiaryCallback === empty) {
                    // The tertiary callback is an ActionLambda with the value 13, keyed on
                    // onMentionEvent alone, and has its own group opened by X(889929451).
                    tertiaryCallback = ActionLambda(onMentionEvent, 13)
                    composerImpl.i0(tertiaryCallback)
                }
                val tertiaryAction = tertiaryCallback as xa.a_2<*>
                composerImpl.p(false)
                composerImpl.X(889937514)
                // closeAction is keyed on both onClose and onMentionEvent because SequencedAction
                // holds both.
                val closeChanged = composerImpl.g(onClose) or composerImpl.g(onMentionEvent)
                var closeCallback: Any? = composerImpl.L()
                if (closeChanged || closeCallback === empty) {
                    closeCallback = SequencedAction(onClose, onMentionEvent, 2)
                    composerImpl.i0(closeCallback)
                }
                val closeAction = closeCallback as xa.a_2<*>
                composerImpl.p(false)
                // The view receives composerImpl with 0 as its flags, whatever flags invoke
                // received, and null for the argument between the text callback and
                // focusRequester.
                MentionMessageSendViewKt.MentionMessageSendView(
                    replyTarget, buttonState, primaryAction, secondaryAction, focusAction, textAction, null,
                    focusRequester, inputState, tertiaryAction, closeAction, composerImpl, 0
                )
                return unit
            }
        }
    }

    /**
     * Builds the dialog card variant. annotatedMessage may be null, and then message is the text
     * that gets drawn.
     */
    constructor(
        title: String,
        annotatedMessage: androidx.compose.ui.text.g_2?,
        message: String,
        dismissLabel: String,
        onDismiss: xa.a_2<*>,
        onConfirm: xa.a_2<*>,
        confirmLabel: String
    ) {
        // These assignments must mirror the casts in branch 0. The dismiss label goes in target
        // and the confirm label in state.
        variant = 0
        content = title
        extra = annotatedMessage
        label = message
        // An empty string here yields a card with the confirm button alone.
        target = dismissLabel
        onPrimary = onDismiss
        onSecondary = onConfirm
        state = confirmLabel
    }

    /**
     * Builds the decoration box variant, and invoke must then receive the inner text field as p1
     * for the cast in branch 1.
     */
    constructor(
        value: String,
        placeholder: String,
        fieldValue: x_2,
        supportingText: String,
        mode: VerificationCodeMode,
        onPrimaryAction: xa.a_2<*>,
        onSecondaryAction: xa.a_2<*>
    ) {
        // Here state holds the text field value and extra the mode. Branch 2 uses extra for its
        // field value, so the slots differ between variants.
        variant = 1
        // The value, placeholder and supporting text are stored in content, label and target, and
        // branch 1 casts all three to String.
        content = value
        label = placeholder
        state = fieldValue
        target = supportingText
        extra = mode
        onPrimary = onPrimaryAction
        onSecondary = onSecondaryAction
    }

    /**
     * Builds the mention input variant. The else branch also runs for this object because variant
     * 3 has no branch of its own.
     */
    constructor(
        replyTarget: Triple<*, *, *>,
        buttonState: MessageButtonState,
        onMentionEvent: xa.k<*, *>,
        focusRequester: androidx.compose.ui.focus.m_2,
        keyboardController: M0_2,
        inputState: InputState,
        onClose: xa.a_2<*>
    ) {
        // Here onSecondary holds the InputState rather than a callback, and onPrimary holds
        // onClose.
        variant = 3
        // The reply target is stored as a Triple of any element types and reaches
        // MentionMessageSendView unchanged.
        content = replyTarget
        label = buttonState
        // onMentionEvent is captured by every cached callback in the mention branch, so a new
        // instance here rebuilds all six of them.
        target = onMentionEvent
        state = focusRequester
        extra = keyboardController
        onSecondary = inputState
        onPrimary = onClose
    }
}
