/*
 * Captures two strings, a TranslationViewModel and two one-argument callbacks when it is built. On
 * each invoke it hands them, unchanged and in the same order, to TranslationRoute, together with
 * the Composer it receives as its first argument.
 */
package com.mimeza.fromm.feature.chat.screen.common.translation;

/**
 * Composable lambda that repeats the call to the translation route (coil3.network.g_2.n, the plain
 * TextScreenKt.TranslationRoute) with the captured room ids, view model and callbacks.
 */
public final class TranslationComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onClose;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final String sourceText;
    public final String targetText;
    public final TranslationViewModel viewModel;

    public TranslationComposable(String sourceText, String targetText, TranslationViewModel translationViewModel, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onClose, int i) {
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.viewModel = translationViewModel;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags passed on are computed from the constant 1, not from any captured value, so
        // every call passes the same flags. The second invoke argument is only cast to Integer and
        // is not otherwise used.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.chatroom.TextScreenKt.TranslationRoute(this.sourceText, this.targetText, this.viewModel, this.onSelect, this.onClose, (androidx.compose.runtime.Composer) obj, changed);
        return kotlin.Unit.INSTANCE;
    }
}
