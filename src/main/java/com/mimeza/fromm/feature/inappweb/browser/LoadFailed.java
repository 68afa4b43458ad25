/*
 * Singleton reducer built on DelegatingStateReducer; all of its work is delegated to the
 * BrowserReducerTransform created with selector 2.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class LoadFailed extends DelegatingStateReducer {
    public static final LoadFailed INSTANCE = new LoadFailed(new BrowserReducerTransform(2));

    public LoadFailed(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Every LoadFailed compares equal to every other, and a fixed hash code keeps equals
            // and hashCode in agreement.
            return (obj instanceof LoadFailed) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -404387040;
    }

    @Override
    public final String toString() {
        return "LoadFailed";
    }
}
