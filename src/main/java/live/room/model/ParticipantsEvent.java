package live.room.model;

/**
 * Equality and hash depend only on count; a zero or negative count is stored as given, unchecked.
 */
public final class ParticipantsEvent extends LiveEvent {
    public final int count;

    public ParticipantsEvent(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ParticipantsEvent that = (ParticipantsEvent) other;
        return count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "Participants(count=" + count + ")";
    }
}
