/*
 * A list row's label, check state and untyped payload returned when it is selected.
 */
package com.mimeza.fromm.common.compose.components.list

data class SimpleListItem(val text: String, val isChecked: Boolean, val item: Any?)
