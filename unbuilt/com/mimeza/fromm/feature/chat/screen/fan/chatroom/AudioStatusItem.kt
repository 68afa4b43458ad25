/*
 * Shows a single text row in a lazy list item: a loading message while isLoading is true,
 * otherwise an error message.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.mimeza.fromm.feature.chat.R
import com.mimeza.fromm.feature.chat.component.message.TextMessageContent

@Composable
fun LazyItemScope.AudioStatusItem(
    onRetry: (ChatRoomIntent) -> Unit,
    isLoading: Boolean,
) {
    if (isLoading) {
        // Keyed on Unit, so OnLoadMoreMessages is sent once when this branch enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            onRetry(OnLoadMoreMessages)
        }

        TextMessageContent(
            text = stringResource(R.string.audio_player_loading),
        )
    } else {
        TextMessageContent(
            text = stringResource(R.string.audio_player_error),
        )
    }
}
