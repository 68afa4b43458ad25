/*
 * Deletes the item at index from the in-app browser post. As a listener event, it passes index to
 * a repeat-mode or value callback, or records it on a MetricsListener.
 */
package androidx.media3.exoplayer

import analytics.AnalyticsEvent
import analytics.MetricsListener
import com.google.android.exoplayer2.Player
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.inappweb.browser.ContentStateA
import com.mimeza.fromm.feature.inappweb.browser.ContentStateB
import com.mimeza.fromm.feature.inappweb.browser.DefaultContentConfig
import com.mimeza.fromm.feature.inappweb.browser.ImageMedia
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import legacylistenerset.LegacyListenerEvent
import listenerset.ListenerEvent
import player.PlaybackPosition
import player.PlayerListener

// kind selects which listener type invoke() dispatches to.
class s_2 constructor(val index: Int, val kind: Int) : ListenerEvent, LegacyListenerEvent, MviTransform {

    /**
     * eventTime and both positions are ignored. Only index is kept, with kind 4, so invoke takes
     * its else branch.
     */
    constructor(
        eventTime: AnalyticsEvent,
        index: Int,
        oldPosition: PlaybackPosition,
        newPosition: PlaybackPosition
    ) : this(index, 4)

    override fun transform(state: MviIntent): MviIntent {
        val inappBrowserState = state as InAppBrowserState
        return when (val m = inappBrowserState.post) {
            is ContentStateA -> {
                val filePaths = (m.marker as? ImageMedia)?.filePaths ?: emptyList()
                // For [a,b,c] and index 1, the result is [a,c]. An out-of-range index removes
                // nothing, but the marker is still rebuilt below.
                val updatedPaths = filePaths.filterIndexed { idx, _ -> idx != index }
                // Removing the last path replaces the marker with DefaultContentConfig rather than
                // an empty ImageMedia.
                inappBrowserState.copy(
                    post = m.copy(
                        marker = if (updatedPaths.isEmpty()) DefaultContentConfig else ImageMedia(updatedPaths)
                    )
                )
            }
            is ContentStateB -> {
                // Same index filter on mediaItems. Here there is no fallback, so the list may end
                // up empty.
                val updatedItems = m.mediaItems.filterIndexed { idx, _ -> idx != index }
                inappBrowserState.copy(
                    post = m.copy(mediaItems = updatedItems)
                )
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as PlayerListener).onRepeatModeChanged(index)
            1 -> (listener as PlayerListener).onValueChanged(index)
            2 -> (listener as Player.Listener).onRepeatModeChanged(index)
            else -> {
                val metricsListener = listener as MetricsListener
                // sawReasonOne is only ever set to true here and never cleared, so it stays true
                // once index 1 arrives. lastReason is overwritten on every call.
                if (index == 1) {
                    metricsListener.sawReasonOne = true
                }
                metricsListener.lastReason = index
            }
        }
    }
}
