package com.mimeza.fromm.data.datasource.mqtt.service;

import E9.c_2;

import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport;

/**
 * Each get builds a new ChatMqttServiceImpl around whatever the provider returns. A
 * non-MqttTransport value makes the cast throw.
 */
public final class ChatMqttServiceImpl_Factory implements c_2 {
  private final c_2 transportProvider;

  public ChatMqttServiceImpl_Factory(c_2 transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public ChatMqttServiceImpl get() {
    return newInstance((MqttTransport) transportProvider.get());
  }

  public static ChatMqttServiceImpl_Factory create(c_2 transportProvider) {
    return new ChatMqttServiceImpl_Factory(transportProvider);
  }

  public static ChatMqttServiceImpl newInstance(MqttTransport transport) {
    return new ChatMqttServiceImpl(transport);
  }
}
