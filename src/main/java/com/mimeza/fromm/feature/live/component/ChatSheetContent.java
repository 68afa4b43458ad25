/*
 * Wraps a ModalSheet call so it can run later as a two-argument function with a Composer. invoke
 * casts the first argument to Composer and unboxes the second, which must be a non-null Integer
 * whose value goes unused. It then passes the stored SheetState, dismiss callback and content
 * along with updateChangedFlags(1), so the flags never depend on the caller. Both kind branches
 * make that same call.
 */
package com.mimeza.fromm.feature.live.component;

import androidx.compose.material3.SheetState;

public final class ChatSheetContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final SheetState sheetState;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 content;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0: {
                LiveComponentsKt.ModalSheet(this.sheetState, this.onDismiss, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }

            default: {
                LiveComponentsKt.ModalSheet(this.sheetState, this.onDismiss, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ChatSheetContent(SheetState sheetState, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 content, int i, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.content = content;
    }
}
