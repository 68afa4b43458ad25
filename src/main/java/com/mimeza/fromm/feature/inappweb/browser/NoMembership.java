/*
 * Stateless singleton for the no-membership case; every NoMembership equals every other, hence its
 * fixed hashCode.
 */
package com.mimeza.fromm.feature.inappweb.browser;

public final class NoMembership extends MembershipState {
    public static final NoMembership INSTANCE = new NoMembership();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof NoMembership) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 926937765;
    }

    @Override
    public final String toString() {
        // toString yields None rather than the class name.
        return "None";
    }
}
