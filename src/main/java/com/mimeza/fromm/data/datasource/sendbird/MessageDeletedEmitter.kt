/*
 * Emits the held message id on the service's deleted-message flow when invoked.
 */
package com.mimeza.fromm.data.datasource.sendbird

internal class MessageDeletedEmitter(
    private val service: SendbirdService,
    private val msgId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        service._deletedMessage.emit(msgId)
    }
}
