/*
 * Splash state whose text form is Default. equals accepts any DefaultSplashState and hashCode
 * returns a fixed constant, so all instances are equal and share one hash, as equals requires.
 */
package com.mimeza.fromm.fan.ui.splash;

import app.util.AppHelpers;

public final class DefaultSplashState extends AppHelpers {
    public static final DefaultSplashState INSTANCE = new DefaultSplashState();

    @Override
    public final String toString() {
        return "Default";
    }

    @Override
    public final boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof DefaultSplashState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 176344763;
    }

}
