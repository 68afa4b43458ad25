/*
 * Singleton reducer that delegates through DelegatingStateReducer to a BrowserReducerTransform
 * constructed with selector 8.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class StartHashtagLoading extends DelegatingStateReducer {
    public static final StartHashtagLoading INSTANCE = new StartHashtagLoading(new BrowserReducerTransform(8));

    public StartHashtagLoading(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Every StartHashtagLoading equals every other regardless of its transform, which is
            // why hashCode is a fixed constant here.
            return (obj instanceof StartHashtagLoading) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1402033387;
    }

    @Override
    public final String toString() {
        return "StartHashtagLoading";
    }
}
