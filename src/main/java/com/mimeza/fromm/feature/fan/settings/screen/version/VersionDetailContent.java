/*
 * Captures a version string, a VersionViewModel and an action callback as a two-argument function
 * of Composer and integer. Each invoke renders ComposeScreens.VersionScreen with them in that
 * order and returns Unit.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

import app.compose.util.ComposeScreens;

public final class VersionDetailContent implements kotlin.jvm.functions.Function2 {
    public final String versionText;
    public final VersionViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onAction;

    public VersionDetailContent(String versionText, VersionViewModel viewModel, kotlin.jvm.functions.Function1 function1, int changed) {
        this.versionText = versionText;
        this.viewModel = viewModel;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed bits come from the constant 1 through updateChangedFlags, not from the
        // second argument.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeScreens.VersionScreen(this.versionText, this.viewModel, this.onAction, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
