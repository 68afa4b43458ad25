package com.mimeza.fromm.feature.fan.auth.screen.email;

import com.mimeza.fromm.feature.fan.auth.route.Direction;

/**
 * Equality compares direction with ==, not equals. hashCode throws if direction is null.
 */
public final class OnClickComplete implements EmailAction {
    public final Direction direction;

    public OnClickComplete(Direction direction) {
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnClickComplete)) return false;
        OnClickComplete it = (OnClickComplete) other;
        return this.direction == it.direction;
    }

    @Override
    public final int hashCode() {
        return this.direction.hashCode();
    }

    @Override
    public final String toString() {
        return "OnClickComplete(direction=" + this.direction + ")";
    }
}
