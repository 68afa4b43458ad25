/*
 * Holds every argument of one TargetSheet call so that the call can be repeated later with the
 * same values. Each invoke casts its first argument to the Composer and draws TargetSheet again
 * with the stored sheet controller, lists, flags and callbacks; the second argument is never read.
 */
package com.mimeza.fromm.feature.live.component;

import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    public final BottomSheetController sheetState;
    public final List items;
    public final ArrayList listItems;
    public final boolean isExpanded;
    public final boolean isDismissable;
    public final Function1 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * Change flags from the original call; invoke sets bit 0 on them and passes the result through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;

    public BottomSheetContentLambda(BottomSheetController sheetState, List items, ArrayList listItems, boolean isExpanded, boolean isDismissable, Function1 onDismiss, Function0 onConfirm, Function0 onCancel, int changed) {
        this.sheetState = sheetState;
        this.items = items;
        this.listItems = listItems;
        this.isExpanded = isExpanded;
        this.isDismissable = isDismissable;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    /**
     * Each call draws the sheet again from the same captured values, so the fields must hold the
     * arguments of the call being repeated; the result is always Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer $composer = (Composer) object;
        LiveComponentsKt.TargetSheet(this.sheetState, this.items, this.listItems, this.isExpanded, this.isDismissable, this.onDismiss, this.onConfirm, this.onCancel, $composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
