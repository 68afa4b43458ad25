/*
 * Shared reducer object driven by the transform and flags passed to its superclass. Its overrides
 * treat all instances as equal, return one constant hash and print the class name.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class RestoreMaxMessageCount extends ScreenStateReducer {
    /**
     * Transform argument 12, the highest seen for this transform class across these reducer
     * objects, with the usual flags 4.
     */
    public static final RestoreMaxMessageCount INSTANCE = new RestoreMaxMessageCount(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(12), 4);

    public RestoreMaxMessageCount(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof RestoreMaxMessageCount;
    }

    @Override
    public int hashCode() {
        return 1197500639;
    }

    @Override
    public String toString() {
        return "RestoreMaxMessageCount";
    }
}
