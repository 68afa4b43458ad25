package com.mimeza.fromm.data.datasource.sendbird

internal class UserMutedEmitter(private val service: SendbirdService) : suspend () -> Unit {
    /**
     * Emits true only; no path in this class emits false.
     */
    override suspend fun invoke() {
        service._muted.emit(true)
    }
}
