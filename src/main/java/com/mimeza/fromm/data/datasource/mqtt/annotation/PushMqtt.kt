/*
 * Marker annotation with binary retention: stored in bytecode, not readable by reflection.
 */
package com.mimeza.fromm.data.datasource.mqtt.annotation

@Retention(AnnotationRetention.BINARY)
annotation class PushMqtt
