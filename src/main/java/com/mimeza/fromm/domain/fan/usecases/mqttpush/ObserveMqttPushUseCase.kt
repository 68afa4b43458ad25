/*
 * Connects the MQTT push repository first, then asks it for the payload flow and returns that flow
 * wrapped in an ObserveMqttPushResult.
 */
package com.mimeza.fromm.domain.fan.usecases.mqttpush

import repositories.MqttPushRepository

class ObserveMqttPushUseCase(
    private val mqttPushRepository: MqttPushRepository
) {
    suspend operator fun invoke(): ObserveMqttPushResult {
        mqttPushRepository.connect()

        val flow = mqttPushRepository.observePayload()

        return ObserveMqttPushResult(
            flow = flow
        )
    }
}
