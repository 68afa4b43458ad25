/*
 * Supplies ChatMqttServiceImpl objects: get asks the stored provider for an MqttTransport and
 * passes it to newInstance, which constructs a new service on every call.
 */
package com.mimeza.fromm.data.datasource.mqtt.service;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport;

public final class ChatMqttServiceImpl_Factory implements Factory {
  private final Provider transportProvider;

  public ChatMqttServiceImpl_Factory(Provider transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public ChatMqttServiceImpl get() {
    // The cast fails with ClassCastException if the raw provider yields something other than an
    // MqttTransport.
    return newInstance((MqttTransport) transportProvider.get());
  }

  public static ChatMqttServiceImpl_Factory create(Provider transportProvider) {
    return new ChatMqttServiceImpl_Factory(transportProvider);
  }

  public static ChatMqttServiceImpl newInstance(MqttTransport transport) {
    return new ChatMqttServiceImpl(transport);
  }
}
