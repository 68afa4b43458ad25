/*
 * Routes one three-argument lambda body by kind, with onClick as the only callback every branch
 * can pass on. Kind 0 turns a Modifier into one carrying a stored ChatMessageState, an interaction
 * source and a BaseViewModel action, and returns it. The other kinds cast their first argument to
 * a row, column or lazy-item scope. Unless the skip check sends them to R, they emit an
 * IconLabelButton, an IconTitleHeader, a ComposeUiHelpers item, or a node holding a title, a
 * highlighted message and an action, or a node holding a logout label. All kinds except 0 return
 * Unit.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import palette.AppColors
import app.chat.ui3.ChatComposables
import app.helpers.ComposeUiHelpers
import app.holder.AudioEncoder
import app.typography.AppTypography
import app.typography.ThemeLocals
import app.util.HashUtil
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.chat.component.ChatComponentsKt
import com.mimeza.fromm.feature.live.component.LiveComponentsKt

// Kind 0 builds a clickable modifier; the other kinds render top bar actions, list items and sheet content
class ChatComposableLambda(
    val kind: Int,
    val onClick: () -> Unit
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument's type depends on kind: Modifier for 0, ColumnScope for 2 and 3,
     * LazyItemScope for 4, and RowScope for the rest. A mismatched argument fails its cast with
     * ClassCastException.
     */
    override fun invoke(rowScope: Any?, composerRef: Any?, intVal: Any?): Any? {
        val composer = composerRef as Composer
        // Kinds 1, 8, 9 and any value outside 0 to 12 emit the same back button with identical
        // arguments. Kinds 5 and 11 differ from them only by a color from LocalColors q() and a
        // final argument of 2 instead of 6.
        when (kind) {
            0 -> {
                val modifier = rowScope as Modifier
                (intVal as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.X(469003662)
                composerImpl.X(-28568464)
                var rememberedState = composerImpl.L()
                val empty = androidx.compose.runtime.i_2.a
                // As in the action bar's kind 0, a ChatMessageState is created and handed to i0
                // only when L yields empty; otherwise the stored one is cast and reused.
                if (rememberedState == empty) {
                    rememberedState = app.ui2.ChatMessageState()
                    composerImpl.i0(rememberedState)
                }
                val chatMessageState = rememberedState as app.ui2.ChatMessageState
                composerImpl.p(false)
                // When the value from rememberedValue equals empty, HashUtil.h(composerImpl)
                // supplies the interaction source instead.
                var rememberedSource = composerImpl.run { startReplaceGroup(-28564944); rememberedValue() }
                if (rememberedSource == empty) {
                    rememberedSource = HashUtil.h(composerImpl)
                }
                val mutableInteractionSource = rememberedSource as MutableInteractionSource
                composerImpl.p(false)
                composerImpl.X(-28563044)
                // `or` does not short-circuit, so i and g both run each pass; a new BaseViewModel
                // with third argument 0 is built when either returns true or nothing is stored.
                val changed = composerImpl.i(chatMessageState) or composerImpl.g(onClick)
                var rememberedClick = composerImpl.L()
                if (changed || rememberedClick == empty) {
                    rememberedClick = BaseViewModel(chatMessageState, onClick, 0)
                    composerImpl.i0(rememberedClick)
                }
                val clickAction = rememberedClick as () -> Unit
                composerImpl.p(false)
                // Unlike the action bar variant, only one action is passed, with null, false and
                // null between the interaction source and it. This modifier is the only value
                // returned that is not Unit.
                val modifier1 = androidx.compose.foundation.g_2.k(modifier, mutableInteractionSource, null, false, null, clickAction, 28)
                composerImpl.p(false)
                return modifier1
            }
            1 -> {
                val rowScope2 = rowScope as RowScope
                // Skip check: intVal 16 masks to 16, so R runs instead of the button when B() is
                // true; intVal 17 masks to 17 and 0 to 0, and both emit it. Every later kind
                // repeats this test.
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, 0L, "back", onClick, composer, 3072, 6)
                }
            }
            2 -> {
                val columnScope = rowScope as ColumnScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    // The header gets onClick and a modifier built from
                    // ChatComposables.createPointerModifier wrapped by b_2.z.
                    LiveComponentsKt.IconTitleHeader(0, composer, androidx.compose.foundation.layout.b_2.z(ChatComposables.createPointerModifier()), onClick)
                }
            }
            3 -> {
                val columnScope2 = rowScope as ColumnScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    // The measure policy, composition-local map and modifier value are gathered
                    // first. Each is then handed to b_2.A with its own node.g_2 key before any
                    // child content is emitted.
                    val modifierW = androidx.compose.foundation.layout.b_2.w(Modifier.Companion, 24f, 40f, 24f, 30f)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val identityHashCode = composerImpl.P
                    val currentCompositionLocalMap = composerImpl.m()
                    val outlineShapeMaxHeight = androidx.compose.ui.a_2.c(composerImpl, modifierW)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(androidx.compose.ui.node.g_2.b)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.A(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(composerImpl, currentCompositionLocalMap, androidx.compose.ui.node.g_2.e)
                    // Kotlin's != on objects calls equals, so the boxed identityHashCode is
                    // compared with L() by value. x runs when O is true or the values differ, and
                    // is skipped when they match.
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(identityHashCode)) {
                        HashUtil.x(identityHashCode, composerImpl, identityHashCode, androidx.compose.ui.node.g_2.i)
                    }
                    androidx.compose.runtime.b_2.A(composerImpl, outlineShapeMaxHeight, androidx.compose.ui.node.g_2.c)
                    
                    // Every visible string in this branch is resolved from a string resource
                    // through coil3.network.g_2.L with composerImpl.
                    val stringResource = coil3.network.g_2.L(R.string.multi_device_title, composerImpl)
                    val typographyLocal = ThemeLocals.LocalTypography
                    // The title takes its color from LocalColors z() and its style from
                    // LocalTypography f. The message below uses A() and l, and the highlight span
                    // uses j().
                    androidx.compose.material3.p0_2.b(stringResource, null, (composerImpl.k(ThemeLocals.LocalColors) as AppColors).z(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typographyLocal) as AppTypography).f, composerImpl, 0, 0, 65530)
                    androidx.compose.foundation.layout.b_2.e(composerImpl, androidx.compose.foundation.layout.V_2.d(Modifier.Companion, 24f))

                    composerImpl.X(-175760179)
                    val anon = AnnotatedString.Builder()
                    val string0 = coil3.network.g_2.L(R.string.multi_device_message_before_highlight, composerImpl)
                    val highlight = coil3.network.g_2.L(R.string.multi_device_message_highlight, composerImpl)
                    // The search is case-sensitive and finds the first occurrence only. Example:
                    // message "Sign in on another device now" with highlight "another device"
                    // gives index 11, splitting into "Sign in on ", characters 11 to 25, and "
                    // now". If the highlight is absent, indexOf returns -1 and substring(0, -1)
                    // throws StringIndexOutOfBoundsException. An empty highlight gives index 0 and
                    // puts the whole message after the span.
                    val indexOfSubstring = string0.indexOf(highlight, 0, false)
                    val startIndex = string0.substring(0, indexOfSubstring)
                    anon.c(startIndex)
                    val pushStyle = anon.g(SpanStyle((composerImpl.k(ThemeLocals.LocalColors) as AppColors).j(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                    // The finally makes e receive pushStyle after g even when the substring
                    // throws.
                    try {
                        val highlightPart = string0.substring(indexOfSubstring, highlight.length + indexOfSubstring)
                        anon.c(highlightPart)
                    } finally {
                        anon.e(pushStyle)
                    }
                    // The remainder starts right after the highlight, so the three appended pieces
                    // rebuild the full message in order.
                    val startIndex2 = string0.substring((highlight.length + indexOfSubstring))
                    anon.c(startIndex2)
                    val messageString = anon.h()
                    // The X before the builder and this p(false) enclose only the message-building
                    // steps.
                    composerImpl.p(false)
                    
                    androidx.compose.material3.p0_2.c(messageString, null, (composerImpl.k(ThemeLocals.LocalColors) as AppColors).A(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (composerImpl.k(typographyLocal) as AppTypography).l, composerImpl, 0, 0, 131066)
                    androidx.compose.foundation.layout.b_2.e(composerImpl, androidx.compose.foundation.layout.V_2.d(Modifier.Companion, 32f))
                    val highlightText = coil3.network.g_2.L(R.string.multi_device_highlight_text, composerImpl)
                    // Kind 3 passes onClick only through this call, together with the highlight
                    // text resource.
                    AudioEncoder.f(highlightText, null, 0L, 0L, null, 0L, true, 0f, null, onClick, composerImpl, 100663296, 0, 1790)
                    // Kinds 3 and 12 end with p(true) after their node setup, while kind 0 ends
                    // with p(false).
                    composerImpl.p(true)
                }
            }
            4 -> {
                val lazyItemScope = rowScope as LazyItemScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    // Kind 4 passes onClick to ComposeUiHelpers.e, then calls b_2.e with a 16f
                    // value built on V_2.a.
                    ComposeUiHelpers.e(0, composer, null, onClick)
                    androidx.compose.foundation.layout.b_2.e(composer, androidx.compose.foundation.layout.V_2.d(androidx.compose.foundation.layout.V_2.a, 16f))
                }
            }
            5 -> {
                val rowScope2 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, ((composer as ComposerImpl).k(ThemeLocals.LocalColors) as AppColors).q(), "back", onClick, composer, 3072, 2)
                }
            }
            6 -> {
                val rowScope3 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    // Kind 6 alone draws ic_close, kind 7 ic_live_chat_info and kind 10
                    // ic_refresh, all with color 0L and a final argument of 6.
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_close, false, 0L, "close", onClick, composer, 3072, 6)
                }
            }
            7 -> {
                val rowScope4 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_live_chat_info, false, 0L, "live_chat_info", onClick, composer, 3072, 6)
                }
            }
            8 -> {
                val rowScope5 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, 0L, "back", onClick, composer, 3072, 6)
                }
            }
            9 -> {
                val rowScope6 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, 0L, "back", onClick, composer, 3072, 6)
                }
            }
            10 -> {
                val rowScope7 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_refresh, false, 0L, "refresh", onClick, composer, 3072, 6)
                }
            }
            11 -> {
                val rowScope8 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, ((composer as ComposerImpl).k(ThemeLocals.LocalColors) as AppColors).q(), "back", onClick, composer, 3072, 2)
                }
            }
            12 -> {
                val rowScope9 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    // Kind 12 passes onClick only through ComposeUiHelpers.y, applied to a V_2.d
                    // modifier with 40f. b_2.v then adds 12f and 0f, and the result is the
                    // modifier gathered for the node below.
                    val modifierY = ComposeUiHelpers.y(androidx.compose.foundation.layout.V_2.d(Modifier.Companion, 40f), onClick)
                    val modifierV = androidx.compose.foundation.layout.b_2.v(modifierY, 12f, 0f, 2)
                    // This node takes l_2.d with d_2.e and false as its measure policy and follows
                    // the same setup order as kind 3.
                    val boxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.e, false)
                    val composerImpl = composer as ComposerImpl
                    val identityHashCode2 = composerImpl.P
                    val currentCompositionLocalMap2 = composerImpl.m()
                    val outlineShapeMaxHeight2 = androidx.compose.ui.a_2.c(composerImpl, modifierV)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.l(androidx.compose.ui.node.g_2.b)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.A(composerImpl, boxMeasurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(composerImpl, currentCompositionLocalMap2, androidx.compose.ui.node.g_2.e)
                    // This is the same value comparison as in kind 3: x runs only when O is true
                    // or L() differs from identityHashCode2.
                    if (composerImpl.O || composerImpl.L() != Integer.valueOf(identityHashCode2)) {
                        HashUtil.x(identityHashCode2, composerImpl, identityHashCode2, androidx.compose.ui.node.g_2.i)
                    }
                    androidx.compose.runtime.b_2.A(composerImpl, outlineShapeMaxHeight2, androidx.compose.ui.node.g_2.c)
                    
                    val logout = coil3.network.g_2.L(R.string.multi_device_logout, composerImpl)
                    val typographyLocal2 = ThemeLocals.LocalTypography
                    // The logout label takes color p() and style n from the same LocalColors and
                    // LocalTypography locals as kind 3.
                    androidx.compose.material3.p0_2.b(logout, null, (composerImpl.k(ThemeLocals.LocalColors) as AppColors).p(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typographyLocal2) as AppTypography).n, composerImpl, 0, 0, 65530)
                    composerImpl.p(true)
                }
            }
            else -> {
                val rowScope10 = rowScope as RowScope
                if (((intVal as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).B()) {
                    (composer as ComposerImpl).R()
                } else {
                    ChatComponentsKt.IconLabelButton(R.drawable.ic_back, false, 0L, "back", onClick, composer, 3072, 6)
                }
            }
        }
        // Every branch except kind 0 falls through to here, including the paths where R ran.
        return Unit
    }
}
