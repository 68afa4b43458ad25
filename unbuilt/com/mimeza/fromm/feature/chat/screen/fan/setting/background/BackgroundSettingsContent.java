/*
 * Holds a modifier, an enabled flag and an action callback, and draws one of three composables
 * with them when invoked with a Composer. The constructor that runs fixes caseIndex, and invoke
 * dispatches on it. The three constructors differ only in parameter order. Each branch passes
 * b_2.E(1), the composer and the same three stored values.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import androidx.compose.ui.Modifier;
import app.ui3.SideSheetOffsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import arti.ArtiMapperKt;

public final class BackgroundSettingsContent implements Function2 {
    // Shared composable lambda; caseIndex selects which content is shown.
    public final int caseIndex;

    public final boolean enabled;

    public final Function1 onAction;

    public final Modifier modifier;


    public BackgroundSettingsContent(Modifier modifier, boolean z, Function1 onAction,int i) {
        // This constructor always sets caseIndex to 0 and drops the trailing int.
        caseIndex = 0;
        this.modifier = modifier;
        this.enabled = z;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 draws BackgroundSettingsSection and 1 draws ToggleContent; any other value goes to
        // s_2.e. The (boolean, Modifier, Function1) constructor gives 1, and the (boolean,
        // Function1, Modifier) constructor gives 2.
        switch (this.caseIndex) {
            case 0:
                SideSheetOffsets.BackgroundSettingsSection(b_2.E(1), composer, modifier, onAction, this.enabled);
                break;
            case 1:
                ArtiMapperKt.ToggleContent(b_2.E(1), composer, modifier, onAction, this.enabled);
                break;
            default:
                kotlin.collections.s_2.e(b_2.E(1), composer, modifier, onAction, this.enabled);
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Picks case 1 from the parameter order alone; the trailing int is ignored.
     */
    public BackgroundSettingsContent(boolean z, Modifier modifier, Function1 function1,int i) {
        this.caseIndex = 1;
        this.enabled = z;
        this.modifier = modifier;
        this.onAction = function1;
    }

    /**
     * Picks case 2, which reaches the default branch; the trailing int is ignored.
     */
    public BackgroundSettingsContent(boolean z, Function1 onAction, Modifier modifier,int i) {
        this.caseIndex = 2;
        this.enabled = z;
        this.onAction = onAction;
        this.modifier = modifier;
    }
}
