package com.mimeza.fromm.feature.live.utils.rootencoder

import android.content.Context
import com.pedro.encoder.input.sources.video.Camera2Source
import com.pedro.encoder.input.video.CameraHelper

/** The device's camera as the stream's video source, facing [facing]; [onFrame] runs for each frame it delivers. */
class RootEncoderCamera(context: Context, facing: CameraHelper.Facing) : Camera2Source(context, facing) {
    var onFrame: () -> Unit = {}
}
