/*
 * Adapts a single (Any?) -> Any? callback to the image slider view model. The kind, fixed at
 * construction, picks which handler receives the cast argument, and each handler sends one action.
 * Kinds 0 and 6 both map true to PermissionGranted and false to PermissionRejected.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import app.chat.message.ChatMessage3

class ImageSliderCallback(
    private val viewModel: ImageSliderViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The argument must have the type its kind expects, or the cast throws ClassCastException;
     * every path returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { onStoragePermissionResult(p1 as Boolean); return Unit }
            1 -> { onMessageSelected(p1 as ChatMessage3); return Unit }
            2 -> { onDownloadClicked(p1 as String?); return Unit }
            3 -> { onPlayVideo(p1 as String); return Unit }
            4 -> { onItemLoadingStateChanged(p1 as Boolean); return Unit }
            5 -> { onDownloadProgressChanged(p1 as Int); return Unit }
            6 -> { onPermissionResult(p1 as Boolean); return Unit }
        }
        // Any other kind receives a failure and is handled as a rejection
        onError(p1 as Throwable)
        return Unit
    }

    /**
     * true starts the download with PermissionGranted; false reports the denied storage
     * permission.
     */
    fun onStoragePermissionResult(playing: Boolean) {
        if (playing) {
            viewModel.action(PermissionGranted)
        } else {
            viewModel.action(PermissionRejected)
        }
    }

    fun onMessageSelected(message: ChatMessage3) {
        // The action handler also resets the download state when a message is selected.
        viewModel.action(OnMessageSelected(message))
    }

    fun onDownloadClicked(url: String?) {
        viewModel.action(OnDownloadClicked(url))
    }

    fun onPlayVideo(url: String) {
        viewModel.action(OnClickPlayVideo(url))
    }

    fun onItemLoadingStateChanged(isLoading: Boolean) {
        viewModel.action(OnItemLoadingStateChanged(isLoading))
    }

    /**
     * percent is passed through unchanged into the downloadProgress state.
     */
    fun onDownloadProgressChanged(percent: Int) {
        viewModel.action(DownloadProgressChanged(percent))
    }

    fun onPermissionResult(granted: Boolean) {
        val action = if (granted) PermissionGranted
            else PermissionRejected
        viewModel.action(action)
    }

    fun onError(error: Throwable) {
        // The error itself is not passed on; only a rejection is reported.
        viewModel.action(PermissionRejected)
    }
}
