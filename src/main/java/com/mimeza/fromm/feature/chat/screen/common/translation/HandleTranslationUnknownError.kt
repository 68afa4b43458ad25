package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

/**
 * The when has a single branch, as TranslationUnknownError has a single value. The
 * dialog's action is bound to the same view model.
 */
internal fun handleTranslationUnknownError(
    effect: TranslationUnknownError,
    showDialog: (DialogUnknownErrorContent) -> Unit,
    viewModel: TranslationViewModel,
) {
    return when (effect) {
        else -> showDialog.invoke(
            DialogUnknownErrorContent(
                TranslationClickAction(
                    viewModel, 1,
                ),
            ),
        )
    }
}
