package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideLoading extends ScreenStateReducer {

    /**
     * Shared instance. The reducer and the 5 go to the superclass, while equals
     * ignores both, so all instances compare equal.
     */
    public static final HideLoading INSTANCE = new HideLoading(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(14), 5);


    public HideLoading(MviTransform transform,int i) {
        super(transform,i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              return 545769310;
    }

    @Override
    public final String toString() {
        return "HideLoading";
    }
}
