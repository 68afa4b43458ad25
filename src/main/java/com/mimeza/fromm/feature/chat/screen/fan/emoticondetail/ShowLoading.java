/*
 * Defines a singleton reducer. INSTANCE passes a ChatRoomStateUpdater built with 14, and the
 * number 5, up to ScreenStateReducer.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoading extends ScreenStateReducer {

    public static final ShowLoading INSTANCE = new ShowLoading(new ChatRoomStateUpdater(14), 5);


    public ShowLoading(MviTransform transform,int i) {
        super(transform,i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass state is not compared, so every ShowLoading equals every other.
        if (!(obj instanceof ShowLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 1054339395;
    }

    @Override
    public final String toString() {
        return "ShowLoading";
    }
}
