/*
 * Abstract base for phone screen actions, typing each as an MviAction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class PhoneAction implements MviAction {
    public PhoneAction() {
    }
}
