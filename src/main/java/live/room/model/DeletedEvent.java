package live.room.model;

/**
 * Events with the same messageId are equal, so sets and maps treat repeated deletions of one
 * message as one entry.
 */
public final class DeletedEvent extends LiveEvent {
    public final long messageId;

    public DeletedEvent(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        DeletedEvent that = (DeletedEvent) other;
        return messageId == that.messageId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(messageId);
    }

    @Override
    public String toString() {
        return "Deleted(messageId=" + messageId + ")";
    }
}
