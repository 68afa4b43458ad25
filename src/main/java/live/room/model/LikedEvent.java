package live.room.model;

/**
 * Equality and hash depend only on count, so two events carrying the same count are
 * interchangeable.
 */
public final class LikedEvent extends LiveEvent {
    public final int count;

    public LikedEvent(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        LikedEvent that = (LikedEvent) other;
        return count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "Liked(count=" + count + ")";
    }
}
