package com.mimeza.fromm.core.platform.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

class MediaPlayerController(private val context: Context) {

  var mediaPlayer: MediaPlayer? = null

  fun play(
    uri: Uri,
    startPosition: Long,
    onDuration: (Long) -> Unit,
    // The listeners hand on the clip's duration at its end and a Throwable on a failure.
    onCompletion: (Long) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    // Only one player is kept; any earlier one is released before a new one takes its place.
    mediaPlayer?.release()
    mediaPlayer = null
    mediaPlayer = MediaPlayer().apply {
      try {
        setDataSource(context, uri)
        prepareAsync()
        setOnPreparedListener(PlaybackPreparedListener(onDuration, this, startPosition))
        setOnErrorListener(PlaybackErrorListener(onError))
        setOnCompletionListener(PlaybackCompletionListener(onCompletion))
      } catch (e: Exception) {
        // Setup failures are reported through onError instead of being thrown to the caller.
        e.printStackTrace()
        release()
        onError(e)
        return
      }
    }
  }

  fun stop() {
    // release() is valid in every state and ends playback; stop() throws while the player is
    // still preparing or has failed.
    mediaPlayer?.release()
    mediaPlayer = null
  }
}
