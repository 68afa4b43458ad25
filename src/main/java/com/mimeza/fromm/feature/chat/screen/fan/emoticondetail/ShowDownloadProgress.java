/*
 * Defines a singleton reducer. INSTANCE gives a StateReducer built with 14, and the number 5, to
 * the ScreenStateReducer superclass.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowDownloadProgress extends ScreenStateReducer {

    public static final ShowDownloadProgress INSTANCE = new ShowDownloadProgress(new StateReducer(14), 5);


    public ShowDownloadProgress(MviTransform transform,int i) {
        super(transform,i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the type alone, so two instances built with different transforms still
        // compare equal.
        if (!(obj instanceof ShowDownloadProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
              // A constant hash stays consistent with that type-only equality.
              return -393613650;
    }

    @Override
    public final String toString() {
        return "ShowDownloadProgress";
    }
}
