/*
 * Defines a singleton state reducer. INSTANCE hands a StateReducer built with 13, plus the number
 * 5, to the ScreenStateReducer superclass, which keeps them.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ChangePurchaseStateToDownloaded extends ScreenStateReducer {

    public static final ChangePurchaseStateToDownloaded INSTANCE = new ChangePurchaseStateToDownloaded(new StateReducer(13), 5);


    public ChangePurchaseStateToDownloaded(MviTransform transform,int i) {
        super(transform,i);
    }

    /**
     * Only the class is checked, never the transform or number given to the superclass, so any two
     * instances compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePurchaseStateToDownloaded)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps hashCode consistent with that class-only equality.
     */
    @Override
    public final int hashCode() {
              return 360785446;
    }

    @Override
    public final String toString() {
        return "ChangePurchaseStateToDownloaded";
    }
}
