/*
 * Reply action carrying a mention onboarding page number, compared and hashed by that int alone.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

public final class ReplyMentionOnboardingPageChanged implements ReplyAction {

    public final int pageNumber;

    public ReplyMentionOnboardingPageChanged(int i) {
        this.pageNumber = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyMentionOnboardingPageChanged)) {
            return false;
        }
        return this.pageNumber == ((ReplyMentionOnboardingPageChanged) obj).pageNumber;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageNumber);
    }

    @Override
    public final String toString() {
        // Shares its label with MentionOnboardingPageChangedAction in the chatroom package, so a
        // printed value does not reveal which class it came from.
        return "OnMentionOnboardingPageChanged(pageNumber=" + this.pageNumber + ")";
    }
}
