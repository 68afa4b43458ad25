/*
 * A stateless SetupEvent singleton: equals accepts any instance of the class and hashCode is a
 * constant, so copies act like INSTANCE in sets and comparisons.
 */
package com.mimeza.fromm.feature.live.screen.setup;

public final class HideLiveTitleSelector implements SetupEvent {
    public static final HideLiveTitleSelector INSTANCE = new HideLiveTitleSelector();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HideLiveTitleSelector)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1893307153;
    }

    @Override
    public final String toString() {
        return "HideLiveTitleSelector";
    }
}
