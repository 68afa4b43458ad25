package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import app.menu.SheetOrMicrophoneHandler
import com.pedro.library.base.StreamBase
import com.pedro.rtmp.rtmp.RtmpClient
import streamclient.RtmpClientHolder
import video.SurfaceSource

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
     * Connection events of this client are reported to the given checker.
     */
    val rtmpClient: RtmpClient = RtmpClient(connectionListenerNotifier)

    /**
     * Created on first access and wraps this same rtmpClient.
     */
    val lazyState: Lazy<RtmpClientHolder?> = lazy { RtmpClientHolder(rtmpClient) }
}
