/*
 * Drives a live RTMP broadcast from a Compose screen. Preview copies the screen's settings into
 * fields and, through keyed effects, builds the camera, the stream and the bitmap overlay shown
 * when the camera is off. startStream stores the connection details, starts whatever sources and
 * encoders are idle, and suspends until a listener registered in pendingJobs resumes it. restart
 * reuses the stored details on the same stream. Preview must create the stream before either call
 * can connect, and release clears stream, camera, overlay and details, so restart then returns
 * false.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.pedro.encoder.input.sources.audio.MicrophoneSource
import com.pedro.library.util.BitrateAdapter as BitrateAdjuster
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.live.utils.CameraController
import com.mimeza.fromm.feature.live.utils.CameraController.CameraState
import com.mimeza.fromm.feature.live.utils.CameraController.Facing
import com.pedro.encoder.input.video.CameraHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import live.room.model.StreamProfile
import java.lang.ref.WeakReference

/**
 * Handles camera selection, camera state and the RTMP stream.
 */
class RootEncoderCameraController : CameraController, com.mimeza.fromm.feature.live.utils.LiveMessage {

    /**
     * Created once by the streamProfile effect in Preview and cleared only by release; while it is
     * null, restart returns false and startStream connects nothing.
     */
    @JvmField var stream: RootEncoderRtmpStream? = null
    /**
     * Built lazily by attachContext for the current facing; setting it to null makes the next
     * attachContext build a new one.
     */
    private var camera: RootEncoderCamera? = null
    /**
     * Audio source handed to the stream when it is created; release and restart can swap in a
     * fresh MicrophoneSource.
     */
    private var audioBuilder: MicrophoneSource =
        MicrophoneSource(1)
    /**
     * Bitmap video source used while the camera is off; every loadOverlay call rebuilds it from
     * the current profile.
     */
    private var overlay: RootEncoderBitmapSource? = null

    /**
     * Listeners added by startStream, each holding that call's suspended continuation; restart
     * removes connectionWatcher from here before reconnecting.
     */
    @JvmField val pendingJobs: ArrayList<RootEncoderListener> = ArrayList()

    /** The bitrate adaptation of a connected stream (ConnectionListener sets it up). */
    @JvmField var scope: BitrateAdjuster? = null

    private var facing: Facing = Facing.FRONT
    private var cameraState: CameraState = CameraState.ON
    private var micMuted = false

    /**
     * Connection details from the last startStream; restart cannot reconnect without them, and
     * release clears them.
     */
    private var info: ConnectionInfo? = null

    /**
     * Weak, so the controller does not keep the composition's Context alive; restart gives up once
     * it has been collected.
     */
    private var appContext: WeakReference<Context?> = WeakReference(null)

    /**
     * Reset to zero whenever the camera delivers a frame, through the onFrame callback set in
     * attachContext.
     */
    @JvmField var retryCount = 0

    @JvmField val connectionWatcher: BitrateAdapter =
        BitrateAdapter(this)

    @JvmField var onConnectionError: () -> Unit = {}
    private var onCameraError: () -> Unit = {}

    /**
     * Replaced by the profile passed to Preview; loadOverlay sizes the overlay from its height.
     */
    private var profile: StreamProfile = StreamProfile(720, 30, 60, 3000000)

    private var previewRef: WeakReference<SurfaceView>? = null

