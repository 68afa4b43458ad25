/*
 * Emits true on the service's frozen flow when invoked.
 */
package com.mimeza.fromm.data.datasource.sendbird

internal class ChannelFrozenEmitter(private val service: SendbirdService) : suspend () -> Unit {
    override suspend fun invoke() {
        service._isFrozen.emit(true)
    }
}
