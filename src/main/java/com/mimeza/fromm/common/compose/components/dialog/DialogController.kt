/*
 * Keeps shown dialogs as a stack: the newest is on top and visible, and popping it reveals the one
 * below.
 */
package com.mimeza.fromm.common.compose.components.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.ArrayList

class DialogController {
    /**
     * Compose state that mirrors the top of the queue, so readers recompose on each push or pop,
     * and it is null when the queue is empty.
     */
    val content: MutableState<DialogState?> = mutableStateOf(null)

    private val contentQueue: ArrayList<DialogState> = ArrayList()

    fun show(item: DialogState) {
        contentQueue.add(item)
        content.value = contentQueue.lastOrNull()
    }

    fun hide() {
        // Calling this on an empty queue does nothing and leaves content null.
        contentQueue.removeLastOrNull()
        content.value = contentQueue.lastOrNull()
    }
}
