package com.mimeza.fromm.feature.chat.screen.arti.chatroom

// Gives every item no content type.
@Suppress("KotlinClassWithCallableMembers")
internal object NullItemKey : (Any) -> Any? {
    /**
     * The same null for every item; the argument is never read.
     */
    override fun invoke(item: Any): Any? = null
}
