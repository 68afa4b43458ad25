/*
 * Stateless auth state: every instance compares equal to every other, hashes to one fixed constant
 * and prints as Failed.
 */
package com.mimeza.fromm.domain.fan.usecases.auth;


public final class AuthFailed extends AuthStateBase {
    public static final AuthFailed INSTANCE = new AuthFailed();

    /**
     * Equality checks only the type, so any AuthFailed made with the implicit public constructor
     * still equals INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AuthFailed)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A fixed constant keeps hashCode consistent with equals, which treats all instances as one
     * value.
     */
    public final int hashCode() {
        return -966590800;
    }

    public final String toString() {
        return "Failed";
    }
}
