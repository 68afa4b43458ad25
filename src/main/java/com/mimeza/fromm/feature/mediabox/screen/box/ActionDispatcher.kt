/*
 * Maps a raw callback value to a view-model intent chosen by type: 0 gives a tab click, 1 an image
 * click, any other value an audio click.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

class ActionDispatcher(
    private val viewModel: MediaBoxViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        viewModel.handleIntent(
            when (type) {
                0 -> OnClickTab(value as MediaBoxTab)
                1 -> OnClickImageItem(value as Long)
                else -> OnClickAudioItem(value as Long)
            }
        )
    }
}
