/*
 * Empty interface extending MviAction that groups ticket main action types.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract interface TicketMainEvent extends MviAction {
}
