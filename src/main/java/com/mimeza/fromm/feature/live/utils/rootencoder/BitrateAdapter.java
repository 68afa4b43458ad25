/*
 * Reacts to encoder events. Each bitrate report is folded into a running value on the controller's
 * com.pedro BitrateAdapter, held in its scope field, and after enough reports the live video
 * encoder is retuned. A failed connection stops the stream and then calls onConnectionError. Auth,
 * disconnect, connection-start, success and stream-stop events do nothing, and any event type not
 * listed throws NoWhenBranchMatchedException.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder;

import android.os.Bundle;
import android.util.Log;

import com.pedro.encoder.video.VideoEncoder;

import kotlin.NoWhenBranchMatchedException;

public final class BitrateAdapter implements RootEncoderListener {
    public final RootEncoderCameraController controller;

    public BitrateAdapter(RootEncoderCameraController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(RootEncoderEvent event) {
        if (event.equals(OnAuthError.INSTANCE) || event.equals(OnDisconnect.INSTANCE) || (event instanceof OnConnectionStarted) || event.equals(OnConnectionSuccess.INSTANCE)) {
            return;
        }
        if (event instanceof OnNewBitrate) {
            com.pedro.library.util.BitrateAdapter adjuster = this.controller.scope;
            // scope stays null until ConnectionListener sees a successful connection, so reports
            // that arrive earlier are dropped.
            if (adjuster != null) {
                long bitrate = ((OnNewBitrate) event).bitrate;
                int previousAverage = adjuster.averageBitrate;
                int previousCount = adjuster.sampleCount;
                // The running value is halved with each report rather than summed: a stored 0 plus
                // 2,000,000 gives 1,000,000, then a report of 3,000,000 gives 2,000,000.
                int sum = (int) (bitrate + ((long) previousAverage));
                int average = sum / 2;
                adjuster.averageBitrate = average;
                adjuster.sampleCount = previousCount + 1;
                // The encoder bitrate is adjusted once five reports have been averaged
                if (previousCount + 1 >= 5) {
                    ConnectionListenerNotifier connectionListenerNotifier = (ConnectionListenerNotifier) adjuster.listener;
                    int maxBitrate = adjuster.maxBitrate;
                    // With a maxBitrate of 0 the encoder is left alone and the window is not
                    // reset.
                    if (maxBitrate != 0) {
                        if (average >= maxBitrate) {
                            adjuster.currentBitrate = maxBitrate;
                        } else {
                            float averageValue = (float) average;
                            // At or below 90% of currentBitrate, the target drops to 80% of the
                            // average; otherwise it rises to 120%, capped at maxBitrate. With a
                            // max of 4,000,000 and a current value of 3,000,000, an average of
                            // 2,500,000 gives 2,000,000 and an average of 2,800,000 gives
                            // 3,360,000.
                            if (averageValue <= ((float) adjuster.currentBitrate) * 0.9f) {
                                adjuster.currentBitrate = (int) (averageValue * 0.8f);
                            } else {
                                adjuster.currentBitrate = (int) (averageValue * 1.2f);
                                if (adjuster.currentBitrate > maxBitrate) {
                                    adjuster.currentBitrate = maxBitrate;
                                }
                            }
                        }
                        int newBitrate = adjuster.currentBitrate;
                        RootEncoderRtmpStream stream = connectionListenerNotifier.controller.stream;
                        if (stream != null) {
                            VideoEncoder encoder = stream.getVideoEncoder();
                            // A stopped encoder keeps its bitrate, but the window below is still
                            // cleared.
                            if (encoder.running) {
                                encoder.bitrate = newBitrate;
                                Bundle bundle = new Bundle();
                                bundle.putInt("video-bitrate", newBitrate);
                                try {
                                    encoder.codec.setParameters(bundle);
                                } catch (IllegalStateException e) {
                                    Log.e(encoder.tag, "encoder need be running", e);
                                }
                            }
                        }
                        adjuster.averageBitrate = 0;
                        adjuster.sampleCount = 0;
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } else if (event instanceof OnConnectionFailed) {
            // The stream is stopped before the error callback runs; with no stream, only the
            // callback fires.
            RootEncoderRtmpStream stream = this.controller.stream;
            if (stream != null) {
                stream.stopStream();
            }
            this.controller.onConnectionError.invoke();
            return;
        } else if (event.equals(OnStreamStopped.INSTANCE)) {
            return;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
