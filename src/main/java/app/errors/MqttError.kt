/*
 * Error event holding a broker string and a cause, which ErrorLogger reports as JSON.
 */
package app.errors

data class MqttError(val broker: String, val throwable: Throwable) : ErrorEvent
