package player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Shows [player] in a [PlayerView] with the view's default controller settings
 * and releases the player once this leaves the composition.
 */
@Composable
fun SimplePlayerView(
    player: ExoPlayer
) {
    // Keyed on Unit, so the player is released only when this leaves the composition, not when a
    // different player is passed.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }

    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                setPlayer(player)
            }
        }
    )
}
