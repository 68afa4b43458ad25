package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Marker type for every state the nickname settings screen can hold.
 */
public interface NicknameState extends MviMarker {}
