/*
 * Fills the fields of the MQTT messaging service from the application component. The delegator,
 * notification helper and error logger are the app-wide cached instances. The two push use cases
 * are new objects on each call, but both wrap one cached MqttPushRepository. The service's fields
 * are set only when injectFrommMqttMessagingService runs on it.
 */
package com.mimeza.fromm.fan;

import app.errors.ErrorLogger;
import app.notification.NotificationHelper;
import com.mimeza.fromm.domain.fan.usecases.mqttpush.DisconnectPushMqttUseCase;
import com.mimeza.fromm.domain.fan.usecases.mqttpush.ObserveMqttPushUseCase;
import com.mimeza.fromm.fan.push.PushMessageDelegator;
import com.mimeza.fromm.fan.push.service.FrommMqttMessagingService;
import repositories.MqttPushRepository;

import dagger.hilt.internal.GeneratedComponent;

public final class PushServiceInjector implements com.mimeza.fromm.fan.push.service.PushServiceContract, GeneratedComponent {
    public final AppComponent appComponent;

    public PushServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** Fills FrommMqttMessagingService's fields: providers 44, 51 (twice), 45 and 25. */
    public void injectFrommMqttMessagingService(FrommMqttMessagingService instance) {
        instance.pushMessageHandler = (PushMessageDelegator) appComponent.pushMessageDelegatorProvider.get();
        // Two separate use case objects are built here and on the next line. Both wrap the same
        // repository instance, which is also the one returned by AppComponent.mqttPushRepository.
        instance.observeMqttPushUseCase = new ObserveMqttPushUseCase((MqttPushRepository) appComponent.mqttPushRepositoryProvider.get());
        instance.disconnectPushMqttUseCase = new DisconnectPushMqttUseCase((MqttPushRepository) appComponent.mqttPushRepositoryProvider.get());
        instance.frommNotificationManager = (NotificationHelper) appComponent.notificationHelperProvider.get();
        instance.diagnosticsLogger = (ErrorLogger) appComponent.errorLoggerProvider.get();
    }
}
