/*
 * A member-free subtype of BroadcastViewAction, implemented here by Reconnect.
 */
package com.mimeza.fromm.feature.live.screen.broadcast;

public interface ReconnectAction extends BroadcastViewAction {
}
