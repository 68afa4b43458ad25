package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * Marker type for chat background actions; it adds nothing to MviAction.
 */
public interface ChatBackgroundAction extends MviAction {
}
