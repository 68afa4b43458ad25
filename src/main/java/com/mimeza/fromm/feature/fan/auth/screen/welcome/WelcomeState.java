/*
 * Stateless welcome-screen object implementing MviIntent, with a shared INSTANCE and a no-argument
 * constructor.
 */
package com.mimeza.fromm.feature.fan.auth.screen.welcome;

import com.mimeza.fromm.core.architecture.mvi.MviIntent;

public final class WelcomeState implements MviIntent {
    public static final WelcomeState INSTANCE = new WelcomeState();

    public WelcomeState() {
    }
}
