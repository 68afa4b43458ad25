/*
 * Marker interface for box screen actions; it adds no members to MviAction.
 */
package com.mimeza.fromm.feature.mediabox.screen.box;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface BoxAction extends MviAction {
}
