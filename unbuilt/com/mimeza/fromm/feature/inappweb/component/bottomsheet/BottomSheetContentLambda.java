/*
 * Defers a sheet call that takes a BottomSheetController and three no-argument functions, and runs
 * it when invoked as a two-argument function. kind, passed last to the constructor, picks the
 * callee: 0 calls ArtiMapperKt.ActionBottomSheet, and any other value falls to the default branch.
 * Both branches cast the first argument to the composer type, require the second to be a non-null
 * Integer whose value is ignored, and pass updateChangedFlags(1) last.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet;

public final class BottomSheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController sheetConfig;
    public final kotlin.jvm.functions.Function0 title;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                ((Integer) p1).intValue();
                app.mapper.ArtiMapperKt.ActionBottomSheet(this.sheetConfig, this.title, this.onPrimary, this.onSecondary, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }

            // Reached by every kind other than 0, so 1 and 7 alike call g_2.i with the same
            // arguments as the first branch.
            default: {
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                ((Integer) p1).intValue();
                coil3.network.g_2.i(this.sheetConfig, this.title, this.onPrimary, this.onSecondary, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public BottomSheetContentLambda(com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController bottomSheetController, kotlin.jvm.functions.Function0 title, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, int i, int kind) {
        this.kind = kind;
        this.sheetConfig = bottomSheetController;
        this.title = title;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }
}
