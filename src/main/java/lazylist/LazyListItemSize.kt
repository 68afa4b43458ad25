package lazylist

import androidx.compose.foundation.lazy.LazyListState

/** The laid-out size of the list's item at [index], or null while it is not laid out. */
fun LazyListState.itemSizeOrNull(index: Int): Int? = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.size
