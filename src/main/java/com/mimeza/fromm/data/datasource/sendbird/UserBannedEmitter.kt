package com.mimeza.fromm.data.datasource.sendbird

internal class UserBannedEmitter(private val service: SendbirdService) : suspend () -> Unit {
    /**
     * Emits true only; no path in this class emits false.
     */
    override suspend fun invoke() {
        service._banned.emit(true)
    }
}
