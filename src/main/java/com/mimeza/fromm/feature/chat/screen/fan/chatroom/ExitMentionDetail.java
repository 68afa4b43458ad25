/*
 * Shared reducer object whose behavior is supplied by the arti chatroom ScreenStateReducer
 * transform passed to the superclass. This class defines only type-based equals, a constant hash
 * and its name.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ExitMentionDetail extends ScreenStateReducer {
    /**
     * Transform argument 10 with flags 4. The transform class is shared with ActivateSearching,
     * ClearSearchInput and others, which differ only in this number.
     */
    public static final ExitMentionDetail INSTANCE = new ExitMentionDetail(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(10), 4);

    public ExitMentionDetail(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ExitMentionDetail;
    }

    @Override
    public int hashCode() {
        return 276550972;
    }

    @Override
    public String toString() {
        return "ExitMentionDetail";
    }
}
