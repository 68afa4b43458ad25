/*
 * Empty MviMarker subtype. It adds no members, only a type to match on.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface MainSettingEvent extends MviMarker {
}
