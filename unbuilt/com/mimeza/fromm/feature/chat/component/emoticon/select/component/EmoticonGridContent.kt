/*
 * Holds three lambda bodies chosen by variant. Each body casts the untyped first, second and third
 * fields to what it needs and uses count in its own way. Variant 0 hands a HeaderContent for the
 * title to s_2.b, then hands one EmoticonGridItem per list entry to s_2.a. Variant 1 places three
 * placeables one above another, with count as the top offset. Any other variant, such as the 2 set
 * by the second constructor, emits one cell per item and then adds empty cells up to count. invoke
 * always returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.foundation.lazy.grid.s_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.N_2
import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction
import com.mimeza.fromm.feature.frienddetail.screen.main.ScreenSectionRenderer
import com.mimeza.fromm.feature.frienddetail.screen.main.`FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$1`
import com.mimeza.fromm.feature.frienddetail.screen.main.`FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$4`
import com.mimeza.fromm.feature.frienddetail.screen.main.`FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$5`
import content.HeaderContent
import keys.ListKeyProvider

class EmoticonGridContent : xa.k {
    val variant: Int
    /**
     * first, second and third are untyped. Each variant casts them differently, so if the stored
     * values do not match the variant, invoke throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val count: Int
    val third: Any?

    constructor(count: Int, variant: Int, first: Any?, second: Any?, third: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.count = count
        this.third = third
    }

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                // These casts rely on the primary constructor having stored a List, a String and
                // an xa.k in first, second and third.
                val items = first as List<*>
                val title = second as String
                val onItemClick = third as xa.k
                val scope = o as s_2
                val span = IndexedActionFunction(15)
                val header = HeaderContent(title, 3)
                s_2.b(scope, span, androidx.compose.runtime.internal.a_2(header, 1012956854, true))
                val size = items.size
                val key = ListKeyProvider(items, 1)
                // count reaches EmoticonGridItem as its columns value, which that class uses to
                // decide whether an index is in the last row.
                val itemContent = EmoticonGridItem(count, items, onItemClick)
                s_2.a(scope, size, key, androidx.compose.runtime.internal.a_2(itemContent, -30785507, true), 12)
            }
            1 -> {
                // Variant 1 places all three placeables at x 0. With secondPlaceable.b at 40 and
                // count at 8, the second sits at y 8, the first at y 48, and the third below the
                // first at 48 plus the first's height.
                val firstPlaceable = first as N_2
                val secondPlaceable = second as N_2
                val thirdPlaceable = third as N_2
                val scope = o as M_2
                // Both the first and third y positions use the second placeable's b, so the second
                // placeable sits on top even though the first one is placed first.
                val height = secondPlaceable.b
                val offset = count
                M_2.g(scope, firstPlaceable, 0, height + offset)
                M_2.g(scope, secondPlaceable, 0, offset)
                M_2.g(scope, thirdPlaceable, 0, secondPlaceable.b + firstPlaceable.b + offset)
            }
            else -> {
                val items = first as List<*>
                val onItemClick = third as xa.k
                val onEmptyClick = second as xa.a_2
                val scope = o as s_2
                // keyFactory is read from the shared a instance and passed with the list into the
                // content-type lambda below.
                val keyFactory = `FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$1`.a
                val size = items.size
                val contentType = `FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$4`(items, keyFactory)
                val itemContent = `FriendDetailScreenKt$MyFrommFriendSection$lambda$40$lambda$39$lambda$38$$inlined$items$default$5`(items, onItemClick)
                val content = androidx.compose.runtime.internal.a_2(itemContent, 699646206, true)
                (scope as androidx.compose.foundation.lazy.grid.i_2).r(size, null, null, contentType, content)
                // With count 8 and 5 items, emptyCount is 3. With 10 items it is clamped to 0
                // rather than -2.
                val filled = items.size
                // Remaining slots up to the total count are filled with empty entries
                val emptyCount = Math.max(count - filled, 0)
                // Every empty cell gets the same ScreenSectionRenderer, built once around
                // onEmptyClick.
                val emptyContent = ScreenSectionRenderer(0, onEmptyClick)
                s_2.a(scope, emptyCount, null, androidx.compose.runtime.internal.a_2(emptyContent, -1849910650, true), 14)
            }
        }
        return ka.g_2.a
    }

    /**
     * Fixes variant to 2, which selects the else branch. onEmptyClick goes into second and
     * onItemClick into third, the slots that branch casts.
     */
    constructor(items: List<*>, count: Int, onItemClick: xa.k, onEmptyClick: xa.a_2) {
        variant = 2
        first = items
        this.count = count
        third = onItemClick
        second = onEmptyClick
    }
}
