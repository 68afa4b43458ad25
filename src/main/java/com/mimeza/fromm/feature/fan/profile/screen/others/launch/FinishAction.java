/*
 * Immutable value holding one flag, completeAddFriend, typed as a FinishIntentMarker. Equality,
 * hash and string form depend only on that flag, so two instances built with the same boolean
 * compare equal.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

public final class FinishAction implements FinishIntentMarker {

    public final boolean completeAddFriend;

    public FinishAction(boolean completeAddFriend) {
        this.completeAddFriend = completeAddFriend;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinishAction)) {
            return false;
        }
        FinishAction other = (FinishAction) o;
        return completeAddFriend == other.completeAddFriend;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps hashes consistent
        // with equals.
        return Boolean.hashCode(completeAddFriend);
    }

    @Override
    public final String toString() {
        return "Finish(completeAddFriend=" + completeAddFriend + ")";
    }

}
