package com.mimeza.fromm.fan.handler;

import android.content.Context;
import android.content.Intent;

/**
 * Stops the MQTT messaging service.
 */
public final class MqttServiceController {
    public final Context context;

    public MqttServiceController(Context context) {
        this.context = context;
    }

    /**
     * Calling this when the service is not running is harmless: stopService just returns false,
     * and the result is ignored here. The service is named by its class name.
     */
    public final void stopMqttService() {
        context.stopService(new Intent().setClassName(context, "com.mimeza.fromm.fan.push.service.FrommMqttMessagingService"));
    }
}
