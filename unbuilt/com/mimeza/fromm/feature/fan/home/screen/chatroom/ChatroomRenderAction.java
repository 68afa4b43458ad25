/*
 * Restart callback that re-renders a chatroom composable for a stored HomeViewModel. Mode 0 runs
 * SelectChatroomScreen and any other mode runs d_2.b, each with the Composer passed as the first
 * argument.
 */
package com.mimeza.fromm.feature.fan.home.screen.chatroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2;

public final class ChatroomRenderAction implements Function2 {
    /**
     * Fixed at construction, so one instance always renders the same composable.
     */
    public final int mode;
    public final HomeViewModel viewModel;

    public ChatroomRenderAction(HomeViewModel viewModel, int changed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // Restart lambda that re-invokes one of the chatroom composables.
    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Composer composer = (Composer) o;
        switch (mode) {
            case 0:
                {
                    // Both branches compute their flags from the same fixed value 9, so only mode
                    // differs between them.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                    SelectChatroomScreenKt.SelectChatroomScreen(viewModel, composer, changedFlags);
                    break;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
                    d_2.b(viewModel, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
