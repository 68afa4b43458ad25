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
        onError(e)
      }
    }
  }

  fun stop() {
    mediaPlayer?.apply {
      stop()
      release()
    }
    mediaPlayer = null
  }
}
