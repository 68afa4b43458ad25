/*
 * Composes one row of the search list from its index. The arguments are cast to the scope, the
 * index, a Composer and change flags. Change bits that the caller left undecided are filled in by
 * asking the Composer. Then SearchArtiItem is called for the StarProfile at that index, or the
 * group is skipped.
 */
package com.mimeza.fromm.feature.searcharti.screen

import androidx.compose.runtime.Composer
import friends.StarProfile

class SearchArtiItemsItem(
    private val items: List<Any?>,
    private val onClickItem: Function1<Any?, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirtyTrue = changed
        // Only compare the scope and the index when the caller has not already decided about them.
        if ((changed and 6) == 0) {
            dirtyTrue = (if (p3.changed(p1)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirtyTrue = dirtyTrue or (if (p3.changed(index)) 32 else 16)
        }
        // Example: changed 0 with nothing different gives dirtyTrue 2 or 16 = 18, and 18 and 0x93
        // is 18, not 146.
        if (p3.shouldExecute((dirtyTrue and 0x93) != 146, dirtyTrue and 1)) {
            // Any item that is not a StarProfile throws ClassCastException here.
            val arti = items[index] as StarProfile
            p3.startReplaceGroup(807254472)
            SearchArtiItem(arti = arti, onClickItem = onClickItem, composer = p3, changed = 0)
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
        return Unit
    }
}
