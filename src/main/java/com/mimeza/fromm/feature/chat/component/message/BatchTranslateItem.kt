/*
 * Batch-translate menu entry wrapping a click callback; toString prints BatchTranslate.
 */
package com.mimeza.fromm.feature.chat.component.message

data class BatchTranslateItem(override val onClick: () -> Unit) : MessageClickHandler() {
    override fun toString(): String = "BatchTranslate(onClick=$onClick)"
}
