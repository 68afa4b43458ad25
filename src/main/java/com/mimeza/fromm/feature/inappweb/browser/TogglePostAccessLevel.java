/*
 * Singleton reducer whose state change is delegated to the BrowserReducerTransform with selector
 * 9, passed to DelegatingStateReducer.
 */
package com.mimeza.fromm.feature.inappweb.browser;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;

public final class TogglePostAccessLevel extends DelegatingStateReducer {
    public static final TogglePostAccessLevel INSTANCE = new TogglePostAccessLevel(new BrowserReducerTransform(9));

    public TogglePostAccessLevel(MviTransform transform) {
        super(transform);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality depends only on the type and not on the held transform, so all instances
            // share the same constant hash code.
            return (obj instanceof TogglePostAccessLevel) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1607249073;
    }

    @Override
    public final String toString() {
        return "TogglePostAccessLevel";
    }
}
