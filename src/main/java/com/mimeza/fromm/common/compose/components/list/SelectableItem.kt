package com.mimeza.fromm.common.compose.components.list

/** One row of a SelectableList; key is handed back when the row is tapped. */
data class SelectableItem<T>(val text: String, val selected: Boolean, val key: T)
