/*
 * No-argument callback that calls callback.handle(true) when enabled was true at construction and
 * otherwise does nothing. Both modes behave alike and return ka.g_2.a.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import handler.BooleanHandler;

public final class ConditionalCallback implements xa.a_2 {

    public final int mode;

    public final boolean enabled;

    public final BooleanHandler callback;

    public ConditionalCallback(boolean enabled, BooleanHandler callback, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // enabled is fixed at construction, so a disabled instance stays inert for its
                // whole life.
                if (enabled) {
                    callback.handle(true);
                }

                return ka.g_2.a;
            default:
                if (enabled) {
                    callback.handle(true);
                }

                return ka.g_2.a;
        }
    }
}
