/*
 * Success variant of RecentMessagesResult that carries a raw list of messages and compares by that
 * list.
 */
package com.mimeza.fromm.domain.live.usecases;

import java.util.ArrayList;

public final class MessagesSuccess extends RecentMessagesResult {
    public final ArrayList messages;

    /**
     * The list is stored as given with no copy, so changing it later changes equals and hashCode.
     */
    public MessagesSuccess(ArrayList messages) {
        this.messages = messages;
    }

     @Override
    public final boolean equals(Object obj) {
        // List equality is ordered and element-wise; a null list here would throw when compared.
        if (this != obj) {
            if (obj instanceof MessagesSuccess) {
                MessagesSuccess _obj = (MessagesSuccess)obj;
                if (this.messages.equals(_obj.messages)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(messages=" + this.messages + ")";
    }
}
