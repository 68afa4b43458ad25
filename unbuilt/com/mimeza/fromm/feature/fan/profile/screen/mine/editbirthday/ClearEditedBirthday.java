package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

/**
 * Reducer with no fields of its own. Equality checks the type only, so an instance built with
 * other constructor arguments still equals INSTANCE.
 */
public final class ClearEditedBirthday extends ScreenStateReducer {

    public static final ClearEditedBirthday INSTANCE = new ClearEditedBirthday(new StateReducer(24), 13);

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ClearEditedBirthday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1758876759;
    }

    @Override
    public final String toString() {
        return "ClearEditedBirthday";
    }

    /**
     * Arguments pass straight to ScreenStateReducer unchanged.
     */
    public ClearEditedBirthday(MviTransform transform, int kind) {
        super(transform, kind);
    }
}
