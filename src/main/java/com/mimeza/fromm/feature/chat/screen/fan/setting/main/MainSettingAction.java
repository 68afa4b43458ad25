/*
 * MviAction subtype implemented by the OnToggleInAppVideoPlayer, OnToggleMediaProxyMode and
 * OnToggleShowOnlyMyMention intents.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface MainSettingAction extends MviAction {
}
