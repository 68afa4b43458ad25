/*
 * Builds the message-input decoration by direct composer calls: a row node, then a weighted box
 * holding the optional placeholder and the given inner text field, then optional emoticon and send
 * boxes. Those boxes are driven by the MessageButtonState fields showEmoticon, emoticonEnabled,
 * showSend and sendEnabled. Click handlers are not rebuilt on every pass. Each one is read back
 * with L() and replaced through i0() only when its inputs report a change or the stored value is
 * empty. sendButtonState reaches the code only through the long-click handler.
 */
package com.mimeza.fromm.feature.chat.component

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.j
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.focus.g_2
import androidx.compose.ui.text.Q_2
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals

/**
 * Decoration box of the message input: rounded background, placeholder,
 * the inner text field and the optional emoticon and send buttons.
 */
class SearchFieldDecorator(
    @JvmField val state: MessageButtonState,
    @JvmField val focusManager: g_2,
    @JvmField val onEmojiClick: () -> Unit,
    @JvmField val onSendClick: () -> Unit,
    @JvmField val onSendLongClick: () -> Unit,
    @JvmField val text: String,
    @JvmField val placeholder: String,
    @JvmField val sendButtonState: Z_2,
) : (((j, Int) -> Unit), j, Int) -> Unit {

    override fun invoke(innerTextField: (j, Int) -> Unit, composer: j, changed: Int) {
        // contentAlignment centres each icon in its box, and buttonAlignment is passed to
        // rowScope.a for both button boxes.
        val contentAlignment = androidx.compose.ui.d_2.e
        val buttonAlignment = androidx.compose.ui.d_2.l
        val composerImpl = composer as n_2
        // When bits 2 and 4 of changed are clear, dirty gains 4 if i(innerTextField) is true and 2
        // otherwise. For example, changed 0 gives 4 or 2, and changed 6 is kept as 6.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.i(innerTextField)) 4 else 2) else changed
        // Only a dirty that masks to 18 under 0x13 can take the R() path. Changed 16 with i false
        // gives 18 and is checked with B(); with i true it gives 20, which masks to 16 and builds.
        if ((dirty and 0x13) == 18 && composerImpl.B()) {
            composerImpl.R()
        } else {
            val fillMaxWidth: FillElement = V_2.a
            val colorsLocal: O0_2 = ThemeLocals.LocalColors
            val background = androidx.compose.foundation.g_2.f(
                fillMaxWidth,
                (composerImpl.k(colorsLocal) as AppColors).textFieldBackground(),
                z.e_2.a(28)
            )
            val buttonPadding = 8f
            // 16 and buttonPadding (8) are the only non-zero values; buttonPadding is reused as
            // the field box's vertical value below.
            val rowModifier = androidx.compose.foundation.layout.b_2.x(background, 16f, 0.0f, buttonPadding, 0.0f, 10)
            val rowVerticalAlignment = androidx.compose.ui.d_2.k
            val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.a, rowVerticalAlignment, composer, 48)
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

            // Text field area, weighted to take the remaining row width
            val rowScope = U_2.a
            val emptyModifier = androidx.compose.ui.p_2.b
            val fieldModifier = androidx.compose.foundation.layout.b_2.v(U_2.b(rowScope, emptyModifier), 0.0f, buttonPadding, 1)
            val fieldPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.d, false)
            val fieldHash = composerImpl.P
            val fieldLocals: k0_2 = composerImpl.m()
            val materializedField = androidx.compose.ui.a_2.c(composer, fieldModifier)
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
            // This X and the p(false) before innerTextField bracket the placeholder whether or not
            // text is empty.
            composerImpl.X(1180369273)
            if (text.length == 0) {
                val typographyLocal: O0_2 = ThemeLocals.LocalTypography
                val hintStyle: Q_2 = (composerImpl.k(typographyLocal) as AppTypography).messageHint
                val hintColor = (composerImpl.k(colorsLocal) as AppColors).hintText()
                p0_2.b(placeholder, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, hintStyle, composer, 0, 3120,
                    55290)
            }
            composerImpl.p(false)
            // dirty and 0xe forwards bits 2, 4 and 8: dirty 20 passes 4 and dirty 18 passes 2.
            innerTextField.invoke(composer, dirty and 0xe)
            composerImpl.p(true)

            // Opened before showEmoticon is tested and closed by the p(false) after the if, so
            // this bracket is present even when the emoticon is hidden.
            composerImpl.X(1523963810)
            val buttonState = state
            val showEmoticon = buttonState.showEmoticon
            // Each cached handler below is rebuilt when the value read from L() is this same
            // object.
            val empty = androidx.compose.runtime.i_2.a
            if (showEmoticon) {
                // rowScope is the fixed U_2.a value and also aligns the send box. Here the order
                // is padding 4, then size 40, then alignment, while the send box applies size
                // after alignment.
                val emoticonBox = rowScope.a(
                    V_2.j(androidx.compose.foundation.layout.b_2.v(emptyModifier, 0.0f, 4f, 1), 40f),
                    buttonAlignment
                )
                composerImpl.X(1523972873)
                val manager = focusManager
                val emojiClick = onEmojiClick
                // or is an infix call rather than ||, so both i(manager) and g(emojiClick) run on
                // every pass.
                val emojiChanged = composerImpl.i(manager) or composerImpl.g(emojiClick)
                var emojiHandler = composerImpl.L()
                // A new handler from Ab.p_2(15, ...) is stored through i0() only when an input
                // changed or the slot held empty. Otherwise the object read from L() is reused, so
                // the handler keeps its identity across passes.
                if (emojiChanged || emojiHandler === empty) {
                    emojiHandler = Ab.p_2(15, manager, emojiClick)
                    composerImpl.i0(emojiHandler)
                }
                val emojiAction = emojiHandler as () -> Unit
                composerImpl.p(false)
                val clickableEmoticon = s.a_2.y(emoticonBox, emojiAction)
                val emoticonPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
                val emoticonHash = composerImpl.P
                val emoticonLocals: k0_2 = composerImpl.m()
                val materializedEmoticon = androidx.compose.ui.a_2.c(composer, clickableEmoticon)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composer, emoticonPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, emoticonLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != emoticonHash) {
                    A5.f_2.x(emoticonHash, composerImpl, emoticonHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materializedEmoticon, setModifier)
                val iconSize = V_2.j(emptyModifier, 24f)
                val iconModifier = androidx.compose.foundation.layout.o_2.a.a(iconSize, contentAlignment)
                val emoticonPainter = a5.m_2.v(2131231166, 0, composer)
                val emoticonTint: Long
                // emoticonEnabled picks only the tint. Each choice opens its own X key, and the
                // single p(false) after the if closes whichever one ran.
                if (buttonState.emoticonEnabled) {
                    composerImpl.X(1180409846)
                    emoticonTint = (composerImpl.k(colorsLocal) as AppColors).emoticonActive()
                } else {
                    composerImpl.X(1180411415)
                    emoticonTint = (composerImpl.k(colorsLocal) as AppColors).emoticonInactive()
                }
                composerImpl.p(false)
                x_2.a(emoticonPainter, "emoticon", iconModifier, emoticonTint, composer, 48, 0)
                composerImpl.p(true)
            }
            // Closes the X from before the emoticon test; the next X wraps the send button in the
            // same way.
            composerImpl.p(false)

            composerImpl.X(1523997626)
            if (buttonState.showSend) {
                val sendBox = V_2.j(
                    rowScope.a(androidx.compose.foundation.layout.b_2.v(emptyModifier, 0.0f, 4f, 1), buttonAlignment),
                    40f
                )
                composerImpl.X(1524007335)
                val sendClick = onSendClick
                // The send handlers check buttonState with g(), while the emoticon handler checks
                // focusManager with i().
                val clickChanged = composerImpl.g(buttonState) or composerImpl.g(sendClick)
                var clickHandler = composerImpl.L()
                if (clickChanged || clickHandler === empty) {
                    // Ab.p_2 receives 16 here and 15 for the emoticon, each time with the two
                    // values checked just above.
                    clickHandler = Ab.p_2(16, buttonState, sendClick)
                    composerImpl.i0(clickHandler)
                }
                val clickAction = clickHandler as () -> Unit
                composerImpl.p(false)
                composerImpl.X(1524014344)
                val sendLongClick = onSendLongClick
                val longClickChanged = composerImpl.g(buttonState) or composerImpl.g(sendLongClick)
                var longClickHandler = composerImpl.L()
                if (longClickChanged || longClickHandler === empty) {
                    // This is the only read of sendButtonState. It goes to the long-click handler
                    // with buttonState and sendLongClick, but it is not part of the change check
                    // above, so a new sendButtonState alone does not rebuild the handler.
                    longClickHandler = androidx.room.d_2(buttonState, sendLongClick, sendButtonState, 1)
                    composerImpl.i0(longClickHandler)
                }
                val longClickAction = longClickHandler as () -> Unit
                composerImpl.p(false)
                // Both cached handlers go to s.a_2.z together with the send box.
                val clickableSend = s.a_2.z(sendBox, clickAction, longClickAction)
                val sendPolicy = androidx.compose.foundation.layout.l_2.d(contentAlignment, false)
                val sendHash = composerImpl.P
                val sendLocals: k0_2 = composerImpl.m()
                val materializedSend = androidx.compose.ui.a_2.c(composer, clickableSend)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.A(composer, sendPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.A(composer, sendLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != sendHash) {
                    A5.f_2.x(sendHash, composerImpl, sendHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.A(composer, materializedSend, setModifier)
                val sendIconSize = V_2.j(emptyModifier, 24f)
                val sendPainter = a5.m_2.v(2131231210, 0, composer)
                val sendTint: Long
                // sendEnabled only chooses between sendActive() and secondaryContent(); the click
                // handlers receive buttonState itself, not this flag.
                if (buttonState.sendEnabled) {
                    composerImpl.X(1180455303)
                    sendTint = (composerImpl.k(colorsLocal) as AppColors).sendActive()
                } else {
                    composerImpl.X(1180456387)
                    sendTint = (composerImpl.k(colorsLocal) as AppColors).secondaryContent()
                }
                composerImpl.p(false)
                x_2.a(sendPainter, "send_message", sendIconSize, sendTint, composer, 432, 0)
                composerImpl.p(true)
            }
            // p(false) closes the send bracket opened before showSend was tested, and p(true) then
            // matches the row's b0().
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }
}
