/*
 * Abstract base whose subclasses supply the current RoomInfo through getState.
 */
package live.room.model;

public abstract class StateSource {
    public abstract RoomInfo getState();
}
