/*
 * Reducer singleton built on a StateReducer transform that does the work through the superclass.
 * Every instance equals every other, with one fixed hash and a fixed name for logging.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowEmoticonDownloadProgress extends ScreenStateReducer {
    /**
     * StateReducer argument 12 and flags 4. HideEmoticonDownloadProgress uses the same class with
     * 10, so that number is all that sets these two apart.
     */
    public static final ShowEmoticonDownloadProgress INSTANCE = new ShowEmoticonDownloadProgress(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.StateReducer(12), 4);

    public ShowEmoticonDownloadProgress(MviTransform reducer, int flags) {
        super(reducer, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other ? true : other instanceof ShowEmoticonDownloadProgress;
    }

    @Override
    public int hashCode() {
        return -1848676007;
    }

    @Override
    public String toString() {
        return "ShowEmoticonDownloadProgress";
    }
}
