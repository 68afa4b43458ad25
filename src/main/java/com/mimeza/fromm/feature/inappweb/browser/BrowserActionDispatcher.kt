/*
 * Maps a callback argument to one view-model event, picked by the action code given at
 * construction; codes above 5 select a feed board. Each branch casts the argument to the type it
 * needs, so a wrong type throws.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.feature.inappweb.util.ChannelMediaPicker
import com.mimeza.fromm.feature.inappweb.util.InAppWebUtils
import app.feed.model.FeedBoard

class BrowserActionDispatcher(
    val viewModel: InAppBrowserViewModel,
    val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> viewModel.send(MediaPicked(p1 as InAppWebUtils))
            // Only ExceedVideoRunningTime sends an event; any other failure sends nothing.
            1 -> when (p1 as ChannelMediaPicker.Fail) {
                ChannelMediaPicker.Fail.ExceedVideoRunningTime -> viewModel.send(VideoRunningTimeExceeded)
            }
            2 -> viewModel.send(Dismiss)
            // The composer's typed hashtag.
            3 -> viewModel.send(OnSearchHashtag(p1 as String))
            4 -> viewModel.send(OnClickThumbnail(p1 as Int))
            5 -> viewModel.send(DeleteImage(p1 as Int))
            else -> viewModel.send(OnSelectFeedBoard(p1 as FeedBoard))
        }
    }
}
