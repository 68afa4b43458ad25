/*
 * Empty marker interface that groups setup actions under MviAction.
 */
package com.mimeza.fromm.feature.live.screen.setup;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface SetupAction extends MviAction {
}
