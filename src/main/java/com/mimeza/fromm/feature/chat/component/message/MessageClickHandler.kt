package com.mimeza.fromm.feature.chat.component.message

/**
 * Exposes only the click callback, and subclasses decide what it runs.
 */
abstract class MessageClickHandler {

    abstract val onClick: () -> Unit
}
