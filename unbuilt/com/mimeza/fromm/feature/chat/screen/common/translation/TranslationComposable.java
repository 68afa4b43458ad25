package com.mimeza.fromm.feature.chat.screen.common.translation;

/**
 * Composable lambda that repeats the call to coil3.network.g_2.n with the captured text, view
 * model and callbacks.
 */
public final class TranslationComposable implements xa.n_2 {
    public final xa.k onClose;
    public final xa.k onSelect;
    public final String sourceText;
    public final String targetText;
    public final TranslationViewModel viewModel;

    public TranslationComposable(String sourceText, String targetText, TranslationViewModel translationViewModel, xa.k onSelect, xa.k onClose, int i) {
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.viewModel = translationViewModel;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int changed = androidx.compose.runtime.b_2.E(1);
        coil3.network.g_2.n(this.sourceText, this.targetText, this.viewModel, this.onSelect, this.onClose, (androidx.compose.runtime.j) obj, changed);
        return ka.g_2.a;
    }
}
