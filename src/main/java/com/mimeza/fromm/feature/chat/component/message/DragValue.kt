package com.mimeza.fromm.feature.chat.component.message

/** Anchors of a message row's swipe: at rest, or swiped to the end. */
enum class DragValue { Start, End }
