/*
 * Adds one lazy-list row per SimpleListItem, and a click on a row passes that item's payload to
 * onSelected.
 */
package com.mimeza.fromm.common.compose.components.list

import androidx.compose.foundation.lazy.LazyListScope
import checklist.SimpleListItemContent

fun LazyListScope.simpleCheckListItems(
    items: List<SimpleListItem>,
    onSelected: (Any?) -> Unit,
) {
    // No keys are given, so rows are tracked by position, and every row shares a null contentType.
    items(
        count = items.size,
        contentType = { null },
        itemContent = { index ->
            val item = items[index]

            SimpleListItemContent(
                title = item.text,
                isSelected = item.isChecked,
                onItemSelected = {
                    onSelected(item.item)
                }
            )
        },
    )
}
