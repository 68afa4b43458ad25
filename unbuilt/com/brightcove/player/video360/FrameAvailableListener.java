/*
 * Frame-available callback with three behaviours chosen by kind. Kind 0 hands the texture to
 * RenderThread.a; kind 1 and any other value only set the frameAvailable flag on a FrameFlag or a
 * SurfaceFlag target.
 */
package com.brightcove.player.video360;

import android.graphics.SurfaceTexture;

import frames.FrameFlag;

import texture.SurfaceFlag;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final int kind;
    public final Object target;

    public FrameAvailableListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        // For kinds other than 0 the texture argument is ignored and only the target's atomic flag
        // changes.
        switch(this.kind) {
            case 0:
                RenderThread.a((RenderThread)this.target, texture);
                return;
            case 1:
                ((FrameFlag)this.target).frameAvailable.set(true);
                return;
            default:
                ((SurfaceFlag)this.target).frameAvailable.set(true);
        }
    }
}
