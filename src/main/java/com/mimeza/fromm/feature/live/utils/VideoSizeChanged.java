/*
 * Immutable event carrying a video width and height. Two instances are equal when both dimensions
 * match.
 */
package com.mimeza.fromm.feature.live.utils;


public final class VideoSizeChanged extends LiveEvent {
    public final int height;
    public final int width;

    public VideoSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSizeChanged)) {
            return false;
        }
        VideoSizeChanged videoSizeChanged = (VideoSizeChanged) obj;
        if (this.width != videoSizeChanged.width) {
            return false;
        }
        if (this.height != videoSizeChanged.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two sizes as width times 31 plus height, so 640 by 480 gives 19840 + 480 =
        // 20320, and equal sizes always give equal hashes.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "VideoSizeChanged(width=" + this.width + ", height=" + this.height + ")";
    }
}
