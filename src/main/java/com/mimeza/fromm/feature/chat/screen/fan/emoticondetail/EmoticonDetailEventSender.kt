/*
 * Turns emoticon clicks into view-model actions through one stable callback.
 */
package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Unkeyed remember keeps the first viewModel captured across recompositions.
 */
@Composable
internal fun EmoticonDetailEventSender(
    viewModel: EmoticonDetailViewModel,
): (String) -> Unit = remember {
    { emoticonItemId: String ->
        viewModel.action(OnEmoticonClick(emoticonItemId))
    }
}
