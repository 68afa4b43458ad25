package com.mimeza.fromm.fan.ui.splash;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

/**
 * Abstract base tying splash view-model actions to MviAction.
 */
public abstract class SplashViewModelBase
        implements MviAction {
}
