package com.mimeza.fromm.core.architecture.mvi

class Chain {
    private var status: MviStatus = Initial

    /**
     * Runs block unless the last step succeeded; after a success this and every later call are
     * skipped.
     */
    suspend fun chainIfPresent(block: suspend () -> Any?) = performChaining(block) { it !is Successful }

    suspend fun chainIfAbsent(block: suspend () -> Any?) = performChaining(block) { it is Error }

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
