/*
 * Turns untyped callback values into chat room actions and picks the branch by the kind fixed at
 * construction. Each branch casts its argument to the type it expects, so passing the wrong type
 * for a kind throws ClassCastException. Most kinds send a single action to the view model. The
 * fallback kind instead launches a progress update in the view model scope.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.platform.media.ImagesResult
import com.mimeza.fromm.core.platform.media.MediaPlaybackState
import com.mimeza.fromm.core.platform.media.VideoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatRoomEventHandler(val viewModel: ArtiChatRoomViewModel,
                                    val kind: Int): Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // Kind 0 sends ShowMenuAction only when the value is false; a true value does
                // nothing.
                if (!(p1 as Boolean)) {
                    viewModel.send(ShowMenuAction)
                }
            }

            1 -> {
                // The cast checks only that the argument is a CoroutineScope before the action is
                // sent.
                p1 as CoroutineScope
                viewModel.send(LoadNoticeAction)
            }

            2 -> {
                p1 as CoroutineScope
                viewModel.send(LifecycleAction)
            }

            3 -> {
                viewModel.send(p1 as ChatRoomAction)
            }

            4 -> {
                // Such an event is an action of the room too.
                viewModel.send(p1 as ChatRoomEvent as MviAction)
            }

            5 -> {
                when (val selected = p1 as MediaPlaybackState) {
                    is ImagesResult -> {
                        // Each image uri becomes a string in an ArrayList, so two uris give a
                        // two-element list in the same order.
                        viewModel.send(
                            OnImagesSelected(ArrayList(selected.uris.map(Uri::toString)))
                        )
                    }

                    is VideoResult -> {
                        viewModel.send(
                            OnVideoSelected(selected.uri.toString())
                        )
                    }
                }
            }

            6 -> {
                p1 as CoroutineScope
                viewModel.send(SendReadyAction)
            }

            7 -> {
                p1 as Exception
                viewModel.send(ErrorOccurred)
            }

            else -> {
                // Any kind outside 0 to 7, such as 8, ends up here and reads the value as upload
                // progress.
                val progress = p1 as Int
                // Runs the update on the view model's dispatcher inside its scope, so invoke
                // returns before the update finishes.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.updateVideoUploadProgress(progress)
                }
            }
        }
    }
}
