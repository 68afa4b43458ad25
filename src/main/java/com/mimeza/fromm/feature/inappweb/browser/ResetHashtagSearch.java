/*
 * Singleton reducer that delegates to the BrowserReducerTransform with selector 5 through the
 * DelegatingStateReducer constructor.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class ResetHashtagSearch extends DelegatingStateReducer {
    public static final ResetHashtagSearch INSTANCE = new ResetHashtagSearch(new BrowserReducerTransform(5));

    public ResetHashtagSearch(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any ResetHashtagSearch equals any other, even with a different transform, so
            // hashCode returns one fixed value to agree with equals.
            return (obj instanceof ResetHashtagSearch) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 131517666;
    }

    @Override
    public final String toString() {
        return "ResetHashtagSearch";
    }
}
