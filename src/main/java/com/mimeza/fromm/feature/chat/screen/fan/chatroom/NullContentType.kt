package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** items 의 기본 contentType 람다: 항목과 무관하게 null 을 반환한다. */
val NullContentType: (Any?) -> Any? = { null }
