/*
 * Marker type for detail-screen effects. It declares nothing beyond MviAction.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface DetailEffect extends MviAction {
}
