/*
 * Singleton reducer that passes the BrowserReducerTransform with selector 7 to
 * DelegatingStateReducer, which carries out the state change.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class ShowLoadingAndResetBoards extends DelegatingStateReducer {
    public static final ShowLoadingAndResetBoards INSTANCE = new ShowLoadingAndResetBoards(new BrowserReducerTransform(7));

    public ShowLoadingAndResetBoards(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances are equal whenever both are ShowLoadingAndResetBoards, ignoring the
            // transform, so a single constant serves as the hash code for all of them.
            return (obj instanceof ShowLoadingAndResetBoards) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1750481799;
    }

    @Override
    public final String toString() {
        return "ShowLoadingAndResetBoards";
    }
}
