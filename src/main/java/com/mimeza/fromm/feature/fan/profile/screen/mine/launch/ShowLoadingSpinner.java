/*
 * Launch-screen reducer object whose INSTANCE gives a chatroom ScreenStateReducer built with 28,
 * plus the kind 17, to the wxpay ScreenStateReducer superclass. Equality, name and hash depend
 * only on the type.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowLoadingSpinner extends ScreenStateReducer {

    public static final ShowLoadingSpinner INSTANCE = new ShowLoadingSpinner(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(28), 17);

    public ShowLoadingSpinner(MviTransform transform, int kind) {
        super(transform, kind);
    }

    @Override
    public String toString() {
        return "ShowLoadingSpinner";
    }

    @Override
    public boolean equals(Object o) {
        // Every ShowLoadingSpinner of this package compares equal to every other.
        return (this == o) || (o instanceof ShowLoadingSpinner);
    }

    @Override
    public int hashCode() {
        return -1271541468;
    }
}
