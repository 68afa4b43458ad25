/*
 * Chat room action carrying a mention onboarding page number; equality and hash use only that int,
 * so actions for the same page are interchangeable.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public final class MentionOnboardingPageChangedAction implements ChatRoomAction {

    public final int pageNumber;

    public MentionOnboardingPageChangedAction(int i) {
        this.pageNumber = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentionOnboardingPageChangedAction)) {
            return false;
        }
        return this.pageNumber == ((MentionOnboardingPageChangedAction) obj).pageNumber;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageNumber);
    }

    @Override
    public final String toString() {
        // This label matches ReplyMentionOnboardingPageChanged's toString, so printed values of
        // both classes look identical.
        return "OnMentionOnboardingPageChanged(pageNumber=" + this.pageNumber + ")";
    }
}
