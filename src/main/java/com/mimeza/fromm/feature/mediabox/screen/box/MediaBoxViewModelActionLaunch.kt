/*
 * Runs one BoxAction against the view model. Initialize builds both paged media flows once and
 * stores them in state, and a tab click only swaps the selected tab. Item and back clicks change
 * no state and are emitted as one-shot effects.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.mimeza.fromm.domain.chat.usecases.ChatMediaResult
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomParam2
import com.mimeza.fromm.domain.chat.usecases.MediaFilterFactory
import kotlinx.coroutines.flow.update

class MediaBoxViewModelActionLaunch(
    private val actionInlined: BoxAction,
    private val viewModel: MediaBoxViewModel
) {
    suspend fun run() {
        when (val action = actionInlined) {
            is Initialize -> {
                // Stops a second Initialize from replacing the pagers and tab already in state.
                if (viewModel.state.value.isInitialized) return
                val mediaSource = viewModel.useCase
                // Both pagers below use PagingConfig(20, 100), which loads pages of 20 items and
                // fetches more once access comes within 100 items of loaded data; the two pagers
                // differ only in the factory's last argument.
                val hostChatRoomParam = HostChatRoomParam2(action.hostChatRoomId)
                // Images and audio files are paged separately from the same chat room
                val result = ChatMediaResult(
                    Pager(
                        PagingConfig(20, 100),
                        pagingSourceFactory = MediaFilterFactory(mediaSource, hostChatRoomParam, 0)
                    ).flow,
                    Pager(
                        PagingConfig(20, 100),
                        pagingSourceFactory = MediaFilterFactory(mediaSource, hostChatRoomParam, 1)
                    ).flow
                )
                val current = viewModel.state.value
                viewModel.state.update {
                    // tabName is uppercased before valueOf, so "x" and "X" both resolve to
                    // constant X, and a name with no matching constant throws
                    // IllegalArgumentException.
                    current.copy(
                        selectedTab = MediaBoxTab.valueOf(action.tabName.uppercase()),
                        images = result.images,
                        audioFiles = result.audioFiles,
                        isInitialized = true
                    )
                }
            }

            is OnClickAudioItem -> {
                // Item clicks pass baseTime on unchanged in the effect and leave state untouched.
                viewModel.emitEffect(ToAudioSlider(action.baseTime))
            }

            // Matched without is, so OnClickBack is a singleton object.
            OnClickBack -> {
                viewModel.emitEffect(BoxBack)
            }

            is OnClickImageItem -> {
                viewModel.emitEffect(ToImageSlider(action.baseTime))
            }

            is OnClickTab -> {
                val selectedTab = action.selectedTab
                val current = viewModel.state.value
                // Only selectedTab changes, and the pager flows stay in state, so switching tabs
                // does not rebuild them.
                viewModel.state.update {
                    current.copy(selectedTab = selectedTab)
                }
            }
        }
    }
}
