/*
 * Empty MviMarker subtype that adds no members and serves as a shared type.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface SettingMainEvent extends MviMarker {
}
