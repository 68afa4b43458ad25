/*
 * Singleton reducer: INSTANCE hands the base ScreenStateReducer a StateReducer built with argument
 * 3, along with the value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer;

public final class HideEmoticonDownloadProgress extends ScreenStateReducer {
    /**
     * Use INSTANCE; equality ignores the held transform, so a fresh object built with another
     * transform would still equal this one.
     */
    public static final HideEmoticonDownloadProgress INSTANCE = new HideEmoticonDownloadProgress(new StateReducer(3), 2);

    public HideEmoticonDownloadProgress(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideEmoticonDownloadProgress)) {
            return false;
        }
        // A type match alone is enough for equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1587254710;
    }

    @Override
    public final String toString() {
        return "HideEmoticonDownloadProgress";
    }
}
