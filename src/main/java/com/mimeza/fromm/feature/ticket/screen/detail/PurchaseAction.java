/*
 * Singleton effect that is both a ClickEffect and a DetailEffect. Equality checks only the type,
 * so every instance hashes to the same constant and prints as "Purchase".
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class PurchaseAction implements ClickEffect, DetailEffect {
    public static final PurchaseAction INSTANCE = new PurchaseAction();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof PurchaseAction;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -138450934;
    }

    @Override
    public final String toString() {
        return "Purchase";
    }
}
