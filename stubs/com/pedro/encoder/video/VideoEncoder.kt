// Stand-in for RootEncoder's encoders (not served). With no frames from the stand-in camera and
// microphone there is nothing to encode: they keep their settings and whether they run.
package com.pedro.encoder.video

import android.media.MediaCodec
import android.view.Surface

class VideoEncoder {
    @JvmField var running = false
    @JvmField var bitrate = 0
    @JvmField val codec: MediaCodec? = null
    @JvmField val tag = "VideoEncoder"
    var width = 720
    var height = 1280
    var fps = 30
    val inputSurface: Surface? = null
    val isRunning get() = running

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun requestKeyframe() = Unit
}

class AudioEncoder {
    var isRunning = false
        private set

    fun start() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }
}
