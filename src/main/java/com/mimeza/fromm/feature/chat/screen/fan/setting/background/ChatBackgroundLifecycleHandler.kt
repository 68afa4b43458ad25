/*
 * Connects the Chat Background screen to its view model when invoked with a coroutine scope. It
 * starts four collectors on the view model's effect flow, and each one keeps a single effect kind
 * and hands it to a navigation callback, a general callback, dialog dismissal or the image picker.
 * A fifth coroutine then sends OnCreate for the room. All of them run on
 * Dispatchers.Main.immediate, so these UI calls happen on the main thread.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lifecycle block of the Chat Background screen.
 *
 * Collects the effects of [viewModel] on the immediate main dispatcher and
 * sends [OnCreate] for [hostChatRoomId].
 */
class ChatBackgroundLifecycleHandler(
    private val viewModel: ChatBackgroundViewModel,
    private val onNavigation: (ChatBackgroundEffect.Navigation) -> Unit,
    private val hostChatRoomId: String,
    private val onEffect: (CallbackEffect) -> Unit,
    private val context: Context,
    private val onDismissDialog: (Context) -> Unit,
    private val pickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : (CoroutineScope) -> Unit {
        /**
         * When this is called on the main thread, each immediate launch runs until its first
         * suspension. So all collectors subscribe before OnCreate is sent.
         */
        override fun invoke(scope: CoroutineScope) {
            // Handle navigation effects
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.effects.collect(NavigationEffectCollector { onNavigation(it) })
            }

            // Forward callback effects
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.effects.collect(CallbackEffectCollector { onEffect(it) })
            }

            // Handle dialog dismissal effects
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.effects.collect(DismissDialogEffectCollector { onDismissDialog(context) })
            }

            // Launch the image picker
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.effects.collect(
                    ShowPickerEffectCollector {
                        // The effect's value is ignored, and each SelectImageFromGallery opens the
                        // system picker limited to images.
                        pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    },
                )
            }

            // Initialize
            scope.launch(Dispatchers.Main.immediate) {
                viewModel.action(
                    OnCreate(hostChatRoomId),
                )
            }
        }
    }
