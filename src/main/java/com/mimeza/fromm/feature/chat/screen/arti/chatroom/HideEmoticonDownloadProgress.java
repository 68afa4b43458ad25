/*
 * Keeps one shared reducer object that passes a same-package StateReducer and the int 1 to its
 * imported ScreenStateReducer superclass. The class has no fields of its own and overrides only
 * equals, hashCode and toString.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class HideEmoticonDownloadProgress extends ScreenStateReducer {
    /**
     * Paired with ShowEmoticonDownloadProgress: StateReducer(0) here, 1 there.
     */
    public static final HideEmoticonDownloadProgress INSTANCE = new HideEmoticonDownloadProgress(new StateReducer(0), 1);

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal regardless of the StateReducer they carry, so the constant
        // hashCode stays valid.
        if (this == other) return true;
        if (!(other instanceof HideEmoticonDownloadProgress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 881717636;
    }

    @Override
    public final String toString() {
        return "HideEmoticonDownloadProgress";
    }

    public HideEmoticonDownloadProgress(MviTransform transform, int i) {
        super(transform, i);
    }
}
