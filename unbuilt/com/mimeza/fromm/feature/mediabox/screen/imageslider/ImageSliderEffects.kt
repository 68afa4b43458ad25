/*
 * When called with a coroutine scope, it starts four effect collectors for navigation, toasts,
 * permissions and downloads. It then sends the Initialize action. Each of these runs in its own
 * coroutine on Dispatchers.Main.immediate.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import android.content.Context
import androidx.activity.compose.h_2
import com.mimeza.fromm.core.platform.media.DownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageSliderEffects(
    private val viewModel: ImageSliderViewModel,
    private val effectHandler: (Any?) -> Any?,
    private val autoPlay: Boolean,
    private val timestamp: Long,
    private val imageUrl: String,
    private val title: String,
    private val context: Context,
    private val onDismiss: (Any?) -> Any?,
    private val onClose: (Any?) -> Any?,
    private val mediaSaver: DownloadHelper,
    private val backHandler: h_2
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as CoroutineScope
        scope.launch(Dispatchers.Main.immediate) { navigationEffect(viewModel, effectHandler) }
        scope.launch(Dispatchers.Main.immediate) { toastEffect(viewModel, context, onDismiss) }
        scope.launch(Dispatchers.Main.immediate) { permissionEffect(viewModel, context, onClose) }
        scope.launch(Dispatchers.Main.immediate) { downloadEffect(mediaSaver, backHandler, viewModel) }
        // Initialize takes isDescending from autoPlay, chatRoomId from imageUrl and hostChatRoomId
        // from title.
        val action = ImageSliderAction.Initialize(
            isDescending = autoPlay,
            baseTime = timestamp,
            chatRoomId = imageUrl,
            hostChatRoomId = title
        )
        // This is launched last. When invoked on the main thread, each immediate launch starts at
        // once, so the collectors are already running when loading begins.
        scope.launch(Dispatchers.Main.immediate) { onLaunchEffect(viewModel, action) }
        return Unit
    }
}
