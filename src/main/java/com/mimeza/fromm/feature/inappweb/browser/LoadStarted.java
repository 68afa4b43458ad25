/*
 * Singleton reducer that passes a BrowserReducerTransform with selector 4 up to
 * DelegatingStateReducer, which performs the reduction.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class LoadStarted extends DelegatingStateReducer {
    public static final LoadStarted INSTANCE = new LoadStarted(new BrowserReducerTransform(4));

    public LoadStarted(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All LoadStarted instances are equal regardless of transform, and the constant
            // hashCode keeps hashed collections consistent with that.
            return (obj instanceof LoadStarted) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -461691394;
    }

    @Override
    public final String toString() {
        return "LoadStarted";
    }
}
