/*
 * LiveEvent wrapping a single LiveState, with equals, hashCode and toString all built from that
 * one field.
 */
package live.room.model;

import com.mimeza.fromm.feature.live.utils.LiveEvent;

import com.mimeza.fromm.domain.live.models.LiveState;

public final class StateEvent extends LiveEvent {
    public final LiveState state;

    public StateEvent(LiveState state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        StateEvent that = (StateEvent) other;
        // Compares state by reference, not with equals.
        return state == that.state;
    }

    @Override
    public int hashCode() {
        // A null state makes this throw NullPointerException, while equals and toString accept
        // null.
        return state.hashCode();
    }

    @Override
    public String toString() {
        return "State(data=" + state + ")";
    }
}
