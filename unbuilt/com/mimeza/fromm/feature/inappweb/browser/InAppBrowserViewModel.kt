package com.mimeza.fromm.feature.inappweb.browser

import analytics.AnalyticsTracker
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.domain.inappweb.usecases.CreateFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.DeleteFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.GetFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.ReportFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.SearchHashtagsUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase
import com.mimeza.fromm.fan.FanStateHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import upload.UploadMediaUseCase
import web.WebUrlBuilder

/**
 * View model of the in-app browser: the WebView client reports page loads to it, the JS bridge and
 * the screen send their actions, and the feed post composer runs on its use cases. The create use
 * case is passed twice, built for artists (fifth argument) and for fans (tenth).
 */
class InAppBrowserViewModel(
    val videoCompressor: VideoCompressor,
    val fanStateHolder: FanStateHolder,
    val webUrlBuilder: WebUrlBuilder,
    val uploadMediaUseCase: UploadMediaUseCase,
    val createArtiFeedPostUseCase: CreateFeedPostUseCase,
    val updateArtiFeedPostUseCase: UpdateArtiFeedPostUseCase,
    val updateFanFeedPostUseCase: UpdateFanFeedPostUseCase,
    val searchHashtagsUseCase: SearchHashtagsUseCase,
    val deleteFeedPostUseCase: DeleteFeedPostUseCase,
    val createFanFeedPostUseCase: CreateFeedPostUseCase,
    val reportFeedPostUseCase: ReportFeedPostUseCase,
    val getFeedPostUseCase: GetFeedPostUseCase,
    val analytics: AnalyticsTracker,
) : BaseViewModel<InAppBrowserState, MviAction, MviMarker>(
    InAppBrowserState(
        url = "",
        cookie = emptyList(),
        pageStatus = PageStatus.LOADING,
        showPost = false,
        post = null,
        showLoading = false,
        showPostContent = false,
    )
) {
    /** A log line the page's script sent, passed on to the crash log. */
    data class WebCrashLog(val message: String)

    /** Uploads of the post being composed; cleared when the post is submitted or closed. */
    val pendingUploads = mutableListOf<Any>()

    // The callers name the state and effect flows and the dispatch differently; all reach the same
    // flows and handleIntent.
    val stateFlow: MutableStateFlow<InAppBrowserState> get() = state
    val effect: MutableSharedFlow<MviMarker> get() = effects

    fun onEvent(event: MviAction) = handleIntent(event)

    fun send(action: MviAction) = handleIntent(action)

    fun navigateTo(event: MviAction) = handleIntent(event)

    suspend fun postSideEffect(effect: MviMarker) = emitEffect(effect)

    fun sendEvent(event: MviAction) = handleIntent(event)

    override fun handleIntent(intent: MviAction) {
        when (intent) {
            PageStarted -> reduceState { it.copy(pageStatus = PageStatus.LOADING) }
            // A page that failed keeps its error state when the WebView reports it finished.
            PageFinished -> reduceState {
                if (it.pageStatus == PageStatus.ERROR) it else it.copy(pageStatus = PageStatus.LOADED)
            }
            // Failures of sub-resources (images, scripts) leave the page as it is.
            is ReceivedError -> if (intent.isForMainFrame) {
                reduceState { it.copy(pageStatus = PageStatus.ERROR, showLoading = false) }
            }
            else -> launchInViewModelScope { handleAction(intent as BrowserEvent) }
        }
    }

    /** A failed action ends any loading indicator; the page itself keeps its status. */
    override suspend fun handleException(throwable: Throwable) {
        reduceState { it.copy(showLoading = false) }
    }
}
