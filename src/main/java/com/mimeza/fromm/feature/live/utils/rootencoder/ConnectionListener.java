/*
 * A one-shot listener that settles a suspended connect call. On OnConnectionSuccess it builds a
 * com.pedro BitrateAdapter wired to a ConnectionListenerNotifier and stores it as the controller's
 * scope. It then replaces itself in pendingJobs with the controller's connectionWatcher and
 * resumes the continuation. On OnAuthError or OnConnectionFailed it removes itself and the watcher
 * and resumes with a failure. Other events are ignored and it stays registered.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder;

import java.util.ArrayList;

import com.pedro.library.util.BitrateAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ConnectionListener implements RootEncoderListener {
    public final RootEncoderCameraController controller;
    public final CancellableContinuation continuation;

    public ConnectionListener(RootEncoderCameraController controller, CancellableContinuation continuation) {
        this.controller = controller;
        this.continuation = continuation;
    }

    @Override
    public final void onEvent(RootEncoderEvent event) {
        RootEncoderCameraController rootEncoderCameraController = this.controller;
        com.mimeza.fromm.feature.live.utils.rootencoder.BitrateAdapter bitrateListener = rootEncoderCameraController.connectionWatcher;
        ArrayList listeners = rootEncoderCameraController.pendingJobs;
        boolean connected = event instanceof OnConnectionSuccess;
        CancellableContinuation continuation = this.continuation;
        if (connected) {
            // Set up bitrate adaptation and swap this one-shot listener for the bitrate listener
            ConnectionListenerNotifier notifier = new ConnectionListenerNotifier(rootEncoderCameraController);
            BitrateAdapter adjuster = new BitrateAdapter();
            adjuster.listener = notifier;
            adjuster.averageBitrate = 0;
            adjuster.sampleCount = 0;
            rootEncoderCameraController.scope = adjuster;
            // The retryCount value becomes both the starting and the ceiling bitrate; a zero here
            // turns off adjustment in the bitrate listener.
            int maxBitrate = rootEncoderCameraController.retryCount;
            adjuster.currentBitrate = maxBitrate;
            adjuster.maxBitrate = maxBitrate;
            adjuster.averageBitrate = 0;
            adjuster.sampleCount = 0;
            listeners.remove(this);
            // Removing before adding keeps the watcher in the list once, even if it was already
            // registered.
            listeners.remove(bitrateListener);
            listeners.add(bitrateListener);
            continuation.resumeWith(Unit.INSTANCE);
        } else if ((event instanceof OnAuthError) || (event instanceof OnConnectionFailed)) {
            listeners.remove(this);
            listeners.remove(bitrateListener);
            // The failure message includes the event's toString text.
            continuation.resumeWith(ResultKt.createFailure(new Throwable("Connection failed : " + event)));
        }
    }
}
