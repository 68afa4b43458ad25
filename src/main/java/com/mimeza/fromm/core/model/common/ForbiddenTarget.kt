package com.mimeza.fromm.core.model.common

/** The field a forbidden-word answer is about; [key] names it in CommonException.ForbiddenContent.words. */
enum class ForbiddenTarget(val key: String) {
    NICK("nick"),
    NAME("name"),
    CHAT_NICK("chatNick"),
}
