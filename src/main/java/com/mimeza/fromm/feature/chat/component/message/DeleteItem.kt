/*
 * Delete menu entry wrapping a click callback; toString prints Delete.
 */
package com.mimeza.fromm.feature.chat.component.message

data class DeleteItem(override val onClick: () -> Unit) : MessageClickHandler() {
    override fun toString(): String = "Delete(onClick=$onClick)"
}
