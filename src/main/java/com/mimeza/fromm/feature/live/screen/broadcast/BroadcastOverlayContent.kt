/*
 * Defines the overlay dialogs of the broadcast screen as composable function objects that each get
 * a hide callback. Each variant reads the current state value to preselect an option. It sends the
 * chosen option to the model and then hides itself.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import chatsize.ChatSizeConfirmDialog
import videoquality.VideoQualityDialog

/**
 * Callers run an implementation inside composition. The hide callback must close the overlay, and
 * each variant calls it after both confirm and dismiss.
 */
fun interface BroadcastOverlayContent {
    @Composable
    operator fun invoke(hide: () -> Unit)

    class Video(
        private val model: BroadcastViewModel,
        private val state: State<BroadcastState>,
    ) : BroadcastOverlayContent {
        @Composable
        override fun invoke(hide: () -> Unit) {
            // The model gets the option before hide runs, so the choice is recorded before the
            // dialog leaves. Dismissing only hides the dialog, so videoQualityOption stays
            // unchanged.
            VideoQualityDialog(
                videoQualityOption = state.value.videoQualityOption,
                onConfirm = { option ->
                    model.confirmVideoQuality(option)
                    hide()
                },
                onDismiss = { hide() },
            )
        }
    }

    class Chat(
        private val model: BroadcastViewModel,
        private val state: State<BroadcastState>,
    ) : BroadcastOverlayContent {
        @Composable
        override fun invoke(hide: () -> Unit) {
            // The order matches Video: confirm the size first, then hide. Dismissing keeps the
            // current chatViewSize.
            ChatSizeConfirmDialog(
                selectedSize = state.value.chatViewSize,
                onDismiss = { hide() },
                onSelect = { size ->
                    model.confirmChatSize(size)
                    hide()
                },
            )
        }
    }
}
