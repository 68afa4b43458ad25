/*
 * Renders one of two composable bodies, picked by the constructor that built the object, so the
 * three shared fields change meaning with kind. Kind 0 takes an M_2 argument, builds a modifier
 * with the theme background color, and shows the packs through the foundation.lazy a_2.a call, a
 * text message when the list is empty, or nothing when it is null. That list body is a
 * ProfileLambda kept in the composer and rebuilt only when packs, callback or flag change. Kind 1
 * draws ProfileComponents.ActionButtonRow from the two stored functions and flag.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.l0_2
import app.chat.ui3.ChatComposables
import com.mimeza.fromm.feature.fan.profile.component.ProfileComponents
import helpers.ComposeHelpers
import palette.AppColors
import app.typography.AppTypography
import app.typography.ThemeLocals

class EmoticonPanelContent : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 for the pack-list constructor and 1 for the two-function one; invoke treats every value
     * other than 0 as kind 1.
     */
    @JvmField val kind: Int
    @JvmField val flag: Boolean
    /**
     * In kind 0 this holds the nullable pack list and onDismiss holds the one-argument function
     * given as state; in kind 1 it holds state and onDismiss holds callback, and they reach
     * ActionButtonRow in that order.
     */
    @JvmField val sheetContent: Any?
    @JvmField val onDismiss: Function<*>

    /**
     * Pack-list form; finite is stored as flag and later decides whether ProfileLambda adds
     * OnLaunch.
     */
    constructor(packs: List<*>?, state: (Any?) -> Any?, finite: Boolean) {
        kind = 0
        sheetContent = packs
        onDismiss = state
        flag = finite
    }

    constructor(state: () -> Any?, callback: () -> Any?, launchSingleTop: Boolean) {
        kind = 1
        flag = launchSingleTop
        sheetContent = state
        onDismiss = callback
    }

    /**
     * p1, p2 and p3 are cast per kind, so a caller must pass the types each branch expects or the
     * casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val padding = p1 as M_2
            val composer = p2 as androidx.compose.runtime.n_2
            val softKeyboardMode = (p3 as Number).toInt()

            // When bits 1 and 2 (mask 6) of the incoming int are both clear, one is set from
            // composer.g(padding): 4 if it returns true, 2 otherwise. Example: 0 with g true
            // becomes 4; 2 is kept unchanged.
            val nextMode = if ((softKeyboardMode and 6) == 0) {
                softKeyboardMode or if (composer.g(padding)) 4 else 2
            } else {
                softKeyboardMode
            }

            // The body runs unless bits 0x13 equal exactly 18 and composer.B() is true. Example: 2
            // or 16 gives 18, so with B() true only R() runs; 4 or 16 gives 20 and the body runs.
            if ((nextMode and 0x13) != 18 || !composer.B()) {
                val colorsLocal = ThemeLocals.LocalColors
                val surfaceModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.g_2.f(
                        p_2.b,
                        (composer.k(colorsLocal) as AppColors).getBackground(),
                        w_2.a
                    ).e(V_2.c),
                    padding
                )

                // onDismiss here carries the function given to the first constructor as state,
                // which ends up as the content of each LazyItemContent row through ProfileLambda.
                val packs = sheetContent as List<*>?
                val onPackSelected = onDismiss as (Any?) -> Any?

                val content = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
                val localProvider = composer.P
                val boxApplier = composer.m()
                val boxModifier = androidx.compose.ui.a_2.c(composer, surfaceModifier)

                val setNode = androidx.compose.ui.node.g_2.b

                composer.b0()
                if (composer.O) {
                    composer.l(setNode)
                } else {
                    composer.l0()
                }

                androidx.compose.runtime.b_2.A(composer, content, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(composer, boxApplier, androidx.compose.ui.node.g_2.e)

                val setDensity = androidx.compose.ui.node.g_2.i
                if (composer.O || composer.L() != localProvider) {
                    ComposeHelpers.updateCompositeKeyHash(localProvider, composer, localProvider, setDensity)
                }

                androidx.compose.runtime.b_2.A(composer, boxModifier, androidx.compose.ui.node.g_2.c)

                // Every X(...) in this body is closed by a p(false) at the same depth, and b0() by
                // the final p(true); a null packs list runs only this X and its p(false), so any
                // new branch must keep that pairing.
                composer.X(-105892638)

                // A null pack list shows nothing; an empty one shows a message.
                if (packs != null) {
                    if (packs.isNotEmpty()) {
                        composer.X(1012352219)

                        val listModifier = l0_2.o(p_2.b, "emoticon_packs_items").e(V_2.c)
                        val contentPadding = N_2(24f, 16f, 24f, 40f)
                        val verticalArrangement = androidx.compose.foundation.layout.h_2.g(16f)
                        val widthBucket = flag

                        composer.X(-105874335)
                        // Boolean or does not short-circuit, so i(packs), g(onPackSelected) and
                        // h(widthBucket) are all called on every pass before the sentinel check.
                        val invalidPacks = composer.i(packs)
                        val bucketChanged = composer.g(onPackSelected)
                        val flagChanged = composer.h(widthBucket)
                        var nextValue = composer.L()

                        // A new ProfileLambda is built and stored with i0 when any of those calls
                        // returns true or L() returns the i_2.a sentinel; otherwise the stored one
                        // is reused as is.
                        if (invalidPacks or bucketChanged or flagChanged || nextValue === androidx.compose.runtime.i_2.a) {
                            nextValue = ProfileLambda(packs, onPackSelected, widthBucket)
                            composer.i0(nextValue)
                        }

                        composer.p(false)
                        val packContent = nextValue as (Any?) -> Any?

                        androidx.compose.foundation.lazy.a_2.a(
                            listModifier,
                            null,
                            contentPadding,
                            false,
                            verticalArrangement,
                            null,
                            null,
                            false,
                            null,
                            packContent,
                            composer,
                            24966,
                            490
                        )

                        composer.p(false)
                    } else {
                        composer.X(1013943201)

                        val emptyMessage = coil3.network.g_2.L(
                            2131952550,
                            composer
                        )
                        val emptyModifier = l0_2.o(
                            p_2.b,
                            "emoticon_empty_message"
                        )
                        val boxContentModifier = androidx.compose.foundation.layout.o_2.a.a(
                            emptyModifier,
                            androidx.compose.ui.d_2.e
                        )
                        val centeredText = androidx.compose.foundation.layout.b_2.v(
                            boxContentModifier.e(V_2.a),
                            24f,
                            0.0f,
                            2
                        )
                        val textColor = (composer.k(colorsLocal) as AppColors).getTextSecondary()
                        val typography = (composer.k(ThemeLocals.LocalTypography) as AppTypography).body1_Normal

                        p0_2.b(
                            emptyMessage,
                            centeredText,
                            textColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            androidx.compose.ui.text.style.j(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            typography,
                            composer,
                            0,
                            0,
                            65016
                        )

                        composer.p(false)
                    }
                }

                composer.p(false)
                composer.p(true)
            } else {
                composer.R()
            }
            Unit
        }
        else -> {
            p1 as androidx.compose.foundation.layout.s_2
            val composer = p2 as androidx.compose.runtime.j
            val softKeyboardMode = (p3 as Number).toInt()

            if ((softKeyboardMode and 0x11) != 16 || !(composer as androidx.compose.runtime.n_2).B()) {
                // The modifier is b_2.z over ChatComposables.createPointerModifier(); sheetContent
                // and onDismiss must be the no-argument functions stored by the second
                // constructor, or the casts throw.
                ProfileComponents.ActionButtonRow(
                    0,
                    0,
                    composer,
                    androidx.compose.foundation.layout.b_2.z(
                        ChatComposables.createPointerModifier()
                    ),
                    sheetContent as () -> Any?,
                    onDismiss as () -> Any?,
                    flag
                )
            } else {
                (composer as androidx.compose.runtime.n_2).R()
            }
            Unit
        }
    }
}
