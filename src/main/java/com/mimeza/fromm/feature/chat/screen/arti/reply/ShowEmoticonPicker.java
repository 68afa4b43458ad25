/*
 * Singleton reducer: INSTANCE wraps the chatroom package's ScreenStateReducer built with argument
 * 5, a different class from the wxpay ScreenStateReducer extended here, which also receives the
 * value 2.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import com.mimeza.fromm.core.architecture.mvi.MviTransform;
import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

public final class ShowEmoticonPicker extends ScreenStateReducer {
    public static final ShowEmoticonPicker INSTANCE = new ShowEmoticonPicker(new com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenStateReducer(5), 2);

    public ShowEmoticonPicker(MviTransform transform, int i) {
        super(transform, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEmoticonPicker)) {
            return false;
        }
        // Every instance equals every other, whatever transform each one holds, in line with the
        // constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1168279338;
    }

    @Override
    public final String toString() {
        return "ShowEmoticonPicker";
    }
}
