/*
 * Copy menu entry wrapping a click callback; toString prints Copy.
 */
package com.mimeza.fromm.feature.chat.component.message

data class CopyItem(override val onClick: () -> Unit) : MessageClickHandler() {
    override fun toString(): String = "Copy(onClick=$onClick)"
}
