/*
 * Function2 that calls AppHelpers.AlarmSettingsRoute again with its stored enabled flag,
 * AlarmViewModel and onChange callback, plus the composer it is invoked with.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

import androidx.compose.runtime.Composer;
import app.util.AppHelpers;

public final class AlarmContentComposable implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final AlarmViewModel state;
    public final kotlin.jvm.functions.Function1 onChange;

    public AlarmContentComposable(boolean enabled, AlarmViewModel state, kotlin.jvm.functions.Function1 onChange, int i) {
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        // The mask passed on is always updateChangedFlags(1), whatever second argument invoke
        // receives.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppHelpers.AlarmSettingsRoute(enabled, state, onChange, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}
