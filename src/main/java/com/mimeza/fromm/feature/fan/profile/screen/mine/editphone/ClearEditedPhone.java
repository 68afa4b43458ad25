/*
 * Stateless reducer object for the edit-phone screen. The shared INSTANCE passes a chatroom
 * ScreenStateReducer built with 26, plus the kind 15, to the wxpay ScreenStateReducer superclass.
 * It adds only type-based equality, a fixed name and a fixed hash.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ClearEditedPhone extends ScreenStateReducer {

    public static final ClearEditedPhone INSTANCE = new ClearEditedPhone(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(26), 15);

    public ClearEditedPhone(MviTransform transform, int kind) {
        super(transform, kind);
    }

    @Override
    public String toString() {
        return "ClearEditedPhone";
    }

    @Override
    public boolean equals(Object o) {
        // Any ClearEditedPhone equals any other, so an instance built through the public
        // constructor with other arguments still compares equal to INSTANCE.
        return (this == o) || (o instanceof ClearEditedPhone);
    }

    @Override
    public int hashCode() {
        // One constant for every instance keeps the hash consistent with the type-only equals.
        return -311486962;
    }
}
