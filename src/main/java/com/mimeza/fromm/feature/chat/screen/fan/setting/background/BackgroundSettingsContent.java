package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui3.SideSheetOffsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The background page's body lambda: case 0 of the first commit's merged lambda, whose full copy
 * (with cases 1 and 2 over ArtiMapperKt.ToggleContent and kotlin.collections.s_2.e, held nowhere)
 * waits in unbuilt/.
 */
public final class BackgroundSettingsContent implements Function2 {
    public final boolean enabled;

    public final Function1 onAction;

    public final Modifier modifier;


    public BackgroundSettingsContent(Modifier modifier, boolean z, Function1 onAction,int i) {
        // The trailing int is not used. Argument order alone picks the case: Modifier first
        // selects 0.
        this.modifier = modifier;
        this.enabled = z;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SideSheetOffsets.BackgroundSettingsSection(modifier, onAction, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
