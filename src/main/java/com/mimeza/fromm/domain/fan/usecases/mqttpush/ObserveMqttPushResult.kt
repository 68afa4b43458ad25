/*
 * Wraps a payload flow so callers get it as one result value.
 */
package com.mimeza.fromm.domain.fan.usecases.mqttpush

import kotlinx.coroutines.flow.Flow

data class ObserveMqttPushResult(
    val flow: Flow<Any?>
) {
    override fun toString(): String = "Result(flow=$flow)"
}
