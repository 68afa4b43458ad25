/*
 * Defers one of three sheet-rendering calls until it is invoked as a two-argument function. Which
 * call runs is fixed by the constructor overload used, each of which sets kind to 0, 1 or 2.
 * invoke casts the first argument to the composer type and requires the second to be a non-null
 * Integer, whose value it ignores. It then calls the chosen function with updateChangedFlags(1),
 * the composer, content, title, onDismiss and showHandle, in that order.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet;

public final class BottomSheetComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.s_2 content;
    public final String title;
    public final boolean showHandle;
    public final kotlin.jvm.functions.Function0 onDismiss;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                ((Integer) p1).intValue();
                app.holder.CallbackHolder.BottomSheetHeader(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.content, this.title, this.onDismiss, this.showHandle);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                ((Integer) p1).intValue();
                app.bridge.BridgeUtils.BottomSheetTitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.content, this.title, this.onDismiss, this.showHandle);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                androidx.compose.runtime.j composer = (androidx.compose.runtime.j) p0;
                ((Integer) p1).intValue();
                kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.c(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer, this.content, this.title, this.onDismiss, this.showHandle);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The three overloads take the same values in different orders, which is how Java tells them
     * apart. This one, with title first and content third, selects
     * CallbackHolder.BottomSheetHeader.
     */
    public BottomSheetComposable(String title, boolean showHandle, androidx.compose.ui.s_2 content, kotlin.jvm.functions.Function0 onDismiss, int i) {
        this.kind = 0;
        this.title = title;
        this.showHandle = showHandle;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    /**
     * Putting content first selects BridgeUtils.BottomSheetTitle through kind 1.
     */
    public BottomSheetComposable(androidx.compose.ui.s_2 content, String title, boolean showHandle, kotlin.jvm.functions.Function0 onDismiss, int i) {
        this.kind = 1;
        this.content = content;
        this.title = title;
        this.showHandle = showHandle;
        this.onDismiss = onDismiss;
    }

    /**
     * Putting onDismiss before content sets kind 2, which reaches the default branch.
     */
    public BottomSheetComposable(String title, boolean showHandle, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.ui.s_2 content, int i) {
        this.kind = 2;
        this.title = title;
        this.showHandle = showHandle;
        this.onDismiss = onDismiss;
        this.content = content;
    }
}
