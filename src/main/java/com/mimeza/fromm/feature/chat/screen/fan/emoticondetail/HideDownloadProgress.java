/*
 * Defines a singleton reducer. Its INSTANCE passes a ChatRoomStateUpdater built with 13, and the
 * number 5, to the ScreenStateReducer superclass.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideDownloadProgress extends ScreenStateReducer {

    public static final HideDownloadProgress INSTANCE = new HideDownloadProgress(new ChatRoomStateUpdater(13), 5);


    public HideDownloadProgress(MviTransform transform,int i) {
        super(transform,i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HideDownloadProgress equals any other, whatever transform or number its superclass
        // holds.
        if (!(obj instanceof HideDownloadProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              // A fixed hash matches the class-only equality above.
              return -1542863117;
    }

    @Override
    public final String toString() {
        return "HideDownloadProgress";
    }
}
