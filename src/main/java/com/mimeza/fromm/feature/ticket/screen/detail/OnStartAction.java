/*
 * Singleton detail effect. Any OnStartAction equals INSTANCE and shares one fixed hash. toString
 * returns "OnStartBffOnly", not the class name.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

public final class OnStartAction implements DetailEffect {
    public static final OnStartAction INSTANCE = new OnStartAction();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof OnStartAction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 476253558;
    }

    @Override
    public final String toString() {
        return "OnStartBffOnly";
    }
}
