/*
 * Abstract base that types the art theme screen's actions as MVI actions.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class ArtThemeAction implements MviAction {
}
