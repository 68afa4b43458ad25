/*
 * Marker type for detail-screen events. It adds no members to MviMarker.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface DetailEvent extends MviMarker {
}
