package com.mimeza.fromm.feature.wxstore.route;

import kotlinx.coroutines.flow.G_2;
import kotlinx.coroutines.flow.L_2;
import kotlinx.coroutines.flow.j;

/**
 * Both fields are static, so one channel is shared across the whole process.
 */
public abstract class WxStoreRouteChannels {
    public static final L_2 eventChannel = j.b(0, 1, null, 4);
    public static final G_2 events = new G_2(WxStoreRouteChannels.eventChannel);
}
