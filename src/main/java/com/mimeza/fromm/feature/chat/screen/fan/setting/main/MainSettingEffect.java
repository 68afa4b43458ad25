/*
 * Marker combining MviMarker with FanChatSettingEffect, so implementers count as both.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface MainSettingEffect extends MviMarker, FanChatSettingEffect {
}
