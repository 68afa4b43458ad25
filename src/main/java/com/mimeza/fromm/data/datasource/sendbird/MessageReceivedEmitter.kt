/*
 * Maps the held SDK message with the service's mapToMessageModel and emits the model on its
 * received-message flow.
 */
package com.mimeza.fromm.data.datasource.sendbird

internal class MessageReceivedEmitter(
    private val service: SendbirdService,
    private val message: com.sendbird.android.message.BaseMessage
) : suspend () -> Unit {
    override suspend fun invoke() {
        service._receivedMessage.emit(service.mapToMessageModel(message))
    }
}
