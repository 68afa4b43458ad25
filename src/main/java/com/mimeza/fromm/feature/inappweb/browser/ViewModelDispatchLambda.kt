package com.mimeza.fromm.feature.inappweb.browser

/**
 * The browser body's buttons and sheets (FavoriteBrowserContent): [kind] picks the event sent to
 * [viewModel], in the first commit's numbering.
 */
class ViewModelDispatchLambda(val viewModel: InAppBrowserViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.send(
            when (kind) {
                7 -> OnRetryClick
                8 -> ChooseVideo
                10 -> Dismiss
                11 -> ClickBoard
                12 -> ClickAttach
                13 -> SubmitPost
                14 -> ClearHashtagSearch
                15 -> RemoveVideo
                16 -> ToggleAccessLevel
                17 -> ClosePreview
                20 -> ChooseImages
                // 9 and 19 dismiss the media and board sheets, 18 starts an image drag.
                else -> CloseSheets
            }
        )
    }
}

/**
 * The web view's chrome client (kind 0: the page shows a full-screen view) and the media picker (1:
 * picked images start being resolved to files, 2: they are) report to [viewModel].
 */
class ViewModelEventDispatcher(val viewModel: InAppBrowserViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.reduceState(ShowLoading.INSTANCE)
            2 -> viewModel.reduceState(HideLoading.INSTANCE)
            else -> viewModel.send(CloseSheets)
        }
    }
}
