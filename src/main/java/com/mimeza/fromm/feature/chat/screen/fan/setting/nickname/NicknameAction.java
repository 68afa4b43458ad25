/*
 * Marker interface that groups the nickname screen's actions under MviAction.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface NicknameAction extends MviAction {}
