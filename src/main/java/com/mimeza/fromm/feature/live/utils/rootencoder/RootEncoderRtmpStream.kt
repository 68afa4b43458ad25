/*
 * Couples a StreamBase pipeline with one RtmpClient that reports connection events to the supplied
 * checker.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import com.pedro.common.ConnectChecker as StreamConnectChecker
import com.pedro.encoder.input.sources.audio.MicrophoneSource as SheetOrMicrophoneHandler
import com.pedro.encoder.input.sources.video.VideoSource as SurfaceSource
import com.pedro.library.base.StreamBase
import com.pedro.library.util.streamclient.RtmpStreamClient as RtmpClientHolder
import com.pedro.rtmp.rtmp.RtmpClient

/**
 * RTMP stream built on [StreamBase] with its own [RtmpClient].
 */
class RootEncoderRtmpStream(
    context: Context,
    connectionListenerNotifier: StreamConnectChecker,
    videoSource: SurfaceSource,
    audioSource: SheetOrMicrophoneHandler,
) : StreamBase(
    context,
    videoSource,
    audioSource,
) {

    /**
     * Built with the checker so connection events reach it; startStream configures and connects
     * this client.
     */
    val rtmpClient: RtmpClient = RtmpClient(connectionListenerNotifier)

    /**
     * Wrapper built on first access around this same client; startStream reads it to set
     * authorization.
     */
    val lazyState: Lazy<RtmpClientHolder?> = lazy { RtmpClientHolder(rtmpClient) }

    /** Stopping the stream closes its RTMP connection. */
    override fun stopStreamImp() = rtmpClient.disconnect()
}
