/*
 * Builds composable UI bodies from one Function3 class, where the constructor's kind chooses the
 * body and any kind outside 0 to 5 falls through to a goods price card. Kinds 0 and 2 show three
 * selectable ChatViewSize or VideoQualityOption options, kind 1 shows a checkbox row under notice
 * text, kinds 3 and 4 forward article data to AudioEncoder, and kind 5 shows a header image with
 * query parameters appended. Every body reads state.value and casts it to the type its kind
 * expects, so the state and the kind passed in must match. Click handlers are ChatViewStateUpdater
 * objects built from the same state with a per-option index, and they are cached through the
 * composer.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.e0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.p_2
import palette.AppColors
import app.compose.node.ComposeNodeHelpers
import app.compose.util.ComposeScreens
import app.holder.AudioEncoder
import app.text.ToStringHelper
import app.typography.AppTypography
import app.typography.ThemeLocals
import app.ui.support.ComposeHelpers
import app.ui3.SideSheetOffsets
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.feature.live.component.ChatViewSize
import com.mimeza.fromm.feature.live.component.CheckboxButton
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailState
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailState
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Composable content bodies sharing one class; [kind] selects which body runs.
 * Arguments are the receiver scope, the composer and the changed bit mask.
 */
class ComposeContentLambda(
    @JvmField val state: Z_2,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Runs the body chosen by kind and returns Unit. The receiver p1 is never read by any branch.
     * p2 must be an androidx.compose.runtime.j and p3 must be a Number, or the casts throw
     * ClassCastException before any UI is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.j
        // Only the low bits of the mask are tested below. A Long holding a value wider than Int
        // would be truncated by toInt.
        val bitmask = (p3 as Number).toInt()
        // Kinds 0 to 5 have explicit branches. Any other value, including negative ones, reaches
        // the else branch and needs a WxStoreGoodsDetailState in state.value.
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps the 1 and 16 bits. The result equals 16 only when 16 is
                // set and 1 is clear: a mask of 16 gives 16 and then consults c.B(), a mask of 17
                // gives 17, and a mask of 0 gives 0. In those last two cases the body always runs.
                // When the test passes and B() returns true, only R() is called and nothing is
                // emitted.
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        val modifier = V_2.a
                        // The title, the spacer and the divider are emitted before the column
                        // node, so they sit outside the padded column that holds the three
                        // options.
                        val title = coil3.network.g_2.L(2131951808, composer)
                        val typographyLocal = ThemeLocals.LocalTypography
                        val c = composer as n_2
                        // Kinds 0 and 2 read typography and colors through c.k with ThemeLocals
                        // keys and cast the results. Kinds 1 and 5+ use composer.consume with
                        // LocalAppTypography and LocalAppColors instead.
                        val titleStyle = (c.k(typographyLocal) as AppTypography).dialogTitle
                        val colorsLocal = ThemeLocals.LocalColors
                        p0_2.b(title, modifier, (c.k(colorsLocal) as AppColors).textPrimary, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)
                        // This 16f is used both for the spacer height and for the padding argument
                        // on the next modifier, so changing it moves both.
                        val dp = 16f
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, dp))
                        androidx.compose.material3.f_2.c(null, 0.0f, (c.k(colorsLocal) as AppColors).divider, composer, 0, 3)
                        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, dp, 12)
                        // The q_2.a result is stored later through the g_2.f setter. The a_2.c
                        // result built from paddedModifier is stored through the g_2.c setter.
                        val arrangement = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                        // Emit the column node
                        val compositeKeyHash = c.P
                        // The key hash from c.P and the locals from c.m() are captured before
                        // c.b0(). They are the values handed to the setters once the node has been
                        // begun.
                        val localMap = c.m()
                        val materialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                        val constructor = androidx.compose.ui.node.g_2.b
                        c.b0()
                        // c.O decides the path. When it is true, the node is created with the
                        // g_2.b constructor; otherwise c.l0() is called.
                        if (c.O) c.l(constructor) else c.l0()
                        androidx.compose.runtime.b_2.A(composer, arrangement, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                        // The hash setter runs when c.O is true or when c.L() no longer equals the
                        // captured hash. Otherwise it is skipped.
                        if (c.O || c.L() != compositeKeyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)

                        val mediumLabel = coil3.network.g_2.L(2131951778, composer)
                        // Because state.value is a single value compared against distinct
                        // ChatViewSize constants, at most one of the three options is marked
                        // selected.
                        val mediumSelected = state.value == ChatViewSize.MEDIUM
                        // Each option's c.X key is matched by a c.p(false) call after its handler
                        // lookup, so the handler lookups stay in balanced groups.
                        c.X(-1263336217)
                        var rememberedMedium = c.L()
                        val empty = androidx.compose.runtime.i_2.a
                        // A new ChatViewStateUpdater is built and passed to c.i0 only when c.L()
                        // returns the i_2.a sentinel. Otherwise the object returned by L() is
                        // reused as the handler.
                        if (rememberedMedium === empty) {
                            // Index 0 is paired with MEDIUM here. LARGE uses 1 and SMALL uses 2,
                            // so each option hands a different index to the updater that shares
                            // this state.
                            rememberedMedium = ChatViewStateUpdater(state, 0)
                            c.i0(rememberedMedium)
                        }
                        // The unchecked cast assumes that whatever c.L() returned is a () -> Unit.
                        // A differently typed value would fail when it is invoked.
                        val onMediumClick = rememberedMedium as () -> Unit
                        c.p(false)
                        // The third and fourth arguments are null here, with a trailing 12.
                        // Compare the HIGH option in kind 2, which supplies a fourth argument and
                        // passes 4.
                        ComposeHelpers.SelectableOption(mediumLabel, mediumSelected, null, null, onMediumClick, composer, 24576, 12)

                        val largeLabel = coil3.network.g_2.L(2131951777, composer)
                        val largeSelected = state.value == ChatViewSize.LARGE
                        c.X(-1263327962)
                        var rememberedLarge = c.L()
                        if (rememberedLarge === empty) {
                            rememberedLarge = ChatViewStateUpdater(state, 1)
                            c.i0(rememberedLarge)
                        }
                        val onLargeClick = rememberedLarge as () -> Unit
                        c.p(false)
                        ComposeHelpers.SelectableOption(largeLabel, largeSelected, null, null, onLargeClick, composer, 24576, 12)

                        val smallLabel = coil3.network.g_2.L(2131951779, composer)
                        val smallSelected = state.value == ChatViewSize.SMALL
                        c.X(-1263319738)
                        var rememberedSmall = c.L()
                        if (rememberedSmall === empty) {
                            rememberedSmall = ChatViewStateUpdater(state, 2)
                            c.i0(rememberedSmall)
                        }
                        val onSmallClick = rememberedSmall as () -> Unit
                        c.p(false)
                        ComposeHelpers.SelectableOption(smallLabel, smallSelected, null, null, onSmallClick, composer, 24576, 12)
                        // All three SelectableOption calls fall between c.b0() and this c.p(true).
                        // The divider that follows is emitted after it.
                        c.p(true)
                        androidx.compose.material3.f_2.c(null, 0.0f, (c.k(colorsLocal) as AppColors).divider, composer, 0, 3)
                    }
                }
                return Unit
            }

            1 -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        val modifier = V_2.a
                        val title = coil3.network.g_2.L(2131952632, composer)
                        // This branch consumes LocalAppTypography and LocalAppColors on each use,
                        // not once per body.
                        val titleStyle = composer.consume(LocalAppTypography).dialogTitle
                        p0_2.b(title, modifier, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)

                        val dp = 16f
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, dp))

                        val description = coil3.network.g_2.L(2131952630, composer)
                        val descriptionStyle = composer.consume(LocalAppTypography).body
                        p0_2.b(description, modifier, composer.consume(LocalAppColors).textSecondary, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65016)

                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, dp))
                        androidx.compose.material3.f_2.c(null, 0.0f, composer.consume(LocalAppColors).divider, composer, 0, 3)

                        // paddedModifier is used only for the notice text. The title and
                        // description use the bare modifier.
                        val paddedModifier = androidx.compose.foundation.layout.b_2.t(p_2.b, dp)
                        val notice = coil3.network.g_2.L(2131952631, composer)
                        val noticeStyle = composer.consume(LocalAppTypography).body
                        p0_2.b(notice, paddedModifier, composer.consume(LocalAppColors).textTertiary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noticeStyle, composer, 48, 0, 65528)

                        androidx.compose.material3.f_2.c(null, 0.0f, composer.consume(LocalAppColors).divider, composer, 0, 3)

                        // This 24f gap separates the notice and its divider from the checkbox row.
                        // The other gaps in this body reuse dp.
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, 24f))

                        val alignment = androidx.compose.ui.d_2.k
                        // The S_2.a row layout is stored through the same g_2.f setter that the
                        // columns in the other kinds use.
                        val arrangement = S_2.a(androidx.compose.foundation.layout.h_2.a, alignment, composer, 48)
                        // Emit the row node
                        val c = composer as n_2
                        val compositeKeyHash = c.P
                        val localMap = c.m()
                        val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                        val constructor = androidx.compose.ui.node.g_2.b
                        c.b0()
                        if (c.O) c.l(constructor) else c.l0()
                        androidx.compose.runtime.b_2.A(composer, arrangement, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                        if (c.O || c.L() != compositeKeyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)

                        // Kind 1 requires a non-null Boolean in state.value. Any other value makes
                        // this cast throw during composition.
                        val checked = state.value as Boolean
                        c.X(-1413900714)
                        var remembered = c.L()
                        if (remembered === androidx.compose.runtime.i_2.a) {
                            // Index 3 is used only by the checkbox handler, which sits alongside
                            // the size indices 0 to 2 and the quality indices 4 to 6.
                            remembered = ChatViewStateUpdater(state, 3)
                            c.i0(remembered)
                        }
                        val onCheckedChange = remembered as () -> Unit
                        c.p(false)
                        // The second argument is fixed at true, so this call never varies it with
                        // state. Only checked comes from state.value.
                        CheckboxButton(checked, true, onCheckedChange, composer, 432)
                        // This horizontal gap of 10f separates the checkbox from its label inside
                        // the row.
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.m(p_2.b, 10f))

                        val checkboxLabel = coil3.network.g_2.L(2131952628, composer)
                        val labelStyle = composer.consume(LocalAppTypography).body
                        p0_2.b(checkboxLabel, modifier, composer.consume(LocalAppColors).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528)

                        // The checkbox, the gap and the label are emitted between c.b0() and this
                        // c.p(true).
                        c.p(true)
                    }
                }
                return Unit
            }

            2 -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        val modifier = V_2.a
                        val title = coil3.network.g_2.L(2131952971, composer)
                        val typographyLocal = ThemeLocals.LocalTypography
                        val c = composer as n_2
                        val titleStyle = (c.k(typographyLocal) as AppTypography).dialogTitle
                        val colorsLocal = ThemeLocals.LocalColors
                        // The title uses the same dialogTitle style and textPrimary color as kind
                        // 0.
                        p0_2.b(title, modifier, (c.k(colorsLocal) as AppColors).textPrimary, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016)

                        val dp = 16f
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, dp))
                        androidx.compose.material3.f_2.c(null, 0.0f, (c.k(colorsLocal) as AppColors).divider, composer, 0, 3)

                        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifier, dp, 12)
                        val arrangement = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                        // Emit the column node
                        val compositeKeyHash = c.P
                        val localMap = c.m()
                        val materialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                        val constructor = androidx.compose.ui.node.g_2.b
                        c.b0()
                        if (c.O) c.l(constructor) else c.l0()
                        androidx.compose.runtime.b_2.A(composer, arrangement, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                        if (c.O || c.L() != compositeKeyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)

                        // The resolution suffix is passed to e0_2.h together with the string from
                        // g_2.L, and the result is the option label.
                        val highLabel = e0_2.h(coil3.network.g_2.L(2131952967, composer), " (1080p)")
                        val highDescription = coil3.network.g_2.L(2131952972, composer)
                        // Selection is found by equality with the VideoQualityOption constants. If
                        // state.value holds none of HIGH, DEFAULT or LOW, no option appears
                        // selected.
                        val highSelected = state.value == VideoQualityOption.HIGH
                        c.X(449240386)
                        var rememberedHigh = c.L()
                        val empty = androidx.compose.runtime.i_2.a
                        if (rememberedHigh === empty) {
                            // Indices 4, 5 and 6 map HIGH, DEFAULT and LOW to their handlers.
                            rememberedHigh = ChatViewStateUpdater(state, 4)
                            c.i0(rememberedHigh)
                        }
                        val onHighClick = rememberedHigh as () -> Unit
                        c.p(false)
                        // HIGH is the only option given a description as its fourth argument. The
                        // trailing value drops from 12 to 4 exactly in that case.
                        ComposeHelpers.SelectableOption(highLabel, highSelected, null, highDescription, onHighClick, composer, 24576, 4)

                        val defaultLabel = e0_2.h(coil3.network.g_2.L(2131952966, composer), " (720p)")
                        val defaultSelected = state.value == VideoQualityOption.DEFAULT
                        c.X(449250053)
                        var rememberedDefault = c.L()
                        if (rememberedDefault === empty) {
                            rememberedDefault = ChatViewStateUpdater(state, 5)
                            c.i0(rememberedDefault)
                        }
                        val onDefaultClick = rememberedDefault as () -> Unit
                        c.p(false)
                        // DEFAULT and LOW pass null for the description, matching the options in
                        // kind 0.
                        ComposeHelpers.SelectableOption(defaultLabel, defaultSelected, null, null, onDefaultClick, composer, 24576, 12)

                        val lowLabel = e0_2.h(coil3.network.g_2.L(2131952968, composer), " (540p)")
                        val lowSelected = state.value == VideoQualityOption.LOW
                        c.X(449259553)
                        var rememberedLow = c.L()
                        if (rememberedLow === empty) {
                            rememberedLow = ChatViewStateUpdater(state, 6)
                            c.i0(rememberedLow)
                        }
                        val onLowClick = rememberedLow as () -> Unit
                        c.p(false)
                        ComposeHelpers.SelectableOption(lowLabel, lowSelected, null, null, onLowClick, composer, 24576, 12)

                        // This closes the option column. The divider, spacer and
                        // NoResultsPlaceholder below are emitted after it, and they reuse
                        // colorsLocal and dp from above.
                        c.p(true)

                        androidx.compose.material3.f_2.c(null, 0.0f, (c.k(colorsLocal) as AppColors).divider, composer, 0, 3)

                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, dp))
                        // The placeholder is passed null and 0 and takes no input from state.
                        SideSheetOffsets.NoResultsPlaceholder(null, composer, 0)
                    }
                }
                return Unit
            }

            3 -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        // state.value is read and cast separately for each argument, so it must be
                        // an ArtiDetailState on both reads.
                        AudioEncoder.ArtiHeader(
                            (state.value as ArtiDetailState).iconUrl,
                            (state.value as ArtiDetailState).artiName,
                            composer,
                            0
                        )
                    }
                }
                return Unit
            }

            4 -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        // Only the product count is passed, not the list, together with a fixed 48
                        // and a horizontal-padding modifier of 16f built on p_2.b.
                        AudioEncoder.ProductGrid(
                            (state.value as ArtiDetailState).products.size,
                            48,
                            composer,
                            androidx.compose.foundation.layout.b_2.v(p_2.b, 16f, 0.0f, 2)
                        )
                    }
                }
                return Unit
            }

            5 -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        // The result of r_2.W over headerImages must be a String. A null or
                        // non-String result makes this cast throw.
                        val url = kotlin.collections.r_2.W((state.value as WxStoreGoodsDetailState).headerImages) as String
                        // Append the signed-URL query parameters to the image address
                        val uri = Uri.parse(url).buildUpon()
                            .appendQueryParameter("Policy", ComposeScreens.lastError)
                            .appendQueryParameter("Signature", ComposeScreens.lastMessage)
                            .appendQueryParameter("Key-Pair-Id", ComposeScreens.lastTag).build()
                        // The built Uri is the first argument, and a V_2.a-based modifier from
                        // b_2.g is the third.
                        coil3.compose.m_2.a(
                            uri, null, androidx.compose.foundation.layout.b_2.g(V_2.a), null,
                            androidx.compose.ui.layout.e_2.a, composer, 1573296, 1976
                        )
                    }
                }
                return Unit
            }

            else -> {
                if ((bitmask and 0x11) == 16 && (composer as n_2).B()) {
                    (composer as n_2).R()
                } else {
                    run {
                        // The surface background comes from g_2.f with w_2.a, and b_2.u is applied
                        // on top with 20f and 16.
                        val cardModifier = androidx.compose.foundation.layout.b_2.u(
                            androidx.compose.foundation.g_2.f(V_2.a, composer.consume(LocalAppColors).surface, w_2.a),
                            20f,
                            16
                        )
                        val columnArrangement = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                        val c = composer as n_2
                        // Emit the column node
                        val columnKeyHash = c.P
                        val columnLocalMap = c.m()
                        val columnModifier = androidx.compose.ui.a_2.c(composer, cardModifier)
                        // The constructor and the setters are kept in locals here, so the nested
                        // price row below reuses the same ones.
                        val constructor = androidx.compose.ui.node.g_2.b
                        c.b0()
                        if (c.O) c.l(constructor) else c.l0()
                        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                        androidx.compose.runtime.b_2.A(composer, columnArrangement, setMeasurePolicy)
                        val setLocalMap = androidx.compose.ui.node.g_2.e
                        androidx.compose.runtime.b_2.A(composer, columnLocalMap, setLocalMap)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
                        if (c.O || c.L() != columnKeyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(columnKeyHash, c, columnKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = androidx.compose.ui.node.g_2.c
                        androidx.compose.runtime.b_2.A(composer, columnModifier, setModifier)

                        // The card's text reads state.value as a WxStoreGoodsDetailState on each
                        // access. A different type throws at the first cast.
                        val artiName = (state.value as WxStoreGoodsDetailState).artiName
                        val artiNameStyle = composer.consume(LocalAppTypography).itemTitle
                        p0_2.b(artiName, null, composer.consume(LocalAppColors).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, artiNameStyle, composer, 0, 0, 65530)

                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, 4f))

                        val goodsName = (state.value as WxStoreGoodsDetailState).artiName
                        val goodsNameStyle = composer.consume(LocalAppTypography).itemSubtitle
                        p0_2.b(goodsName, null, composer.consume(LocalAppColors).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, goodsNameStyle, composer, 0, 0, 65530)

                        // This 12f gap separates the two text lines from the price row.
                        androidx.compose.foundation.layout.b_2.e(composer, V_2.d(p_2.b, 12f))

                        val alignment = androidx.compose.ui.d_2.k
                        val rowArrangement = S_2.a(androidx.compose.foundation.layout.h_2.a, alignment, composer, 48)
                        // Emit the price row node
                        val rowKeyHash = c.P
                        val rowLocalMap = c.m()
                        // The row gets the bare p_2.b modifier, so the card's padding and
                        // background come only from the enclosing column.
                        val rowModifier = androidx.compose.ui.a_2.c(composer, p_2.b)
                        c.b0()
                        if (c.O) c.l(constructor) else c.l0()
                        androidx.compose.runtime.b_2.A(composer, rowArrangement, setMeasurePolicy)
                        androidx.compose.runtime.b_2.A(composer, rowLocalMap, setLocalMap)
                        if (c.O || c.L() != rowKeyHash) {
                            ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, c, rowKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.A(composer, rowModifier, setModifier)

                        val price = (state.value as WxStoreGoodsDetailState).price
                        // This group key is opened before the null check and closed by c.p(false)
                        // after it, so the pair runs whether or not a price exists.
                        c.X(1056046985)
                        if (price != null) {
                            val doubleValue = price.toDouble()
                            // Whole amounts drop their decimals. For a price of 12.0, wholeValue
                            // is 12 and 12.0 equals 12.0, giving "12". For 12.5, wholeValue is 12
                            // and 12.0 differs from 12.5, so the amount is formatted as "12.50".
                            val wholeValue = doubleValue.toLong()
                            val priceString = ToStringHelper.concat(
                                "\u00a5",
                                if (doubleValue == wholeValue.toDouble()) wholeValue.toString()
                                else String.format("%.2f", doubleValue)
                            )
                            val priceStyle = composer.consume(LocalAppTypography).price
                            p0_2.b(priceString, null, composer.consume(LocalAppColors).price, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0, 65530)
                        }
                        c.p(false)

                        val originalPrice = (state.value as WxStoreGoodsDetailState).originalPrice
                        c.X(1056059604)
                        if (originalPrice != null) {
                            val doubleValue = originalPrice.toDouble()
                            c.X(1056061124)
                            // A null current price is treated as 0.0 below. Then any original
                            // price above zero is shown.
                            val currentPrice = (state.value as WxStoreGoodsDetailState).price
                            // Show the original price struck through only when it is above the current price
                            if (doubleValue > (currentPrice ?: 0.0)) {
                                val wholeValue = doubleValue.toLong()
                                val originalPriceString = ToStringHelper.concat(
                                    "\u00a5",
                                    if (doubleValue == wholeValue.toDouble()) wholeValue.toString()
                                    else String.format("%.2f", doubleValue)
                                )
                                val originalPriceStyle = composer.consume(LocalAppTypography).body
                                val strikeColor = composer.consume(LocalAppColors).textDisabled
                                // The original price gets a modifier built from p_2.b with 8f, a
                                // textDisabled color and the k.d decoration argument. The current
                                // price has none of these.
                                p0_2.b(
                                    originalPriceString,
                                    androidx.compose.foundation.layout.b_2.x(p_2.b, 8f, 0.0f, 0.0f, 0.0f, 14),
                                    strikeColor, 0L, null, null, null, 0L, androidx.compose.ui.text.style.k.d, null, 0L, 0, false, 0,
                                    0, null, originalPriceStyle, composer, 100663344, 0, 65272
                                )
                            }
                            // This closes the inner group opened before the comparison, whether or
                            // not the original price was shown.
                            c.p(false)
                        }
                        e0_2.v(c, false, true, true)
                    }
                }
                return Unit
            }
        }
    }
}
