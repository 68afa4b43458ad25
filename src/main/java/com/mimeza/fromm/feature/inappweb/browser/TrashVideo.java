/*
 * Singleton reducer that hands a BrowserReducerTransform with selector 10 to
 * DelegatingStateReducer for the actual reduction.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class TrashVideo extends DelegatingStateReducer {
    public static final TrashVideo INSTANCE = new TrashVideo(new BrowserReducerTransform(10));

    public TrashVideo(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // All TrashVideo instances compare equal whatever transform they hold, and hashCode
            // returns a matching constant.
            return (obj instanceof TrashVideo) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1713013120;
    }

    @Override
    public final String toString() {
        return "TrashVideo";
    }
}
