/*
 * Singleton reducer: INSTANCE passes a ChatRoomStateUpdater built with argument 4, and the value
 * 2, to the base ScreenStateReducer.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;

public final class ShowEmoticonDownloadProgress extends ScreenStateReducer {
    /**
     * Use this shared INSTANCE; equality ignores the transform, so a new object built with a
     * different one still compares equal.
     */
    public static final ShowEmoticonDownloadProgress INSTANCE = new ShowEmoticonDownloadProgress(new ChatRoomStateUpdater(4), 2);

    public ShowEmoticonDownloadProgress(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEmoticonDownloadProgress)) {
            return false;
        }
        // Reached for any other instance of this class.
        return true;
    }

    @Override
    public final int hashCode() {
        return -570305935;
    }

    @Override
    public final String toString() {
        return "ShowEmoticonDownloadProgress";
    }
}
