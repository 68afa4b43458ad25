/*
 * Feeds a still bitmap to the encoder as its video source. start scales the bitmap to the profile
 * size, sizes the surface texture to match, and launches an IO coroutine that redraws the same
 * frame about thirty times a second. stop clears the running flag, cancels that coroutine and
 * releases the surface. The running flag is volatile because the drawing coroutine reads it on
 * another thread while start and stop write it.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import live.room.model.StreamProfile
import com.pedro.encoder.input.sources.video.VideoSource as BaseVideoSource

class RootEncoderBitmapSource(
    val bitmap: Bitmap?,
    val icon: Bitmap,
    val streamProfile: StreamProfile
) : BaseVideoSource() {
    var surface: Surface? = null
    var renderJob: Job? = null

    @Volatile
    var running: Boolean = false

    override fun isRunning(): Boolean = running

    override fun start(surfaceTexture: SurfaceTexture) {
        // Portrait rotations swap the output dimensions
        val useSwappedDimensions = rotation == 90 || rotation == 270
        // With a profile 720 wide and 1280 high, rotation 90 gives 720x1280 and rotation 0 gives
        // 1280x720.
        val outputWidth =
            if (useSwappedDimensions) streamProfile.width else streamProfile.getHeight()
        val outputHeight =
            if (useSwappedDimensions) streamProfile.getHeight() else streamProfile.width

        // bitmap must be non-null here. It is scaled once, so each frame is a plain copy that
        // fills the buffer exactly from the origin.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap!!, outputWidth, outputHeight, true)
        surfaceTexture.setDefaultBufferSize(outputWidth, outputHeight)
        surface = Surface(surfaceTexture)
        running = true

        // A repeated start cancels the earlier drawing loop, so only one coroutine draws on the
        // surface.
        renderJob?.cancel()
        renderJob = CoroutineScope(Dispatchers.IO).launch {
            renderBitmap(scaledBitmap)
        }
    }

    private suspend fun renderBitmap(bitmap: Bitmap) {
        while (running && !coroutineContext.job.isCancelled) {
            try {
                // A null surface, as after stop, ends the loop.
                val canvas = surface?.lockCanvas(null) ?: break
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                surface?.unlockCanvasAndPost(canvas)
            } catch (e: IllegalArgumentException) {
                continue
            } catch (e: IllegalStateException) {
                // stop() released the surface while this frame was drawn: the loop ends.
                break
            }
            // 1000 / 30 is 33 ms, which gives about 30 frames a second.
            delay(1000 / 30L)
        }
    }

    /**
     * Clearing running first stops the loop; the job is cancelled before the surface is released,
     * though a frame may still be drawing on it.
     */
    override fun stop() {
        running = false
        renderJob?.cancel()
        surface?.release()
        surface = null
    }

    override fun onSurfaceChanged(width: Int, height: Int) = Unit
}
