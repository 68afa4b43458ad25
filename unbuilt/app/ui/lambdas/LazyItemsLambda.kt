/*
 * Maps a list index, or a grid scope, to a value, with kind picking the item type and result.
 * Kinds 0 to 3 index with get and throw on an out-of-range index; kind 4 registers every item on a
 * grid scope; any other kind returns a ChatMessage's text, using getOrNull so that index 3 of a
 * three-item list, or a null entry, gives an empty string.
 */
package app.ui.lambdas

import app.chat.message.ChatMessage
import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import com.mimeza.fromm.feature.ticket.component.`BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$1`
import com.mimeza.fromm.feature.ticket.component.`BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$4`
import com.mimeza.fromm.feature.ticket.component.`BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$5`
import packs.EmoticonPackItem

class LazyItemsLambda(
    @JvmField val items: List<*>,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws ClassCastException for a non-Int argument; kind 0 returns the pack
            // id of an EmoticonPackItem and is the form ProfileLambda passes to f_2.u.
            val index = p0 as Int
            (items[index] as EmoticonPackItem).pack.id
        }

        1 -> {
            (items[p0 as Int] as EmoticonItem).itemId
        }

        2 -> {
            (items[p0 as Int] as Emoticon).pack.id
        }

        3 -> {
            items[p0 as Int]
        }

        4 -> {
            // Kind 4 hands i_2.r the item count, itemKeys built from items and the default$1
            // INSTANCE, and item content wrapped by a_2 with true, then returns Unit.
            val scope = p0 as androidx.compose.foundation.lazy.grid.s_2
            val first = `BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$1`.INSTANCE
            val last = items.size
            val itemKeys = `BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$4`(items, first)
            val itemContent = `BFFOnlyViewKt$BFFOnlyView$lambda$4$lambda$3$lambda$2$lambda$1$$inlined$items$default$5`(items)
            val content = androidx.compose.runtime.internal.a_2(itemContent, 699646206, true)
            (scope as androidx.compose.foundation.lazy.grid.i_2).r(last, null, null, itemKeys, content)
            Unit
        }

        else -> {
            (items.getOrNull(p0 as Int) as ChatMessage?)?.text ?: ""
        }
    }
}
