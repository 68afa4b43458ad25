/*
 * Moves one image path within the in-app browser post from fromIndex to toIndex. As a listener
 * event, it reports the same two ints to an onSurfaceSizeChanged callback.
 */
package androidx.media3.exoplayer

import com.google.android.exoplayer2.Player
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.inappweb.browser.ContentStateA
import com.mimeza.fromm.feature.inappweb.browser.ContentStateB
import com.mimeza.fromm.feature.inappweb.browser.ImageMedia
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import legacylistenerset.LegacyListenerEvent
import listenerset.ListenerEvent
import player.PlayerListener

// kind selects which listener type invoke() dispatches to.
class q_2 constructor(val fromIndex: Int, val toIndex: Int, val kind: Int) :
    ListenerEvent, LegacyListenerEvent, MviTransform {

    override fun transform(state: MviIntent): MviIntent {
        // A state that is not an InAppBrowserState makes this cast throw ClassCastException.
        val inappBrowserState = state as InAppBrowserState
        return when (val m = inappBrowserState.post) {
            is ContentStateA -> {
                val filePaths = (m.marker as? ImageMedia)?.filePaths ?: emptyList()
                // An out-of-range index leaves the state unchanged instead of throwing. A marker
                // that is not ImageMedia yields an empty list, which fails this check too.
                if (fromIndex !in filePaths.indices || toIndex !in filePaths.indices) {
                    return inappBrowserState
                }
                val mutablePaths = filePaths.toMutableList()
                // For [a,b,c] with fromIndex 0 and toIndex 2, removeAt gives [b,c], then add(2, a)
                // gives [b,c,a]. The add is valid because toIndex is at most the shortened size.
                mutablePaths.add(toIndex, mutablePaths.removeAt(fromIndex))
                inappBrowserState.copy(
                    post = m.copy(marker = ImageMedia(mutablePaths))
                )
            }

            is ContentStateB -> {
                // A ContentStateB post is returned untouched.
                inappBrowserState
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as PlayerListener).onSurfaceSizeChanged(fromIndex, toIndex)
            else -> (listener as Player.Listener).onSurfaceSizeChanged(fromIndex, toIndex)
        }
    }
}
