/*
 * Time-range param whose end is fixed at construction time from the system clock, compared and
 * hashed on both ends.
 */
package com.mimeza.fromm.domain.live.usecases;

public final class TimeRangeParam {
    public final long from;
    public final long until;

    public final boolean equals(Object other) {
        if ( this == other) return true;
        else if (!(other instanceof TimeRangeParam)) return false;
        else if ( this.from != ((TimeRangeParam) other).from) return false;
        else return this.until == ((TimeRangeParam) other).until;
    }

    /**
     * Uses h(from)*31+h(until); for example, from=1000 and until=5000 gives 1000*31+5000 = 36000.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.from);
        result = result * 31 + Long.hashCode(this.until);
        return result;
    }

    @Override public final String toString() { return "Param(from=" + this.from + ", until=" + this.until + ")";
    }

    /**
     * until is the wall-clock time in milliseconds at construction, so two params built with the
     * same from are equal only if they were created in the same millisecond; from=1000 built at
     * time 5000 yields the range 1000..5000.
     */
    public TimeRangeParam(long from) {
        long until = System.currentTimeMillis();
        this.from = from;
        this.until = until;
    }
}
