/*
 * Singleton reducer that delegates through DelegatingStateReducer to a BrowserReducerTransform
 * constructed with selector 3.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class LoadFinished extends DelegatingStateReducer {
    public static final LoadFinished INSTANCE = new LoadFinished(new BrowserReducerTransform(3));

    public LoadFinished(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality depends only on the type, not on the stored transform, which is why
            // hashCode returns a single constant.
            return (obj instanceof LoadFinished) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 876972693;
    }

    @Override
    public final String toString() {
        return "LoadFinished";
    }
}
