/*
 * DialogEvent with no fields and no shared instance; every RetryEvent is equal, hashes as
 * Long.hashCode(10000L) and prints a fixed 10000 delay.
 */
package com.mimeza.fromm.feature.live.screen.playback;

public final class RetryEvent implements DialogEvent {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetryEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(10000L);
    }

    @Override
    public final String toString() {
        return "Retry(delay=10000)";
    }
}
