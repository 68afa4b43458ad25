// Stand-in for RootEncoder's video sources (not served): a source draws frames on the surface
// texture the stream gives it. Camera2Source is the device's camera, which is not rebuilt: it
// opens nothing and yields no frames.
package com.pedro.encoder.input.sources.video

import android.content.Context
import android.graphics.SurfaceTexture
import com.pedro.encoder.input.video.CameraHelper

abstract class VideoSource {
    var rotation: Int = 0

    abstract fun start(surfaceTexture: SurfaceTexture)
    abstract fun stop()
    abstract fun isRunning(): Boolean
    open fun release() = Unit
    open fun onSurfaceChanged(width: Int, height: Int) = Unit
}

open class Camera2Source(val context: Context, var facing: CameraHelper.Facing) : VideoSource() {
    var surfaceTexture: SurfaceTexture? = null
        private set
    private var running = false

    override fun start(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
        running = true
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
