/*
 * Singleton marker value whose equality depends only on its type, so any LaunchPay instance equals
 * INSTANCE and hashes identically.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public final class LaunchPay implements MviMarker {
    public static final LaunchPay INSTANCE = new LaunchPay();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any LaunchPay counts as equal, which agrees with the constant hash code below.
        return !(other instanceof LaunchPay) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1441233679;
    }

    @Override
    public final String toString() {
        return "LaunchPay";
    }
}
