/*
 * Defers a row of confirm and cancel controls. The constructor that takes enabled first sets index
 * 0, and invoke then routes to ProfileComponents.ActionButtonRow. The constructor that takes
 * modifier first sets index 1, and invoke routes to ButtonRows.ConfirmCancelRow. Both targets
 * receive identical arguments in the same order: the adjusted mask, defaults, composer, modifier,
 * the two callbacks and enabled.
 */
package com.mimeza.fromm.feature.fan.profile.component;

import androidx.compose.runtime.Composer;
import buttons.ButtonRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    /**
     * Only the two constructors set it, so it is always 0 or 1, and the parameter order used at
     * construction decides which row is drawn.
     */
    public final int index;
    public final boolean enabled;
    public final androidx.compose.ui.s_2 modifier;
    public final int changed;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int defaults;

    public ToggleContent(boolean enabled, androidx.compose.ui.s_2 modifier, Function0 onConfirm, Function0 onCancel, int changed, int defaults) {
        this.index = 0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored changed value is ORed with 1 before b_2.E; for example, 6 becomes
                // E(7). defaults passes through unchanged.
                ProfileComponents.ActionButtonRow(androidx.compose.runtime.b_2.E(this.changed | 1), this.defaults, composer,
                        this.modifier, this.onConfirm, this.onCancel, this.enabled);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRows.ConfirmCancelRow(androidx.compose.runtime.b_2.E(this.changed | 1), this.defaults, composer,
                        this.modifier, this.onConfirm, this.onCancel, this.enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor; only the swapped first two parameters and
     * index 1 differ, so a caller who swaps those arguments selects the other row.
     */
    public ToggleContent(androidx.compose.ui.s_2 modifier, boolean enabled, Function0 onConfirm, Function0 onCancel, int changed, int defaults) {
        this.index = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
