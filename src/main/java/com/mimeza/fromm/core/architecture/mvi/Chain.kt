package com.mimeza.fromm.core.architecture.mvi

import com.mimeza.fromm.core.architecture.mvi.MviStatus.Initial
import com.mimeza.fromm.core.architecture.mvi.MviStatus.Predefined
import com.mimeza.fromm.core.architecture.mvi.MviStatus.Successful

class Chain {
    private var status: MviStatus = Initial

    /**
     * Runs block only when the last step ran and succeeded: a step that returned false did not.
     */
    suspend fun chainIfPresent(block: suspend () -> Any?) = performChaining(block) { it is Successful && it.value != false }

    /**
     * Runs block unless the chain has ended.
     */
    suspend fun chainIfAbsent(block: suspend () -> Any?) = performChaining(block) { true }

    private suspend fun performChaining(
        block: suspend () -> Any?,
        condition: (MviStatus) -> Boolean,
    ) = apply {
        // Predefined ends the chain for good.
        if (status is Predefined) return@apply
        if (condition(status)) {
            status = Successful(block())
        } else {
            status = Predefined
        }
    }
}

/** Where a [Chain] stands after its last step. */
sealed interface MviStatus {
    data object Initial : MviStatus

    class Successful(val value: Any?) : MviStatus

    data object Predefined : MviStatus
}
