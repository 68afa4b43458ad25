package com.mimeza.fromm.feature.chat.screen.arti.chatroom

// Gives every item no content type.
@Suppress("KotlinClassWithCallableMembers")
internal object NullItemContentType : (Any?) -> Any? {
    /**
     * Accepts a null item too; the result never depends on the input.
     */
    override fun invoke(item: Any?): Any? = null
}
