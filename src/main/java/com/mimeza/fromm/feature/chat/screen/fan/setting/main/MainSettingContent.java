/*
 * Function2 that stores eleven values and, on each invoke, calls
 * FanChatSettingScreenKt.mainSettingContent again with the composer it receives. Construction only
 * copies fields. invoke casts its first argument, sets a bit in the stored changed flags and
 * returns kotlin.Unit.INSTANCE.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.main;

import app.chat.message.ChatRoomSettings;

/**
 * Captures every argument of mainSettingContent so the same call can be replayed later with a new
 * composer. The first commit names the page body's facade AudioEncoder (minified); the plain body
 * stands in FanChatSettingScreenKt.
 */
public final class MainSettingContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onAction;
    public final boolean showLoading;
    public final ChatRoomSettings uiState;
    public final boolean showSaveAll;
    public final String userId;
    public final boolean isEnabledA;
    public final boolean isEnabledB;
    public final boolean isEnabledC;
    /**
     * Bit flags handed back to mainSettingContent. Only changed is adjusted before reuse; changed1
     * is passed as stored.
     */
    public final int changed;
    public final int changed1;

    public MainSettingContent(
            boolean showLoading,
            ChatRoomSettings uiState,
            boolean showSaveAll,
            String userId,
            boolean isEnabledA,
            boolean isEnabledB,
            boolean isEnabledC,
            androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 onAction,
            int changed,
            int changed1) {
        this.showLoading = showLoading;
        this.uiState = uiState;
        this.showSaveAll = showSaveAll;
        this.userId = userId;
        this.isEnabledA = isEnabledA;
        this.isEnabledB = isEnabledB;
        this.isEnabledC = isEnabledC;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Arguments follow the constructor order, not the field order, and swapping two of the
        // same-typed booleans would still compile. changed | 1 always sets bit 0, so 6 becomes 7
        // and 7 stays 7, before updateChangedFlags.
        FanChatSettingScreenKt.mainSettingContent(
                showLoading, uiState, showSaveAll, userId,
                isEnabledA, isEnabledB, isEnabledC,
                modifier, onAction,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                changed1);
        // Function2 needs an Object result, so kotlin.Unit.INSTANCE is returned.
        return kotlin.Unit.INSTANCE;
    }
}
