/*
 * Empty interface extending MviMarker that groups ticket main error types.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract interface TicketMainError extends MviMarker {
}