    @Composable
    override fun Preview(
        modifier: Modifier,
        facing: Facing,
        cameraState: CameraState,
        streamProfile: StreamProfile,
        micMuted: Boolean,
        onConnectionError: () -> Unit,
        onCameraError: () -> Unit,
    ) {
        // These plain writes run on every recomposition, so restart and attachContext see the
        // latest values even before the keyed effects below run.
        this@RootEncoderCameraController.facing = facing
        this@RootEncoderCameraController.cameraState = cameraState
        this.micMuted = micMuted
        this.onConnectionError = onConnectionError
        this.onCameraError = onCameraError

        val context = LocalContext.current

        appContext = WeakReference(context)

        LaunchedEffect(facing) {
            // The camera is rebuilt with the new facing on the next attach
            this@RootEncoderCameraController.facing = facing
            camera = null
        }

        LaunchedEffect(cameraState) {
            // Before the stream exists there is nothing to switch; the streamProfile effect
            // creates it with the camera.
            val currentStream = stream ?: return@LaunchedEffect
            when (cameraState) {
                CameraState.ON -> {
                    // attachContext comes first, so a camera dropped by a facing change is rebuilt
                    // before it is attached.
                    attachContext(context)
                    camera?.let(currentStream::changeVideoSource)
                }

                CameraState.OFF -> {
                    // The overlay is rebuilt on each switch to OFF, so it matches the profile
                    // current at that moment.
                    loadOverlay(context)
                    overlay?.let(currentStream::changeVideoSource)
                }
            }
        }

        LaunchedEffect(micMuted) {
            audioBuilder.microphone.muted = micMuted
        }

        LaunchedEffect(streamProfile) {
            profile = streamProfile
            if (stream == null) {
                attachContext(context)
                // attachContext just above makes camera non-null; the stream is created only once
                // until release sets it back to null.
                stream = RootEncoderRtmpStream(context, ConnectionListenerNotifier(this@RootEncoderCameraController), camera!!, audioBuilder)
            }
        }

        // Only a weak reference to the SurfaceView is kept, so the controller does not hold the
        // view after it leaves the screen.
        AndroidView(
            factory = { ctx ->
                SurfaceView(ctx).also { view ->
                    previewRef = WeakReference(view)
                    profile = streamProfile
                }
            },
            modifier = modifier
        )
    }

    /**
     * Does nothing when a camera already exists, so a new facing takes effect only after camera
     * has been set to null; the application context keeps the camera from holding an Activity.
     */
    fun attachContext(context: Context) {
        if (camera == null) {
            camera = RootEncoderCamera(
                context.applicationContext,
                when (facing) {
                    Facing.FRONT -> CameraHelper.Facing.FRONT
                    Facing.BACK -> CameraHelper.Facing.BACK
                },
            ).apply {
                onFrame = { retryCount = 0 }
            }
        }
    }

    fun loadOverlay(context: Context) {
        // The shape is 80 dp in pixels scaled by profile height over 1080: at height 720 and
        // density 2.0 that is round(160) × 0.667 ≈ 106.7, truncated to a 106 px square.
        val ratio1080 = profile.height.toFloat() / 1080f
        val baseFrameSizeDp = 80f

        val shapeScale: Float = ratio1080

        val baseFrameSize = Math.round(baseFrameSizeDp * context.resources.displayMetrics.density) * shapeScale
        val frameSize = baseFrameSize.toInt()

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.live_bitmap_background)
        val shape =
            BitmapFactory.decodeResource(context.resources, R.drawable.live_bitmap_work)
                .let { Bitmap.createScaledBitmap(it, frameSize, frameSize, true) }

