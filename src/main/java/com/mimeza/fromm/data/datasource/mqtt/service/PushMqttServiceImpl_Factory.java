/*
 * Supplies PushMqttServiceImpl objects: get takes an MqttTransport from the stored provider and
 * hands it to newInstance, which builds a new service each time it runs.
 */
package com.mimeza.fromm.data.datasource.mqtt.service;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport;

public final class PushMqttServiceImpl_Factory implements Factory {
  private final Provider transportProvider;

  public PushMqttServiceImpl_Factory(Provider transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public PushMqttServiceImpl get() {
    // The raw provider result is cast, so a value that is not an MqttTransport throws
    // ClassCastException here.
    return newInstance((MqttTransport) transportProvider.get());
  }

  public static PushMqttServiceImpl_Factory create(Provider transportProvider) {
    return new PushMqttServiceImpl_Factory(transportProvider);
  }

  public static PushMqttServiceImpl newInstance(MqttTransport transport) {
    return new PushMqttServiceImpl(transport);
  }
}
