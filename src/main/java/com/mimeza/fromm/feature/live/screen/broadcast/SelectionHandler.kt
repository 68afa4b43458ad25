/*
 * Builds remembered confirm callbacks for the chat size and video quality dialogs; each forwards
 * the choice to the view model as an intent, then dismisses the dialog.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.feature.live.component.ChatViewSize

@Composable
internal fun ChatSizeSelectionHandler(
    viewModel: BroadcastViewModel,
    onDismiss: () -> Unit
) = remember(viewModel) {
    val onClickConfirm : (ChatViewSize) -> Unit = { size: ChatViewSize ->
        viewModel.action(OnClickChatSizeDialogConfirm(size))
        onDismiss()
    }

    onClickConfirm
}

@Composable
internal fun VideoQualitySelectionHandler(
    viewModel: BroadcastViewModel,
    onDismiss: () -> Unit
) = remember(viewModel) {
    val onClickConfirm : (VideoQualityOption) -> Unit = { option: VideoQualityOption ->
        viewModel.action(OnClickVideoQualityDialogConfirm(option))
        onDismiss()
    }

    onClickConfirm
}
