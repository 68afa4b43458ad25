/*
 * Splash state whose text form is Initial. equals accepts any InitialSplashState and hashCode
 * returns a fixed constant, so all instances are equal and share one hash, as equals requires.
 */
package com.mimeza.fromm.fan.ui.splash;

import app.util.AppHelpers;

public final class InitialSplashState extends AppHelpers {
    public static final InitialSplashState INSTANCE = new InitialSplashState();

    @Override
    public final String toString() {
        return "Initial";
    }

    @Override
    public final boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof InitialSplashState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 579882942;
    }

}
