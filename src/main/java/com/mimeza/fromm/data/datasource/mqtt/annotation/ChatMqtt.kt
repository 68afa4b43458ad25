/*
 * Marker annotation kept in compiled class files but invisible to runtime reflection.
 */
package com.mimeza.fromm.data.datasource.mqtt.annotation

@Retention(AnnotationRetention.BINARY)
annotation class ChatMqtt
