package com.mimeza.fromm.feature.mediabox.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * The image slider's in-page players. The first commit's ImageSliderContent calls VideoPlayer and
 * AudioPlayer, which exist nowhere; they are written plainly under its names and parameters: a media3
 * player of [url] with its controls, playing while [isPlaying], reporting whether it plays and whether
 * it is buffering.
 */
@Composable
fun VideoPlayer(url: String, isPlaying: Boolean, onPlayingChange: (Boolean) -> Unit, onLoadingChange: (Boolean) -> Unit) =
    SliderPlayer(url, isPlaying, onPlayingChange, onLoadingChange)

@Composable
fun AudioPlayer(url: String, isPlaying: Boolean, onPlayingChange: (Boolean) -> Unit, onLoadingChange: (Boolean) -> Unit) =
    SliderPlayer(url, isPlaying, onPlayingChange, onLoadingChange)

@Composable
private fun SliderPlayer(url: String, isPlaying: Boolean, onPlayingChange: (Boolean) -> Unit, onLoadingChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    val playing by rememberUpdatedState(onPlayingChange)
    val loading by rememberUpdatedState(onLoadingChange)
    // Another address (the proxy's, once resolved) gets a player of its own.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) = playing(isPlaying)
            // An error leaves the player idle, which ends the loading too.
            override fun onPlaybackStateChanged(playbackState: Int) = loading(playbackState == Player.STATE_BUFFERING)
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
            loading(false)
        }
    }
    LaunchedEffect(player, isPlaying) { player.playWhenReady = isPlaying }
    AndroidView(factory = { PlayerView(it) }, update = { it.player = player }, modifier = Modifier.fillMaxSize())
}
