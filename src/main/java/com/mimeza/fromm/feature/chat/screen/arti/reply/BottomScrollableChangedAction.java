/*
 * Reply action carrying one bottomScrollable flag; two instances are equal exactly when their
 * flags match.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public final class BottomScrollableChangedAction implements ReplyAction {

    public final boolean bottomScrollable;

    public BottomScrollableChangedAction(boolean z) {
        this.bottomScrollable = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomScrollableChangedAction)) {
            return false;
        }
        return this.bottomScrollable == ((BottomScrollableChangedAction) obj).bottomScrollable;
    }

    @Override
    public final int hashCode() {
        // Only two hash values exist, one for true and one for false, consistent with equals.
        return Boolean.hashCode(this.bottomScrollable);
    }

    @Override
    public final String toString() {
        // Printed as OnBottomScrollableChanged, not the class name.
        return "OnBottomScrollableChanged(bottomScrollable=" + this.bottomScrollable + ")";
    }
}
