/*
 * Stateless MviMarker singleton. Because equals matches by type alone and hashCode is a fixed
 * constant, INSTANCE and any other MarketingAgree behave as the same value in sets and maps.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class MarketingAgree implements MviMarker {
    public static final MarketingAgree INSTANCE = new MarketingAgree();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingAgree)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -574613531;
    }

    @Override
    public final String toString() {
        return "MarketingAgree";
    }
}
