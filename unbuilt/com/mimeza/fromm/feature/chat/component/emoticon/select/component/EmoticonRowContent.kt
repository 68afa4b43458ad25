/*
 * Draws one emoticon pack in two forms chosen by variant. Variant 0 draws up to three item images
 * of size 42 with 24 between them, choosing two or three from the width its scope allows. Any
 * other variant draws the pack's header from emoticon's image, title and subtitle, followed by a
 * divider in the theme colour. Both branches follow the same sequence: b0, then l(factory) when O
 * is true or l0 otherwise, then three b_2.A calls around the key-hash step, then the children,
 * then p(true).
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import palette.AppColors
import app.typography.ThemeLocals
import unit.ConstraintsUtil
import util.HashUtil
import xa.o_2

class EmoticonRowContent(
    val pack: EmoticonPack,
    val variant: Int
) : o_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as p_2
                val composer = o1 as j
                val changed = (o2 as Number).toInt()
                // visibleCount starts at 2 and can only rise to 3 below.
                var visibleCount = 2
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as n_2).g(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as n_2).B()) {
                    composer.R()
                } else {
                    val density = scope.a
                    val constraints = scope.b
                    // Unbounded width becomes positive infinity, which always passes the check
                    // below and so gives three items.
                    val maxWidth = if (ConstraintsUtil.hasBoundedWidth(constraints)) density.toDpValue(ConstraintsUtil.maxWidth(constraints)) else Float.POSITIVE_INFINITY
                    val itemSize = 42f
                    val spacing = 24f
                    // Show a third emoticon only when it fits next to the spacing
                    if (maxWidth.compareTo(2 * spacing + 3 * itemSize) >= 0) {
                        visibleCount = 3
                    }
                    val rowModifier = V_2.a(V_2.a, Float.NaN, itemSize)
                    val measurePolicy = S_2.a(androidx.compose.foundation.layout.h_2.g(spacing), androidx.compose.ui.d_2.j, composer, 6)
                    val currentComposer = composer as n_2
                    val keyHash = currentComposer.P
                    val localMap = currentComposer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    currentComposer.b0()
                    if (currentComposer.O) {
                        currentComposer.l(factory)
                    } else {
                        currentComposer.l0()
                    }
                    androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash is written when O is true or when L() returns something other
                    // than keyHash. Otherwise it is left untouched.
                    if (currentComposer.O || currentComposer.L() != keyHash) {
                        HashUtil.setCompositeKeyHash(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
                    currentComposer.X(1746617667)
                    // pack.items goes to r_2.z0 together with visibleCount. Every element it
                    // yields must be an EmoticonItem, or the cast below throws.
                    for (item in kotlin.collections.r_2.z0(pack.items as Iterable<*>, visibleCount)) {
                        val imageUrl = (item as EmoticonItem).imageUrl
                        // Each image is drawn at itemSize on a fresh modifier, with 48 as the
                        // first argument.
                        EmoticonItemImageKt.EmoticonItemImage(48, composer, V_2.j(androidx.compose.ui.p_2.b, itemSize), imageUrl)
                    }
                    currentComposer.p(false)
                    currentComposer.p(true)
                }
                return ka.g_2.a
            }
            else -> {
                // The first argument o is not read in this branch, and the mask test checks only
                // changed.
                val composer = o1 as j
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as n_2).B()) {
                    composer.R()
                } else {
                    val measurePolicy = q_2.a(androidx.compose.foundation.layout.h_2.g(16), androidx.compose.ui.d_2.m, composer, 6)
                    val currentComposer = composer as n_2
                    val keyHash = currentComposer.P
                    val localMap = currentComposer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.p_2.b)
                    val factory = androidx.compose.ui.node.g_2.b
                    currentComposer.b0()
                    if (currentComposer.O) {
                        currentComposer.l(factory)
                    } else {
                        currentComposer.l0()
                    }
                    androidx.compose.runtime.b_2.A(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (currentComposer.O || currentComposer.L() != keyHash) {
                        HashUtil.setCompositeKeyHash(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.A(composer, materialized, androidx.compose.ui.node.g_2.c)
                    // Only pack.emoticon is read here; pack.items plays no part in this variant.
                    val emoticon = pack.emoticon
                    kotlin.collections.A.a(emoticon.imageUrl, emoticon.title, emoticon.subtitle, null, composer, 0)
                    val colorsLocal = ThemeLocals.LocalColors
                    // The divider colour is AppColors.divider, read from ThemeLocals.LocalColors
                    // through k.
                    androidx.compose.material3.f_2.c(null, 0.0f, ((composer as n_2).k(colorsLocal) as AppColors).divider, composer, 0, 3)
                    currentComposer.p(true)
                }
                return ka.g_2.a
            }
        }
    }
}
