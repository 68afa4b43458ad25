/*
 * Immutable pair of live-session flags, isFrozen and isMuted, compared and hashed by value.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class LiveStatus {
    public final boolean isFrozen;
    public final boolean isMuted;

    @Override public final String toString() {
        return "Result(isFrozen=" + this.isFrozen + ", isMuted=" + this.isMuted + ")";
    }

    public final int hashCode() {
        // Uses h1*31+h2 over isFrozen, then isMuted; for example, (false, true) gives 1237*31+1231
        // = 39578.
        int result = Boolean.hashCode(this.isFrozen);
        result = result * 31 + Boolean.hashCode(this.isMuted);
        return result;
    }

    public final boolean equals(Object other) {
        // isFrozen is checked before isMuted, and the method returns false at the first
        // difference.
        if (this == other) return true;
        else if ( !(other instanceof LiveStatus)) return false;
        else if (this.isFrozen != ((LiveStatus) other).isFrozen) return false;
        else return this.isMuted == ((LiveStatus) other).isMuted;
    }

    public LiveStatus(boolean isFrozen, boolean isMuted) {
        this.isFrozen = isFrozen;
        this.isMuted = isMuted;
    }
}
