/*
 * Marker interface typing the emoticon screen's actions as MVI actions.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface EmoticonAction extends MviAction {
}
