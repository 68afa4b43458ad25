/*
 * Singleton state reducer that hands its work to a BrowserReducerTransform built with selector 0,
 * passed to the DelegatingStateReducer constructor.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class HideImageViewer extends DelegatingStateReducer {
    public static final HideImageViewer INSTANCE = new HideImageViewer(new BrowserReducerTransform(0));

    public HideImageViewer(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any HideImageViewer equals any other, whatever transform it holds, so hashCode
            // returns a fixed constant to stay consistent with that.
            return (obj instanceof HideImageViewer) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1052265582;
    }

    @Override
    public final String toString() {
        return "HideImageViewer";
    }
}
