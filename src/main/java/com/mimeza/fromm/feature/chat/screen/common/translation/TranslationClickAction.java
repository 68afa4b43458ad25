package com.mimeza.fromm.feature.chat.screen.common.translation;

/**
 * Zero-argument callback that dispatches one fixed translation action. Variant 0 sends
 * OnRefreshSettings; variant 1 sends OnNavigateBack.
 */
public final class TranslationClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which action invoke() sends to the view model.
    public final int variant;
    public final TranslationViewModel viewModel;

    public TranslationClickAction(TranslationViewModel translationViewModel, int i) {
        this.variant = i;
        this.viewModel = translationViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i = this.variant;
        TranslationViewModel translationViewModel = this.viewModel;
        switch (i) {
            case 0:
                translationViewModel.dispatch(OnRefreshSettings.INSTANCE);
                break;
            case 1:
                translationViewModel.dispatch(OnNavigateBack.INSTANCE);
                break;
            // Every variant above 1 sends OnNavigateBack.
            default:
                translationViewModel.dispatch(OnNavigateBack.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
