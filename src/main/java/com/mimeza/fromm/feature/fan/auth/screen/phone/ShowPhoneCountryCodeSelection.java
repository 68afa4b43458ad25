/*
 * Singleton value of the confirm-screen ScreenStateReducer type, built once in the static block
 * from a StateReducer created with 20 and the integer 9. Equality is by class alone and the hash
 * is a fixed constant, so any two instances compare as the same case.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class ShowPhoneCountryCodeSelection extends ScreenStateReducer {
    public static final ShowPhoneCountryCodeSelection INSTANCE;

    public ShowPhoneCountryCodeSelection(MviTransform reducer, int i) {
        super(reducer, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowPhoneCountryCodeSelection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -748327922;
    }

    @Override
    public String toString() {
        return "ShowPhoneCountryCodeSelection";
    }

    static {
        ShowPhoneCountryCodeSelection singleton = new ShowPhoneCountryCodeSelection(new StateReducer(20), 9);
        INSTANCE = singleton;
    }
}
