// Stand-in for RootEncoder's com.pedro.library.base.StreamBase (not served): a stream of a video
// and an audio source through their encoders and an OpenGL surface. Sources, encoders and the
// OpenGL interface are stand-ins that move no frames; the stream client (RtmpClient) is real.
package com.pedro.library.base

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceView
import com.pedro.encoder.input.audio.GetMicrophoneData
import com.pedro.encoder.input.sources.audio.MicrophoneSource
import com.pedro.encoder.input.sources.video.VideoSource
import com.pedro.encoder.video.AudioEncoder
import com.pedro.encoder.video.VideoEncoder

open class StreamBase(context: Context, var videoSource: VideoSource, var audioSource: MicrophoneSource) {
    class GlStreamInterface {
        private var running = false
        val surfaceTexture: SurfaceTexture by lazy { SurfaceTexture(0) }

        fun isRunning() = running

        fun start() {
            running = true
        }

        fun stop() {
            running = false
        }

        fun addMediaCodecSurface(surface: Surface?) = Unit
    }

    val videoEncoder = VideoEncoder()
    val audioEncoder = AudioEncoder()
    private val glInterface = GlStreamInterface()
    var isStreaming = false
    var isOnPreview = false
        private set
    val getMicrophoneData = GetMicrophoneData { }

    fun getGlInterface() = glInterface

    fun isRecording() = false

    fun prepareVideo(width: Int, height: Int, bitrate: Int, fps: Int): Boolean {
        videoEncoder.width = width
        videoEncoder.height = height
        videoEncoder.bitrate = bitrate
        videoEncoder.fps = fps
        return true
    }

    fun changeVideoSource(source: VideoSource) {
        val running = videoSource.isRunning()
        videoSource.stop()
        videoSource = source
        if (running) source.start(glInterface.surfaceTexture)
    }

    fun startPreview(view: SurfaceView) {
        isOnPreview = true
    }

    fun stopPreview() {
        isOnPreview = false
    }

    fun stopStream() {
        if (isStreaming) stopStreamImp()
        isStreaming = false
        audioSource.stop()
        videoEncoder.stop()
        audioEncoder.stop()
    }

    /** What a stream of this kind does when it stops, such as closing its connection. */
    protected open fun stopStreamImp() = Unit

    fun release() {
        stopStream()
        videoSource.stop()
        videoSource.release()
        glInterface.stop()
    }
}
