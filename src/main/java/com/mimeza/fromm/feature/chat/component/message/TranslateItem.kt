/*
 * Wraps one click callback as a MessageClickHandler; two items are equal when they hold the same
 * callback.
 */
package com.mimeza.fromm.feature.chat.component.message

data class TranslateItem(override val onClick: () -> Unit) : MessageClickHandler() {
    /**
     * The printed text says Translate, not the class name.
     */
    override fun toString(): String = "Translate(onClick=$onClick)"
}