        overlay = RootEncoderBitmapSource(
            bitmap,
            shape,
            profile,
        )
    }

    /**
     * The stream stops before it is released, and a new MicrophoneSource replaces the old one so
     * the next stream built by Preview gets its own audio source.
     */
    fun release() {
        stream?.stopPreview()
        stream?.stopStream()
        stream?.release()
        stream = null
        camera = null
        audioBuilder = MicrophoneSource(1)
        overlay = null
        info = null
    }

    /**
     * Returns false without stored details, a stream or a live Context, and true when already
     * streaming. Otherwise it reattaches the video source for the current cameraState, refreshes
     * the microphone and reruns startStream with the stored details.
     */
    suspend fun restart(): Boolean {
        // Check whether controller is valid
        val detail = info ?: return false
        val s = stream ?: return false
        val context = appContext.get() ?: return false

        if (s.isStreaming) return true

        when (cameraState) {
            CameraState.ON -> {
                attachContext(context)
                // camera!! holds because attachContext has just built it if it was missing.
                s.changeVideoSource(camera!!)
            }

            CameraState.OFF -> {
                loadOverlay(context)
                // loadOverlay always assigns overlay before returning, so the !! holds here.
                s.changeVideoSource(overlay!!)
            }
        }

        // Replace a microphone source that is no longer running with a fresh one
        if (!s.audioSource.microphone.isRunning) {
            val newSource = MicrophoneSource(1)
            audioBuilder = newSource

            val oldSource = s.audioSource
            val wasRunning = oldSource.microphone.isRunning
            // The new source keeps the old sample rate; a failed createMicrophone throws out of
            // restart, because this step sits outside the try below.
            if (oldSource.created) {
                newSource.sampleRate = oldSource.sampleRate
                if (!newSource.microphone.createMicrophone(newSource.sampleRate)) {
                    throw IllegalArgumentException("Some parameters specified are not valid")
                }
                newSource.created = true
            }
            oldSource.stop()
            if (wasRunning) {
                newSource.start(s.getMicrophoneData)
            }
            s.audioSource = newSource
        }

        // Reapplies the mute flag to the current audioBuilder, since the earlier flag was set on
        // the replaced source.
        audioBuilder.microphone.muted = micMuted

        // connectionWatcher leaves the listener list before startStream adds its own
        // ConnectionListener.
        pendingJobs.remove(connectionWatcher)

        // Any failure while reconnecting stops the stream and reports false instead of throwing;
        // cancellation stops the stream and is rethrown.
        return try {
            startStream(
                rtmpUrl = detail.rtmpUrl,
                username = detail.username,
                password = detail.password,
            )
            true
        } catch (e: CancellationException) {
            stream?.stopStream()
            throw e
        } catch (_: Throwable) {
            stream?.stopStream()
            false
        }
    }

    /**
     * Suspends until the ConnectionListener added to pendingJobs resumes its continuation, and a
     * cancelled caller cancels that wait. Throws IllegalStateException if the stream is already
     * streaming; when stream is null, nothing connects and the call stays suspended.
     */
    suspend fun startStream(
        rtmpUrl: String,
        username: String,
        password: String,
    ) {
        // Stored before connecting, so restart can reuse the details even if this attempt fails.
        info = ConnectionInfo(
            rtmpUrl = rtmpUrl,
            username = username,
            password = password,
        )

        suspendCancellableCoroutine<Unit> { job ->
            pendingJobs.add(
                ConnectionListener(this@RootEncoderCameraController, job),
            )

            // An empty username leaves the client's authorization untouched.
            if (username.isNotEmpty()) {
                stream?.lazyState?.value?.rtmpClient?.setAuthorization(username, password)
            }

            stream?.let { s ->
                val endPoint = "$rtmpUrl/alive"
                if (s.isStreaming) {
                    throw IllegalStateException("Stream already started, stopStream before startStream again")
                }
                // Flagged before connect, so a second startStream during the handshake hits the
                // check above.
                s.isStreaming = true

                val size = Size(s.videoEncoder.width, s.videoEncoder.height)
                // The RTMP client gets the encoder's resolution and fps, so its stream metadata
                // matches the encoded video.
                s.rtmpClient.setVideoResolution(size.width, size.height)
                s.rtmpClient.setFps(s.videoEncoder.fps)
                s.rtmpClient.connect(endPoint)

                // During a recording the sources and encoders are already live, so only a keyframe
                // is requested to let the new connection start decoding.
                if (!s.isRecording()) {
                    // Start the sources and encoders that are not running yet
                    val glInterface = s.getGlInterface()
                    // GL starts first because the video source renders into its surfaceTexture;
                    // the encoder surface is attached last, after the encoder has started.
                    if (!glInterface.isRunning()) {
                        glInterface.start()
                    }
                    if (!s.videoSource.isRunning()) {
                        s.videoSource.start(glInterface.surfaceTexture)
                    }
                    s.audioSource.start(s.getMicrophoneData)
                    s.videoEncoder.start()
                    s.audioEncoder.start()
                    glInterface.addMediaCodecSurface(s.videoEncoder.inputSurface)
                } else if (s.videoEncoder.isRunning) {
                    s.videoEncoder.requestKeyframe()
                }
            }
        }
    }
}
