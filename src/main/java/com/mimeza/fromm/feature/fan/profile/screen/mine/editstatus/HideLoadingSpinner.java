/*
 * Edit-status reducer object whose INSTANCE passes a chatroom ChatRoomStateUpdater built with 26,
 * plus the kind 16, to the wxpay ScreenStateReducer superclass. It adds only type-based equality,
 * a fixed name and a constant hash.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomStateUpdater;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoadingSpinner extends ScreenStateReducer {

    public static final HideLoadingSpinner INSTANCE = new HideLoadingSpinner(new ChatRoomStateUpdater(26), 16);

    public HideLoadingSpinner(MviTransform transform, int kind) {
        super(transform, kind);
    }

    @Override
    public String toString() {
        return "HideLoadingSpinner";
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any HideLoadingSpinner of this package, including ones built with other
        // arguments.
        return (this == o) || (o instanceof HideLoadingSpinner);
    }

    @Override
    public int hashCode() {
        return 267834825;
    }
}
