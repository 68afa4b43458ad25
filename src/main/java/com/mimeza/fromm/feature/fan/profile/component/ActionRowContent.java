/*
 * Wraps the arguments of a ProfileComponents.BottomSheetHost call so that the call can run later
 * as a two-argument function taking a Composer and an int. invoke casts the first argument to
 * Composer and forwards the stored sheet state, visibility flag and two callbacks.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final SheetState sheetState;
    public final boolean visible;
    public final Function0 onDismissRequest;
    public final Function0 onConfirm;
    /**
     * Selects the switch branch in invoke, but every value, including 0, reaches an identical
     * BottomSheetHost call, so it does not change the output.
     */
    public final int index;

    public ActionRowContent(SheetState sheetState, boolean visible, Function0 onDismissRequest, Function0 onConfirm, int changed, int index) {
        this.index = index;
        this.sheetState = sheetState;
        this.visible = visible;
        this.onDismissRequest = onDismissRequest;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed mask is computed from the constant 1 rather than from any stored
                // flags, so every invocation passes the same value.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComponents.BottomSheetHost(this.sheetState, this.visible, this.onDismissRequest, this.onConfirm, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComponents.BottomSheetHost(this.sheetState, this.visible, this.onDismissRequest, this.onConfirm, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
