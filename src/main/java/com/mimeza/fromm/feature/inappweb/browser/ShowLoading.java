/*
 * Singleton reducer whose reduction is supplied by a BrowserReducerTransform with selector 6,
 * handed to DelegatingStateReducer.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class ShowLoading extends DelegatingStateReducer {
    public static final ShowLoading INSTANCE = new ShowLoading(new BrowserReducerTransform(6));

    public ShowLoading(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality checks only the class, and the fixed hashCode stays consistent with that
            // rule.
            return (obj instanceof ShowLoading) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1621886782;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
