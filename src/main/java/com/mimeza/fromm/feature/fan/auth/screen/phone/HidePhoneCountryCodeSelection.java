/*
 * Singleton value of a screen-state reducer type, built once in the static block from a chatroom
 * ScreenStateReducer created with 20 and the integer 9. Every instance equals every other instance
 * of this class and all share one constant hash, so comparisons treat it as a single case.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer;

public final class HidePhoneCountryCodeSelection extends com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer {
    public static final HidePhoneCountryCodeSelection INSTANCE;

    public HidePhoneCountryCodeSelection(MviTransform reducer, int i) {
        super(reducer, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HidePhoneCountryCodeSelection)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1711542633;
    }

    @Override
    public String toString() {
        return "HidePhoneCountryCodeSelection";
    }

    static {
        HidePhoneCountryCodeSelection singleton = new HidePhoneCountryCodeSelection(new ScreenStateReducer(20), 9);
        INSTANCE = singleton;
    }
}
