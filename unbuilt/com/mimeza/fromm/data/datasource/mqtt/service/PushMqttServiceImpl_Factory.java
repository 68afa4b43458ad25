package com.mimeza.fromm.data.datasource.mqtt.service;

import E9.c_2;

import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport;

/**
 * Each get builds a new PushMqttServiceImpl around whatever the provider returns. A
 * non-MqttTransport value makes the cast throw.
 */
public final class PushMqttServiceImpl_Factory implements c_2 {
  private final c_2 transportProvider;

  public PushMqttServiceImpl_Factory(c_2 transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public PushMqttServiceImpl get() {
    return newInstance((MqttTransport) transportProvider.get());
  }

  public static PushMqttServiceImpl_Factory create(c_2 transportProvider) {
    return new PushMqttServiceImpl_Factory(transportProvider);
  }

  public static PushMqttServiceImpl newInstance(MqttTransport transport) {
    return new PushMqttServiceImpl(transport);
  }
}
