/*
 * Singleton reducer whose behaviour comes from the BrowserReducerTransform with selector 1, which
 * it hands to DelegatingStateReducer.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class HideLoading extends DelegatingStateReducer {
    public static final HideLoading INSTANCE = new HideLoading(new BrowserReducerTransform(1));

    public HideLoading(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality checks only the class and ignores the transform, so the constant hashCode
            // below matches it.
            return (obj instanceof HideLoading) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2130456867;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
