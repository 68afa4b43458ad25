/*
 * Closes the reset dialog in the in-app browser state and, when flag is true, also resets the
 * post. As a listener event, it forwards flag to a shuffle or skip-silence callback.
 */
package androidx.media3.exoplayer

import com.google.android.exoplayer2.Player
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.inappweb.browser.ContentStateA
import com.mimeza.fromm.feature.inappweb.browser.ContentStateB
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import legacylistenerset.LegacyListenerEvent
import listenerset.ListenerEvent
import player.PlayerListener

// kind selects which listener type invoke() dispatches to.
class t_2 constructor(val flag: Boolean, val kind: Int) : ListenerEvent, LegacyListenerEvent, MviTransform {

    override fun transform(state: MviIntent): MviIntent {
        // A state that is not an InAppBrowserState makes this cast throw ClassCastException.
        val inappBrowserState = state as InAppBrowserState
        // A true flag also clears isEdited, so the reset post counts as unedited.
        if (flag) {
            // Resets the content to a fresh instance of the same kind.
            return inappBrowserState.copy(
                showResetDialog = false,
                post = if (inappBrowserState.post is ContentStateA) ContentStateA() else ContentStateB(),
                isEdited = false
            )
        }
        // A false flag only hides the dialog, keeping the post and isEdited.
        return inappBrowserState.copy(showResetDialog = false)
    }

    override fun invoke(listener: Any?) {
        // Kinds 0 and 1 cast to PlayerListener; 2 and every other value cast to Player.Listener. A
        // listener of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (listener as PlayerListener).onShuffleModeEnabledChanged(flag)
            1 -> (listener as PlayerListener).onSkipSilenceEnabledChanged(flag)
            2 -> (listener as Player.Listener).onShuffleModeEnabledChanged(flag)
            else -> (listener as Player.Listener).onSkipSilenceEnabledChanged(flag)
        }
    }
}
