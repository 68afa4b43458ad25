package live.room.model;

/**
 * An event of a live room's stream: likes, participants, state, chat messages and deletions.
 */
public abstract class LiveEvent {
}
