/*
 * Edit-phone reducer object built like ClearEditedPhone's singleton, but with the chatroom
 * StateReducer rather than ScreenStateReducer, given 26, plus the kind 15. Both values go
 * unchanged to the wxpay ScreenStateReducer superclass. Equality, name and hash depend only on the
 * type.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideSelectCountry extends ScreenStateReducer {

    public static final HideSelectCountry INSTANCE = new HideSelectCountry(new StateReducer(26), 15);

    public HideSelectCountry(MviTransform transform, int kind) {
        super(transform, kind);
    }

    @Override
    public String toString() {
        return "HideSelectCountry";
    }

    @Override
    public boolean equals(Object o) {
        // Every HideSelectCountry compares equal, whatever arguments built it.
        return (this == o) || (o instanceof HideSelectCountry);
    }

    @Override
    public int hashCode() {
        return 1754761154;
    }
}
