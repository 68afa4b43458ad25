/*
 * Holds one process-wide shared flow of Unit signals, with a mutable side for emitting and a
 * read-only view for collecting.
 */
package com.mimeza.fromm.feature.wxstore.route;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class WxStoreRouteChannels {
    /**
     * Replay is 0 with one extra buffer slot and SUSPEND on overflow, so a collector that
     * subscribes late never sees earlier signals.
     */
    public static final MutableSharedFlow<Unit> eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    public static final SharedFlow<Unit> events = FlowKt.asSharedFlow(WxStoreRouteChannels.eventChannel);
}
