/*
 * Draws one cell of the emoticon grid. The index picks the EmoticonItem from items, and columns
 * decides whether that index lies in the last row. The cell's click runs an
 * EmoticonGroupSelectAction built from onItemClick and that item, passed through
 * ComposeUiHelpers.clickable to EmoticonItemImage.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonItemImageKt
import app.chat.message.EmoticonItem
import ui.ComposeUiHelpers
import xa.p_2

class EmoticonGridItem(
    val columns: Int,
    val items: List<*>,
    val onItemClick: xa.k
) : p_2 {
    override fun b(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        // The index arrives as o1 and the composer as o2. The first argument o is never read.
        val index = (o1 as Number).toInt()
        val composer = o2 as j
        val changed = (o3 as Number).toInt()
        val dirty = if ((changed and 0x30) == 0) changed or (if ((composer as n_2).e(index)) 32 else 16) else changed
        if ((dirty and 0x91) == 144 && (composer as n_2).B()) {
            composer.R()
        } else {
            val emoticon = items[index] as EmoticonItem
            val total = items.size.toFloat()
            val perRow = columns.toFloat()
            // With 7 items and 3 columns, rowCount is ceil(7/3) = 3. Index 6 gives floor(6/3) + 1
            // = 3, so it is the last row. Index 5 gives 2, so it is not.
            val rowCount = Math.ceil((total / perRow).toDouble()).toFloat()
            val isLastRow = Math.floor((index / perRow).toDouble()).toFloat() + 1 == rowCount
            val imageUrl = emoticon.imageUrl
            val base = androidx.compose.ui.p_2.b
            // Every row except the last one gets bottom spacing
            val modifier = androidx.compose.foundation.layout.b_2.g(
                (if (!isLastRow) androidx.compose.foundation.layout.b_2.x(base, 0.0f, 0.0f, 0.0f, 16, 7) else base).e(V_2.a)
            )
            val currentComposer = composer as n_2
            currentComposer.X(1085365258)
            // A new EmoticonGroupSelectAction is stored with i0 only when g or i report a change
            // to onItemClick or the emoticon, or when L() returns the i_2.a marker. Otherwise the
            // value from L() is reused.
            val inputsChanged = currentComposer.g(onItemClick) or currentComposer.i(emoticon)
            var remembered = currentComposer.L()
            if (inputsChanged || remembered === androidx.compose.runtime.i_2.a) {
                remembered = EmoticonGroupSelectAction(onItemClick, emoticon, 0)
                currentComposer.i0(remembered)
            }
            val onClick = remembered as xa.a_2
            currentComposer.p(false)
            EmoticonItemImageKt.EmoticonItemImage(0, currentComposer, ComposeUiHelpers.clickable(modifier, onClick), imageUrl)
        }
        return ka.g_2.a
    }
}
