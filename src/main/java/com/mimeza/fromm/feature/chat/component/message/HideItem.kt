/*
 * Hide menu entry wrapping a click callback; toString prints Hide.
 */
package com.mimeza.fromm.feature.chat.component.message

data class HideItem(override val onClick: () -> Unit) : MessageClickHandler() {
    override fun toString(): String = "Hide(onClick=$onClick)"
}
