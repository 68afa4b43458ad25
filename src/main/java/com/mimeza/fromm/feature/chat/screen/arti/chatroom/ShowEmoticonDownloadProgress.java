/*
 * Exposes one shared reducer object whose imported ScreenStateReducer superclass receives a
 * same-package StateReducer and the int 1. Apart from equals, hashCode and toString, it adds
 * nothing to that superclass.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowEmoticonDownloadProgress extends ScreenStateReducer {
    /**
     * Paired with HideEmoticonDownloadProgress: StateReducer(1) here, 0 there.
     */
    public static final ShowEmoticonDownloadProgress INSTANCE = new ShowEmoticonDownloadProgress(new StateReducer(1), 1);

    @Override
    public final boolean equals(Object other) {
        // Any ShowEmoticonDownloadProgress equals any other, whatever it was built with, so one
        // constant hash suffices.
        if (this == other) return true;
        if (!(other instanceof ShowEmoticonDownloadProgress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1275843009;
    }

    @Override
    public final String toString() {
        return "ShowEmoticonDownloadProgress";
    }

    public ShowEmoticonDownloadProgress(MviTransform transform, int i) {
        super(transform, i);
    }
}
