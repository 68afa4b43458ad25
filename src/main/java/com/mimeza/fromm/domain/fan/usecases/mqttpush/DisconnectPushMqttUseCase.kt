package com.mimeza.fromm.domain.fan.usecases.mqttpush

import repositories.MqttPushRepository

/** Holds the push repository whose MQTT connection the push service closes when it stops. */
class DisconnectPushMqttUseCase(val mqttPushRepository: MqttPushRepository)
