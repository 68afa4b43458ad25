package com.mimeza.fromm.fan.handler;

import android.content.Context;
import android.content.Intent;

import com.mimeza.fromm.fan.push.service.FrommMqttMessagingService;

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
     * and the result is ignored here.
     */
    public final void stopMqttService() {
        context.stopService(new Intent(context, FrommMqttMessagingService.class));
    }
}
