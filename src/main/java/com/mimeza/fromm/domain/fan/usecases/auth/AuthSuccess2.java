/*
 * Stateless auth state: every instance equals every other, hashes to one fixed constant and prints
 * as Success.
 */
package com.mimeza.fromm.domain.fan.usecases.auth;


public final class AuthSuccess2 extends AuthStateBase {
    public static final AuthSuccess2 INSTANCE = new AuthSuccess2();

    /**
     * Only the type is checked, so a separately constructed AuthSuccess2 still equals INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AuthSuccess2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is a constant rather than a computed value because there are no fields, and equals
     * treats all instances alike.
     */
    public final int hashCode() {
        return -680123408;
    }

    public final String toString() {
        return "Success";
    }
}
