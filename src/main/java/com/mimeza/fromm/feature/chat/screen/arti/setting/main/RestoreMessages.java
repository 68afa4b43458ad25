/*
 * Stateless value that is both an MviMarker and an ArtiChatSettingEffect.Execute. Equality depends
 * only on type, so every instance matches the shared one.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class RestoreMessages implements MviMarker, ArtiChatSettingEffect.Execute {

    public static final RestoreMessages instance = new RestoreMessages();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof RestoreMessages)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashing consistent with equals, which treats all instances as one.
        return -1_411_617_714;
    }

    @Override
    public final String toString() {
        return "RestoreMessages";
    }

}
