package com.mimeza.fromm.feature.chat.screen.common.translation

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

/**
 * The when has a single branch because TranslationUnknownError is matched as one object value. The
 * dialog's action is bound to the same view model.
 */
internal fun handleTranslationUnknownError(
    effect: TranslationUnknownError,
    showDialog: (DialogUnknownErrorContent) -> Unit,
    viewModel: TranslationViewModel,
) {
    return when (effect) {
        TranslationUnknownError -> showDialog.invoke(
            DialogUnknownErrorContent(
                action = TranslationClickAction(
                    viewModel = viewModel,
                ),
            ),
        )
    }
}
