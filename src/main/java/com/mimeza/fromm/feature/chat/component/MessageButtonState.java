/*
 * Immutable snapshot of six flags for a send button and an emoticon button: whether each is shown
 * and active, and whether the send button reacts to taps and long presses. Equality compares all
 * six flags, and hashCode folds them in the same fixed order, so equal states always hash alike.
 */
package com.mimeza.fromm.feature.chat.component;

public final class MessageButtonState {
    public final boolean isEmoticonActive;
    public final boolean isEmoticonVisible;
    public final boolean isSendActive;
    public final boolean isSendClickEnabled;
    public final boolean isSendLongClickEnabled;
    public final boolean isSendVisible;

    /**
     * All six arguments are positional booleans in the order send visible, send active, send
     * click, send long click, emoticon visible, emoticon active; swapping two still compiles, so
     * callers must keep this order.
     */
    public MessageButtonState(boolean isSendVisible, boolean isSendActive, boolean isSendClickEnabled, boolean isSendLongClickEnabled, boolean isEmoticonVisible, boolean isEmoticonActive) {
        this.isSendVisible = isSendVisible;
        this.isSendActive = isSendActive;
        this.isSendClickEnabled = isSendClickEnabled;
        this.isSendLongClickEnabled = isSendLongClickEnabled;
        this.isEmoticonVisible = isEmoticonVisible;
        this.isEmoticonActive = isEmoticonActive;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageButtonState)) {
            return false;
        }
        MessageButtonState messageButtonState = (MessageButtonState) obj;
        return this.isSendVisible == messageButtonState.isSendVisible && this.isSendActive == messageButtonState.isSendActive && this.isSendClickEnabled == messageButtonState.isSendClickEnabled && this.isSendLongClickEnabled == messageButtonState.isSendLongClickEnabled && this.isEmoticonVisible == messageButtonState.isEmoticonVisible && this.isEmoticonActive == messageButtonState.isEmoticonActive;
    }

    /**
     * Each step multiplies the running value by 31 before adding the next flag, so the same set of
     * true flags in different positions gives different hashes; Boolean.hashCode yields 1231 for
     * true and 1237 for false.
     */
    public final int hashCode() {
        int result = Boolean.hashCode(this.isSendVisible);
        result = result * 31 + Boolean.hashCode(this.isSendActive);
        result = result * 31 + Boolean.hashCode(this.isSendClickEnabled);
        result = result * 31 + Boolean.hashCode(this.isSendLongClickEnabled);
        result = result * 31 + Boolean.hashCode(this.isEmoticonVisible);
        return result * 31 + Boolean.hashCode(this.isEmoticonActive);
    }

    public final String toString() {
        return "MessageTextFieldButtonState(isSendVisible=" + this.isSendVisible + ", isSendActive=" + this.isSendActive + ", isSendClickEnabled=" + this.isSendClickEnabled + ", isSendLongClickEnabled=" + this.isSendLongClickEnabled + ", isEmoticonVisible=" + this.isEmoticonVisible + ", isEmoticonActive=" + this.isEmoticonActive + ")";
    }
}
